/*
 * Checked audit exception for key violations; the constructor forwards the message and records the
 * supplied error code in the inherited field.
 */
package id.co.evnotec.tsel.esb.common.audit.exception;

import id.co.evnotec.tsel.esb.common.audit.constants.AuditExceptionConstants;

public class DBKeyViolationException extends AuditInternalException {

	private static final long serialVersionUID = 6635184904161477387L;

	public DBKeyViolationException(String message, AuditExceptionConstants errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

}
