/*
 * Holds a failed web service call's optional throwable and message.
 */
package ca.allelin.pcid.login.util

data class PcidWebServiceError(val cause: Throwable?, val message: String?)
