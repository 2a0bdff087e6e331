/*
 * Groups HTTP header names as compile-time constants, so they can be used in annotations and other
 * constant expressions.
 */
package com.allelin.pcx

object ApiHeaders {
    const val AUTHORIZATION = "Authorization"
    const val X_CLIENT_ID = "x-client-id"
    const val X_DEVICE_FINGERPRINT = "x-devicefingerprint"
    const val ACCEPT_LANGUAGE = "Accept-Language"
    const val SEARCH_API_KEY_NAME = "x-apikey"
}
