/*
 * Stand-in for Google's User Messaging Platform (UMP) consent SDK, com.google.android.ump, which the
 * registry does not serve. Consent is answered "not required": ads may be requested, no form is
 * ever loaded or shown.
 */
package com.google.android.ump;

public class FormError {
    /** Values of getErrorCode(). */
    public static final class ErrorCode {
        public static final int INTERNAL_ERROR = 1;
        public static final int INTERNET_ERROR = 2;
        public static final int INVALID_OPERATION = 3;
        public static final int TIME_OUT = 4;

        private ErrorCode() {}
    }

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "FormError(" + errorCode + ", " + message + ")";
    }
}
