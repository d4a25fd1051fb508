/*
 * Checked audit exception for failed casts; the constructor forwards the message and keeps the
 * supplied error code for getErrorCode.
 */
package id.co.evnotec.tsel.esb.common.audit.exception;

import id.co.evnotec.tsel.esb.common.audit.constants.AuditExceptionConstants;

public class ClassCastingException extends AuditInternalException {

	private static final long serialVersionUID = -578148031252568261L;

	public ClassCastingException(String message, AuditExceptionConstants errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

}
