package com.allelin.common.api;

/**
 * This enum maintains the available status codes for http response
 */
public enum HttpStatusCode {
    /**
     * The enum carries only these three codes; compare value() against raw HTTP codes.
     */
    NOT_FOUND(404),
    TOO_MANY_REQUESTS(429),
    UNAUTHORIZED(401);

    private int value;

    HttpStatusCode(int code) {
        this.value = code;
    }

    /**
     * This method will return the http code value
     *
     * @return The http code value
     */
    public int value() {
        // Returns the numeric HTTP code, for example 429 for TOO_MANY_REQUESTS.
        return value;
    }
}
