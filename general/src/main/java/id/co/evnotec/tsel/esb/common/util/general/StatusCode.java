/*
 * Contract pairing a status code string with its message, as held by ESBException.
 */
package id.co.evnotec.tsel.esb.common.util.general;

public interface StatusCode {

    String getStatusCode();
    String getStatusMessage();
}
