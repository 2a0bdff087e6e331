/*
 * SwapBanner deeplink carrying the target banner as a field rather than in the Bundle; create
 * always sets the SwapBanner type, though the protected constructor accepts any type.
 */
package com.allelin.common.deeplink;

import androidx.annotation.NonNull;

import com.allelin.common.Banner;

import lombok.Getter;

public class SwapBannerDeeplink extends Deeplink {

    @Getter
    Banner newBanner;
    protected SwapBannerDeeplink(Type type, @NonNull Banner newBanner) {
        super(type);
        this.newBanner = newBanner;
    }

    public static SwapBannerDeeplink create(@NonNull Banner newBanner) {
        return new SwapBannerDeeplink(Type.SwapBanner, newBanner);
    }
}
