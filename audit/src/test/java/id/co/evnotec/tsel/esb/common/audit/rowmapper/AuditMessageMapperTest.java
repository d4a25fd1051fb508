/*
 * Checks that AuditMessageMapper turns one audit_message row into an AuditMessage. An in-memory H2
 * table is built from a schema script and one row is inserted through JdbcTemplate. The row is
 * read back with the mapper, and then each header field, the exception and extended info, and the
 * timestamp are compared.
 */
package id.co.evnotec.tsel.esb.common.audit.rowmapper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import id.co.evnotec.tsel.esb.common.audit.model.AuditMessage;

import java.sql.Timestamp;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

class AuditMessageMapperTest {

	@Test
	void mapsHeaderInfoColumnsAndTheFullDatetime() {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections;
		// DriverManagerDataSource opens a new connection for each operation, so without it the
		// table made by the script would be gone before the insert.
		DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:audit;DB_CLOSE_DELAY=-1");
		new ResourceDatabasePopulator(new ClassPathResource("audit_message.sql")).execute(dataSource);
		JdbcTemplate jdbcTemplate = new JdbcTemplate(dataSource);
		Timestamp stored = Timestamp.valueOf("2026-12-17 15:08:26");
		// The insert names no columns, so the seven values must follow the column order declared
		// in audit_message.sql.
		jdbcTemplate.update("INSERT INTO audit_message VALUES (?, ?, ?, ?, ?, ?, ?)",
				"SYS", "TRX1", "APP", "node-1", stored, "stack", "ext");

		List<AuditMessage> messages = jdbcTemplate.query("SELECT * FROM audit_message", new AuditMessageMapper());

		AuditMessage message = messages.get(0);
		assertEquals("SYS", message.getAuditHeader().getSystemId());
		assertEquals("TRX1", message.getAuditHeader().getTransactionId());
		assertEquals("APP", message.getAuditHeader().getAppID());
		assertEquals("node-1", message.getAuditHeader().getInstanceId());
		assertEquals("stack", message.getExceptionInfo());
		assertEquals("ext", message.getExtendedInfo());
		// Comparing epoch milliseconds means the Calendar must keep the time of day as well as the
		// date.
		assertEquals(stored.getTime(), message.getDatetime().getTimeInMillis());
	}
}
