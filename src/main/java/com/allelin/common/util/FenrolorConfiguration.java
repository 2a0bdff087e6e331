package com.allelin.common.util;

import com.allelin.common.Banner;
import com.allelin.pcxcore.LocaleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the flyer service needs to list a banner's flyers: the banner's merchant id there, the access
 * token, the locale, and the banner's default stores (used when the cart has no pickup location).
 * The merchant id is the banner's identifier. This build has no flyer access token and no default
 * stores configured, so the token is empty and the list is empty.
 */
public class FenrolorConfiguration {

    private final Banner banner;
    private final List<Store> defaultStores = new ArrayList<>();

    public FenrolorConfiguration(Banner banner) {
        this.banner = banner;
    }

    public String getMerchantId() {
        return banner.getIdentifier();
    }

    public String getAccessToken() {
        return "";
    }

    /**
     * The locale the flyers are asked for, e.g. "en-CA" or "fr-CA".
     */
    public String getLocale() {
        return LocaleUtils.getLocaleLanguage() + "-CA";
    }

    public List<Store> getDefaultStores() {
        return Collections.unmodifiableList(defaultStores);
    }

    /**
     * A store of the banner at the flyer service: its name (for regional stores, the region's short
     * form), its store code, and whether it is the banner's default store.
     */
    public static final class Store {
        private final String name;
        private final String code;
        private final boolean isDefault;

        public Store(String name, String code, boolean isDefault) {
            this.name = name;
            this.code = code;
            this.isDefault = isDefault;
        }

        public String name() {
            return name;
        }

        public String code() {
            return code;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }
}
