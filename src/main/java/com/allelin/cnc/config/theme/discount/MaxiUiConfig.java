/*
 * Gives one store banner's theme values as drawable resource IDs, overriding DiscountUiConfig for
 * its logos, application image and home hero background while leaving homepage text unset.
 */
package com.allelin.cnc.config.theme.discount;

import com.allelin.cnc.R;

public class MaxiUiConfig extends DiscountUiConfig {

    @Override
    public int getLogoForLogin() {
        // Login reuses the light-background logo, so changing that method changes login too.
        return getLogoForLightBackground();
    }

    @Override
    public int getApplicationImage() {
        return R.drawable.logo_pcx_maxi;
    }

    @Override
    public int[] getCorporatePages() {
        // Empty array, not null, so callers can loop without a null check.
        return new int[0];
    }

    @Override
    public int getHomeHeroBackgroundImage() {
        return R.drawable.home_marketing_bg_maxi;
    }

    @Override
    public int getHomepageSubtitle() {
        // Returns 0, which is never a valid Android resource ID, so no subtitle resource is
        // supplied.
        return 0;
    }

    @Override
    public int getHomepageTitle() {
        return 0;
    }

    @Override
    public int getLogoForDarkBackground() {
        return R.drawable.logo_pcx_maxi_knockout;
    }

    @Override
    public int getLogoForLightBackground() {
        return R.drawable.logo_pcx_maxi;
    }
}
