/*
 * Supplies market-theme brand drawables. The application image is a different drawable from the
 * light-background logo, and the login logo follows the light one. There are no corporate pages,
 * and both homepage texts return 0.
 */
package com.allelin.cnc.config.theme.market;

import com.allelin.cnc.R;

public class DominionUiConfig extends MarketUiConfig {

    @Override
    public int getLogoForLogin() { return getLogoForLightBackground(); }

    @Override
    public int getApplicationImage() { return R.drawable.logo_dominion; }

    /**
     * A new empty array is built on each call, so callers can loop over it without a null check.
     */
    @Override
    public int[] getCorporatePages() { return new int[0]; }

    @Override
    public int getHomepageSubtitle() { return 0; }

    @Override
    public int getHomepageTitle() { return 0; }

    @Override
    public int getLogoForDarkBackground() { return R.drawable.logo_pcx_dominion_knockout; }

    @Override
    public int getLogoForLightBackground() { return R.drawable.logo_pcx_dominion; }
}
