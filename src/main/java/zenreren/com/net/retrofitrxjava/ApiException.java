/*
 * Carries a request failure as an unchecked exception, keeping an error code and a local reason
 * alongside a combined message.
 */
package zenreren.com.net.retrofitrxjava;

public class ApiException extends RuntimeException {
    private final String localMsg,errorCode;

    public ApiException(String errorCode, String localMsg,String message) {
        super("errorCode->" + errorCode + ",reason->" + localMsg + ",message->" + message);
        this.errorCode = errorCode;
        this.localMsg = localMsg;
    }

    public ApiException(String localMsg) {
        super(localMsg);
        this.errorCode = null;
        this.localMsg = localMsg;
    }

    public String getErrorCode() {
        // Concatenating with "" turns a null code, which the one-argument constructor sets, into
        // the text "null" instead of returning null.
        return "" + errorCode;
    }

    @Override
    public String getLocalizedMessage() {
        return "" + localMsg;
    }
}
