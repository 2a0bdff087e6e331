/*
 * One tooltip class, PRIMARY, which IUiConfig maps to a color.
 */
package com.allelin.common.ui.widget.interfaces;

public interface ILDTooltipLayout extends ILDWidget {

    enum TooltipClass {
        PRIMARY
    }
}
