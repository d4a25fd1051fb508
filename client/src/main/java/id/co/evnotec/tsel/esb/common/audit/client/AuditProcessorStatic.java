/*
 * Turns one delimited text line into an audit log call, using one shared processor backed by the
 * log4j audit service.
 */
package id.co.evnotec.tsel.esb.common.audit.client;

import id.co.evnotec.tsel.esb.common.audit.model.AuditHeader;
import id.co.evnotec.tsel.esb.common.audit.model.AuditLevel;

/**
 * 
 * AuditProcessorStatic
 *
 */
public class AuditProcessorStatic {

    private static AuditProcessor auditProcessor = new AuditProcessor(new AuditServiceLog4j());

    public static final String SEPARATOR = ":::";

    /**
     * Expects systemId:::transactionId:::level:::message with an optional fifth extended-info
     * part, e.g. "S1:::t9:::WARN:::down:::x" logs "down" at WARN with extended info "x". Fewer
     * than four parts throws ArrayIndexOutOfBoundsException, and parts after the fifth are
     * ignored.
     */
    public static void logMessage(String data) {
        String[] value = data.split(SEPARATOR);
        AuditHeader header = new AuditHeader();
        header.setSystemId(value[0]);
        header.setTransactionId(value[1]);
        AuditLevel level;
        try {
            level = AuditLevel.valueOf(value[2]);
        } catch (Exception e) {
            level = AuditLevel.DEBUG;
        }

        if (value.length > 4) {
            auditProcessor.logMessage(header, level, value[3], value[4]);
        } else {
            auditProcessor.logMessage(header, level, value[3]);
        }

    }

}
