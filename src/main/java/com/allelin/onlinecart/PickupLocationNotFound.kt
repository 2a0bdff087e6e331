/*
 * An OnlineCartException whose only state is the message passed to its superclass.
 */
package com.allelin.onlinecart

class PickupLocationNotFound(message: String) : OnlineCartException(message)
