package com.allelin.cnc.viewcontroller.paymentmethods;

/**
 * A wallet a card can be added from: the asset holding its checkout page and the host its own
 * pages are on (empty when its checkout stays on the app's origin page).
 */
public enum Merchant {
    /**
     * This wallet leaves the origin page for the wallet's own site, then redirects back.
     */
    MASTERPASS("wallet_two.html", "wallet.example"),
    /**
     * This wallet runs over the origin page and posts its result to it.
     */
    VISACHECKOUT("wallet_one.html", "");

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
