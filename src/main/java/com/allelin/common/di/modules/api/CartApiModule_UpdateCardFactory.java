/*
 * Creates CartServiceApi.updateCard instances by resolving a CartService, banner manager, network
 * request manager and database, then calling CartApiModule.updateCard with them. The four
 * providers plus the module are captured in the constructor, and get() is the only place any of
 * them is read. No result is cached here, so each get() triggers fresh provider lookups and a new
 * module call. The static updateCard helper is where the null check happens: get() delegates to it
 * and inherits its failure on a null result.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.CartService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartApiModule_UpdateCardFactory implements Factory<CartServiceApi.updateCard>
{
    /**
     * Module instance supplying the updateCard method; it is the only non-provider field.
     */
    private final CartApiModule module;

    private final Provider<CartService> serviceProvider;

    private final Provider<IBannerManager> bannerManagerProvider;

    private final Provider<NetworkRequestManager> networkRequestManagerProvider;

    /**
     * Database provider; it is read only when get() is called.
     */
    private final Provider<LDDatabase> databaseProvider;

    public CartApiModule_UpdateCardFactory(CartApiModule module,
                                           Provider<CartService> serviceProvider,
                                           Provider<IBannerManager> bannerManagerProvider,
                                           Provider<NetworkRequestManager> networkRequestManagerProvider,
                                           Provider<LDDatabase> databaseProvider)
    {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.bannerManagerProvider = bannerManagerProvider;
        this.networkRequestManagerProvider = networkRequestManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CartServiceApi.updateCard get()
    {
        // Resolves each provider once per call and passes the values in the order updateCard
        // declares them.
        return updateCard(module,
                serviceProvider.get(),
                bannerManagerProvider.get(),
                networkRequestManagerProvider.get(),
                databaseProvider.get());
    }

    /**
     * Static factory equivalent to the constructor; it does not call any provider.
     */
    public static CartApiModule_UpdateCardFactory create(CartApiModule module,
                                                         Provider<CartService> serviceProvider,
                                                         Provider<IBannerManager> bannerManagerProvider,
                                                         Provider<NetworkRequestManager> networkRequestManagerProvider,
                                                         Provider<LDDatabase> databaseProvider)
    {
        return new CartApiModule_UpdateCardFactory(module,
                serviceProvider,
                bannerManagerProvider,
                networkRequestManagerProvider,
                databaseProvider);
    }

    public static CartServiceApi.updateCard updateCard(CartApiModule instance,
                                        CartService service,
                                        IBannerManager bannerManager,
                                        NetworkRequestManager networkRequestManager,
                                        LDDatabase database)
    {
        // When the module returns null, checkNotNull throws a NullPointerException with this
        // message rather than letting null reach the injection site.
        return Preconditions.checkNotNull(instance.updateCard(service, bannerManager, networkRequestManager, database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
