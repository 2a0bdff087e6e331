/*
 * Data-less deeplink of type Offers, returned by create.
 */
package com.allelin.common.deeplink;

public class OffersDeeplink extends Deeplink {

    protected OffersDeeplink() {
        super(Type.Offers);
    }

    public static OffersDeeplink create() {
        return new OffersDeeplink();
    }
}
