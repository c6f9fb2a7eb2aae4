// Stand-in for the app's shop server (the real PHP server can't be had here): an error reply.
package shopserver;

/**
 * Thrown by an endpoint to answer {"err_code": code, "err_msg": message}.
 * 10000 / 20000 make the app open the login screen again.
 */
public class ShopError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** No ticket sent: log in first. */
    public static final int NEED_LOGIN = 10000;
    /** Ticket unknown or logged out: log in again. */
    public static final int BAD_TICKET = 20000;
    /** A parameter is missing or invalid. */
    public static final int BAD_PARAM = 10001;
    /** Wrong account or password, or no right to the record. */
    public static final int DENIED = 10002;
    /** The record does not exist. */
    public static final int NOT_FOUND = 10003;
    /** The stand-in does not know this call. */
    public static final int UNKNOWN_API = 10004;
    /** A bug in the stand-in. */
    public static final int INTERNAL = 10005;

    final int code;

    public ShopError(int code, String message) {
        super(message);
        this.code = code;
    }
}
