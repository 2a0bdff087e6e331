/*
 * Refreshes tokens and reports the verified result, or an error, to the listener.
 * refreshAccessToken starts the key-set request and the token request together, and each success
 * stores its result in a shared field. Whichever response arrives second finds both fields set and
 * runs validateRefreshToken, which checks the tokens and calls the listener. The first to arrive
 * returns there without a call.
 */
package ca.allelin.pcid.login.internal

import ca.allelin.pcid.login.PcidErrorCode
import ca.allelin.pcid.login.factory.getNonce
import ca.allelin.pcid.login.factory.getOracleIssuer
import ca.allelin.pcid.login.model.PcidToken
import ca.allelin.pcid.login.network.PcidApiService
import ca.allelin.pcid.login.util.PcidWebServiceError
import ca.allelin.pcid.login.util.PcidWebServiceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PcidRefreshToken(
    private val baseUrl: String,
    private var audience: String,
    private val clientId: String,
    private val clientSecret: String,
    private val listener: (PcidWebServiceResponse<PcidAuthorization>) -> Unit
) {

    /**
     * Kotlin's lazy computes this once per instance on first use, so every refresh on this
     * instance sends the same verifier.
     */
    private val codeVerifier: String by lazy { generateCodeVerifier() }
    var jwkSet: Map<String, Any>? = null
    var authorization: PcidAuthorization? = null

    fun refreshAccessToken(refreshToken: String) {
        // Clearing both fields first makes validation wait for this call's own responses instead
        // of using values stored by an earlier call.
        jwkSet = null
        authorization = null
        val service = PcidApiService().getApiService(baseUrl)
        service.getJwkSet().enqueue(object : Callback<Map<String, Any>> {
            override fun onResponse(
                call: Call<Map<String, Any>>,
                response: Response<Map<String, Any>>
            ) {
                val jwkSet = response.body()
                // A response with no body (for example an HTTP error) is reported as an error.
                if (jwkSet != null) {
                    this@PcidRefreshToken.jwkSet = jwkSet
                    validateRefreshToken(authorization, this@PcidRefreshToken.jwkSet)
                } else {
                    listener(PcidWebServiceResponse.Error(PcidWebServiceError(null, PcidErrorCode.MALFORMED_JWK_SET.name)))
                }
            }

            // Each failed request reports its own error, so when both fail the listener is called
            // twice.
            override fun onFailure(call: Call<Map<String, Any>>, t: Throwable) {
                val error = PcidWebServiceError(
                    t,
                    PcidErrorCode.MALFORMED_JWK_SET.name
                )
                listener(PcidWebServiceResponse.Error(error))
            }
        })
        service.getRefreshToken(
            clientId,
            clientSecret,
            PcidGrantType.REFRESH.getValue(),
            refreshToken,
            codeVerifier
        ).enqueue(object : Callback<PcidToken> {
            override fun onResponse(call: Call<PcidToken>, response: Response<PcidToken>) {
                // A token response with no body (for example an HTTP error) is reported as an
                // error.
                response.body()?.let {
                    authorization = PcidAuthorization(
                        it.token_type,
                        it.id_token,
                        it.access_token,
                        it.refresh_token
                    )
                    // This uses the jwkSet field, which stays null until the key-set response is
                    // stored, so in that case the call does nothing.
                    validateRefreshToken(authorization, jwkSet)
                } ?: listener(PcidWebServiceResponse.Error(PcidWebServiceError(null, PcidErrorCode.MALFORMED_TOKEN_RESPONSE.name)))
            }

            override fun onFailure(call: Call<PcidToken>, t: Throwable) {
                val error = PcidWebServiceError(
                    t,
                    PcidErrorCode.MALFORMED_TOKEN_RESPONSE.name
                )
                listener(PcidWebServiceResponse.Error(error))
            }
        })
    }

    private fun validateRefreshToken(
        authorization: PcidAuthorization?,
        jwkSet: Map<String, Any>?
    ) {
        // A missing value means the other response is still pending, so this returns without
        // calling the listener.
        authorization ?: return
        jwkSet ?: return
        try {
            // A response without a refresh token is reported as INVALID_REFRESH_TOKEN before any
            // signature check.
            if (authorization.refreshToken == null) {
                throw Exception(PcidErrorCode.INVALID_REFRESH_TOKEN.name)
            }
            // The ID token is checked with clientId as its audience, and the access token with the
            // constructor's audience.
            authorization.verify(
                jwkSet,
                getNonce(),
                clientId,
                audience,
                getOracleIssuer()
            )
            listener(PcidWebServiceResponse.Success(authorization))
        } catch (e: Exception) {
            // The exception itself is the cause, and its message carries the `PcidErrorCode` name
            // where one was thrown.
            val error = PcidWebServiceError(e, e.message)
            listener(PcidWebServiceResponse.Error(error))
        }
    }
}
