package id.co.evnotec.tsel.esb.common.audit.client;

import id.co.evnotec.tsel.esb.common.audit.constants.AuditExceptionConstants;
import id.co.evnotec.tsel.esb.common.audit.exception.AuditInternalException;
import id.co.evnotec.tsel.esb.common.audit.exception.ClassCastingException;
import id.co.evnotec.tsel.esb.common.audit.model.AuditHeader;
import id.co.evnotec.tsel.esb.common.audit.model.AuditLevel;
import id.co.evnotec.tsel.esb.common.audit.model.AuditMessage;
import id.co.evnotec.tsel.esb.common.audit.model.AuditParameter;
import id.co.evnotec.tsel.esb.common.audit.model.AuditTransaction;
import id.co.evnotec.tsel.esb.common.audit.util.CommonUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * AuditProcessor is to process each logging to specified AuditService
 */
@EnableAsync
public class AuditProcessor {

	private final static Logger LOGGER = LoggerFactory.getLogger(AuditProcessor.class);
	private AuditService auditService;

	public AuditProcessor() {
		// Without an explicit service, messages go to AuditServiceLog4j.
		auditService = new AuditServiceLog4j();
		LOGGER.info("AuditProcessor created with default " + auditService.getName() + " implementation");
	}

	public AuditProcessor(AuditService auditService) {
		this.auditService = auditService;
		LOGGER.info("AuditProcessor created with " + auditService.getName() + " implementation");
	}

	public AuditProcessor(AuditSummaryService auditSummaryService) {
		this.auditService = auditSummaryService;
	}

	/**
	 * Create Audit Header and populate instance Id from system property.
	 * 
	 * Instance id may be used in distributed environment hosting same
	 * application instance to differentiate each instance. Instance ID is not
	 * used by default logger.
	 * 
	 * @param systemId
	 *            SystemId
	 * @param transactionId
	 *            TransactionId, recommended to be GUID
	 * @param appId
	 *            AppId
	 * @return AuditHeader instance
	 */
	public AuditHeader createAuditHeader(String systemId, String transactionId, String appId) {
		// If the system property is not set, the instance id is null and is passed on as is.
		String instanceId = System.getProperty("instance.Id");
		return createAuditHeader(systemId, transactionId, appId, instanceId);
	}

	/**
	 * Create Audit Header
	 * 
	 * @param systemId
	 *            SystemId
	 * @param transactionId
	 *            TransactionId, recommended to use GUID
	 * @param appId
	 *            AppId
	 * @param instanceId
	 *            InstanceId
	 * @return AuditHeader instance
	 */
	public AuditHeader createAuditHeader(String systemId, String transactionId, String appId, String instanceId) {
		return new AuditHeader(systemId, transactionId, appId, instanceId);
	}

	/**
	 * @deprecated Log Audit Message
	 * 
	 * @param auditHeader
	 *            AuditHeader created via AuditProcessor.createAuditHeader
	 * @param level
	 *            AuditLevel
	 * @param message
	 *            Simple message
	 * @param ext
	 *            Extended information, is converted to string using toString()
	 */
	@Deprecated
	@Async
	public void logMessage(AuditHeader auditHeader, AuditLevel level, String message, Object ext) {
		logProcess(auditHeader, level, message, null, ext, null);
	}

	/**
	 * @deprecated Log Audit Message
	 * 
	 * @param auditHeader
	 *            AuditHeader created via AuditProcessor.createAuditHeader
	 * @param level
	 *            AuditLevel
	 * @param message
	 *            Simple message
	 * @param ex
	 *            Exception
	 */
	@Deprecated
	@Async
	public void logMessage(AuditHeader auditHeader, AuditLevel level, String message, Exception ex) {
		logProcess(auditHeader, level, message, null, null, ex);
	}

	/**
	 * @deprecated Log Audit Message
	 * 
	 * @param auditHeader
	 *            AuditHeader created via AuditProcessor.createAuditHeader
	 * @param level
	 *            AuditLevel
	 * @param message
	 *            Simple message
	 * @param ext
	 *            Extended information, is converted to string using toString()
	 * @param ex
	 *            Exception
	 */
	@Deprecated
	@Async
	public void logMessage(AuditHeader auditHeader, AuditLevel level, String message, Object ext, Exception ex) {
		logProcess(auditHeader, level, message, null, ext, ex);
	}

	/**
	 * @deprecated Log Audit Message
	 * 
	 * @param auditHeader
	 *            AuditHeader created via AuditProcessor.createAuditHeader
	 * @param level
	 *            AuditLevel
	 * @param message
	 *            Simple message
	 */
	@Deprecated
	@Async
	public void logMessage(AuditHeader auditHeader, AuditLevel level, String message) {
		logProcess(auditHeader, level, message, null, null, null);
	}

	/**
	 * Log Audit Message
	 * 
	 * @param auditHeader
	 *            AuditHeader created via AuditProcessor.createAuditHeader
	 * @param level
	 *            AuditLevel
	 * @param message
	 *            Simple message
	 * @param ext
	 *            Extended information, is converted to string using toString()
	 */
	@Async
	public void logMessage(AuditHeader auditHeader, AuditLevel level, String message, Calendar calendar, Object ext) {
		logProcess(auditHeader, level, message, calendar, ext, null);
	}

	/**
	 * Log Audit Message
	 * 
	 * @param auditHeader
	 *            AuditHeader created via AuditProcessor.createAuditHeader
	 * @param level
	 *            AuditLevel
	 * @param message
	 *            Simple message
	 * @param ex
	 *            Exception
	 */
	@Async
	public void logMessage(AuditHeader auditHeader, AuditLevel level, String message, Calendar calendar, Exception ex) {
		logProcess(auditHeader, level, message, calendar, null, ex);
	}

	/**
	 * Log Audit Message
	 * 
	 * @param auditHeader
	 *            AuditHeader created via AuditProcessor.createAuditHeader
	 * @param level
	 *            AuditLevel
	 * @param message
	 *            Simple message
	 * @param ext
	 *            Extended information, is converted to string using toString()
	 * @param ex
	 *            Exception
	 */
	@Async
	public void logMessage(AuditHeader auditHeader, AuditLevel level, String message, Calendar calendar, Object ext,
			Exception ex) {
		logProcess(auditHeader, level, message, calendar, ext, ex);
	}

	/**
	 * Log Audit Message
	 * 
	 * @param auditHeader
	 *            AuditHeader created via AuditProcessor.createAuditHeader
	 * @param level
	 *            AuditLevel
	 * @param message
	 *            Simple message
	 */
	@Async
	public void logMessage(AuditHeader auditHeader, AuditLevel level, String message, Calendar calendar) {
		logProcess(auditHeader, level, message, calendar, null, null);
	}

	/**
	 * Final information
	 * 
	 * Only applicable for AuditSummaryService implementations
	 * 
	 * @param auditTransaction
	 */
	@Async
	public void finish(AuditTransaction auditTransaction) {
		try {
			// finish only works when the service is an AuditSummaryService, as set by the
			// constructor taking one. Any other service fails this cast and lands in the
			// ClassCastException branch.
			AuditSummaryService auditSummaryService = (AuditSummaryService) this.auditService;
			auditSummaryService.finish(auditTransaction);
		} catch (ClassCastException e) {
			new ClassCastingException("Cannot cast auditService into AuditSummaryService",
					AuditExceptionConstants.AUDIT_EX_000001);
			// A service without summary support only gets a warning. Nothing is thrown to the
			// caller.
			LOGGER.warn("AuditTransaction not implemented in AuditService " + auditService.getName());
		} catch (AuditInternalException e) {
			// Failures inside the summary service are logged here and not rethrown.
			LOGGER.error("Cannot process AuditTransaction,exception=" + e, e);
		}
	}

	/**
	 * auditParameter itself must not be null, because its getters are called before any check.
	 */
	@Async
	public void addParameter(AuditParameter auditParameter) {
		// A parameter without a transaction id is dropped. A null or empty id is treated the same
		// way.
		if (auditParameter.getTransactionID() == null || auditParameter.getTransactionID().isEmpty()) {
			LOGGER.info("transaction id is empty, no need to process");
		} else {
			// Only null is rejected for the key, so an empty key still reaches the service. The
			// value, however, must be non-empty as well as non-null.
			if (auditParameter.getParamKey() == null) {
				LOGGER.info("param key is empty, no need to process");
			} else {
				if (auditParameter.getParamValue() == null || auditParameter.getParamValue().isEmpty()) {
					LOGGER.info("param value is empty, no need to process");
				} else {
					this.auditService.addParameter(auditParameter);
				}
			}
		}
	}

	private void logProcess(AuditHeader auditHeader, AuditLevel level, String message, Calendar calendar, Object ext,
			Exception ex) {
		// auditHeader must not be null. It is dereferenced here, before the try block, so a null
		// header throws to the caller instead of being swallowed.
		LOGGER.debug("logMessage -> systemId = " + auditHeader.getSystemId() + ", message = " + message);

		try {
			// Messages without a transaction id are skipped before any AuditMessage is built.
			if (auditHeader.getTransactionId() == null || auditHeader.getTransactionId().isEmpty()) {
				LOGGER.info("transaction id is empty, no need to process");
			} else {
				// If the caller gives no timestamp, the message is stamped with the time it is
				// processed, not the time it was raised.
				if (calendar == null)
					calendar = Calendar.getInstance();

				AuditMessage auditMessage = new AuditMessage();
				auditMessage.setAuditHeader(auditHeader);
				auditMessage.setLevel(level);
				auditMessage.setMessage(message);
				auditMessage.setDatetime(calendar);

				// ext is stored as its toString() text. A null ext leaves the extended info unset.
				if (ext != null)
					auditMessage.setExtendedInfo(ext.toString());

				if (ex != null)
					auditMessage.setExceptionInfo(getStackTrace(ex));

				// The message is fully built before this level filter, so filtered messages still
				// pay the construction cost.
				if (CommonUtil.isLogEnabled(auditHeader, level)) {
					LOGGER.debug("logger for " + level + " is enabled.");
					auditService.log(auditMessage);
				}
			}
		} catch (Exception e) {
			LOGGER.warn("failed processing log message", e);
		}
	}

	private String getStackTrace(Exception ex) {
		// Captures the full stack trace, including causes, as plain text for the exception field.
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		return writer.toString();
	}

	/**
	 * Get implemented Audit Service
	 * 
	 * @return the current AuditService
	 */
	public AuditService getAuditService() {
		return auditService;
	}

	public void setAuditService(AuditService auditService) {
		this.auditService = auditService;
	}
}
