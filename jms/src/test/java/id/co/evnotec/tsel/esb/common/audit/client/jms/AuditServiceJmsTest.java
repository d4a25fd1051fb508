/*
 * Runs AuditProcessor with AuditServiceJms against one in-VM ActiveMQ broker that all tests in the
 * class share. Each sent text message is read back from the AUDIT.TEST queue and checked for its
 * XML elements. The tests cover log messages, parameters and finished transactions, and confirm
 * that sending with no reachable broker raises MessageQueueException with code AUDIT_EX_100001.
 * The broker lasts only as long as the shared SingleConnectionFactory connection, so it is created
 * once before all tests and destroyed after them.
 */
package id.co.evnotec.tsel.esb.common.audit.client.jms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.co.evnotec.tsel.esb.common.audit.client.AuditProcessor;
import id.co.evnotec.tsel.esb.common.audit.constants.AuditExceptionConstants;
import id.co.evnotec.tsel.esb.common.audit.constants.AuditParamKey;
import id.co.evnotec.tsel.esb.common.audit.constants.ProcessStatus;
import id.co.evnotec.tsel.esb.common.audit.exception.MessageQueueException;
import id.co.evnotec.tsel.esb.common.audit.model.AuditHeader;
import id.co.evnotec.tsel.esb.common.audit.model.AuditLevel;
import id.co.evnotec.tsel.esb.common.audit.model.AuditParameter;
import id.co.evnotec.tsel.esb.common.audit.model.AuditTransaction;

import javax.jms.JMSException;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jms.connection.SingleConnectionFactory;
import org.springframework.jms.core.JmsTemplate;

class AuditServiceJmsTest {

	private static SingleConnectionFactory connectionFactory;
	private static JmsTemplate jmsTemplate;
	private static AuditProcessor auditProcessor;

	@BeforeAll
	static void startBroker() {
		connectionFactory = new SingleConnectionFactory(
				new ActiveMQConnectionFactory("vm://localhost?broker.persistent=false"));
		jmsTemplate = template(connectionFactory);
		AuditServiceJms auditServiceJms = new AuditServiceJms();
		auditServiceJms.setJmsTemplate(jmsTemplate);
		auditProcessor = new AuditProcessor(auditServiceJms);
		// INFO on the "SYS" logger is what keeps the DEBUG call below off the queue, because the
		// JMS path also honours the Log4j level of the system-id logger.
		Logger.getLogger("SYS").setLevel(Level.INFO);
	}

	@AfterAll
	static void stopBroker() {
		connectionFactory.destroy();
	}

	private static JmsTemplate template(javax.jms.ConnectionFactory factory) {
		JmsTemplate template = new JmsTemplate(factory);
		template.setDefaultDestinationName("AUDIT.TEST");
		// receive blocks for up to 5000 ms and then returns null, so an expected message that
		// never arrives fails the test with a NullPointerException instead of hanging.
		template.setReceiveTimeout(5000);
		return template;
	}

	private static String receive() throws JMSException {
		// Messages come off the single queue in send order, so each test must read every message
		// it sends or the next receive gets the leftover.
		return ((TextMessage) jmsTemplate.receive()).getText();
	}

	@Test
	void loggedMessagesAndParametersArriveAsXml() throws JMSException {
		AuditHeader header = new AuditHeader("SYS", "TRX1", "APP", "node-1");
		// Only the AUDIT message should be queued; if the DEBUG one were sent, the first receive
		// would return it and the "order received" checks would fail.
		auditProcessor.logMessage(header, AuditLevel.DEBUG, "hidden", null, (Object) null);
		auditProcessor.logMessage(header, AuditLevel.AUDIT, "order received", null, "channel=web");

		String xml = receive();
		assertTrue(xml.contains("<systemId>SYS</systemId>"), xml);
		assertTrue(xml.contains("<transactionId>TRX1</transactionId>"), xml);
		assertTrue(xml.contains("<appID>APP</appID>"), xml);
		assertTrue(xml.contains("<instanceId>node-1</instanceId>"), xml);
		assertTrue(xml.contains("<level>AUDIT</level>"), xml);
		assertTrue(xml.contains("<message>order received</message>"), xml);
		assertTrue(xml.contains("<extendedInfo>channel=web</extendedInfo>"), xml);

		AuditParameter parameter = new AuditParameter();
		parameter.setTransactionID("TRX1");
		parameter.setAppID("APP");
		parameter.setParamKey(AuditParamKey.MSISDN);
		parameter.setParamValue("628111");
		auditProcessor.addParameter(parameter);

		// addParameter sends its own message, which is read right after the log message.
		xml = receive();
		assertTrue(xml.contains("<paramKey>MSISDN</paramKey>"), xml);
		assertTrue(xml.contains("<paramValue>628111</paramValue>"), xml);
	}

	@Test
	void finishedTransactionArrivesAsXmlAndAFailedSendThrows() throws JMSException {
		AuditTransaction transaction = new AuditTransaction();
		transaction.setMajorTrxID("TRX2");
		transaction.setMinorTrxID("TRX2-1");
		transaction.setAppID("APP");
		transaction.setStatus(ProcessStatus.FAILED);
		auditProcessor.finish(transaction);

		String xml = receive();
		assertTrue(xml.contains("<majorTrxID>TRX2</majorTrxID>"), xml);
		assertTrue(xml.contains("<minorTrxID>TRX2-1</minorTrxID>"), xml);
		assertTrue(xml.contains("<status>FAILED</status>"), xml);

		AuditServiceJms noBroker = new AuditServiceJms();
		noBroker.setJmsTemplate(template(new ActiveMQConnectionFactory("vm://none?create=false")));
		MessageQueueException e = assertThrows(MessageQueueException.class, () -> noBroker.finish(transaction));
		assertEquals(AuditExceptionConstants.AUDIT_EX_100001, e.getErrorCode());
	}
}
