/*
 * Serializable, JAXB-annotated audit record pairing an AuditHeader with a level, message text,
 * timestamp, and extended and exception info strings; AuditMessageMapper builds these from
 * database rows.
 */
package id.co.evnotec.tsel.esb.common.audit.model;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement (namespace="id.co.evnotec.tsel.esb.common.audit.schema")
public class AuditMessage implements Serializable {

	private static final long serialVersionUID = -6495197054983684099L;
	// Null until setAuditHeader is called, because the constructor does not create one.
	private AuditHeader auditHeader;
	private AuditLevel level;
	private String message;
	private Calendar datetime;
	private String extendedInfo;
	private String exceptionInfo;
	
	// Stamps the record with the moment of construction, using the default time zone and locale;
	// setDatetime replaces this value, as the row mapper does.
	public AuditMessage() {
		this.datetime = Calendar.getInstance();
	}
	
	public AuditHeader getAuditHeader() {
		return auditHeader;
	}
	
	public void setAuditHeader(AuditHeader auditHeader) {
		this.auditHeader = auditHeader;
	}
	
	public AuditLevel getLevel() {
		return level;
	}
	
	public void setLevel(AuditLevel level) {
		this.level = level;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public Calendar getDatetime() {
		return datetime;
	}
	
	public void setDatetime(Calendar datetime) {
		this.datetime = datetime;
	}
	
	public String getExtendedInfo() {
		return extendedInfo;
	}
	
	public void setExtendedInfo(String extendedInfo) {
		this.extendedInfo = extendedInfo;
	}
	
	public String getExceptionInfo() {
		return exceptionInfo;
	}
	
	public void setExceptionInfo(String exceptionInfo) {
		this.exceptionInfo = exceptionInfo;
	}

}
