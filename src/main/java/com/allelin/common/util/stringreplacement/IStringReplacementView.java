/*
 * Describes a view that holds string replacements plus its text class, style and color. The class
 * and style serve as defaults for replacements whose attributes lack them.
 */
package com.allelin.common.util.stringreplacement;

import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;

public interface IStringReplacementView {
    void setStringReplacements(StringReplacementUtils.StringReplacement... stringReplacements);

    StringReplacementUtils.StringReplacement[] getStringReplacements();

    ILDTextWidget.TextClass getTextClass();

    ILDTextWidget.TextStyle getTextStyle();

    ILDWidget.WidgetColor getTextColor();
}
