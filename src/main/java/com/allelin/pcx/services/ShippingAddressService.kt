/*
 * Declares Retrofit endpoints that list, create, update and delete a customer's shipping
 * addresses, each scoped by the pcid path segment. Each call sends the Orchestration: true header
 * and returns an RxJava Maybe typed as the list of addresses.
 */
package com.allelin.pcx.services

import com.allelin.pcx.models.api.ShippingAddressResponse
import io.reactivex.Maybe
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ShippingAddressService {

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root rather than from
     * the base URL's path.
     */
    @GET("/v1/customers/{pcid}/shipping-addresses")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun getShippingAddress(
        @Path(value = "pcid") pcid: String
    ): Maybe<List<ShippingAddressResponse>>

    @POST("/v1/customers/{pcid}/shipping-addresses")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun createShippingAddress(
        @Path(value = "pcid") pcid: String,
        @Body request: ShippingAddressApiRequest
    ): Maybe<List<ShippingAddressResponse>>

    /**
     * shippingAddressId in the path picks the address to replace, and the body carries its full
     * set of fields.
     */
    @PUT("/v1/customers/{pcid}/shipping-addresses/{shippingAddressId}")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun updateShippingAddress(
        @Path(value = "pcid") pcid: String,
        @Path(value = "shippingAddressId") shippingAddressId: String,
        @Body request: ShippingAddressApiRequest
    ): Maybe<List<ShippingAddressResponse>>

    /**
     * Sends no body; it is typed, like the other calls, to return an address list.
     */
    @DELETE("/v1/customers/{pcid}/shipping-addresses/{shippingAddressId}")
    @Headers(USE_ORCHESTRATION_FULL_HEADER)
    fun deleteShippingAddress(
        @Path(value = "pcid") pcid: String,
        @Path(value = "shippingAddressId") shippingAddressId: String
    ): Maybe<List<ShippingAddressResponse>>
}
