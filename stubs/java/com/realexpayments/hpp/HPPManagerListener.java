/*
 * Stand-in for com.realexpayments.hpp.HPPManagerListener (Realex Payments HPP Android SDK, no
 * registry serves it).
 */
package com.realexpayments.hpp;

public interface HPPManagerListener<T> {
    void hppManagerCompletedWithResult(T result);

    void hppManagerFailedWithError(HPPError error);

    void hppManagerCancelled();
}
