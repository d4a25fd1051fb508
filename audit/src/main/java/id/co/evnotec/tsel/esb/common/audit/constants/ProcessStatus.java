package id.co.evnotec.tsel.esb.common.audit.constants;

/**
 * End status of an audit transaction.
 */
public enum ProcessStatus {
	SUCCESS,
	FAILED
}
