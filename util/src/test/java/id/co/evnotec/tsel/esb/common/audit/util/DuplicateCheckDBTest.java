/*
 * Checks that DuplicateCheckDB, backed by an in-memory H2 table built from prm_trx_id.sql, accepts
 * a new app id and transaction id pair and refuses the same pair a second time.
 */
package id.co.evnotec.tsel.esb.common.audit.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

class DuplicateCheckDBTest {

	@Test
	void addRefusesAPairAlreadyStored() {
		DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:duplicate;DB_CLOSE_DELAY=-1");
		new ResourceDatabasePopulator(new ClassPathResource("prm_trx_id.sql")).execute(dataSource);
		DuplicateCheckDB duplicateCheck = new DuplicateCheckDB();
		duplicateCheck.setDataSource(dataSource);

		assertTrue(duplicateCheck.add("APP", "TRX1"));
		assertFalse(duplicateCheck.add("APP", "TRX1"));
		// Uniqueness is per pair, so the same transaction id under another app id is accepted.
		assertTrue(duplicateCheck.add("OTHER", "TRX1"));
	}
}
