/*
 * Data-less deeplink that create always builds with the BannerSwitch type; the protected
 * constructor accepts any type.
 */
package com.allelin.common.deeplink;

public class BannerSwitchDeeplink extends Deeplink {

    protected BannerSwitchDeeplink(Type type) {
        super(type);
    }

    public static BannerSwitchDeeplink create() {
        return new BannerSwitchDeeplink(Type.BannerSwitch);
    }
}
