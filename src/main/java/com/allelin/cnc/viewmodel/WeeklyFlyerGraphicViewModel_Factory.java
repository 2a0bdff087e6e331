/*
 * Supplies WeeklyFlyerGraphicViewModel instances to Dagger by reading one dependency from each of
 * five Providers and passing them, in constructor order, to the view model's constructor. create
 * and the constructor only keep the Providers, and nothing is read until get runs. newInstance
 * builds directly from values already in hand.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.FenrolorFlyerServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyFlyerGraphicViewModel_Factory implements Factory<WeeklyFlyerGraphicViewModel> {

    private final Provider<FenrolorFlyerServiceApi.getFlyerForStore> getFlyerForStoreProvider;

    private final Provider<FenrolorFlyerServiceApi.getFlyerProducts> getFlyerProductsProvider;

    private final Provider<IBannerManager> bannerManagerProvider;

    private final Provider<LDDatabase> dbProvider;

    private final Provider<DeeplinkManager> deeplinkManagerProvider;

    /**
     * Stores the Providers without calling them, so building the factory builds no dependency.
     */
    public WeeklyFlyerGraphicViewModel_Factory(
        Provider<FenrolorFlyerServiceApi.getFlyerForStore> getFlyerForStoreProvider,
        Provider<FenrolorFlyerServiceApi.getFlyerProducts> getFlyerProductsProvider,
        Provider<IBannerManager> bannerManagerProvider,
        Provider<LDDatabase> dbProvider,
        Provider<DeeplinkManager> deeplinkManagerProvider) {
        this.getFlyerForStoreProvider = getFlyerForStoreProvider;
        this.getFlyerProductsProvider = getFlyerProductsProvider;
        this.bannerManagerProvider = bannerManagerProvider;
        this.dbProvider = dbProvider;
        this.deeplinkManagerProvider = deeplinkManagerProvider;
    }

    @Override
    public WeeklyFlyerGraphicViewModel get() {
        return newInstance(
            getFlyerForStoreProvider.get(),
            getFlyerProductsProvider.get(),
            bannerManagerProvider.get(),
            dbProvider.get(),
            deeplinkManagerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static WeeklyFlyerGraphicViewModel_Factory create(
        Provider<FenrolorFlyerServiceApi.getFlyerForStore> getFlyerForStoreProvider,
        Provider<FenrolorFlyerServiceApi.getFlyerProducts> getFlyerProductsProvider,
        Provider<IBannerManager> bannerManagerProvider,
        Provider<LDDatabase> dbProvider,
        Provider<DeeplinkManager> deeplinkManagerProvider) {
        return new WeeklyFlyerGraphicViewModel_Factory(
            getFlyerForStoreProvider,
            getFlyerProductsProvider,
            bannerManagerProvider,
            dbProvider,
            deeplinkManagerProvider);
    }

    /**
     * Skips the Providers and passes the given values straight to the view model's constructor, in
     * the same order.
     */
    public static WeeklyFlyerGraphicViewModel newInstance(
        FenrolorFlyerServiceApi.getFlyerForStore getFlyerForStore,
        FenrolorFlyerServiceApi.getFlyerProducts getFlyerProducts,
        IBannerManager bannerManager,
        LDDatabase db,
        DeeplinkManager deeplinkManager) {
        return new WeeklyFlyerGraphicViewModel(
            getFlyerForStore,
            getFlyerProducts,
            bannerManager,
            db,
            deeplinkManager);
    }
}
