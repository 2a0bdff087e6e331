/*
 * Supplies SearchViewModel instances for dependency injection. It holds a Provider per constructor
 * argument and builds a new view model from fresh provider values on each get. create wraps
 * providers in a factory, and newInstance builds the view model from values already resolved.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
    /**
     * Providers are stored rather than values, so each get queries them anew.
     */
    private final Provider<ProductServiceApi.getTypeAhead> typeAheadProvider;

    private final Provider<LDDatabase> databaseProvider;

    private final Provider<PcxAnalyticsController> analyticsControllerProvider;

    private final Provider<LDRxPreferences> preferencesProvider;

    public SearchViewModel_Factory(Provider<ProductServiceApi.getTypeAhead> typeAheadProvider, Provider<LDDatabase> databaseProvider, Provider<PcxAnalyticsController> analyticsControllerProvider, Provider<LDRxPreferences> preferencesProvider) {
        this.typeAheadProvider = typeAheadProvider;
        this.databaseProvider = databaseProvider;
        this.analyticsControllerProvider = analyticsControllerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @java.lang.Override
    public SearchViewModel get() {
        // Arguments follow constructor order: type-ahead endpoint, database, analytics controller,
        // preferences. Each returned view model still needs init with a controller before its
        // getters return streams.
        return newInstance(
                typeAheadProvider.get(), databaseProvider.get(), analyticsControllerProvider.get(), preferencesProvider.get());
    }

    public static SearchViewModel_Factory create(
            Provider<ProductServiceApi.getTypeAhead> typeAheadProvider,
            Provider<LDDatabase> databaseProvider,
            Provider<PcxAnalyticsController> analyticsControllerProvider,
            Provider<LDRxPreferences> preferencesProvider) {
        return new SearchViewModel_Factory(
                typeAheadProvider,
                databaseProvider,
                analyticsControllerProvider,
                preferencesProvider);
    }

    /**
     * Builds the view model straight from the given values, bypassing the providers.
     */
    public static SearchViewModel newInstance(
            ProductServiceApi.getTypeAhead typeAhead,
            LDDatabase database,
            PcxAnalyticsController controller,
            LDRxPreferences preferences) {
        return new SearchViewModel(
                typeAhead,
                database,
                controller,
                preferences);
    }
}
