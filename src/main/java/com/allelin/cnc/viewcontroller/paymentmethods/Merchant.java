package com.allelin.cnc.viewcontroller.paymentmethods;

/**
 * A wallet a card can be added from: the asset holding its checkout page and the host its own
 * pages are on (empty when its checkout stays on the app's origin page).
 */
public enum Merchant {
    /**
     * Masterpass leaves the origin page for the wallet's own site, then redirects back.
     */
    MASTERPASS("masterpass.html", "masterpass.com"),
    /**
     * Visa Checkout runs over the origin page and posts its result to it.
     */
    VISACHECKOUT("visacheckout.html", "");

    private final String htmlAssetResourceName;
    private final String baseHostName;

    Merchant(String htmlAssetResourceName, String baseHostName) {
        this.htmlAssetResourceName = htmlAssetResourceName;
        this.baseHostName = baseHostName;
    }

    public String getHtmlAssetResourceName() {
        return htmlAssetResourceName;
    }

    public String getBaseHostName() {
        return baseHostName;
    }
}
