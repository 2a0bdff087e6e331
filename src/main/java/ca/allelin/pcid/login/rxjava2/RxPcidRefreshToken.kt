/*
 * Wraps the callback-based PcidRefreshToken in a Maybe that exchanges a refresh token for a new
 * PcidAuthorization.
 */
package ca.allelin.pcid.login.rxjava2

import ca.allelin.pcid.login.internal.Environment
import ca.allelin.pcid.login.internal.PcidAuthorization
import ca.allelin.pcid.login.internal.PcidRefreshToken
import ca.allelin.pcid.login.util.PcidWebServiceResponse
import io.reactivex.Maybe

object RxPcidRefreshToken {
    @JvmStatic
    fun fetchAuth(environment: Environment,
                  refreshToken: String,
                  clientId: String,
                  clientSecret: String
    ): Maybe<PcidAuthorization> {
        // Work starts only on subscription, with a new PcidRefreshToken per subscriber; the
        // callback emits success or error, never an empty completion, and tryOnError drops errors
        // after disposal instead of passing them to the global handler, using a bare Throwable
        // when the error has no cause.
        return Maybe.create { maybeEmitter ->
            val pcidRefreshToken = PcidRefreshToken(
                environment.getBaseUrl(),
                environment.getAudienceUrl(),
                clientId,
                clientSecret
            )
            { response: PcidWebServiceResponse<PcidAuthorization> ->
                when (response) {
                    is PcidWebServiceResponse.Success -> maybeEmitter.onSuccess(response.result)
                    is PcidWebServiceResponse.Error -> maybeEmitter.tryOnError(response.error.cause ?: Throwable())
                }
            }
            pcidRefreshToken.refreshAccessToken(refreshToken)
        }
    }

}
