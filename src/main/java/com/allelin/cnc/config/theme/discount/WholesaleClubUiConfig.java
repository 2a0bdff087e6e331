/*
 * Supplies a third banner's drawable IDs over DiscountUiConfig, with the home hero background
 * inherited and the homepage text IDs left as 0.
 */
package com.allelin.cnc.config.theme.discount;

import com.allelin.cnc.R;

public class WholesaleClubUiConfig extends DiscountUiConfig {

    @Override
    public int getLogoForLogin() {
        // Delegates so login always shows the same logo as light backgrounds.
        return getLogoForLightBackground();
    }

    @Override
    public int getApplicationImage() {
        return R.drawable.logo_pcx_wholesale_club;
    }

    @Override
    public int[] getCorporatePages() {
        // A zero-length array keeps callers' loops valid when there are no corporate pages.
        return new int[0];
    }

    @Override
    public int getHomepageSubtitle() {
        return 0;
    }

    @Override
    public int getHomepageTitle() {
        return 0;
    }

    @Override
    public int getLogoForDarkBackground() {
        // The knockout variant is the one used on dark backgrounds.
        return R.drawable.logo_pcx_wholesale_club_knockout;
    }

    @Override
    public int getLogoForLightBackground() {
        return R.drawable.logo_pcx_wholesale_club;
    }
}
