/*
 * Dagger factory that supplies IAccountSyncRepository. get resolves the guest auth operation, the
 * account sync operation, the AuthManager and the database. The static
 * provideAccountSyncRepository then passes them to AuthModule.provideAccountSyncRepository and
 * rejects a null result. The factory keeps no result, so every get call builds a new repository
 * lambda from freshly resolved inputs.
 */
package com.allelin.common.di.modules.api;

import com.allelin.auth.accountsync.IAccountSyncRepository;
import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.managers.AuthManager;
import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAccountSyncRepositoryFactory implements Factory<IAccountSyncRepository> {
    private final AuthModule module;

    /**
     * Guest auth and account sync are resolved when get runs, and the repository lambda captures
     * those instances for as long as it lives.
     */
    private final Provider<AuthServiceApi.guestAuth> guestAuthProvider;

    private final Provider<CustomerServiceApi.pcidAccountSync> pcidAccountSyncProvider;

    private final Provider<AuthManager> authManagerProvider;

    private final Provider<LDDatabase> databaseProvider;

    public AuthModule_ProvideAccountSyncRepositoryFactory(AuthModule module,
            Provider<AuthServiceApi.guestAuth> guestAuthProvider,
            Provider<CustomerServiceApi.pcidAccountSync> pcidAccountSyncProvider,
            Provider<AuthManager> authManagerProvider, Provider<LDDatabase> databaseProvider) {
        this.module = module;
        this.guestAuthProvider = guestAuthProvider;
        this.pcidAccountSyncProvider = pcidAccountSyncProvider;
        this.authManagerProvider = authManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Resolution order follows the module method's parameters: guest auth, account sync,
     * AuthManager, database. A failing provider stops the later ones from being resolved.
     */
    @Override
    public IAccountSyncRepository get() {
        return provideAccountSyncRepository(
                module,
                guestAuthProvider.get(),
                pcidAccountSyncProvider.get(),
                authManagerProvider.get(),
                databaseProvider.get());
    }

    public static AuthModule_ProvideAccountSyncRepositoryFactory create(AuthModule module,
            Provider<AuthServiceApi.guestAuth> guestAuthProvider,
            Provider<CustomerServiceApi.pcidAccountSync> pcidAccountSyncProvider,
            Provider<AuthManager> authManagerProvider, Provider<LDDatabase> databaseProvider) {
        return new AuthModule_ProvideAccountSyncRepositoryFactory(
                module,
                guestAuthProvider,
                pcidAccountSyncProvider,
                authManagerProvider,
                databaseProvider);
    }

    public static IAccountSyncRepository provideAccountSyncRepository(AuthModule instance,
            AuthServiceApi.guestAuth guestAuth,
            CustomerServiceApi.pcidAccountSync pcidAccountSync, AuthManager authManager,
            LDDatabase database) {
        // checkNotNull throws NullPointerException with the message if the module returns null;
        // the module returns a lambda expression, so that path is not taken by the shown module
        // code.
        return Preconditions.checkNotNull(
                instance.provideAccountSyncRepository(
                        guestAuth,
                        pcidAccountSync,
                        authManager,
                        database),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
