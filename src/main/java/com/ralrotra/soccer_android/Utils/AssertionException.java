/*
 * An unchecked exception carrying only a message, so methods that throw it need no throws clause.
 */
package com.ralrotra.soccer_android.Utils;

/**
 * Thrown by SoftAssertions when a check fails.
 */
public class AssertionException extends RuntimeException {
    public AssertionException(String message) {
        super(message);
    }
}
