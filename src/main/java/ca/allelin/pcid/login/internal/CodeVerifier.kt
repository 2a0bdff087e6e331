package ca.allelin.pcid.login.internal

import android.util.Base64
import java.security.SecureRandom

/**
 * A PKCE code verifier: 32 random bytes as URL-safe base64 without padding (43 characters).
 */
internal fun generateCodeVerifier(): String =
    Base64.encodeToString(
        ByteArray(32).also { SecureRandom().nextBytes(it) },
        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
    )
