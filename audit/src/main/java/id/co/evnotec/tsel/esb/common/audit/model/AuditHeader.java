/*
 * Serializable set of identifiers (system, transaction, application and instance) that
 * AuditMessage carries and AuditMessageMapper fills from the SYSTEM_ID, TRANSACTION_ID, APP_ID and
 * INSTANCE_ID columns.
 */
package id.co.evnotec.tsel.esb.common.audit.model;

import java.io.Serializable;

public class AuditHeader implements Serializable{
	private static final long serialVersionUID = 4034478894891888823L;
	private String systemId;
	private String transactionId;
	private String appID;
	private String instanceId;
	
	/**
	 * Argument order is systemId, transactionId, appId, instanceId; all four are strings, so
	 * swapped arguments still compile.
	 */
	public AuditHeader(String systemId, String transactionId, String appId, String instanceId) {
		this.systemId = systemId;
		this.transactionId = transactionId;
		this.appID = appId;
		this.instanceId = instanceId;
	}
	
	/**
	 * Leaves every field null; the row mapper uses this form and then fills each field by setter.
	 */
	public AuditHeader() {
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}
	
	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}
}
