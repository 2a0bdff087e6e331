/*
 * Snackbar classes; IUiConfig gives each a background color.
 */
package com.allelin.common.ui.widget.interfaces;

public interface ILDSnackbar extends ILDWidget {

    enum SnackbarClass {
        Primary,
        Secondary;
    }
}
