/*
 * Dagger factory for the @InMemory HybrisOnlineCartRepository binding. It has the same shape as
 * the unqualified repository factory but delegates to provideInMemoryHybrisCartRepository. Each
 * get asks both providers for fresh values, and the static method can be called without a factory
 * instance.
 */
package com.allelin.common.di.modules;

import com.allelin.hybriscart.repository.HybrisCartService;
import com.allelin.hybriscart.repository.HybrisOnlineCartDatabaseService;
import com.allelin.hybriscart.repository.HybrisOnlineCartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HybrisOnlineCartModule_ProvideInMemoryHybrisCartRepositoryFactory implements Factory<HybrisOnlineCartRepository> {
    /**
     * The factory does not check the qualifier itself, so whichever database service provider is
     * passed to create supplies the repository's storage.
     */
    private final Provider<HybrisOnlineCartDatabaseService> databaseServiceProvider;
    private final Provider<HybrisCartService> hybrisCartServiceProvider;

    public HybrisOnlineCartModule_ProvideInMemoryHybrisCartRepositoryFactory(Provider<HybrisOnlineCartDatabaseService> databaseServiceProvider, Provider<HybrisCartService> hybrisCartServiceProvider) {
        this.databaseServiceProvider = databaseServiceProvider;
        this.hybrisCartServiceProvider = hybrisCartServiceProvider;
    }

    @Override
    public HybrisOnlineCartRepository get() {
        // Both dependencies are resolved again on every call, so two get calls can produce
        // repositories over different service instances unless the providers reuse them.
        return provideInMemoryHybrisCartRepository(this.databaseServiceProvider.get(), this.hybrisCartServiceProvider.get());
    }

    public static HybrisOnlineCartModule_ProvideInMemoryHybrisCartRepositoryFactory create(Provider<HybrisOnlineCartDatabaseService> databaseServiceProvider, Provider<HybrisCartService> hybrisCartServiceProvider) {
        return new HybrisOnlineCartModule_ProvideInMemoryHybrisCartRepositoryFactory(databaseServiceProvider, hybrisCartServiceProvider);
    }

    public static HybrisOnlineCartRepository provideInMemoryHybrisCartRepository(HybrisOnlineCartDatabaseService databaseService, HybrisCartService hybrisCartService) {
        // Throws NullPointerException with this message if the module method returns null, because
        // the binding is not marked @Nullable.
        return (HybrisOnlineCartRepository) Preconditions.checkNotNull(HybrisOnlineCartModule.provideInMemoryHybrisCartRepository(databaseService, hybrisCartService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
