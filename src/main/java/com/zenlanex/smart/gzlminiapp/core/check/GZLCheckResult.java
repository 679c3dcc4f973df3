package com.zenlanex.smart.gzlminiapp.core.check;

/** The result of an entrance check: passed or not, with an error code and message. */
public class GZLCheckResult<T> {
    private final boolean success;
    private final String code;
    private final String message;

    public GZLCheckResult(boolean success) {
        this(success, null, null);
    }

    public GZLCheckResult(boolean success, String message) {
        this(success, null, message);
    }

    public GZLCheckResult(boolean success, String code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    /** What the page shows of a failure: its message, else its code. */
    public String getErrorDetail(android.content.Context context) {
        return message != null ? message : code;
    }

}
