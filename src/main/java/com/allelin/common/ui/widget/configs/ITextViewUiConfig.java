/*
 * Resolves text appearance from a TextClass: a map from widget state to color for a given
 * WidgetColor, a font chosen by class and style, a casing, and a size.
 */
package com.allelin.common.ui.widget.configs;

import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.StringUtils;

import java.util.HashMap;

@SuppressWarnings("unused")
interface ITextViewUiConfig extends IWidgetUiConfig {

    HashMap<ILDWidget.State, Integer> getTextColors(
            ILDTextWidget.TextClass textClass,
            ILDWidget.WidgetColor widgetColor);

    int getTextFont(
            ILDTextWidget.TextClass textClass,
            ILDTextWidget.TextStyle textStyle);

    StringUtils.Casing getTextCasing(ILDTextWidget.TextClass textClass);

    int getTextSize(ILDTextWidget.TextClass textClass);
}
