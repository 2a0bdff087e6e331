/*
 * Supplies market-theme brand drawables. The application image is the same small drawable
 * LoblawsUiConfig returns. The dark logo is the same knockout drawable
 * IndependentCityMarketUiConfig returns. The login logo follows the light-background logo.
 */
package com.allelin.cnc.config.theme.market;

import com.allelin.cnc.R;

public class LoblawsCityMarketUiConfig extends MarketUiConfig {

    @Override
    public int getLogoForLogin() { return getLogoForLightBackground(); }

    /**
     * Shared with LoblawsUiConfig, so changing this drawable affects both themes.
     */
    @Override
    public int getApplicationImage() { return R.drawable.loblaws_small; }

    @Override
    public int[] getCorporatePages() { return new int[0]; }

    @Override
    public int getHomepageSubtitle() { return 0; }

    @Override
    public int getHomepageTitle() { return 0; }

    @Override
    public int getLogoForDarkBackground() { return R.drawable.logo_pcx_independent_city_market_knockout; }

    @Override
    public int getLogoForLightBackground() { return R.drawable.logo_pcx_loblaws_city_market; }
}
