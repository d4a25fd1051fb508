/*
 * Spring JDBC RowMapper that turns each result row into an AuditMessage with a fresh AuditHeader,
 * reading the header, time, exception and extended-info columns by name.
 */
package id.co.evnotec.tsel.esb.common.audit.rowmapper;

import id.co.evnotec.tsel.esb.common.audit.model.AuditHeader;
import id.co.evnotec.tsel.esb.common.audit.model.AuditMessage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;

import org.springframework.jdbc.core.RowMapper;

public class AuditMessageMapper implements RowMapper<AuditMessage> {

	@Override
	public AuditMessage mapRow(ResultSet rs, int rowNum) throws SQLException {
		AuditHeader auditHeader = new AuditHeader();
		auditHeader.setSystemId(rs.getString("SYSTEM_ID"));
		auditHeader.setTransactionId(rs.getString("TRANSACTION_ID"));
		auditHeader.setAppID(rs.getString("APP_ID"));
		auditHeader.setInstanceId(rs.getString("INSTANCE_ID"));
		// The current-time stamp set by the constructor is overwritten below with the DATETIME
		// column.
		AuditMessage auditMessage = new AuditMessage();
		auditMessage.setAuditHeader(auditHeader);
		Calendar cal = Calendar.getInstance();
		// getTimestamp keeps the time of day; a null DATETIME makes setTime throw, so it must be
		// present.
		cal.setTime(rs.getTimestamp("DATETIME"));
		auditMessage.setDatetime(cal);
		// Besides the header and time, only these two text columns are read; level and message
		// stay null on the returned object.
		auditMessage.setExceptionInfo(rs.getString("EXCEPTION_INFO"));
		auditMessage.setExtendedInfo(rs.getString("EXTENDED_INFO"));
		
		return auditMessage;
	}

}
