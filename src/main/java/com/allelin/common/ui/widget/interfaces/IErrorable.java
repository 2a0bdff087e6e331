package com.allelin.common.ui.widget.interfaces;

/**
 * A field that can show an error: the value set says what (a message, or just on/off).
 */
public interface IErrorable<T> {

    void setError(T error);

    boolean isErrored();
}
