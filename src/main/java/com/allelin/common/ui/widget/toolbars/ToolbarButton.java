package com.allelin.common.ui.widget.toolbars;

/**
 * Button types for toolbar icons
 *
 */
public enum ToolbarButton {
    /**
     * The order only matters if something relies on ordinals; None yields an empty, transparent
     * button.
     */
    Menu, Back, Close, Cart, Overflow, None
}
