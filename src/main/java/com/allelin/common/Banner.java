package com.allelin.common;

import com.allelin.cnc.R;
import com.allelin.cnc.config.theme.discount.MaxiUiConfig;
import com.allelin.cnc.config.theme.discount.RealCanadianSuperstoreUiConfig;
import com.allelin.cnc.config.theme.discount.WholesaleClubUiConfig;
import com.allelin.cnc.config.theme.harddiscount.NoFrillsUiConfig;
import com.allelin.cnc.config.theme.market.DominionUiConfig;
import com.allelin.cnc.config.theme.market.FortinosUiConfig;
import com.allelin.cnc.config.theme.market.IndependentCityMarketUiConfig;
import com.allelin.cnc.config.theme.market.IndependentUiConfig;
import com.allelin.cnc.config.theme.market.LoblawsCityMarketUiConfig;
import com.allelin.cnc.config.theme.market.LoblawsUiConfig;
import com.allelin.cnc.config.theme.market.ProvigoUiConfig;
import com.allelin.cnc.config.theme.market.RealAtlanticSuperStoreUiConfig;
import com.allelin.cnc.config.theme.market.ValuMartUiConfig;
import com.allelin.cnc.config.theme.market.ZehrsUiConfig;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.pcxfulfillment.analytics.UtmContent;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The store banners the app serves. The identifier is the banner's base site id on the API
 * (stored in PcxSettings.bannerIdentifier); NONE stands for "no banner chosen yet".
 */
public enum Banner {
    NONE("", "", R.string.banner_name_none, R.drawable.logo_allelin, R.drawable.logo_allelin_disabled, LoblawsUiConfig::new),
    LOBLAWS("shopone", "Shop One", R.string.banner_name_loblaws, R.drawable.logo_loblaws, R.drawable.logo_loblaws_disabled, LoblawsUiConfig::new),
    ZEHRS("shoptwo", "Shop Two", R.string.banner_name_zehrs, R.drawable.logo_pcx_zehrs, R.drawable.logo_pcx_zehrs_disabled, ZehrsUiConfig::new),
    NOFRILLS("shopthree", "Shop Three", R.string.banner_name_nofrills, R.drawable.logo_no_frills, R.drawable.logo_no_frills_disabled, NoFrillsUiConfig::new),
    SUPERSTORE("shopfour", "Shop Four", R.string.banner_name_superstore, R.drawable.logo_pcx_rcss, R.drawable.logo_pcx_rcss_disabled, RealCanadianSuperstoreUiConfig::new),
    PROVIGO("shopfive", "Shop Five", R.string.banner_name_provigo, R.drawable.logo_pcx_provigo, R.drawable.logo_pcx_provigo_disabled, ProvigoUiConfig::new),
    EXTRAFOODS("shopsix", "Shop Six", R.string.banner_name_extrafoods, R.drawable.logo_extra_foods, R.drawable.logo_extra_foods_disabled, null),
    INDEPENDENT("shopseven", "Shop Seven", R.string.banner_name_independent, R.drawable.logo_independent, R.drawable.logo_independent_disabled, IndependentUiConfig::new),
    VALUMART("shopeight", "Shop Eight", R.string.banner_name_valumart, R.drawable.logo_pcx_valu_mart, R.drawable.logo_pcx_valu_mart_disabled, ValuMartUiConfig::new),
    RASS("shopnine", "Shop Nine", R.string.banner_name_rass, R.drawable.logo_atlantic_superstore, R.drawable.logo_atlantic_superstore_disabled, RealAtlanticSuperStoreUiConfig::new),
    MAXI("shopten", "Shop Ten", R.string.banner_name_maxi, R.drawable.logo_maxi, R.drawable.logo_maxi_disabled, MaxiUiConfig::new),
    DOMINION("shopeleven", "Shop Eleven", R.string.banner_name_dominion, R.drawable.logo_dominion, R.drawable.logo_dominion_disabled, DominionUiConfig::new),
    WHOLESALE_CLUB("shoptwelve", "Shop Twelve", R.string.banner_name_wholesale_club, R.drawable.logo_pcx_wholesale_club, R.drawable.logo_pcx_wholesale_club_disabled, WholesaleClubUiConfig::new),
    FORTINOS("shopthirteen", "Shop Thirteen", R.string.banner_name_fortinos, R.drawable.logo_fortinos, R.drawable.logo_fortinos_disabled, FortinosUiConfig::new),
    INDEPENDENT_CITY_MARKET("shopfourteen", "Shop Fourteen", R.string.banner_name_independent_city_market, R.drawable.logo_pcx_independent_city_market, R.drawable.logo_pcx_independent_city_market_disabled, IndependentCityMarketUiConfig::new),
    LOBLAWS_CITY_MARKET("shopfifteen", "Shop Fifteen", R.string.banner_name_loblaws_city_market, R.drawable.logo_pcx_loblaws_city_market, R.drawable.logo_pcx_loblaws_city_market_disabled, LoblawsCityMarketUiConfig::new);

    private final String identifier;
    private final String shortName;
    private final int displayNameResId;
    private final int logoResId;
    private final int disabledLogoResId;
    private final Callable<IUiConfig> uiConfigFactory;
    private IUiConfig uiConfig;

    Banner(String identifier, String shortName, int displayNameResId, int logoResId, int disabledLogoResId, Callable<IUiConfig> uiConfigFactory) {
        this.identifier = identifier;
        this.shortName = shortName;
        this.displayNameResId = displayNameResId;
        this.logoResId = logoResId;
        this.disabledLogoResId = disabledLogoResId;
        this.uiConfigFactory = uiConfigFactory;
    }

    /**
     * The banner with this identifier (case-insensitive); NONE for null or an unknown one.
     */
    public static Banner from(String identifier) {
        if (identifier == null) {
            return NONE;
        }
        for (Banner banner : values()) {
            if (banner.identifier.equalsIgnoreCase(identifier)) {
                return banner;
            }
        }
        return NONE;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getShortName() {
        return shortName;
    }

    public String getAnalyticsName() {
        return shortName;
    }

    public int getDisplayNameResId() {
        return displayNameResId;
    }

    public int getLogoResId() {
        return logoResId;
    }

    /**
     * The faded logo shown for a banner that is not available.
     */
    public int getDisabledLogoResId() {
        return disabledLogoResId;
    }

    /**
     * The look of the banner's screens, built on first use (the configs read the app component);
     * null for a banner the app has no look for.
     */
    public synchronized IUiConfig getUiConfig() {
        if (uiConfig == null && uiConfigFactory != null) {
            try {
                uiConfig = uiConfigFactory.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return uiConfig;
    }

    public StringResourceAccessor getSupportEmail() {
        return new StringResourceAccessor(R.string.banner_support_email, identifier);
    }

    public String getReturnPolicyUrl() {
        return LDApp.getAppComponent().getBannerManager().getWebUrl(this) + "/return-policy";
    }

    public String getLegalUrl() {
        return LDApp.getAppComponent().getBannerManager().getWebUrl(this) + "/legal";
    }

    /**
     * The banner's partner delivery page, tagged with where the link was opened from; null when the
     * banner has no web site.
     */
    public String getDeliveryUrl(UtmContent content) {
        String webUrl = LDApp.getAppComponent().getBannerManager().getWebUrl(this);
        return webUrl == null ? null : webUrl + "/delivery?utm_source=app&utm_content=" + content.getValue();
    }

    /**
     * The banners the user can switch to without leaving the app: every banner the app has a look
     * for.
     */
    public Banner[] getInAppBanners() {
        List<Banner> banners = new ArrayList<>();
        for (Banner banner : values()) {
            if (banner != NONE && banner.uiConfigFactory != null) {
                banners.add(banner);
            }
        }
        return banners.toArray(new Banner[0]);
    }
}
