/*
 * Turns base64url modulus and exponent map entries into an RSA public key, and encodes bytes as
 * unpadded base64url.
 */
package ca.allelin.pcid.login.extension

import android.util.Base64
import java.math.BigInteger
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAPublicKeySpec

fun Map<String, Any?>.extractPublicKey(): RSAPublicKey {
    // Signum 1 reads the bytes as unsigned, so 0xFF gives 255, not -1; a missing or non-String
    // entry throws.
    val modulus = BigInteger(1, Base64.decode(this["n"] as String, Base64.URL_SAFE or Base64.NO_PADDING))
    val exponent = BigInteger(1, Base64.decode(this["e"] as String, Base64.URL_SAFE or Base64.NO_PADDING))
    val keyFactory = KeyFactory.getInstance("RSA")
    val keySpec = RSAPublicKeySpec(modulus, exponent)
    return keyFactory.generatePublic(keySpec) as RSAPublicKey
}

/**
 * NO_WRAP keeps the output on one line.
 */
val ByteArray.base64UrlEncodedString: String
    get() = Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
