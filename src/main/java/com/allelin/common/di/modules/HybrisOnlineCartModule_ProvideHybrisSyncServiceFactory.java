/*
 * Dagger factory for the HybrisOnlineCartSyncer binding. It needs no inputs, so create always
 * returns the single lazily built instance held by InstanceHolder.
 */
package com.allelin.common.di.modules;

import com.allelin.hybriscart.repository.HybrisOnlineCartSyncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HybrisOnlineCartModule_ProvideHybrisSyncServiceFactory implements Factory<HybrisOnlineCartSyncer> {

    private static final class InstanceHolder {
        /**
         * Class initialization builds this once, on the first create call, and is thread-safe.
         */
        private static final HybrisOnlineCartModule_ProvideHybrisSyncServiceFactory INSTANCE = new HybrisOnlineCartModule_ProvideHybrisSyncServiceFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public HybrisOnlineCartSyncer get() {
        // Each get calls the module again, so every caller receives its own new syncer.
        return provideHybrisSyncService();
    }

    public static HybrisOnlineCartModule_ProvideHybrisSyncServiceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HybrisOnlineCartSyncer provideHybrisSyncService() {
        // Throws NullPointerException with this message if the module method returns null.
        return (HybrisOnlineCartSyncer) Preconditions.checkNotNull(HybrisOnlineCartModule.provideHybrisSyncService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
