package com.allelin.common.api.interceptors

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.allelin.common.api.managers.ApiValuesManager
import com.allelin.common.api.managers.PcidConfiguration
import com.allelin.common.util.LDRxPreferences
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicHostInterceptorTest {

    private fun sentUrl(target: String): HttpUrl {
        val context = RuntimeEnvironment.getApplication()
        LDRxPreferences.init("dynamic-host-test")
        val values = ApiValuesManager(context, LDRxPreferences.create(context))
        values.current = ApiValuesManager.Api("Test", target, target, PcidConfiguration.Lower,
            ApiValuesManager.EigenConfiguration.createProdConfiguration(context), target, emptyMap())
        var sent: HttpUrl? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(DynamicHostInterceptor(values))
            .addInterceptor { chain ->
                sent = chain.request().url()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build()
            }
            .build()
        val request = Request.Builder().url("https://placeholder.example/api/carts?x=1")
        client.newCall(request.build()).execute()
        return sent!!
    }

    @Test
    fun fullUrlGivesItsHostAndPortAndKeepsPathAndQuery() {
        val url = sentUrl("http://127.0.0.1:18080")
        assertEquals("127.0.0.1", url.host())
        assertEquals(18080, url.port())
        assertEquals("/api/carts", url.encodedPath())
        assertEquals("1", url.queryParameter("x"))
    }

    @Test
    fun bareHostReplacesOnlyTheHost() {
        val url = sentUrl("https://api.shop.example")
        assertEquals("api.shop.example", url.host())
        assertEquals(443, url.port())
    }
}
