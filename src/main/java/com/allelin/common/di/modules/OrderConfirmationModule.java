/*
 * Builds an OrderConfirmationViewModel from the cart repository and an inline BannerService that
 * adapts IBannerManager and AppInfoRepository to the three observables the view model reads. Each
 * BannerService method builds a new stream from the current banner source on every call.
 */
package com.allelin.common.di.modules;

import com.allelin.checkoutui.confirmation.BannerService;
import com.allelin.checkoutui.confirmation.OrderConfirmationViewModel;
import com.allelin.common.Banner;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.ui.IBannerManager;
import com.allelin.onlinecart.IOnlineCartRepository;

import dagger.Provides;

import io.reactivex.Observable;

@dagger.Module
public class OrderConfirmationModule {

    @Provides
    public OrderConfirmationViewModel provideOrderConfirmationViewModel(
        IOnlineCartRepository cartRepository,
        IBannerManager bannerManager,
        AppInfoRepository appInfoRepository) {
        return new OrderConfirmationViewModel(
            cartRepository,
            new BannerService() {
                @Override
                public Observable<String> getBannerUrl() {
                    return bannerManager.getBannerAsObservable().map(bannerManager::getWebUrl);
                }

                @Override
                public Observable<Integer> getBannerName() {
                    // Despite the method name, the emitted value is the banner's logo resource id,
                    // not a text name.
                    return bannerManager.getBannerAsObservable().map(Banner::getLogoResId);
                }

                @Override
                public Observable<String> getBannerContactNumber() {
                    // The contact number comes from the current banner's app info in
                    // AppInfoRepository, not from IBannerManager, so it follows whatever that
                    // repository emits.
                    return appInfoRepository.getCurrentBannerInfoAsObservable()
                        .map(AppInfo::getContactUsPcxPhone);
                }
            }
        );
    }
}
