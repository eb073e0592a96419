/*
 * Unchecked exception whose message is either given directly or looked up from a numeric result
 * code.
 */
package zenreren.com.net.retrofitrxjava;

public class HttpTimeException extends RuntimeException {

    public static final int NO_DATA = 0x2;

    public HttpTimeException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Only NO_DATA (2) has its own text; any other code, for example 5, yields "error".
     */
    private static String getApiExceptionMessage(int code) {
        String message = "";
        switch (code) {

            case NO_DATA:
                message = "无数据"; //这里你可以根据自己的需求来自定义
                break;
            default:
                message = "error";
        }
        return message;
    }
}
