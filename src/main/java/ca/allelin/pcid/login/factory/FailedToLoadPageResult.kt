/*
 * Carries the client, error code and optional message when a page load fails.
 */
package ca.allelin.pcid.login.factory

import ca.allelin.pcid.login.PCIDClient
import ca.allelin.pcid.login.PcidErrorCode

data class FailedToLoadPageResult(val loginClient: PCIDClient, val reason: PcidErrorCode, val error: String?)
