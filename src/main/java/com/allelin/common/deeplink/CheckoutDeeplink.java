/*
 * Data-less Checkout deeplink; create returns it typed as the base Deeplink.
 */
package com.allelin.common.deeplink;

public class CheckoutDeeplink extends Deeplink {

    protected CheckoutDeeplink() {
        super(Type.Checkout);
    }

    public static Deeplink create() {
        return new CheckoutDeeplink();
    }
}
