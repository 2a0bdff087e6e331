package com.allelin.common.api;

import com.allelin.common.api.models.booking.BookingRequest;
import com.allelin.common.api.models.booking.BookingValidateResponse;
import com.allelin.common.api.models.cart.Booking;

import io.reactivex.Observable;

/**
 * Booking Service API interface. Names are important
 */
public interface BookingServiceApi {


    /**
     * This method will validate if a booking request is correct
     */
    interface validateBooking {
        /**
         * Only checks the request; use updateBooking to change the timeslot.
         */
        Observable<Response<BookingValidateResponse>> asObservable(BookingRequest bookingRequest);
    }

    /**
     * This method will update the timeslot
     */
    interface updateBooking {
        /**
         * Returns the updated Booking itself, not the whole cart.
         */
        Observable<Response<Booking>> asObservable(BookingRequest bookingRequest);
    }

}
