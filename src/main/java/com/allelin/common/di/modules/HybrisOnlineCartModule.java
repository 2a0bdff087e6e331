/*
 * Dagger bindings for the online cart: a syncer, a database service, a repository built from that
 * database service plus a cart service, and the cart service itself. The database service and the
 * repository each have two bindings: an unqualified one on the regular LDDatabase and an @InMemory
 * one on the in-memory LDDatabase. Both repositories share the same HybrisCartService binding. No
 * method carries a scope, so each injection calls it again and gets new instances.
 */
package com.allelin.common.di.modules;

import com.allelin.common.db.LDDatabase;
import com.allelin.common.di.qualifiers.InMemory;
import com.allelin.hybriscart.IHybrisOnlineCart;
import com.allelin.hybriscart.repository.HybrisCartService;
import com.allelin.hybriscart.repository.HybrisOnlineCartDatabaseService;
import com.allelin.hybriscart.repository.HybrisOnlineCartRepository;
import com.allelin.hybriscart.repository.HybrisOnlineCartSyncer;

import dagger.Provides;

import io.reactivex.Observable;

@dagger.Module
public interface HybrisOnlineCartModule {
    @Provides
    static HybrisOnlineCartSyncer provideHybrisSyncService() {
        return new HybrisOnlineCartSyncer();
    }

    @Provides
    static HybrisOnlineCartDatabaseService provideHybrisDatabaseService(LDDatabase database) {
        return new HybrisOnlineCartDatabaseService(database);
    }

    @Provides
    static HybrisOnlineCartRepository provideHybrisCartRepository(HybrisOnlineCartDatabaseService hybrisOnlineCartDatabaseService, HybrisCartService hybrisCartService) {
        return new HybrisOnlineCartRepository(hybrisOnlineCartDatabaseService, hybrisCartService);
    }

    @Provides
    static HybrisCartService provideHybrisCartService() {
        // The cart service's getCart and createCart both return Observable.empty(), which
        // completes without emitting a cart, so subscribers only ever see onComplete.
        return new HybrisCartService() {
            @Override
            public Observable<IHybrisOnlineCart> getCart() {
                return Observable.empty();
            }

            @Override
            public Observable<IHybrisOnlineCart> createCart() {
                return Observable.empty();
            }
        };
    }

    @InMemory
    @Provides
    static HybrisOnlineCartDatabaseService provideInMemoryHybrisDatabaseService(@InMemory LDDatabase database) {
        return new HybrisOnlineCartDatabaseService(database);
    }

    @InMemory
    @Provides
    static HybrisOnlineCartRepository provideInMemoryHybrisCartRepository(@InMemory HybrisOnlineCartDatabaseService hybrisOnlineCartDatabaseService, HybrisCartService hybrisCartService) {
        return new HybrisOnlineCartRepository(hybrisOnlineCartDatabaseService, hybrisCartService);
    }
}
