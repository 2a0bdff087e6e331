/*
 * Fills the two injected fields of a TermsAndConditionsCheckbox from providers. injectMembers asks
 * each provider for a value on every call, the banner manager first, and hands the values to the
 * static setters, which write straight into the package-visible fields. The checkbox's init relies
 * on both fields being set by its injection call before it builds its clickable phrases.
 */
package com.allelin.common.ui.widget;

import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.ui.IBannerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsAndConditionsCheckbox_MembersInjector implements MembersInjector<TermsAndConditionsCheckbox> {
  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public TermsAndConditionsCheckbox_MembersInjector(
      Provider<IBannerManager> bannerManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.bannerManagerProvider = bannerManagerProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  /**
   * Static factory equal to the constructor; it stores the providers without calling them.
   */
  public static MembersInjector<TermsAndConditionsCheckbox> create(
      Provider<IBannerManager> bannerManagerProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new TermsAndConditionsCheckbox_MembersInjector(bannerManagerProvider, appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsCheckbox instance) {
    injectBannerManager(instance, bannerManagerProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  public static void injectBannerManager(
      TermsAndConditionsCheckbox instance, IBannerManager bannerManager) {
    instance.bannerManager = bannerManager;
  }

  public static void injectAppInfoRepository(
      TermsAndConditionsCheckbox instance, AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}
