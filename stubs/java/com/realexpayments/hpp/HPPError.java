/*
 * Stand-in for com.realexpayments.hpp.HPPError (Realex Payments HPP Android SDK, no registry
 * serves it).
 */
package com.realexpayments.hpp;

public class HPPError extends Exception {

    public HPPError(String message) {
        super(message);
    }
}
