/*
 * Dagger factory that supplies AccountSyncViewModel. get resolves the repository, banner manager
 * and app info repository, and the static provideAccountSyncViewModel passes them to
 * AuthModule.provideAccountSyncViewModel, rejecting a null result. The module method is not scoped
 * and reads app info with blocking calls, so each get builds a new view model and can block the
 * calling thread.
 */
package com.allelin.common.di.modules.api;

import com.allelin.auth.accountsync.AccountSyncViewModel;
import com.allelin.auth.accountsync.IAccountSyncRepository;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAccountSyncViewModelFactory implements Factory<AccountSyncViewModel> {
    private final AuthModule module;

    /**
     * Resolved on each get; the module binds the repository as a singleton, so repeated view
     * models can share one repository.
     */
    private final Provider<IAccountSyncRepository> repositoryProvider;

    private final Provider<IBannerManager> bannerManagerProvider;

    private final Provider<AppInfoRepository> appInfoRepositoryProvider;

    public AuthModule_ProvideAccountSyncViewModelFactory(AuthModule module,
            Provider<IAccountSyncRepository> repositoryProvider,
            Provider<IBannerManager> bannerManagerProvider,
            Provider<AppInfoRepository> appInfoRepositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.bannerManagerProvider = bannerManagerProvider;
        this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    }

    /**
     * Providers are resolved in parameter order, so a failure while resolving the repository stops
     * the banner and app info lookups.
     */
    @Override
    public AccountSyncViewModel get() {
        return provideAccountSyncViewModel(
                module,
                repositoryProvider.get(),
                bannerManagerProvider.get(),
                appInfoRepositoryProvider.get());
    }

    public static AuthModule_ProvideAccountSyncViewModelFactory create(AuthModule module,
            Provider<IAccountSyncRepository> repositoryProvider,
            Provider<IBannerManager> bannerManagerProvider,
            Provider<AppInfoRepository> appInfoRepositoryProvider) {
        return new AuthModule_ProvideAccountSyncViewModelFactory(
                module,
                repositoryProvider,
                bannerManagerProvider,
                appInfoRepositoryProvider);
    }

    public static AccountSyncViewModel provideAccountSyncViewModel(AuthModule instance,
            IAccountSyncRepository repository, IBannerManager bannerManager,
            AppInfoRepository appInfoRepository) {
        // checkNotNull throws NullPointerException with the message on null; the module constructs
        // a new AccountSyncViewModel, so the shown module code does not produce null.
        return Preconditions.checkNotNull(
                instance.provideAccountSyncViewModel(
                        repository,
                        bannerManager,
                        appInfoRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
