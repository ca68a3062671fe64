package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking (com.androidnetworking): a failed request. The error code
 * is the HTTP status for "responseFromServerError" and 0 otherwise ("connectionError",
 * "parseError", "requestCancelledError").
 */
public class ANError extends Exception {

    private final int errorCode;
    private final String errorDetail;

    public ANError(int errorCode, String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
