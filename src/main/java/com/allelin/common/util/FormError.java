package com.allelin.common.util;

/**
 * The state of one form field: before the form is sent it is (un)submittable, after a send it is
 * (in)valid.
 */
public enum FormError {
    SUBMITTABLE,
    UNSUBMITTABLE,
    VALID,
    INVALID;

    /**
     * Whether this field lets the form be sent.
     */
    public boolean isSubmittable() {
        return this != UNSUBMITTABLE && this != INVALID;
    }

    /**
     * Whether this field shows no error (only a failed send marks it invalid).
     */
    public boolean isValid() {
        return this != INVALID;
    }
}
