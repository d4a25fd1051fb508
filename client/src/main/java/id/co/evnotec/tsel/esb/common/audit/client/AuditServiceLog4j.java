/*
 * Writes each audit message as one pipe-delimited line to the logger that AuditLogger returns for
 * the message's system id, mapping audit levels onto SLF4J levels. Each parameter goes as a
 * similar line to this class's own logger.
 */
package id.co.evnotec.tsel.esb.common.audit.client;

import id.co.evnotec.tsel.esb.common.audit.model.AuditLevel;
import id.co.evnotec.tsel.esb.common.audit.model.AuditLogger;
import id.co.evnotec.tsel.esb.common.audit.model.AuditMessage;
import id.co.evnotec.tsel.esb.common.audit.model.AuditParameter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AuditServiceLog4j is to continue all AuditMessage into log4j definition
 */
public class AuditServiceLog4j implements AuditService {

	private final static Logger LOGGER = LoggerFactory.getLogger(AuditServiceLog4j.class);

	private static final String DELIMITER = " | ";

	@Override
	public void log(AuditMessage auditMessage) {
		Logger logger = AuditLogger.getLogger(auditMessage.getAuditHeader().getSystemId());

		// Field order is transactionId | systemId | level | message, e.g. "t9 | S1 | WARN | down |
		// ", followed by the optional extended and exception parts.
		StringBuffer msg = new StringBuffer();
		msg.append(auditMessage.getAuditHeader().getTransactionId() + DELIMITER);
		msg.append(auditMessage.getAuditHeader().getSystemId() + DELIMITER);
		msg.append(auditMessage.getLevel() + DELIMITER);
		msg.append(auditMessage.getMessage() + DELIMITER);

		// Null or empty extended or exception info is left out entirely, so it never adds an empty
		// field.
		if (auditMessage.getExtendedInfo() != null && !"".equals(auditMessage.getExtendedInfo()))
			msg.append(auditMessage.getExtendedInfo() + DELIMITER);

		if (auditMessage.getExceptionInfo() != null && !"".equals(auditMessage.getExceptionInfo()))
			msg.append(auditMessage.getExceptionInfo());

		// AUDIT is written at info level, and a level that matches none of these checks writes
		// nothing.
		if (auditMessage.getLevel() == AuditLevel.DEBUG)
			logger.debug(msg.toString());
		if (auditMessage.getLevel() == AuditLevel.INFO)
			logger.info(msg.toString());
		if (auditMessage.getLevel() == AuditLevel.AUDIT)
			logger.info(msg.toString());			
		if (auditMessage.getLevel() == AuditLevel.WARN)
			logger.warn(msg.toString());
		if (auditMessage.getLevel() == AuditLevel.ERROR)
			logger.error(msg.toString());

	}

	@Override
	public void addParameter(AuditParameter auditParameter) {
		// Gives transactionId | appId | key | value at info level, and a null field appears as the
		// text "null".
		StringBuffer msg = new StringBuffer();
		msg.append(auditParameter.getTransactionID() + DELIMITER);
		msg.append(auditParameter.getAppID() + DELIMITER);
		msg.append(auditParameter.getParamKey() + DELIMITER);
		msg.append(auditParameter.getParamValue());

		LOGGER.info(msg.toString());

	}

	@Override
	public String getName() {
		// AuditProcessor puts this label in its creation and warning log lines.
		return "LOG4j";
	}

}
