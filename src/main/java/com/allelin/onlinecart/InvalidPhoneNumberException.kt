package com.allelin.onlinecart

/**
 * The server refused the phone number given with a shipping address.
 */
class InvalidPhoneNumberException : OnlineCartException()
