/*
 * Base checked exception for audit failures, optionally carrying an error code from
 * AuditExceptionConstants that getErrorCode returns.
 */
package id.co.evnotec.tsel.esb.common.audit.exception;

import id.co.evnotec.tsel.esb.common.audit.constants.AuditExceptionConstants;

public class AuditInternalException extends Exception {

	private static final long serialVersionUID = 5961703037420253836L;
	/**
	 * Only subclasses assign this, so it stays null when either constructor here is used directly.
	 */
	protected AuditExceptionConstants errorCode;

    public AuditInternalException(String message) {
        super(message);
    }

	public AuditInternalException(String message, Throwable cause) {
        super(message, cause);
    }

	public AuditExceptionConstants getErrorCode() {
		return errorCode;
	}
	
}
