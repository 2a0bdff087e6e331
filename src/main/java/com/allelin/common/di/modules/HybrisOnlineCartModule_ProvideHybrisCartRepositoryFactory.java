/*
 * Dagger factory for the unqualified HybrisOnlineCartRepository binding. Each get call asks both
 * providers for a value and passes them to HybrisOnlineCartModule.provideHybrisCartRepository. The
 * static provideHybrisCartRepository can also be called without a factory instance, and it adds a
 * null check around the module call.
 */
package com.allelin.common.di.modules;

import com.allelin.hybriscart.repository.HybrisCartService;
import com.allelin.hybriscart.repository.HybrisOnlineCartDatabaseService;
import com.allelin.hybriscart.repository.HybrisOnlineCartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HybrisOnlineCartModule_ProvideHybrisCartRepositoryFactory implements Factory<HybrisOnlineCartRepository> {
    /**
     * The providers are stored rather than their values, so dependencies are resolved again on
     * each get call, and any reuse of instances is up to those providers.
     */
    private final Provider<HybrisOnlineCartDatabaseService> databaseServiceProvider;
    private final Provider<HybrisCartService> hybrisCartServiceProvider;

    public HybrisOnlineCartModule_ProvideHybrisCartRepositoryFactory(Provider<HybrisOnlineCartDatabaseService> databaseServiceProvider, Provider<HybrisCartService> hybrisCartServiceProvider) {
        this.databaseServiceProvider = databaseServiceProvider;
        this.hybrisCartServiceProvider = hybrisCartServiceProvider;
    }

    @Override
    public HybrisOnlineCartRepository get() {
        return provideHybrisCartRepository(this.databaseServiceProvider.get(), this.hybrisCartServiceProvider.get());
    }

    /**
     * Same as calling the constructor. The factory holds no other state, so a new factory costs
     * only these two references.
     */
    public static HybrisOnlineCartModule_ProvideHybrisCartRepositoryFactory create(Provider<HybrisOnlineCartDatabaseService> databaseServiceProvider, Provider<HybrisCartService> hybrisCartServiceProvider) {
        return new HybrisOnlineCartModule_ProvideHybrisCartRepositoryFactory(databaseServiceProvider, hybrisCartServiceProvider);
    }

    public static HybrisOnlineCartRepository provideHybrisCartRepository(HybrisOnlineCartDatabaseService databaseService, HybrisCartService hybrisCartService) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // method returns null, because the binding is not marked @Nullable.
        return (HybrisOnlineCartRepository) Preconditions.checkNotNull(HybrisOnlineCartModule.provideHybrisCartRepository(databaseService, hybrisCartService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
