package id.co.evnotec.tsel.esb.common.audit.client;

import id.co.evnotec.tsel.esb.common.audit.exception.AuditInternalException;
import id.co.evnotec.tsel.esb.common.audit.model.AuditTransaction;

/**
 * Audit Summary Support
 *
 */
public interface AuditSummaryService extends AuditService {

	/**
	 * Final interface
	 * 
	 * @param auditTransaction
	 * @throws AuditInternalException
	 */
	public void finish(AuditTransaction auditTransaction) throws AuditInternalException;
}
