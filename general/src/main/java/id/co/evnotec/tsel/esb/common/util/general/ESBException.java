/*
 * Checked exception that carries a StatusCode and an error-code string along with the message and
 * optional cause. The two shorter constructors delegate to the two that set both fields.
 */
package id.co.evnotec.tsel.esb.common.util.general;

public class ESBException extends Exception {

    private static final long serialVersionUID = 1L;
    /**
     * Stored as given; a null StatusCode is not rejected.
     */
    private StatusCode statusCode;
    private String errorCode;

    public ESBException(String message, StatusCode statusCode) {
        // Without an explicit error code, getErrorCode returns an empty string rather than null.
        this(message, statusCode, "");
    }

    public ESBException(String message, StatusCode statusCode, Throwable t) {
        this(message, statusCode, t, "");
    }

    public ESBException(String message, StatusCode statusCode, String errorCode) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    public ESBException(String message, StatusCode statusCode, Throwable t, String errorCode) {
        super(message, t);
        this.statusCode = statusCode;
        this.errorCode  = errorCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
