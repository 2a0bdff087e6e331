/*
 * Supplies cart footer colors; the cart background defaults to the white color resource.
 */
package com.allelin.common.ui.widget.configs;

import com.allelin.cnc.R;

interface ICartUiConfig {

    int getCartFooterBackgroundColor();

    int getCartFooterTextColor();

    default int getCartBackground() {
        return R.color.white;
    }

}
