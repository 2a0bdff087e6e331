/*
 * Maps each ToolbarClass to the styling a toolbar needs: its background color, the WidgetColor for
 * foreground and text, the text class and text style, and the ButtonClass for buttons in it.
 */
package com.allelin.common.ui.widget.configs;

import com.allelin.common.ui.widget.interfaces.ILDBaseToolbar;
import com.allelin.common.ui.widget.interfaces.ILDButton;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;

@SuppressWarnings("unused")
interface ILDToolbarUiConfig {

    int getToolbarBackgroundColor(ILDBaseToolbar.ToolbarClass toolbarClass);

    /**
     * The only toolbar setting here that does not vary by ToolbarClass.
     */
    int getStatusBarColor();

    ILDWidget.WidgetColor getForegroundColorForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass);

    ILDWidget.WidgetColor getTextColorForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass);

    ILDTextWidget.TextClass getTextClassForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass);

    ILDTextWidget.TextStyle getTextClassStyleForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass);

    ILDButton.ButtonClass getButtonClassForToolbar(ILDBaseToolbar.ToolbarClass toolbarClass);
}
