/*
 * Runs the client side of an OAuth2 authorization-code login with PKCE against the configured base
 * URL, leaving subclasses to decide through getToken how the authorize page is opened. Each
 * instance creates its state, nonce and code verifier once and puts them into the authorize URL
 * built by resolvedUrlFor. When handleCode receives the redirect's code and state, it checks or
 * reuses those same values. It then starts the key-set fetch and the token exchange in parallel,
 * and whichever answer arrives second runs validateAccessToken. That method verifies the tokens,
 * may trade the refresh token for fresh tokens, and reports success or failure to the listener.
 */
package ca.allelin.pcid.login

import android.net.Uri
import android.util.Base64

import ca.allelin.pcid.login.extension.base64UrlEncodedString
import ca.allelin.pcid.login.factory.FailedToLoginResult
import ca.allelin.pcid.login.factory.LoginSuccessResult
import ca.allelin.pcid.login.factory.PcidLoginWebViewListener
import ca.allelin.pcid.login.factory.getNonce
import ca.allelin.pcid.login.factory.getOracleIssuer
import ca.allelin.pcid.login.internal.PcidAuthorization
import ca.allelin.pcid.login.internal.PcidGrantType
import ca.allelin.pcid.login.internal.PcidJwtClaims
import ca.allelin.pcid.login.internal.PcidRefreshToken
import ca.allelin.pcid.login.model.PcidToken
import ca.allelin.pcid.login.network.PcidApi
import ca.allelin.pcid.login.network.PcidApiService
import ca.allelin.pcid.login.util.PcidWebServiceResponse

import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class PCIDClient(
    private val configuration: PcidLoginWebViewConfiguration,
    private val listener: PcidLoginWebViewListener,
    private val useCustomRedirectUri: Boolean = false
) {
    /**
     * Default redirect sent as redirect_uri unless useCustomRedirectUri is true, in which case
     * configuration.redirectUri is sent instead.
     */
    val redirectUri = "https://www.auth-portal.example/login/appredirect/"
    private val path = "oauth2/v1/authorize"
    /**
     * Set once in init; handleCode rejects any callback whose state differs from this value.
     */
    private var state: String = ""
    private var nonce: String = ""

    /**
     * Built from configuration.baseUrl when the object is created; if it is null, handleCode makes
     * no requests and the listener is never called for that code.
     */
    private var pcidApiService: PcidApi? = PcidApiService().getApiService(configuration.baseUrl)
    /**
     * jwkSet and authorization are filled by the two parallel callbacks in handleCode and read
     * together by validateAccessToken; both are cleared at the start of each handleCode call.
     */
    private var jwkSet: Map<String, Any>? = null
    private var authorization: PcidAuthorization? = null

    init {
        state = encodeState()
        nonce = getNonce()
    }

    /**
     * Makes PCID state string
     * @return String
     */
    private fun encodeState(): String {
        // The csrf UUID makes each instance's state different, so a redirect carrying another
        // attempt's state fails the comparison in handleCode.
        val json = JSONObject(
            mapOf(
                "csrf" to UUID.randomUUID().toString(),
                "relyingParty" to configuration.relyingParty,
                "intent" to configuration.pcidIntent.getValue(),
                "language" to configuration.language.getValue()
            )
        ).toString()
        // Newlines are removed so the encoded state stays one token when sent as a query parameter
        // and compared later.
        return json.toByteArray().base64UrlEncodedString.replace("\n", "")
    }

    /**
     * Returns the uri to open in a webview to get an access code
     * @return ResolvedUrl?
     */
    @Throws
    protected fun resolvedUrlFor(scopes: String): String? {
        val parameters: HashMap<String, String>? = queryParameters(scopes)
        if (parameters != null) {
            // The authorize path is appended to the base URL and every parameter is added as a
            // query pair; because the map is a HashMap, the order of parameters in the URL is not
            // fixed.
            val builder = Uri.parse(configuration.baseUrl).buildUpon()
            builder.appendPath(path)
            for ((key, value) in parameters) {
                builder.appendQueryParameter(key, value)
            }
            // The built URI is decoded once before it is returned, so percent-escapes added by
            // appendQueryParameter turn back into their characters.
            return URLDecoder.decode(builder.build().toString(), "UTF-8")
        }
        return null
    }

    /**
     * Returns the query parameters that will be used to build the resolved url to open in a webview
     * @return the query parameters
     */
    private fun queryParameters(scopes: String): HashMap<String, String> {
        // Reading code_challenge forces the lazy codeVerifier, which handleCode later sends
        // unchanged; the scope always wraps the caller's scopes, e.g. "profile email" becomes
        // "openid profile email offline_access".
        return hashMapOf(
            "client_id" to configuration.clientId,
            "response_type" to "code",
            "code_challenge_method" to "S256",
            "code_challenge" to this.codeChallenge,
            "state" to state,
            "scope" to "openid" + " " + scopes + " " + "offline_access",
            "nonce" to nonce,
            "redirect_uri" to if (useCustomRedirectUri) configuration.redirectUri else redirectUri
        )
    }

    /**
     * Opens the uri that is used to get an access code
     */
    abstract fun getToken(scopes: String): Unit

    // get the accessToken using the codeVerifier
    /**
     * After the WebView gets the redirect, the query code and state are passed to this function.
     * @param code the code from authorization callback
     * @param state the state from authorization callback
     */
    fun handleCode(code: String, state: String) {
        // reset the authorization and jwkset to handle potentially failed handleCode calls
        jwkSet = null
        authorization = null

        // if state that was given back in the login response isn't the same as the one initially sent to OpenId Connect, that's a problem and we can't log in
        if (this.state != state) {
            // Reported before any network call, so no token exchange happens for a mismatched
            // state.
            this.listener.loginWebViewDidFailToLogin(
                FailedToLoginResult(this, PcidErrorCode.STATE_IS_DIFFERENT.name)
            )
            return
        }

        // Both requests are enqueued without waiting on each other; each success callback stores
        // its result and calls validateAccessToken, which returns early while the other result is
        // still null, so validation runs from whichever callback finishes second.
        this.pcidApiService?.let { service ->
            service.getJwkSet().enqueue(object : Callback<Map<String, Any>?> {
                override fun onResponse(
                    call: Call<Map<String, Any>?>,
                    response: Response<Map<String, Any>?>
                ) {
                    // Passes whatever authorization is stored at this moment; if the token
                    // response has not arrived yet, that value is null and validation waits for
                    // the token callback.
                    response.body()?.let { jwkSet ->
                        this@PCIDClient.jwkSet = jwkSet
                        validateAccessToken(this@PCIDClient.authorization, this@PCIDClient.jwkSet) // validate the token
                    } ?: listener.loginWebViewDidFailToLogin(
                        FailedToLoginResult(this@PCIDClient, PcidErrorCode.MALFORMED_JWK_SET.name)
                    )
                }

                override fun onFailure(call: Call<Map<String, Any>?>, t: Throwable) {
                    listener.loginWebViewDidFailToLogin(
                        FailedToLoginResult(this@PCIDClient, PcidErrorCode.MALFORMED_JWK_SET.name)
                    )
                    return
                }
            })

            // Sends the code with the same codeVerifier whose SHA-256 hash went out as
            // code_challenge, which lets the server tie this exchange to the authorize request.
            service.getAccessToken(
                code = code,
                clientId = configuration.clientId,
                clientSecret = configuration.clientSecret,
                grantType = PcidGrantType.AUTHORIZATION.getValue(),
                codeVerifier = this.codeVerifier
            ).enqueue(object : Callback<PcidToken> {
                override fun onResponse(call: Call<PcidToken>, response: Response<PcidToken>) {
                    // A response with no body (for example an HTTP error) is reported as a
                    // failure to the listener.
                    response.body()?.let { token ->
                        authorization = PcidAuthorization(
                            type = token.token_type,
                            idToken = token.id_token,
                            accessToken = token.access_token,
                            refreshToken = token.refresh_token
                        )
                        validateAccessToken(
                            authorization = authorization,
                            jwkSet = this@PCIDClient.jwkSet
                        ) // validate the token
                    } ?: listener.loginWebViewDidFailToLogin(
                        FailedToLoginResult(this@PCIDClient, PcidErrorCode.MALFORMED_TOKEN_RESPONSE.name)
                    )
                }

                // Transport failures use the same code as a response without a body, so the
                // listener cannot tell the two apart by code.
                override fun onFailure(call: Call<PcidToken>, t: Throwable) {
                    listener.loginWebViewDidFailToLogin(
                        FailedToLoginResult(this@PCIDClient, PcidErrorCode.MALFORMED_TOKEN_RESPONSE.name)
                    )
                    return
                }
            })
        }
    }

    /**
     * Verifies the tokens against the key set, the stored nonce, the client id, the configured
     * audience and the issuer, then either refreshes or reports success; any exception thrown on
     * the way becomes a listener failure.
     */
    private fun validateAccessToken(authorization: PcidAuthorization?, jwkSet: Map<String, Any>?) {
        // we need both authorization and jwkSet to do local verification
        if (authorization == null) { return }
        if (jwkSet == null) { return }

        try {
            if (authorization.idToken == null) {
                throw Exception(PcidErrorCode.MALFORMED_JWK_SET.name)
            }

            // jwt verification
            authorization.verify(
                jwkSet = jwkSet, // json web key set
                nonce = this.nonce,
                idAudience = configuration.clientId, // pcid client id
                accessAudience = configuration.audience,
                issuer = getOracleIssuer()
            )

            // With a refresh token, success waits until handleRefreshToken gets the refresh
            // response, so the listener receives the refreshed tokens rather than those from the
            // code exchange.
            if (authorization.refreshToken != null) {
                val refreshTokenService = PcidRefreshToken(
                    baseUrl = configuration.baseUrl,
                    audience = configuration.audience,
                    clientId = configuration.clientId,
                    clientSecret = configuration.clientSecret,
                    listener = { refreshTokenResponse ->
                        handleRefreshToken(authorization, refreshTokenResponse)
                    }
                )
                refreshTokenService.refreshAccessToken(authorization.refreshToken)
            } else {
                // If refresh token is null, still fire success
                val loginSuccessResult = LoginSuccessResult(
                    loginClient = this,
                    accessToken = authorization.accessToken,
                    idToken = authorization.idToken,
                    refreshToken = null,
                    type = authorization.type,
                    email = authorization.email,
                    pcid = authorization.pcid,
                    mfaEnabled = authorization.mfaEnabled,
                    lastOp = configuration.pcidIntent
                )

                // This success carries the code-exchange tokens with a null refresh token.
                listener.loginWebViewDidLogin(loginSuccessResult)
            }
        } catch (e: Exception) {
            // Claim parse errors are reported with their reason after the exception name; any
            // other exception falls back to toString when it has no message.
            if ((e is PcidJwtClaims.ParseException)) {
                listener.loginWebViewDidFailToLogin(
                    FailedToLoginResult(this, "PcidJwtClaims.ParseException: ${e.reason}")
                )
                return
            }
            listener.loginWebViewDidFailToLogin(
                FailedToLoginResult(this, e.message ?: e.toString())
            )
            return
        }
    }

    /**
     * Builds the final result by combining the refresh response's access token, refresh token and
     * type with the ID token, email, pcid and MFA flag from the verified original authorization.
     */
    private fun handleRefreshToken(authorization: PcidAuthorization, response: PcidWebServiceResponse<PcidAuthorization>) {
        when (response) {
            is PcidWebServiceResponse.Success<PcidAuthorization> -> {
                // If the original authorization has no refresh token, even a successful refresh
                // response is reported as a failure.
                if (authorization.refreshToken == null) {
                    listener.loginWebViewDidFailToLogin(
                        FailedToLoginResult(this, "refresh token is null")
                    )
                    return
                }

                val loginSuccessResult = LoginSuccessResult(
                    loginClient = this,
                    accessToken = response.result.accessToken,
                    idToken = authorization.idToken,
                    refreshToken = response.result.refreshToken,
                    type = response.result.type,
                    email = authorization.email,
                    pcid = authorization.pcid,
                    mfaEnabled = authorization.mfaEnabled,
                    lastOp = configuration.pcidIntent
                )

                listener.loginWebViewDidLogin(loginSuccessResult)
            }
            is PcidWebServiceResponse.Error -> {
                listener.loginWebViewDidFailToLogin(
                    FailedToLoginResult(this, response.error.message)
                )
                return
            }
        }
    }

    /**
     * Created on first use and then cached for the instance, so the authorize URL and the token
     * exchange see the same value; 32 random bytes encode to 43 URL-safe characters once padding
     * and line breaks are dropped.
     */
    private val codeVerifier: String by lazy {
        Base64.encodeToString(
            SecureRandom()
                .run {
                    ByteArray(32)
                        .also { nextBytes(it) }
                },
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
    }

    /**
     * Calculates the CodeChallenge by encoding the codeVerifier with SHA-256 and base64
     */
    private val codeChallenge: String by lazy {
        // SHA-256 yields 32 bytes, so the challenge is also 43 URL-safe characters without
        // padding, and it is cached like the verifier it comes from.
        try {
            // The verifier is Base64URL text, so US-ASCII gives exactly one byte per character.
            val bytes = codeVerifier.toByteArray(charset("US-ASCII"))
            val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(bytes, 0, bytes.size)
            val digest: ByteArray = messageDigest.digest()
            Base64.encodeToString(digest, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
        } catch (exception: Exception) {
            ""
        }
        // SHA-256 the codeVerifier
        // Base64 encode the final hashed codeVerifier
        // Base64URL encode if needed
    }
}
