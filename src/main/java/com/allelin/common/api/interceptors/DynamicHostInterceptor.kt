package com.allelin.common.api.interceptors

import com.allelin.common.api.managers.ApiValuesManager

import javax.inject.Inject

import okhttp3.HttpUrl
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
        // The target is a bare host or a full URL; a full URL gives its host and port. Scheme, path
        // and query from the original request are kept.
        val target = if (original.headers().names().contains("Orchestration"))
                    apiValuesManager.current.orchestrationUrl else apiValuesManager.current.baseUrl
        val targetUrl = HttpUrl.parse(target)
        val url = original.url().newBuilder()
                .host(targetUrl?.host() ?: target)
                .port(targetUrl?.port() ?: original.url().port())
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
