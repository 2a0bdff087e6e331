/*
 * Supplies market-theme brand drawables: a small application image, separate light and dark logos,
 * and a login logo taken from the light one. Corporate pages are empty and homepage texts return
 * 0.
 */
package com.allelin.cnc.config.theme.market;

import com.allelin.cnc.R;

public class LoblawsUiConfig extends MarketUiConfig {

    /**
     * Delegates, so the login logo always matches the light-background logo.
     */
    @Override
    public int getLogoForLogin() { return getLogoForLightBackground(); }

    @Override
    public int getApplicationImage() { return R.drawable.loblaws_small; }

    @Override
    public int[] getCorporatePages() { return new int[0]; }

    @Override
    public int getHomepageSubtitle() { return 0; }

    @Override
    public int getHomepageTitle() { return 0; }

    @Override
    public int getLogoForDarkBackground() { return R.drawable.logo_pcx_loblaws_knockout; }

    @Override
    public int getLogoForLightBackground() { return R.drawable.logo_pcx_loblaws; }
}
