package com.lixin.commonlibrary.http;

/** A failed request; the display message is what the user is shown. */
public class ApiException extends RuntimeException {
    private final String displayMessage;

    public ApiException(String displayMessage) {
        super(displayMessage);
        this.displayMessage = displayMessage;
    }

    public ApiException(String displayMessage, Throwable cause) {
        super(displayMessage, cause);
        this.displayMessage = displayMessage;
    }

    public String getDisplayMessage() {
        return displayMessage == null ? "" : displayMessage;
    }
}
