/*
 * Both extensions are no-ops: initialization does nothing and the builder comes back unchanged.
 */
package com.allelin.stetho

import android.app.Application
import okhttp3.OkHttpClient

fun Application.initializeStethoWithDefaults() {
}

fun OkHttpClient.Builder.addStethoInterceptor(): OkHttpClient.Builder {
    return this
}
