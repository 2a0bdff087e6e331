/*
 * Stand-in for the vendored bot-defence SDK's missing NotReadyException: thrown when the SDK
 * is asked for headers or a token before it is ready.
 */
package com.talradex;

public class NotReadyException extends Exception {

    public NotReadyException(String message) {
        super(message);
    }
}
