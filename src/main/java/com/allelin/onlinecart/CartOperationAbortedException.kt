package com.allelin.onlinecart

/**
 * The user declined a change the operation needed, so it stopped before reaching the server.
 */
class CartOperationAbortedException : OnlineCartException()
