/*
 * Builds a Retrofit implementation of PcidApi for a given base URL, sending requests through a
 * default OkHttp client and reading JSON bodies with Moshi plus the reflective Kotlin adapter.
 */
package ca.allelin.pcid.login.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class PcidApiService() {

    /**
     * Each call builds a fresh client, Moshi and Retrofit, so callers should keep the returned
     * PcidApi rather than call this per request.
     */
    fun getApiService(baseUrl: String): PcidApi {
        val client = OkHttpClient.Builder()
            .build()

        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
            .create(PcidApi::class.java)
    }
}
