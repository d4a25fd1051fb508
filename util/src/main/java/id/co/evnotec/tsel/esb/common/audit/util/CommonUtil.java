package id.co.evnotec.tsel.esb.common.audit.util;

import id.co.evnotec.tsel.esb.common.audit.model.AuditHeader;
import id.co.evnotec.tsel.esb.common.audit.model.AuditLevel;
import id.co.evnotec.tsel.esb.common.audit.model.AuditLogger;

import org.slf4j.Logger;

/**
 * Common utility class
 */
public class CommonUtil {

	/**
	 * Check should an audit record with specified audit level is recorded
	 * 
	 * @param auditHeader
	 *            Audit header contining system identifier
	 * @param auditLevel
	 *            Audit level to be recorded, specified in {@link AuditLevel}
	 * @return Boolean value
	 */
	public static boolean isLogEnabled(final AuditHeader auditHeader, final AuditLevel auditLevel) {
		// The level is checked on the logger returned for this header's system id.
		final Logger logger = AuditLogger.getLogger(auditHeader.getSystemId());

		// A null audit level throws NullPointerException here.
		switch (auditLevel) {
			case INFO:
				if (logger.isInfoEnabled())
					return true;
				else
					return false;
			case DEBUG:
				if (logger.isDebugEnabled())
					return true;
				else
					return false;
			case WARN:
				if (logger.isWarnEnabled())
					return true;
				else
					return false;
			case ERROR:
				if (logger.isErrorEnabled())
					return true;
				else
					return false;
			// AUDIT records ignore the logger level and are always recorded.
			case AUDIT:
				return true;
			default:
				return false;
		}
	}

}
