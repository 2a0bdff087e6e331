/*
 * Gives this market's drawable ids for the app image and three logo variants, with no corporate
 * pages and no homepage title or subtitle.
 */
package com.allelin.cnc.config.theme.market;

import com.allelin.cnc.R;

public class RealAtlanticSuperStoreUiConfig extends MarketUiConfig {
    @Override
    public int getApplicationImage() {
        // The app image is the same drawable as the light-background logo returned below.
        return R.drawable.logo_pcx_rass;
    }

    @Override
    public int getLogoForLightBackground() {
        return R.drawable.logo_pcx_rass;
    }

    @Override
    public int getLogoForDarkBackground() {
        return R.drawable.logo_pcx_rass_knockout;
    }

    @Override
    public int getLogoForLogin() {
        return getLogoForLightBackground();
    }

    @Override
    public int[] getCorporatePages() {
        return new int[]{};
    }

    @Override
    public int getHomepageTitle() {
        return 0;
    }

    @Override
    public int getHomepageSubtitle () {
        return 0;
    }
}
