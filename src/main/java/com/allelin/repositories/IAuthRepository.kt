/*
 * Declares the contract for exchanging a PCID refresh token, with client credentials and an
 * environment, for a Maybe of authorization.
 */
package com.allelin.repositories

import android.content.Context
import ca.allelin.pcid.login.internal.Environment
import ca.allelin.pcid.login.internal.PcidAuthorization
import io.reactivex.Maybe

interface IAuthRepository {
    fun fetchRefreshToken(environment: Environment, refreshToken: String, clientId: String, clientSecret: String, context: Context): Maybe<PcidAuthorization>
}
