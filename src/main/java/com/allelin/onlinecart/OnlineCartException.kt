/*
 * Sealed abstract Throwable base for online cart failures, so a when over its subclasses can be
 * exhaustive.
 */
package com.allelin.onlinecart

public abstract sealed class OnlineCartException(message: String? = null) : Throwable(message)
