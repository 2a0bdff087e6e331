/*
 * Dagger factory for the unqualified HybrisOnlineCartDatabaseService binding. It wraps the
 * LDDatabase provider and, on each get, passes its value to the module method behind a null check.
 */
package com.allelin.common.di.modules;

import com.allelin.common.db.LDDatabase;
import com.allelin.hybriscart.repository.HybrisOnlineCartDatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HybrisOnlineCartModule_ProvideHybrisDatabaseServiceFactory implements Factory<HybrisOnlineCartDatabaseService> {
    /**
     * Whichever LDDatabase provider is passed to create decides which database backs the service;
     * the factory does not check any qualifier.
     */
    private final Provider<LDDatabase> databaseProvider;

    public HybrisOnlineCartModule_ProvideHybrisDatabaseServiceFactory(Provider<LDDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public HybrisOnlineCartDatabaseService get() {
        // The database is fetched from the provider on every call, so no instance is cached in
        // this factory.
        return provideHybrisDatabaseService(this.databaseProvider.get());
    }

    public static HybrisOnlineCartModule_ProvideHybrisDatabaseServiceFactory create(Provider<LDDatabase> databaseProvider) {
        return new HybrisOnlineCartModule_ProvideHybrisDatabaseServiceFactory(databaseProvider);
    }

    public static HybrisOnlineCartDatabaseService provideHybrisDatabaseService(LDDatabase database) {
        // Throws NullPointerException with this message if the module method returns null.
        return (HybrisOnlineCartDatabaseService) Preconditions.checkNotNull(HybrisOnlineCartModule.provideHybrisDatabaseService(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
