/*
 * Tracks the current Banner in a BehaviorSubject that is fed from the stored settings and from
 * setBanner. Web URLs, UI config, flyer configuration and the default store are all derived from
 * that banner. getUiConfig also takes the shop-and-scan mode into account. getSwitchability
 * decides how a user can move from the current banner to another one.
 */
package com.allelin.common.ui;

import android.content.pm.PackageManager;

import com.allelin.cnc.config.theme.ShopAndScanUiConfig;
import com.allelin.common.AppModeManager;
import com.allelin.common.Banner;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.util.FenrolorConfiguration;
import com.allelin.common.util.LDArray;
import com.allelin.pcxcore.LocaleUtils.Regions;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class BannerManager implements IBannerManager {
    /**
     * Starts at Banner.NONE, so getBanner and the other getValue-based methods have a value before
     * any settings arrive.
     */
    private BehaviorSubject<Banner> bannerSubject = BehaviorSubject.createDefault(Banner.NONE);
    private final AppModeManager appModeManager;
    private final ApiValuesManager apiValuesManager;
    private final LDDatabase database;

    public BannerManager(AppModeManager appModeManager, ApiValuesManager apiValuesManager, LDDatabase database) {
        this.appModeManager = appModeManager;
        this.apiValuesManager = apiValuesManager;
        this.database = database;

        // The subscription is made once, here; each emission of the stored settings maps its
        // banner identifier to a Banner and pushes it into the subject.
        database.getPcxSettingsDbManager().getDefaultValueAsObservable()
                .map((pcxSettings) -> Banner.from(pcxSettings.getBannerIdentifier()))
                .doOnNext(this::setBanner)
                .subscribe();
    }

    @Override
    public void setBanner(Banner banner) {
        bannerSubject.onNext(banner);
    }

    @Override
    public Banner getBanner() {
        return bannerSubject.getValue();
    }

    @Override
    public String getWebUrl(Banner banner) {
        return apiValuesManager.getCurrent().get(banner);
    }

    @Override
    public Observable<IUiConfig> getUiConfig() {

        // combineLatest emits nothing until both sources have emitted, then recomputes on each new
        // banner or mode value; in shop-and-scan mode the banner's config is wrapped in
        // ShopAndScanUiConfig.
        return Observable.combineLatest(
                bannerSubject,
                appModeManager.isShopAndScan(),
                (banner, isShopAndScan) -> {

                    IUiConfig base = banner.getUiConfig();

                    if (isShopAndScan) {
                        return new ShopAndScanUiConfig(base);
                    } else {
                        return base;
                    }
                }
        );
    }

    @Override
    public String defaultStoreId() {
        FenrolorConfiguration flm = getFenrolorFlyerConfiguration();
        // Stores are checked in list order, and the first one that either matches the region short
        // form (SUPERSTORE only) or is flagged default wins. With stores [A default, B matching
        // the region], a SUPERSTORE banner still gets A. An empty string is returned when no store
        // qualifies.
        for (FenrolorConfiguration.Store s : flm.getDefaultStores()) {
            if (getBanner().name().equals(Banner.SUPERSTORE.name())
                        && s.name().equals(Regions.from(database.getPcxSettingsDbManager().getPcxSettings().getRegion()).getShortForm())) {
                return s.code();
            } else {
                if (s.isDefault()) {
                    return s.code();
                }
            }
        }
        return "";
    }

    @Override
    public Observable<Banner> getBannerAsObservable() {
        // Provide an immutable observable on the subject to avoid clients mutating the
        // underlying BehaviorSubject.
        return bannerSubject.hide();
    }

    @Override
    public String getBaseSiteId() {
        return bannerSubject.getValue().getIdentifier();
    }

    @Override
    public FenrolorConfiguration getFenrolorFlyerConfiguration() {
        // Builds a new configuration from the current banner on every call, with nothing cached.
        return new FenrolorConfiguration(bannerSubject.getValue());
    }

    @Override
    public Observable<FenrolorConfiguration> getFenrolorFlyerConfigurationAsObservable() {
        // Because the subject replays its latest value, a subscriber gets a configuration at once
        // and then another for each banner change.
        return bannerSubject.map(FenrolorConfiguration::new);
    }

    @SuppressWarnings("MagicNumber")
    @Override
    public IBannerManager.Switchability getSwitchability(PackageManager packageManager, String identifier, Banner currentBanner, AppInfo appInfo) {

        // Checks run in this order: a case-insensitive identifier match gives LOCATION. A banner
        // listed among the current banner's in-app banners and enabled in appInfo gives IN_APP. A
        // web URL for the banner gives WEB. Anything else gives NONE. DEEP_LINK and APP_STORE are
        // never returned, and a null appInfo rules out IN_APP.
        Banner banner = Banner.from(identifier);
        if (banner.getIdentifier().equalsIgnoreCase(currentBanner.getIdentifier())) {
            return IBannerManager.Switchability.LOCATION;
        }
        boolean inAppBanner = LDArray.filterFirst(currentBanner.getInAppBanners(), (b) -> b.getIdentifier().equalsIgnoreCase(identifier)) != null;
        boolean allowInAppSwitch = appInfo != null && appInfo.getBannerInfo(banner.getIdentifier()).getIsEnabled();

        if (inAppBanner && allowInAppSwitch) {return IBannerManager.Switchability.IN_APP;}

        if (apiValuesManager.getCurrent().get(banner) != null) {
            return IBannerManager.Switchability.WEB;
        }

        return IBannerManager.Switchability.NONE;
    }
}
