/*
 * Dagger factory for the HybrisCartService binding. It has no dependencies, so create always hands
 * out one shared factory instance.
 */
package com.allelin.common.di.modules;

import com.allelin.hybriscart.repository.HybrisCartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HybrisOnlineCartModule_ProvideHybrisCartServiceFactory implements Factory<HybrisCartService> {

    /**
     * Holder class idiom: INSTANCE is built the first time create touches InstanceHolder, and JVM
     * class initialization makes that happen once and thread-safely.
     */
    private static final class InstanceHolder {
        private static final HybrisOnlineCartModule_ProvideHybrisCartServiceFactory INSTANCE = new HybrisOnlineCartModule_ProvideHybrisCartServiceFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public HybrisCartService get() {
        // Each get calls the module again, so the shared factory still yields a new service on
        // every call.
        return provideHybrisCartService();
    }

    public static HybrisOnlineCartModule_ProvideHybrisCartServiceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HybrisCartService provideHybrisCartService() {
        return (HybrisCartService) Preconditions.checkNotNull(HybrisOnlineCartModule.provideHybrisCartService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
