package id.co.evnotec.tsel.esb.common.audit.constants;

/**
 * Key of an audit parameter; AuditServiceLog4j prints it by its name.
 */
public enum AuditParamKey {
	MSISDN
}
