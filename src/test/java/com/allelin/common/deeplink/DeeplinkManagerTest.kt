package com.allelin.common.deeplink

import com.allelin.common.api.managers.ApiValuesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URI

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeeplinkManagerTest {

    private fun route(link: String): Deeplink? {
        val manager = DeeplinkManager()
        val pushed = manager.deeplinkAsObservable.test()
        manager.pushDeeplink(URI.create(link))
        return pushed.values().firstOrNull()
    }

    @Test
    fun routesProductSearchAndDealsLinks() {
        val product = route("https://www.shop.example/p/20001001_KG") as ProductDetailsDeeplink
        assertEquals(Deeplink.Type.Product, product.type)
        assertEquals("20001001_KG", product.productId)

        val marketplace = route("https://www.shop.example/mp/some-item/M123?color=red&size=L") as ProductDetailsDeeplink
        assertEquals(Deeplink.Type.MARKETPLACE_PRODUCT, marketplace.type)
        assertEquals("M123", marketplace.productId)
        assertEquals(listOf("color" to "red", "size" to "L"), marketplace.specifications.map { it.title to it.value })

        val search = route("https://www.shop.example/search/~item/milk") as SpecificSearchDeeplink
        assertEquals("milk", search.searchTerm)

        assertEquals(Deeplink.Type.DealsFlyer, route("https://www.shop.example/deals/flyer")!!.type)
        assertEquals(Deeplink.Type.DealsAll, route("https://www.shop.example/deals/all/")!!.type)
    }

    @Test
    fun routesAppSchemeLinksByHost() {
        assertEquals(Deeplink.Type.Offers, route("com.allelin.superstore://offers")!!.type)
        assertEquals(Deeplink.Type.HOME, route("com.allelin.superstore://home")!!.type)
        assertEquals(null, route("https://www.shop.example/unknown-page"))
    }

    @Test
    fun accessLevelCodesAreOnlyExactPaths() {
        val manager = DeeplinkManager()
        val debug = route("https://x.example/jackofalltradesmasterofnone") as DebugDeeplink
        assertEquals(ApiValuesManager.AccessLevel.DEVELOPER, debug.accessLevel)
        assertTrue(manager.canHandleQRCode("https://x.example/masterofalltradesjackofnone"))
        assertFalse(manager.canHandleQRCode("https://x.example/deals"))
    }
}
