/*
 * Two layout classes; IUiConfig maps each to a color.
 */
package com.allelin.common.ui.widget.interfaces;

public interface ILDConstraintLayout extends ILDWidget {

    enum LayoutClass {
        Primary,
        Feedback;
    }
}
