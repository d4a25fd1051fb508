/*
 * Enumerates the audit error codes, each paired with a fixed human-readable description; error()
 * and toString() both return that description, so printing a constant yields its text rather than
 * its name.
 */
package id.co.evnotec.tsel.esb.common.audit.constants;

public enum AuditExceptionConstants {
	AUDIT_EX_000001("Couldn't Cast Object"),
	AUDIT_EX_100001("Couldn't send message into JMS Queue"),
	AUDIT_EX_199999("Unknown JMS Exception"),
	AUDIT_EX_200001("Cannot connect to Database"),
	AUDIT_EX_200002("Primary Key Violation"),
	AUDIT_EX_200003("Foreign Key Violation"),
	AUDIT_EX_200004("Cannot persist data into the database"),
	AUDIT_EX_999999("Unknown Exception");
	
	private String error;
	
	private AuditExceptionConstants(String error) {
		this.error = error;
	}
	
	public String error(){
		return error;
	}
	
	@Override
	public String toString() {
		return error;
	}
}
