/*
 * Declares Retrofit calls that post a BookingRequest for a cart's booking, one to save it and one
 * to validate it, each returning its parsed response as an Observable.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.booking.BookingRequest;
import com.allelin.common.api.models.booking.BookingValidateResponse;
import com.allelin.common.api.models.cart.Booking;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BookingService {

    /**
     * Only baseSiteId is bound from arguments; the {cartId} placeholder has no matching parameter
     * here.
     */
    @POST("ecommerce/v2/{baseSiteId}/carts/{cartId}/booking")
    Observable<Booking> updateBooking(@Path("baseSiteId") String baseSiteId,
                                      @Body BookingRequest bookingRequest);

    @POST("ecommerce/v2/{baseSiteId}/carts/{cartId}/booking/validate")
    Observable<BookingValidateResponse> validateBooking(@Path("baseSiteId") String baseSiteId,
                                                        @Body BookingRequest bookingRequest);

}
