package ca.allelin.pcid.login.internal

import com.auth0.android.jwt.JWT
import java.util.Date

class PcidJwtClaims(
    private val jwt: JWT
) {
    // 1. if one of the claims is missing, the token is invalid
    // 2. if the token is expired, the token is invalid
    // 3. if the token was not issued by the expected issuer, the token is invalid
    // 4. if the token was not issued for the expected audience, the token is invalid
    // 5. if the JWT includes a nonce that does not match the expected nonce, the token is invalid

    fun validate(expectedIssuer: String, expectedAudience: String, expectedNonce: String?) {
        // 1.
        val audience = jwt.audience ?: throw ParseException("audience")
        val subject = jwt.subject ?: throw ParseException("subject")
        val issuer = jwt.issuer ?: throw ParseException("issuer")
        // The nonce is optional in the token, so it may be null here without making the token
        // invalid.
        val nonce = jwt.getClaim("nonce").asString()
        // 2.
        if (isExpired(jwt.expiresAt)) {
            throw Expired()
        }
        // 3.
        if (issuer != expectedIssuer) {
            throw InvalidIssuer()
        }
        // 4.
        if (!audience.contains(expectedAudience)) {
            throw InvalidAudience()
        }
        // 5.
        nonce?.let {
            if (expectedNonce == null) {
                throw InvalidNonce()
            }
            if (it != expectedNonce) {
                throw InvalidNonce()
            }
        }
    }

    class ParseException(val reason: String) : Exception()
    class Expired : Exception()
    class InvalidIssuer : Exception()
    class InvalidAudience : Exception()
    class InvalidNonce : Exception()

    companion object {
        @JvmStatic
        fun isExpired(expiresAt: Date?): Boolean {
            val now = Date()
            // The token is still valid at exactly the expiry instant and counts as expired from
            // the next millisecond.
            return expiresAt == null || now.after(expiresAt)
        }
    }
}
