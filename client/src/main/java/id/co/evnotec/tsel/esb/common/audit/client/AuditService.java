package id.co.evnotec.tsel.esb.common.audit.client;

import id.co.evnotec.tsel.esb.common.audit.model.AuditMessage;
import id.co.evnotec.tsel.esb.common.audit.model.AuditParameter;

/**
 * AuditService accepts audit log message and processing to specified logger
 *
 */
public interface AuditService {

    /**
     * Receive audit messages and processing
     *
     * @param auditMessage
     *            Audit message object
     */
    void log(AuditMessage auditMessage);

    /*
     * add parameter for an audit record
     */
    void addParameter(AuditParameter auditParameter);

    /**
     * Get name of this Audit Service Implementation
     *
     * @return Audit Service name
     */
    String getName();
}
