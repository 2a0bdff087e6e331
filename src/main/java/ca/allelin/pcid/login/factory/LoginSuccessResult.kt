/*
 * Bundles tokens and account details reported after a successful login; only the access token and
 * type are always present.
 */
package ca.allelin.pcid.login.factory

import ca.allelin.pcid.login.PCIDClient
import ca.allelin.pcid.login.internal.PcidIntent

data class LoginSuccessResult(
    val loginClient: PCIDClient,
    val accessToken: String,
    val idToken: String?,
    val refreshToken: String?,
    val type: String,
    val email: String?,
    val pcid: String?,
    val mfaEnabled: Boolean?,
    val lastOp: PcidIntent?
)
