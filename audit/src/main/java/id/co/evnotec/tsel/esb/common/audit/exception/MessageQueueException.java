/*
 * Checked audit exception for message queue failures; the constructor forwards the message and
 * stores the given error code.
 */
package id.co.evnotec.tsel.esb.common.audit.exception;

import id.co.evnotec.tsel.esb.common.audit.constants.AuditExceptionConstants;

public class MessageQueueException extends AuditInternalException {

	private static final long serialVersionUID = 6569848659022354994L;

	public MessageQueueException(String message, AuditExceptionConstants errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

}
