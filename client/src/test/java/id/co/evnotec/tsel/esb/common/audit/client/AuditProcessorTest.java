/*
 * Runs AuditProcessor and AuditProcessorStatic against the default Log4j service and records what
 * they write. One capturing appender is attached to the "SYS" logger, which is named after the
 * header's system id, and to the AuditServiceLog4j and AuditProcessor class loggers. The captured
 * lines are then filtered by logger name. Appenders are added before each test and removed after
 * it, because Log4j loggers are static and would otherwise keep collecting into older appenders.
 */
package id.co.evnotec.tsel.esb.common.audit.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.co.evnotec.tsel.esb.common.audit.constants.AuditParamKey;
import id.co.evnotec.tsel.esb.common.audit.model.AuditHeader;
import id.co.evnotec.tsel.esb.common.audit.model.AuditLevel;
import id.co.evnotec.tsel.esb.common.audit.model.AuditParameter;
import id.co.evnotec.tsel.esb.common.audit.model.AuditTransaction;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AuditProcessorTest {

	/** Keeps "LEVEL logger: message" of each event that reaches the watched loggers. */
	static class Captured extends AppenderSkeleton {
		final List<String> lines = new ArrayList<String>();

		@Override
		protected void append(LoggingEvent event) {
			lines.add(event.getLevel() + " " + event.getLoggerName() + ": " + event.getRenderedMessage());
		}

		@Override
		public void close() {
		}

		/**
		 * Returning false lets Log4j use the appender without a layout, since append builds the
		 * text itself.
		 */
		@Override
		public boolean requiresLayout() {
			return false;
		}
	}

	private final Captured captured = new Captured();
	private final AuditProcessor auditProcessor = new AuditProcessor();

	@BeforeEach
	void watch() {
		// INFO is set again before every test, so the DEBUG level set in the static-message test
		// does not carry over into other tests.
		Logger.getLogger("SYS").setLevel(Level.INFO);
		Logger.getLogger("SYS").addAppender(captured);
		Logger.getLogger(AuditServiceLog4j.class).addAppender(captured);
		Logger.getLogger(AuditProcessor.class).addAppender(captured);
	}

	@AfterEach
	void unwatch() {
		Logger.getLogger("SYS").removeAppender(captured);
		Logger.getLogger(AuditServiceLog4j.class).removeAppender(captured);
		Logger.getLogger(AuditProcessor.class).removeAppender(captured);
	}

	/**
	 * Matches the exact " name: " segment that append writes, so only lines from that logger are
	 * kept.
	 */
	private List<String> lines(String loggerName) {
		List<String> lines = new ArrayList<String>();
		for (String line : captured.lines)
			if (line.contains(" " + loggerName + ": "))
				lines.add(line);
		return lines;
	}

	@Test
	void headerTakesInstanceIdFromSystemProperty() {
		// The three-argument overload takes the instance id from the instance.Id system property;
		// the finally block clears it so other tests see no instance id.
		System.setProperty("instance.Id", "node-7");
		try {
			AuditHeader header = auditProcessor.createAuditHeader("SYS", "TRX1", "APP");
			assertEquals("SYS", header.getSystemId());
			assertEquals("TRX1", header.getTransactionId());
			assertEquals("APP", header.getAppID());
			assertEquals("node-7", header.getInstanceId());
		} finally {
			System.clearProperty("instance.Id");
		}
	}

	@Test
	void logMessageWritesEnabledLevelsToTheSystemLogger() {
		// Six calls give three lines: DEBUG is below the INFO threshold, and headers with an empty
		// or a null transaction id write nothing. Each line has the form "trx | system | level |
		// message | extended | ", so the WARN call yields "TRX1 | SYS | WARN | slow | ms=900 | ".
		AuditHeader header = auditProcessor.createAuditHeader("SYS", "TRX1", "APP", null);
		auditProcessor.logMessage(header, AuditLevel.WARN, "slow", null, "ms=900");
		// Casting null to Object passes it as one element of the trailing arguments rather than as
		// the whole argument array.
		auditProcessor.logMessage(header, AuditLevel.DEBUG, "hidden", null, (Object) null);
		auditProcessor.logMessage(header, AuditLevel.AUDIT, "done", null, (Object) null);
		auditProcessor.logMessage(header, AuditLevel.ERROR, "failed", null, "ext", new IllegalStateException("boom"));
		auditProcessor.logMessage(new AuditHeader("SYS", "", "APP", null), AuditLevel.ERROR, "no trx", null, (Object) null);
		auditProcessor.logMessage(new AuditHeader("SYS", null, "APP", null), AuditLevel.ERROR, "no trx", null, (Object) null);

		List<String> lines = lines("SYS");
		assertEquals(3, lines.size(), lines.toString());
		assertEquals("WARN SYS: TRX1 | SYS | WARN | slow | ms=900 | ", lines.get(0));
		// AUDIT is written at Log4j INFO, as the "INFO SYS" prefix shows, and with no extended
		// info the line ends after the message.
		assertEquals("INFO SYS: TRX1 | SYS | AUDIT | done | ", lines.get(1));
		// Only the start is compared, because the exception's description is followed by further
		// text.
		assertTrue(lines.get(2).startsWith("ERROR SYS: TRX1 | SYS | ERROR | failed | ext | "
				+ "java.lang.IllegalStateException: boom"), lines.get(2));
	}

	@Test
	void staticLogMessageSplitsTheDelimitedString() {
		// DEBUG is enabled here so that the line for the unknown level, which is written as DEBUG,
		// is not filtered out.
		Logger.getLogger("SYS").setLevel(Level.DEBUG);
		// The string is split on ":::" into system id, transaction id, level name and message,
		// with an optional fifth part as extended info; an unrecognized level name such as LOUD
		// falls back to DEBUG.
		AuditProcessorStatic.logMessage("SYS:::TRX2:::INFO:::four parts");
		AuditProcessorStatic.logMessage("SYS:::TRX2:::WARN:::five parts:::ext");
		AuditProcessorStatic.logMessage("SYS:::TRX2:::LOUD:::unknown level");

		List<String> lines = lines("SYS");
		assertEquals("INFO SYS: TRX2 | SYS | INFO | four parts | ", lines.get(0));
		assertEquals("WARN SYS: TRX2 | SYS | WARN | five parts | ext | ", lines.get(1));
		assertEquals("DEBUG SYS: TRX2 | SYS | DEBUG | unknown level | ", lines.get(2));
		assertEquals(3, lines.size());
	}

	private static AuditParameter parameter(String trx, AuditParamKey key, String value) {
		AuditParameter auditParameter = new AuditParameter();
		auditParameter.setTransactionID(trx);
		auditParameter.setAppID("APP");
		auditParameter.setParamKey(key);
		auditParameter.setParamValue(value);
		return auditParameter;
	}

	@Test
	void addParameterWritesCompleteParametersOnly() {
		// An empty transaction id, a null key or an empty value causes a parameter to be skipped.
		// Only the first call reaches the logger, as "trx | app | key | value" with the key
		// printed by name.
		auditProcessor.addParameter(parameter("TRX3", AuditParamKey.MSISDN, "628111"));
		auditProcessor.addParameter(parameter("", AuditParamKey.MSISDN, "628111"));
		auditProcessor.addParameter(parameter("TRX3", null, "628111"));
		auditProcessor.addParameter(parameter("TRX3", AuditParamKey.MSISDN, ""));

		List<String> lines = lines(AuditServiceLog4j.class.getName());
		assertEquals(1, lines.size(), lines.toString());
		assertTrue(lines.get(0).endsWith(": TRX3 | APP | MSISDN | 628111"), lines.get(0));
	}

	@Test
	void finishWithoutSummaryServiceOnlyWarns() {
		// The default processor has no transaction service, so finish logs this warning instead of
		// throwing.
		auditProcessor.finish(new AuditTransaction());

		assertEquals("WARN " + AuditProcessor.class.getName() + ": AuditTransaction not implemented in AuditService LOG4j",
				lines(AuditProcessor.class.getName()).get(0));
	}
}
