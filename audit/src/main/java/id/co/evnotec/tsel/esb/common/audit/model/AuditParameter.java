/*
 * Serializable, JAXB-annotated record of one keyed parameter value tied to a transaction and an
 * application, with a timestamp taken when the object is constructed.
 */
package id.co.evnotec.tsel.esb.common.audit.model;

import id.co.evnotec.tsel.esb.common.audit.constants.AuditParamKey;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlRootElement;

@SuppressWarnings("unused") @XmlRootElement(namespace="id.co.evnotec.tsel.esb.common.audit.schema")
public class AuditParameter implements Serializable{

	private static final long serialVersionUID = -5866807603119227484L;

	private String transactionID;
    private Calendar datetime;
    private String appID;
    /**
     * The key is typed as AuditParamKey from the constants package, while the value is held as a
     * plain string.
     */
    private AuditParamKey paramKey;
    private String paramValue;
    
    /**
     * Sets datetime to the current time so that each instance starts out stamped; setDatetime can
     * overwrite it.
     */
    public AuditParameter() {
    	this.datetime = Calendar.getInstance();
    }

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public Calendar getDatetime() {
		return datetime;
	}

	public void setDatetime(Calendar datetime) {
		this.datetime = datetime;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public AuditParamKey getParamKey() {
		return paramKey;
	}

	public void setParamKey(AuditParamKey paramKey) {
		this.paramKey = paramKey;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
	
}
