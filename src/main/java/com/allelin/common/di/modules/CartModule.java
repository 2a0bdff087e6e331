/*
 * Binds ICartInfoUseCase to a CartInfoUseCase built from the online cart and pickup location
 * repositories, scoped as @Singleton so one instance serves the component.
 */
package com.allelin.common.di.modules;

import com.allelin.cnc.usecases.cart.CartInfoUseCase;
import com.allelin.cnc.usecases.cart.ICartInfoUseCase;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.repositories.IPickupLocationRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public interface CartModule {
    @Provides
    @Singleton
    static ICartInfoUseCase provideCartInfoService(IOnlineCartRepository onlineCartRepository, IPickupLocationRepository pickupLocationRepository){
        return new CartInfoUseCase(onlineCartRepository, pickupLocationRepository);
    }
}
