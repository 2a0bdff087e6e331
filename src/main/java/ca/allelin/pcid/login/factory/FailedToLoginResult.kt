/*
 * Carries the client and optional error message when login fails.
 */
package ca.allelin.pcid.login.factory

import ca.allelin.pcid.login.PCIDClient

data class FailedToLoginResult(val loginClient: PCIDClient, val error: String?)
