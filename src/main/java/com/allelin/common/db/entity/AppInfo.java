package com.allelin.common.db.entity;

import com.allelin.common.api.models.AppInfoResponse;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.db.models.BannerLink;
import com.allelin.common.ui.IBannerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import lombok.Data;

/**
 * The app's remote configuration (update rules, features, session timings) and the settings of
 * each banner, read from the app-info answer.
 */
@Data
public class AppInfo {

    private UpdateInfo androidUpdateInfo = new UpdateInfo();
    private int heartbeatIntervalSeconds;
    private int passwordStrengthThreshold;
    private int nextAvailableStoreCountThreshold;
    private double minInStoreModeAppBuildNumber = -1;
    private boolean checkBreachedCredentialsV1;
    private boolean passwordPolicyV1;
    private boolean maintenanceModeEnabled;
    private boolean quickSearchV1;
    private boolean quickReorderV1;
    private boolean multiPackNutrientFlow;
    private List<BannerInfo> banners = new ArrayList<>();

    public static AppInfo from(AppInfoResponse response) {
        AppInfo info = new AppInfo();
        AppInfoResponse.AppInfo app = response.getApp();
        if (app != null) {
            if (app.getUpdate() != null && app.getUpdate().getAndroid() != null) {
                AppInfoResponse.AppInfo.Updates.UpdateInfo android = app.getUpdate().getAndroid();
                info.androidUpdateInfo.setCurrentBuildNumber(android.getCurrentBuildNumber());
                info.androidUpdateInfo.setForceUpdate(android.isForceUpdate());
                info.androidUpdateInfo.setMessage(android.getMessage());
            }
            if (app.getDefaults() != null) {
                info.heartbeatIntervalSeconds = app.getDefaults().getHeartbeatIntervalSeconds();
                info.passwordStrengthThreshold = app.getDefaults().getPasswordStrengthThreshold();
                info.nextAvailableStoreCountThreshold = app.getDefaults().getNextAvailableStoreCountThreshold();
            }
            AppInfoResponse.AppInfo.Features features = app.getFeatures();
            if (features != null) {
                // The Android value wins; a missing one falls back to the shared value, then to
                // "in-store mode off" (-1).
                Double minBuild = features.getMinInstoreModeAppBuildNumberAndroid() != null
                        ? features.getMinInstoreModeAppBuildNumberAndroid()
                        : features.getMinInstoreModeAppBuildNumber();
                info.minInStoreModeAppBuildNumber = minBuild != null ? minBuild : -1;
                info.checkBreachedCredentialsV1 = features.isCheckBreachedCredentialsV1();
                info.passwordPolicyV1 = features.isPasswordPolicyV1();
                info.maintenanceModeEnabled = features.isMaintenanceModeEnabled();
                info.quickSearchV1 = features.isQuickSearchV1();
                info.quickReorderV1 = features.isQuickReorderV1();
                info.multiPackNutrientFlow = features.isMultiPackNutrientFlow();
            }
        }
        if (response.getBanners() != null) {
            for (AppInfoResponse.BannerConfig config : response.getBanners()) {
                info.banners.add(BannerInfo.from(config));
            }
        }
        return info;
    }

    /**
     * The settings of the banner with this identifier (case-insensitive); a disabled, empty
     * entry when the app info does not list it.
     */
    public BannerInfo getBannerInfo(String identifier) {
        for (BannerInfo banner : banners) {
            if (banner.getIdentifier() != null && banner.getIdentifier().equalsIgnoreCase(identifier)) {
                return banner;
            }
        }
        BannerInfo missing = new BannerInfo();
        missing.setIdentifier(identifier);
        return missing;
    }

    /**
     * The settings of the banner that is current now and after every banner change.
     */
    public Observable<BannerInfo> getCurrentBannerInfo(IBannerManager bannerManager) {
        return bannerManager.getBannerAsObservable().map(banner -> getBannerInfo(banner.getIdentifier()));
    }

    public static String getContactUsPcxPhone(BannerInfo bannerInfo) {
        return bannerInfo.getContactUsPcxPhone();
    }

    @Data
    public static class UpdateInfo {
        private double currentBuildNumber;
        private boolean forceUpdate;
        private String message;
    }

    @Data
    public static class BannerRegion {
        private String isocode;
        private String name;
        private String countryIso;
        private String isocodeShort;
    }

    @Data
    public static class BannerInfo {
        private String identifier;
        private Boolean isEnabled = false;
        private Boolean isDeliveryEnabled = false;
        private Boolean isInstacartEnabled = false;
        private String contactUsPcxPhone;
        private String defaultPickupLocationId;
        private List<BannerRegion> bannerRegions = Collections.emptyList();
        private List<BannerLink> bannerLinks = Collections.emptyList();

        public boolean isDeliveryEnabled() {
            return Boolean.TRUE.equals(isDeliveryEnabled);
        }

        /**
         * The banner's link with the identifier's API value, else the identifier's default
         * corporate page (empty when it has none).
         */
        public Optional<BannerLink> getBannerLink(BannerLink.Identifier identifier) {
            for (BannerLink link : bannerLinks) {
                if (identifier.getValue().equals(link.getIdentifier())) {
                    return Optional.create(link);
                }
            }
            return identifier.defaultCorporatePage();
        }

        static BannerInfo from(AppInfoResponse.BannerConfig config) {
            BannerInfo info = new BannerInfo();
            info.identifier = config.getIdentifier();
            info.isEnabled = config.getAvailable() != null && config.getAvailable().isAndroid();
            info.isDeliveryEnabled = config.isDeliveryEnabled();
            info.isInstacartEnabled = config.isInstacartEnabled();
            info.contactUsPcxPhone = config.getContactUsPcxPhone();
            if (config.getDefaults() != null) {
                info.defaultPickupLocationId = config.getDefaults().getPickupLocationId();
            }
            List<BannerRegion> regions = new ArrayList<>();
            if (config.getRegions() != null) {
                for (AppInfoResponse.BannerConfig.BannerRegion source : config.getRegions()) {
                    BannerRegion region = new BannerRegion();
                    region.setIsocode(source.getIsocode());
                    region.setName(source.getName());
                    region.setCountryIso(source.getCountryIso());
                    region.setIsocodeShort(source.getIsocodeShort());
                    regions.add(region);
                }
            }
            info.bannerRegions = regions;
            List<BannerLink> links = new ArrayList<>();
            if (config.getLinks() != null) {
                for (List<AppInfoResponse.BannerConfig.BannerLinks.Link> group : java.util.Arrays.asList(
                        config.getLinks().getMenu(), config.getLinks().getOther())) {
                    if (group == null) {
                        continue;
                    }
                    for (AppInfoResponse.BannerConfig.BannerLinks.Link link : group) {
                        links.add(BannerLink.from(link));
                    }
                }
            }
            info.bannerLinks = links;
            return info;
        }
    }
}
