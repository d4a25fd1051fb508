/*
 * Severity levels for audit messages, each holding a string equal to its constant name, which
 * getLevel returns.
 */
package id.co.evnotec.tsel.esb.common.audit.model;

public enum AuditLevel {
	DEBUG("DEBUG"),
	INFO("INFO"),
	AUDIT("AUDIT"),
	WARN("WARN"),
	ERROR("ERROR");
	
	private String level;
	
	private AuditLevel(String level) {
		this.level = level;
	}
	
	public String getLevel(){
		return level;
	}
}
