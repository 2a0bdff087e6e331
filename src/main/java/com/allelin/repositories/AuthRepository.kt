/*
 * Implements IAuthRepository by passing the refresh-token exchange to RxPcidRefreshToken.fetchAuth
 * and returning its Maybe of PcidAuthorization directly, with no caching or extra handling; the
 * class is open for subclassing.
 */
package com.allelin.repositories

import android.content.Context
import ca.allelin.pcid.login.internal.Environment
import ca.allelin.pcid.login.internal.PcidAuthorization
import ca.allelin.pcid.login.rxjava2.RxPcidRefreshToken
import io.reactivex.Maybe

open class AuthRepository : IAuthRepository {
    override fun fetchRefreshToken(environment: Environment, refreshToken: String, clientId: String, clientSecret: String, context: Context): Maybe<PcidAuthorization> {
        return RxPcidRefreshToken.fetchAuth(environment, refreshToken, clientId, clientSecret)
    }
}
