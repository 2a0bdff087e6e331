package com.allelin.common.api.interceptors

import com.allelin.common.api.managers.ApiValuesManager

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

/**
 *
 * Sets the host of the URL of the request according to the current API values.
 * Requests carrying the "Orchestration" header go to the Orchestration API URL, all others to the Base API URL.
 */

class DynamicHostInterceptor @Inject constructor(val apiValuesManager: ApiValuesManager): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Only the host is replaced; scheme, port, path and query from the original request are
        // kept.
        val url = original.url().newBuilder()
                .host(if (original.headers().names().contains("Orchestration"))
                    apiValuesManager.current.orchestrationUrl else apiValuesManager.current.baseUrl)
                .build()

        // The marker header is removed after the host is chosen, since its presence decides the
        // target.
        val headers = original.newBuilder()
                .removeHeader("Orchestration") // marker header only, not sent to the server
                .url(url)
                .build()
        // Host selection reads apiValuesManager.current on every request, so a switch applies to
        // the next call.
        return chain.proceed(headers)
    }
}
