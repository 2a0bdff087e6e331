package com.allelin.common.ui.widget.interfaces;

// Add support for styling and customization of BaseToolbar
public interface ILDBaseToolbar extends ILDWidget {

    // For different toolbar class based on background color
    enum ToolbarClass {
        /**
         * Each class selects toolbar colors and contents through the toolbar config.
         */
        Dark,
        Light,
        Alternate,
        Transparent;
    }
}
