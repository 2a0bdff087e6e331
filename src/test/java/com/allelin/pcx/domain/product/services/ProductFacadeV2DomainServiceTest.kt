package com.allelin.pcx.domain.product.services

import backend.BackendData
import backend.BackendServer
import com.allelin.domain.productGrocery.models.CartInfoModel
import com.allelin.domain.productGrocery.models.SearchRequestModel
import com.allelin.pcx.IPageSizeProvider
import com.allelin.pcx.services.ProductFacadeV2Service
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Searches and lists a category through the version 2 product facade against the backend stand-in.
 */
class ProductFacadeV2DomainServiceTest {

    private lateinit var server: BackendServer
    private lateinit var service: ProductFacadeV2DomainService
    private val cartInfo = CartInfoModel("cart-1", true, "shopfour", null, null, "1001")

    @Before
    fun setUp() {
        server = BackendServer(BackendData.load()).start(BackendServer.PORT)
        val api = Retrofit.Builder()
            .baseUrl(BackendServer.BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(ProductFacadeV2Service::class.java)
        val noRetry = Function<Observable<Throwable>, ObservableSource<*>> { errors -> errors.flatMap { Observable.error<Any>(it) } }
        service = ProductFacadeV2DomainService(noRetry, api, object : IPageSizeProvider {
            override val productCategoryListingPageSize = 3
            override val productSearchPageSize = 2
        })
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun searchAndListingUseTheirOwnPageSizes() {
        val found = service.search(SearchRequestModel(cartInfo, term = "juice")).blockingFirst()
        assertEquals(2, found.pagination.pageSize)
        assertTrue(found.results.isNotEmpty() && found.results.all { it.name != null })

        val listed = service.listProductsForCategory(SearchRequestModel(cartInfo, categoryId = "dairy-eggs")).blockingFirst()
        assertEquals(3, listed.results.size)
        assertEquals(7, listed.pagination.totalResults)
    }
}
