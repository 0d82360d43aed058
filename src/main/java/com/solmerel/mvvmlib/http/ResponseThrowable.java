/*
 * Error type that RxUtils uses both for replies the server rejected and for mapped local failures;
 * code tells which kind it is.
 */
package com.solmerel.mvvmlib.http;

/**
 * A failed request: the server's error code and message, or a local code for network, parse and
 * other failures.
 */
public class ResponseThrowable extends Exception {
    /** Local codes for failures that have no server code. */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1006;

    public int code;
    /**
     * Kept apart from getMessage: the cause constructor leaves it null, and
     * RxUtils.handleException fills it with a user-facing text afterwards.
     */
    public String message;

    public ResponseThrowable(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public ResponseThrowable(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
