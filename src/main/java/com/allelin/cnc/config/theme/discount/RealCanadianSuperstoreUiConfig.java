/*
 * Gives another banner's logos and application image as drawable IDs, overriding DiscountUiConfig;
 * the home hero background is inherited, and the homepage title and subtitle are unset.
 */
package com.allelin.cnc.config.theme.discount;

import com.allelin.cnc.R;

public class RealCanadianSuperstoreUiConfig extends DiscountUiConfig {

    @Override
    public int getLogoForLogin() {
        // The login logo follows getLogoForLightBackground, so the two stay in step.
        return getLogoForLightBackground();
    }

    @Override
    public int getApplicationImage() {
        return R.drawable.logo_pcx_rcss;
    }

    @Override
    public int[] getCorporatePages() {
        // An empty array means no corporate pages, without a null result.
        return new int[0];
    }

    @Override
    public int getHomepageSubtitle() {
        // Zero stands for no string resource, as Android never assigns ID 0.
        return 0;
    }

    @Override
    public int getHomepageTitle() {
        return 0;
    }

    @Override
    public int getLogoForDarkBackground() {
        return R.drawable.logo_pcx_rcss_knockout;
    }

    @Override
    public int getLogoForLightBackground() {
        return R.drawable.logo_pcx_rcss;
    }
}
