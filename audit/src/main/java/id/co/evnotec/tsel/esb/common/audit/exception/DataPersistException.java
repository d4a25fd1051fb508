/*
 * Checked audit exception for failures to persist data; the constructor keeps the message and
 * stores the given error code.
 */
package id.co.evnotec.tsel.esb.common.audit.exception;

import id.co.evnotec.tsel.esb.common.audit.constants.AuditExceptionConstants;

public class DataPersistException extends AuditInternalException {

	private static final long serialVersionUID = 8182020446620865539L;

	public DataPersistException(String message, AuditExceptionConstants errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

}
