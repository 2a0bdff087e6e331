/*
 * Supplies SearchPlpViewModel instances for dependency injection. It holds one Provider per
 * constructor argument, and on each get it pulls a value from every provider and builds a new view
 * model. create builds the factory from providers, while newInstance builds a view model directly
 * from values already resolved.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.IFlagManager;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.producttile.ProductTileAdapterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPlpViewModel_Factory implements Factory<SearchPlpViewModel> {
    /**
     * Providers are held rather than their values, so each get call asks them again; whether that
     * returns the same object is up to each provider.
     */
    private final Provider<ProductServiceApi.search> searchProvider;

    private final Provider<PcxAnalyticsController> analyticsControllerProvider;

    private final Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider;

    private final Provider<IFlagManager> flagManagerProvider;

    private final Provider<LDDatabase> databaseProvider;

    public SearchPlpViewModel_Factory(Provider<ProductServiceApi.search> searchProvider, Provider<PcxAnalyticsController> analyticsControllerProvider, Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider, Provider<IFlagManager> flagManagerProvider, Provider<LDDatabase> databaseProvider) {
        this.searchProvider = searchProvider;
        this.analyticsControllerProvider = analyticsControllerProvider;
        this.tileAdapterViewModelProvider = tileAdapterViewModelProvider;
        this.flagManagerProvider = flagManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    @java.lang.Override
    public SearchPlpViewModel get() {
        // Arguments are fetched in constructor order: search endpoint, analytics controller, tile
        // adapter view model, flag manager, database. Every call returns a new SearchPlpViewModel,
        // which still needs init before its streams exist.
        return newInstance(
                searchProvider.get(), analyticsControllerProvider.get(), tileAdapterViewModelProvider.get(), flagManagerProvider.get(), databaseProvider.get());
    }

    public static SearchPlpViewModel_Factory create(Provider<ProductServiceApi.search> searchProvider, Provider<PcxAnalyticsController> analyticsControllerProvider, Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider, Provider<IFlagManager> flagManagerProvider, Provider<LDDatabase> databaseProvider) {
        return new SearchPlpViewModel_Factory(searchProvider, analyticsControllerProvider, tileAdapterViewModelProvider, flagManagerProvider, databaseProvider);
    }

    /**
     * Calls the constructor directly, with no provider involved.
     */
    public static SearchPlpViewModel newInstance(ProductServiceApi.search search, PcxAnalyticsController controller, ProductTileAdapterViewModel producttileViewModel, IFlagManager flagManager, LDDatabase database) {
        return new SearchPlpViewModel(search, controller, producttileViewModel, flagManager, database);
    }
}
