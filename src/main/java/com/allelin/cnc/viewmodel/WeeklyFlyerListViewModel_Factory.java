/*
 * Supplies WeeklyFlyerListViewModel instances to Dagger from four Providers: the flyer product
 * API, the product tile adapter view model, the flag manager and the database. Each get reads all
 * four and passes them in constructor order. create and the constructor only keep the Providers,
 * and newInstance builds straight from given values.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.IFlagManager;
import com.allelin.producttile.ProductTileAdapterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyFlyerListViewModel_Factory implements Factory<WeeklyFlyerListViewModel> {

    private final Provider<ProductServiceApi.getFlyerProducts> getFlyerProductsProvider;

    private final Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider;

    private final Provider<IFlagManager> flagManagerProvider;

    private final Provider<LDDatabase> databaseProvider;

    /**
     * Stores the Providers without reading them.
     */
    public WeeklyFlyerListViewModel_Factory(
        Provider<ProductServiceApi.getFlyerProducts> getFlyerProductsProvider,
        Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider,
        Provider<IFlagManager> flagManagerProvider,
        Provider<LDDatabase> databaseProvider) {
        this.getFlyerProductsProvider = getFlyerProductsProvider;
        this.tileAdapterViewModelProvider = tileAdapterViewModelProvider;
        this.flagManagerProvider = flagManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public WeeklyFlyerListViewModel get() {
        return newInstance(
            getFlyerProductsProvider.get(),
            tileAdapterViewModelProvider.get(),
            flagManagerProvider.get(),
            databaseProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static WeeklyFlyerListViewModel_Factory create(
        Provider<ProductServiceApi.getFlyerProducts> getFlyerProductsProvider,
        Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider,
        Provider<IFlagManager> flagManagerProvider,
        Provider<LDDatabase> databaseProvider) {
        return new WeeklyFlyerListViewModel_Factory(
            getFlyerProductsProvider,
            tileAdapterViewModelProvider,
            flagManagerProvider,
            databaseProvider);
    }

    /**
     * Passes the given values straight to the constructor, which asks the flag manager for the
     * product tile flag stream.
     */
    public static WeeklyFlyerListViewModel newInstance(
        ProductServiceApi.getFlyerProducts getFlyerProducts,
        ProductTileAdapterViewModel productTileAdapterViewModel,
        IFlagManager flagManager,
        LDDatabase database) {
        return new WeeklyFlyerListViewModel(
            getFlyerProducts,
            productTileAdapterViewModel,
            flagManager,
            database);
    }
}
