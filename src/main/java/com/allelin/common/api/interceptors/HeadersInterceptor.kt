package com.allelin.common.api.interceptors

import com.allelin.common.api.ApiConstants
import com.allelin.common.db.LDDatabase
import com.allelin.pcxcore.LocaleUtils

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor add static headers and dynamic headers to request
 * It uses the utility "LocaleUtils" from pcxcore and sets the header to be what the application is using for language
 */

class HeadersInterceptor @Inject constructor(val database: LDDatabase): Interceptor {

    companion object {
        /**
         * Built on each access, so a later language change is reflected in these headers.
         */
        val defaultStaticHeaders: Map<String, String>
            get() = mapOf(
                "x-client-id" to ApiConstants.getCID(),
                "Accept-Language" to LocaleUtils.getAcceptedLanguage()
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val authManager = database.authManager
        val current = authManager.auth
        val info = database.deviceInfoManager.get()
        val original = chain.request()

        val requestBuilder = original.newBuilder()

        // addHeader appends rather than replaces, so a request already carrying these names sends
        // both values.
        defaultStaticHeaders.forEach { (k, v) ->
            requestBuilder.addHeader(k, v)
        }

        // With no stored auth the header is still sent, as "Bearer " followed by an empty token.
        return chain.proceed(
                requestBuilder
                        .addHeader("Authorization", "Bearer %s".format(current?.authToken ?: ""))
                        .addHeader("x-devicefingerprint", info.deviceFingerprint)
                        .build())
    }
}
