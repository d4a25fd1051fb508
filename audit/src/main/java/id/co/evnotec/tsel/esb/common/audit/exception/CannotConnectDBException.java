/*
 * Checked audit exception for database connection failures; the constructor passes the message up
 * and stores the given error code in the inherited field read by getErrorCode.
 */
package id.co.evnotec.tsel.esb.common.audit.exception;

import id.co.evnotec.tsel.esb.common.audit.constants.AuditExceptionConstants;

public class CannotConnectDBException extends AuditInternalException {

	private static final long serialVersionUID = 233827401751234566L;

	public CannotConnectDBException(String message, AuditExceptionConstants errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

}
