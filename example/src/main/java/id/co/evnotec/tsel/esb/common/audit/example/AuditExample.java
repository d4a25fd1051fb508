/*
 * Wires AuditProcessor to AuditServiceJms through a JmsTemplate on an in-VM broker. It audits one
 * transaction in order: a header and log message, then a parameter, then finish with the
 * transaction summary. After that it drains the queue, and finally logs through a no-argument
 * processor while reusing the same header.
 */
package id.co.evnotec.tsel.esb.common.audit.example;

import id.co.evnotec.tsel.esb.common.audit.client.AuditProcessor;
import id.co.evnotec.tsel.esb.common.audit.client.jms.AuditServiceJms;
import id.co.evnotec.tsel.esb.common.audit.constants.AuditParamKey;
import id.co.evnotec.tsel.esb.common.audit.constants.ProcessStatus;
import id.co.evnotec.tsel.esb.common.audit.model.AuditHeader;
import id.co.evnotec.tsel.esb.common.audit.model.AuditLevel;
import id.co.evnotec.tsel.esb.common.audit.model.AuditParameter;
import id.co.evnotec.tsel.esb.common.audit.model.AuditTransaction;

import java.util.Calendar;

import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.springframework.jms.connection.SingleConnectionFactory;
import org.springframework.jms.core.JmsTemplate;

/**
 * A caller's part: audits one transaction to a queue on an embedded ActiveMQ broker, prints the
 * XML that arrives there, and logs one line through the default Log4j service.
 */
public class AuditExample {

	public static void main(String[] args) throws Exception {
		SingleConnectionFactory connectionFactory = new SingleConnectionFactory(
				new ActiveMQConnectionFactory("vm://localhost?broker.persistent=false"));
		JmsTemplate jmsTemplate = new JmsTemplate(connectionFactory);
		jmsTemplate.setDefaultDestinationName("ESB.AUDIT");
		// receive waits at most 2000 ms and returns null when nothing arrives, which ends the
		// drain loop below.
		jmsTemplate.setReceiveTimeout(2000);

		AuditServiceJms auditServiceJms = new AuditServiceJms();
		auditServiceJms.setJmsTemplate(jmsTemplate);
		AuditProcessor auditProcessor = new AuditProcessor(auditServiceJms);

		AuditHeader header = auditProcessor.createAuditHeader("EXAMPLE", "TRX-001", "ORDER", "node-1");
		auditProcessor.logMessage(header, AuditLevel.AUDIT, "order received", Calendar.getInstance(), "channel=web");

		AuditParameter parameter = new AuditParameter();
		parameter.setTransactionID("TRX-001");
		parameter.setAppID("ORDER");
		parameter.setParamKey(AuditParamKey.MSISDN);
		parameter.setParamValue("628111000111");
		auditProcessor.addParameter(parameter);

		AuditTransaction transaction = new AuditTransaction();
		transaction.setMajorTrxID("TRX-001");
		transaction.setAppID("ORDER");
		transaction.setTrxDate(Calendar.getInstance());
		transaction.setStatus(ProcessStatus.SUCCESS);
		auditProcessor.finish(transaction);

		TextMessage received;
		// Prints the XML text of each message sent by the calls above until the timeout returns
		// null.
		while ((received = (TextMessage) jmsTemplate.receive()) != null)
			System.out.println(received.getText());
		connectionFactory.destroy();

		// The no-argument processor writes through the Log4j service, so it still works after the
		// broker connection is destroyed.
		new AuditProcessor().logMessage(header, AuditLevel.INFO, "order completed", Calendar.getInstance());
	}
}
