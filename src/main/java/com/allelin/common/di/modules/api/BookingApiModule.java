/*
 * Dagger module that binds the Retrofit BookingService and two booking operations built on it.
 * Each operation is a lambda that sends the request under the current banner's identifier and
 * applies the network chain. The update operation also writes each response booking to the cart
 * through the database.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.BookingServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.models.booking.BookingRequest;
import com.allelin.common.api.services.BookingService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class BookingApiModule {

    /**
     * Only the service is a singleton; the two operations are unscoped, so each injection gets a
     * new lambda.
     */
    @Provides @Singleton
    BookingService provideBookingService(Retrofit retrofit) {
        return retrofit.create(BookingService.class);
    }

    @Provides
    BookingServiceApi.validateBooking provideValidateBooking(final BookingService service, final IBannerManager bannerManager, final NetworkRequestManager networkRequestManager){
        // The banner identifier is read when the lambda runs, not when it is provided, so a banner
        // change affects every later call.
        return (BookingRequest request) -> service.validateBooking(bannerManager.getBanner().getIdentifier(), request)
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    BookingServiceApi.updateBooking provideUpdateBooking(final BookingService service, final IBannerManager bannerManager, final NetworkRequestManager networkRequestManager, LDDatabase database, final SiteInfoServiceApi.getAppInfo getAppInfo){
        // The cart update runs on raw responses before compose, so it sees each response booking
        // before the network chain handles it.
        return request -> service.updateBooking(bannerManager.getBanner().getIdentifier(), request)
                .doOnNext(responseBooking -> database.getCartManager().updateBooking(responseBooking))
                .compose(networkRequestManager.networkChain());
    }
}
