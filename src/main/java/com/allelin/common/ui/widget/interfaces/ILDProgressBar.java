/*
 * Lets a progress bar be tinted with a named WidgetColor.
 */
package com.allelin.common.ui.widget.interfaces;

public interface ILDProgressBar extends ILDWidget {

    void setDrawableTint(ILDWidget.WidgetColor widgetColor);
}
