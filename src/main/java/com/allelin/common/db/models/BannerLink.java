/*
 * Maps API banner link entries into plain name, URL and identifier records, converting a list one
 * element at a time through the single-link from. It also defines the known identifier strings and
 * a reverse lookup from API text to enum constant. One identifier can supply a fixed fallback page
 * wrapped in an Optional, and every other identifier yields an empty Optional.
 */
package com.allelin.common.db.models;

import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.models.AppInfoResponse.BannerConfig.BannerLinks.Link;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

/**
 * Represents the BannerLink entity on the backend
 */
@Data
public class BannerLink {

    private String name;
    private String url;
    private String identifier;

    public BannerLink(String name, String url, String identifier){
        this.name = name;
        this.url = url;
        this.identifier = identifier;
    }

    /**
     * Keeps input order, and an empty list gives an empty list. A null list or null element throws
     * NullPointerException, since neither is checked.
     */
    public static List<BannerLink> from(List<Link> links) {
        List<BannerLink> bannerLinks = new ArrayList<>();
        for(Link link : links) {
            bannerLinks.add(from(link));
        }
        return bannerLinks;
    }

    /**
     * Copies the link's localized name, URL and identifier string as they are; the identifier
     * stays a raw string that can later be matched with Identifier.fromApi.
     */
    public static BannerLink from(Link link) {
        return new BannerLink(link.getLocalizedName(),
                              link.getUrl(),
                              link.getIdentifier());
    }

    /**
     * Each constant wraps the hyphenated string used by the API, and the Lombok constructor stores
     * it in value.
     */
    @AllArgsConstructor
    public enum Identifier {
        faq("faq"),
        contact_us("contact-us"),
        who_we_are("who-we-are"),
        about_click_and_collect("about-click-and-collect"),
        privacy_policy("privacy-policy"),
        terms_and_conditions("terms-and-conditions"),
        shop_scan_terms_and_conditions("shop-scan-terms-and-conditions"),
        pco_privacy_policy("pco-privacy-policy"),
        pco_terms_and_conditions("pco-terms-and-conditions"),
        pco_learn_more("pco-learn-more");

        @Getter
        private String value;

        /**
         * Pulls the identifier from the specified api value
         * @param identifier The api identifier
         * @return an EnumValue that stores the value 'identifier'
         *                  Or null, if identifier is not found
         */
        @Nullable
        public static Identifier fromApi(String identifier) {
            // Linear scan using equals, so matching is exact and case-sensitive: "contact-us"
            // returns contact_us, while "contact_us" or "Contact-Us" falls through to null. A null
            // argument also returns null, because equals(null) is false.
            for(Identifier uIdentfier : Identifier.values()) {
                if(uIdentfier.getValue().equals(identifier)) {
                    return uIdentfier;
                }
            }
            return null;
        }

        /**
         * Default corporate page for this Identifier
         * @return Optional.create(BannerLink) Or Optional.nill() (when corp site url is not known)
         */
        @Nonnull
        public Optional<BannerLink> defaultCorporatePage() {
            // Only pco_learn_more has a fallback page, built with empty name and identifier; every
            // other constant falls out of the switch to the empty Optional.
            switch (this) {
                case pco_learn_more:
                    return Optional.create(new BannerLink("",
                            "https://www.rewards.example/help-and-support/faq?chromeless=true",""));
            }
            return Optional.nill();
        }
    }

    /**
     * Prefix shared by the pco_ identifier values, e.g. "pco-learn-more" starts with it.
     */
    public static final String PCO_IDENTIFIER_PREFIX = "pco";
}
