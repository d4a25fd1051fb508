/*
 * Serializes audit messages, parameters and transaction summaries with JAXBHelper and publishes
 * each string through a Spring JmsTemplate to its default destination, since convertAndSend is
 * called without a destination. The template must be injected through setJmsTemplate before use;
 * while it is null, each publishing method logs an error and returns without sending. log filters
 * by CommonUtil.isLogEnabled, while addParameter and finish always send. Failures in log and
 * addParameter are only logged, but finish throws a MessageQueueException to its caller.
 */
package id.co.evnotec.tsel.esb.common.audit.client.jms;

import id.co.evnotec.common.util.general.JAXBHelper;
import id.co.evnotec.tsel.esb.common.audit.client.AuditSummaryService;
import id.co.evnotec.tsel.esb.common.audit.constants.AuditExceptionConstants;
import id.co.evnotec.tsel.esb.common.audit.exception.AuditInternalException;
import id.co.evnotec.tsel.esb.common.audit.exception.MessageQueueException;
import id.co.evnotec.tsel.esb.common.audit.model.AuditLevel;
import id.co.evnotec.tsel.esb.common.audit.model.AuditMessage;
import id.co.evnotec.tsel.esb.common.audit.model.AuditParameter;
import id.co.evnotec.tsel.esb.common.audit.model.AuditTransaction;
import id.co.evnotec.tsel.esb.common.audit.util.CommonUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jms.core.JmsTemplate;

public class AuditServiceJms implements AuditSummaryService {

	private static final Logger LOGGER = LoggerFactory.getLogger(AuditServiceJms.class);
	
	/**
	 * Stays null until setJmsTemplate is called, because no constructor sets it.
	 */
	private JmsTemplate jmsTemplate;

	@Override
	public void log(AuditMessage auditMessage) {
		
		try {
			// Serialization runs before the template null check, so a marshalling failure is
			// caught and logged even when no template is set.
			String message = JAXBHelper.jaxbToString(auditMessage, true);
			if( LOGGER.isDebugEnabled())
				LOGGER.debug("sending " + message);

			if( jmsTemplate == null) {
				LOGGER.error("JmsTemplate is not set!");
				return;
			}
			
			// AUDIT level messages are sent even when logging is disabled for the header
			if( CommonUtil.isLogEnabled(auditMessage.getAuditHeader(), auditMessage.getLevel()) )
				jmsTemplate.convertAndSend(message);
			else if( auditMessage.getLevel() == AuditLevel.AUDIT )
				jmsTemplate.convertAndSend(message);
			
			if( LOGGER.isDebugEnabled())
				LOGGER.debug("finished");				
			
		} catch (Exception e) {
			LOGGER.error("failed sending AuditMessage to Queue", e);
		}
		
	}

	@Override
	public String getName() {
		return "JMS";
	}

	public JmsTemplate getJmsTemplate() {
		return jmsTemplate;
	}

	public void setJmsTemplate(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}

	@Override
	public void addParameter(AuditParameter auditParameter) {
		LOGGER.debug("Processing AuditParameter");
		
		try{
			String message = JAXBHelper.jaxbToString(auditParameter, true);
			if( jmsTemplate == null) {
				LOGGER.error("JmsTemplate is not set!");
				return;
			}
			LOGGER.debug("sending message = "+ message);
			jmsTemplate.convertAndSend(message);
			LOGGER.debug("AuditParameter has been sent into Queue");
		}catch(Exception e){
			// The wrapped exception carries AUDIT_EX_000001 but is only logged, so addParameter
			// returns normally on failure.
			MessageQueueException e1 = new MessageQueueException("Failed to sending AuditParameter into Queue,exception="+ e, AuditExceptionConstants.AUDIT_EX_000001);
			LOGGER.error("Failed to sending AuditParameter into Queue", e1);
		}
		
		
	}

	@Override
	public void finish(AuditTransaction auditTransaction) throws AuditInternalException {
		LOGGER.debug("Processing AuditSummary");
		
		try{
			String message = JAXBHelper.jaxbToString(auditTransaction, true);
			if( jmsTemplate == null){
				LOGGER.error("JmsTemplate is not set!");
				return;
			}
			LOGGER.debug("sending message = "+ message);
			jmsTemplate.convertAndSend(message);
			LOGGER.debug("AuditSummary has been sent into Queue");
			
		}catch(Exception e){
			LOGGER.error("Failed to sending AuditSummary into Queue", e);
			// Unlike log and addParameter, a failed summary send reaches the caller, tagged with
			// AUDIT_EX_100001.
			throw new MessageQueueException("Failed to sending AuditSummary into Queue,exception="+ e, AuditExceptionConstants.AUDIT_EX_100001);
		}
		
		
	}

}
