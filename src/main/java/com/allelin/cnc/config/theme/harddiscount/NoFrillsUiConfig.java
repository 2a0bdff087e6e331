/*
 * Gives the hard-discount theme its brand drawables. The light-background logo also serves as the
 * application image and as the login logo. The dark logo is a separate knockout drawable.
 */
package com.allelin.cnc.config.theme.harddiscount;

import com.allelin.cnc.R;

public class NoFrillsUiConfig extends HardDiscountUiConfig {

    @Override
    public int getLogoForLogin() { return getLogoForLightBackground(); }

    @Override
    public int getApplicationImage() { return R.drawable.logo_pcx_no_frills; }

    @Override
    public int[] getCorporatePages() { return new int[0]; }

    /**
     * 0 is never a valid Android resource id, so callers must treat it as "no resource" rather
     * than load it.
     */
    @Override
    public int getHomepageSubtitle() { return 0; }

    @Override
    public int getHomepageTitle() { return 0; }

    @Override
    public int getLogoForDarkBackground() { return R.drawable.logo_pcx_no_frills_knockout; }

    @Override
    public int getLogoForLightBackground() { return R.drawable.logo_pcx_no_frills; }
}
