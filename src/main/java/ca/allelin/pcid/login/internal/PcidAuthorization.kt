/*
 * Holds the tokens from one token response and checks each JWT against a JWK set. verify checks
 * the ID token when there is one and then always checks the access token. Each check finds the
 * signing key by the header kid, verifies the signature, and validates the claims through
 * PcidJwtClaims. It then copies the sub, pcid and MFA claims into the mutable fields.
 */
package ca.allelin.pcid.login.internal

import ca.allelin.pcid.login.PcidErrorCode
import ca.allelin.pcid.login.extension.extractPublicKey
import com.auth0.android.jwt.JWT
import io.jsonwebtoken.Jwts

class PcidAuthorization(
    val type: String,
    val idToken: String?,
    val accessToken: String,
    val refreshToken: String?
) {
    /**
     * These fields are set only after a token passes its check. The access token is checked last,
     * so its claims overwrite any taken from the ID token, and a claim it lacks sets the field
     * back to null.
     */
    var email: String? = null
    var pcid: String? = null
    var mfaEnabled: Boolean? = null

    fun verify(
        jwkSet: Map<String, Any>,
        nonce: String?,
        idAudience: String,
        accessAudience: String,
        issuer: String
    ) {
        try {
            // A null or empty ID token is skipped, so only the access token is checked.
            if (!idToken.isNullOrEmpty()) {
                verifyJws(
                    idToken,
                    issuer,
                    idAudience,
                    nonce,
                    jwkSet
                )
            }
            verifyJws(
                accessToken,
                issuer,
                accessAudience,
                nonce,
                jwkSet
            )
        } catch (e: Exception) {
            throw e
        }
    }

    private fun verifyJws(
        jwt: String?,
        expectedIssuer: String,
        expectedAudience: String,
        expectedNonce: String?,
        jwkSet: Map<String, Any>
    ) {
        // 1. Parse the JWT string
        if (jwt == null) throw Exception(PcidErrorCode.MALFORMED_TOKEN_RESPONSE.name)
        val jwtValue = JWT(jwt)
        // A token with no kid header is rejected before any key lookup.
        val kid = jwtValue.header["kid"]
            ?: throw Exception(PcidErrorCode.MISSING_JWT_KEY_IDENTIFIER.name)

        // 2. Parse the claims
        val claims = PcidJwtClaims(JWT(jwt))

        // 3. Find the key that has been used to sign the token
        val jwtKeys = jwkSet["keys"] as ArrayList<Map<String, Any>>
        // A kid that no entry in the set's keys list carries is reported as MALFORMED_JWK_SET.
        val jwtKey = jwtKeys.firstOrNull { jwtKey ->
            jwtKey["kid"] == kid
        } ?: throw Exception(PcidErrorCode.MALFORMED_JWK_SET.name)

        // 4. Extract the value of the jwtKey
        val key = jwtKey.extractPublicKey()

        // 5. Verify the signature of the JWT
        Jwts.parser().setSigningKey(key).parseClaimsJws(jwt)

        // 6. Validate the claims of the JWT
        claims.validate(expectedIssuer, expectedAudience, expectedNonce)

        this.email = jwtValue.claims["sub"]?.asString()
        this.pcid = jwtValue.claims["pcid"]?.asString()
        this.mfaEnabled = jwtValue.claims["MFA"]?.asBoolean()
    }
}
