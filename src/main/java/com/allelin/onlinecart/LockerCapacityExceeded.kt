/*
 * Cart error type that carries only a message and adds no fields.
 */
package com.allelin.onlinecart

class LockerCapacityExceeded(message: String) : OnlineCartException(message)
