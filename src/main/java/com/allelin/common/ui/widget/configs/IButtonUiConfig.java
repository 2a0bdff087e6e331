/*
 * Adds button styling to the text view config: per-WidgetColor state-list backgrounds and
 * foreground color lists, a border color per ButtonClass, a cart button background, and a default
 * elevation.
 */
package com.allelin.common.ui.widget.configs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.interfaces.ILDButton;
import com.allelin.common.ui.widget.interfaces.ILDWidget;

interface IButtonUiConfig extends ITextViewUiConfig {

    StateListDrawable getButtonBackgrounds(Context context, ILDWidget.WidgetColor widgetColor);

    ColorStateList getButtonForegroundColorList(Context context, ILDWidget.WidgetColor widgetColor);

    int getButtonBorderColor(Context context, ILDButton.ButtonClass buttonClass);

    /**
     * A dimension resource id, not a pixel value; resolve it through Resources before use.
     */
    default int getRaisedButtonElevation() {
        return R.dimen.default_raised_button_elevation;
    }

    StateListDrawable getCartButtonBackgrounds(Context context);
}
