/*
 * Holds a customer's pcid with an optional name and email.
 */
package com.allelin.onlinecart

data class Customer(
        val pcid: String,
        val name: String?,
        val email: String?
) {
}
