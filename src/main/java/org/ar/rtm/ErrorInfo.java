package org.ar.rtm;

/**
 * The failure a ResultCallback receives: the SDK's error code and, where known, its name.
 */
public class ErrorInfo {
    private int errorCode;
    private String errorDescription;

    public ErrorInfo(int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String toString() {
        return "errorInfo {" +
                "errorCode: " + this.errorCode +
                ", errorDescription: " + this.errorDescription +
                '}';
    }
}
