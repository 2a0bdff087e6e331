package ca.allelin.pcid.login

import android.net.Uri
import android.os.Looper
import android.util.Base64
import ca.allelin.pcid.login.factory.FailedToLoadPageResult
import ca.allelin.pcid.login.factory.FailedToLoginResult
import ca.allelin.pcid.login.factory.LoginSuccessResult
import ca.allelin.pcid.login.factory.PcidLoginWebViewListener
import ca.allelin.pcid.login.factory.getOracleIssuer
import ca.allelin.pcid.login.internal.Language
import ca.allelin.pcid.login.internal.PcidIntent
import ca.allelin.pcid.login.internal.PcidJwtClaims
import ca.allelin.pcid.login.internal.PcidRefreshToken
import ca.allelin.pcid.login.rxjava2.RxPCIDClient
import ca.allelin.pcid.login.util.PcidWebServiceError
import ca.allelin.pcid.login.util.PcidWebServiceResponse
import com.auth0.android.jwt.JWT
import com.sun.net.httpserver.HttpServer
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.interfaces.RSAPublicKey
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PCIDClientTest {

    private class Client(configuration: PcidLoginWebViewConfiguration, listener: PcidLoginWebViewListener) :
        PCIDClient(configuration, listener) {
        fun authorizeUrl(scopes: String) = resolvedUrlFor(scopes)!!
        override fun getToken(scopes: String) = Unit
    }

    private class Listener : PcidLoginWebViewListener {
        var success: LoginSuccessResult? = null
        var failure: FailedToLoginResult? = null
        override fun loginWebViewDidLoadPage(loginClient: PCIDClient) = Unit
        override fun loginWebViewDidFailToLoadPage(result: FailedToLoadPageResult) = Unit
        override fun loginWebViewDidFailToLogin(result: FailedToLoginResult) { failure = result }
        override fun loginWebViewDidLogin(result: LoginSuccessResult) { success = result }
        override fun handleCode(code: String, state: String) = Unit
    }

    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val tokenRequests = mutableListOf<Map<String, String>>()
    private var tokenResponse = ""
    private var tokenStatus = 200

    private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    private fun unsigned(value: java.math.BigInteger) = value.toByteArray().dropWhile { it == 0.toByte() }.toByteArray()

    private fun config() = PcidLoginWebViewConfiguration(
        "http://127.0.0.1:${server.address.port}/", "app://redirect", "grocery-api", "the-client", "the-secret",
        "grocery-android", PcidIntent.LOGIN, Language.ENGLISH, null, null, -1
    )

    private fun jwt(audience: String, nonce: String?, issuer: String = getOracleIssuer(), expires: Long = 3_600_000) =
        Jwts.builder().setHeaderParam("kid", "key-1").setIssuer(issuer).setSubject("ann@example.com")
            .setAudience(audience).setExpiration(Date(System.currentTimeMillis() + expires))
            .claim("pcid", "pc-42").claim("MFA", true)
            .apply { if (nonce != null) claim("nonce", nonce) }
            .signWith(SignatureAlgorithm.RS256, keys.private).compact()

    init {
        // jjwt 0.9 picks its base64 codec by VM name: off Android it takes the JAXB one, which
        // JDK 17 lacks, so the codec is loaded while the VM name reads as the Android VM's.
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            io.jsonwebtoken.impl.TextCodec.BASE64
        } finally {
            System.setProperty("java.vm.name", vmName)
        }
        val publicKey = keys.public as RSAPublicKey
        server.createContext("/admin/v1/SigningCert/jwk") { exchange ->
            val body = """{"keys":[{"kid":"key-1","kty":"RSA","n":"${b64(unsigned(publicKey.modulus))}","e":"${b64(unsigned(publicKey.publicExponent))}"}]}"""
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.createContext("/oauth2/v1/token") { exchange ->
            val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split("&").associate {
                val (k, v) = it.split("=", limit = 2)
                k to URLDecoder.decode(v, "UTF-8")
            }
            synchronized(tokenRequests) { tokenRequests.add(form) }
            if (tokenStatus != 200) {
                exchange.sendResponseHeaders(tokenStatus, -1)
                exchange.close()
                return@createContext
            }
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(tokenResponse.toByteArray()) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun awaitResult(listener: Listener) {
        val end = System.currentTimeMillis() + 10_000
        while (listener.success == null && listener.failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun authorizeRequestCarriesPkceStateAndNonceAndTheCodeExchangeSignsIn() {
        val listener = Listener()
        val client = Client(config(), listener)
        val url = Uri.parse(client.authorizeUrl("profile"))

        assertEquals("/oauth2/v1/authorize", url.path)
        assertEquals("the-client", url.getQueryParameter("client_id"))
        assertEquals("code", url.getQueryParameter("response_type"))
        assertEquals("S256", url.getQueryParameter("code_challenge_method"))
        assertEquals("openid profile offline_access", url.getQueryParameter("scope"))
        assertEquals(client.redirectUri, url.getQueryParameter("redirect_uri"))
        val stateText = url.getQueryParameter("state")!!
        val state = JSONObject(String(Base64.decode(stateText, Base64.URL_SAFE)))
        assertEquals("grocery-android", state.getString("relyingParty"))
        assertEquals("login", state.getString("intent"))
        assertEquals("en", state.getString("language"))

        val nonce = url.getQueryParameter("nonce")!!
        tokenResponse = JSONObject(mapOf(
            "access_token" to jwt("grocery-api", null), "token_type" to "Bearer", "expires_in" to 3600,
            "id_token" to jwt("the-client", nonce)
        )).toString()
        client.handleCode("the-code", stateText)
        awaitResult(listener)

        assertNull(listener.failure?.error, listener.failure?.error)
        val result = listener.success!!
        assertEquals("ann@example.com", result.email)
        assertEquals("pc-42", result.pcid)
        assertEquals(true, result.mfaEnabled)
        assertEquals(PcidIntent.LOGIN, result.lastOp)
        // The verifier sent with the code is the one the challenge was made from.
        val request = tokenRequests.single()
        assertEquals("the-code", request["code"])
        assertEquals("authorization_code", request["grant_type"])
        val digest = MessageDigest.getInstance("SHA-256").digest(request["code_verifier"]!!.toByteArray())
        assertEquals(b64(digest), url.getQueryParameter("code_challenge"))
    }

    @Test
    fun aStateOtherThanTheOneSentOrAnIdTokenForAnotherNonceFailsTheSignIn() {
        val stateListener = Listener()
        Client(config(), stateListener).handleCode("the-code", "forged")
        assertEquals(PcidErrorCode.STATE_IS_DIFFERENT.name, stateListener.failure!!.error)
        assertTrue(tokenRequests.isEmpty())

        val listener = Listener()
        val client = Client(config(), listener)
        val state = Uri.parse(client.authorizeUrl("profile")).getQueryParameter("state")!!
        tokenResponse = JSONObject(mapOf(
            "access_token" to jwt("grocery-api", null), "token_type" to "Bearer", "expires_in" to 3600,
            "id_token" to jwt("the-client", "someone-elses-nonce")
        )).toString()
        client.handleCode("the-code", state)
        awaitResult(listener)
        assertNull(listener.success)
        assertNotNull(listener.failure)
    }

    @Test
    fun anErrorStatusFromTheTokenEndpointFailsTheSignIn() {
        val listener = Listener()
        val client = Client(config(), listener)
        val state = Uri.parse(client.authorizeUrl("profile")).getQueryParameter("state")!!
        tokenStatus = 400
        client.handleCode("the-code", state)
        awaitResult(listener)
        assertNull(listener.success)
        assertEquals(PcidErrorCode.MALFORMED_TOKEN_RESPONSE.name, listener.failure?.error)
    }

    @Test
    fun claimsAreRejectedForAnotherIssuerOrAudienceAfterExpiryAndForAnotherNonce() {
        fun reject(token: String, nonce: String?): Class<*>? =
            try { PcidJwtClaims(JWT(token)).validate(getOracleIssuer(), "the-client", nonce); null } catch (e: Exception) { e.javaClass }

        assertNull(reject(jwt("the-client", "n1"), "n1"))
        assertEquals(PcidJwtClaims.InvalidIssuer::class.java, reject(jwt("the-client", "n1", issuer = "https://elsewhere/"), "n1"))
        assertEquals(PcidJwtClaims.InvalidAudience::class.java, reject(jwt("other-client", "n1"), "n1"))
        assertEquals(PcidJwtClaims.Expired::class.java, reject(jwt("the-client", "n1", expires = -1_000), "n1"))
        assertEquals(PcidJwtClaims.InvalidNonce::class.java, reject(jwt("the-client", "n1"), "n2"))
        assertEquals(PcidJwtClaims.InvalidNonce::class.java, reject(jwt("the-client", "n1"), null))
    }

    @Test
    fun aRefreshAnswerWithoutARefreshTokenFailsWithThatReasonAsTheCause() {
        tokenResponse = JSONObject(mapOf("access_token" to jwt("grocery-api", null), "token_type" to "Bearer", "expires_in" to 3600)).toString()
        var error: PcidWebServiceError? = null
        PcidRefreshToken(config().baseUrl, "grocery-api", "the-client", "the-secret") {
            error = (it as PcidWebServiceResponse.Error).error
        }.refreshAccessToken("the-refresh-token")
        val end = System.currentTimeMillis() + 10_000
        while (error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(PcidErrorCode.INVALID_REFRESH_TOKEN.name, error?.cause?.message)
    }

    @Test
    fun aCustomTabsSignInThatASecondOneReplacesReleasesItsServiceBinding() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val client = RxPCIDClient(config())
        client.getToken(activity, "profile")
        client.getToken(activity, "profile")
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).unboundServiceConnections.size)
    }
}
