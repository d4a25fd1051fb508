/*
 * Serializable, JAXB-annotated record that identifies a transaction by its major and minor IDs,
 * the owning application, a date and a ProcessStatus.
 */
package id.co.evnotec.tsel.esb.common.audit.model;

import id.co.evnotec.tsel.esb.common.audit.constants.ProcessStatus;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(namespace="id.co.evnotec.tsel.esb.common.audit.schema")
public class AuditTransaction implements Serializable {

	private static final long serialVersionUID = 8253643672092428470L;
	
	/**
	 * Major and minor IDs are independent strings here; this class neither links nor validates
	 * them.
	 */
	private String majorTrxID;
    private String minorTrxID;
    private String appID;
    /**
     * Unlike AuditMessage and AuditParameter, no constructor sets this date, so it stays null
     * until setTrxDate is called.
     */
    private Calendar trxDate;
    private ProcessStatus status;
    
	public String getMajorTrxID() {
		return majorTrxID;
	}
	public void setMajorTrxID(String majorTrxID) {
		this.majorTrxID = majorTrxID;
	}
	public String getMinorTrxID() {
		return minorTrxID;
	}
	public void setMinorTrxID(String minorTrxID) {
		this.minorTrxID = minorTrxID;
	}
	public String getAppID() {
		return appID;
	}
	public void setAppID(String appID) {
		this.appID = appID;
	}
	public Calendar getTrxDate() {
		return trxDate;
	}
	public void setTrxDate(Calendar trxDate) {
		this.trxDate = trxDate;
	}
	public ProcessStatus getStatus() {
		return status;
	}
	public void setStatus(ProcessStatus status) {
		this.status = status;
	}
    
	
}
