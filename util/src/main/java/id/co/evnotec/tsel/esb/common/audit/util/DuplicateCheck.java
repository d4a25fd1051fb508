/*
 * Declares add, which records an application ID and major transaction ID pair.
 */
package id.co.evnotec.tsel.esb.common.audit.util;

public interface DuplicateCheck {

	abstract public boolean add(String appId, String majorTrxId);
}
