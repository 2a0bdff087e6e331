package com.allelin.common.ui.widget.navigation;

/**
 * Structure for Navigation items
 */
public interface INavItem {
    /**
     * @return resource id for the label
     */
    int getLabelRes();

    /**
     * set resource id for the label
     * @param labelRes resource id for the label
     */
    void setLabelRes(int labelRes);

    /**
     * @return resource id for the icon
     */
    int getIconRes();

    /**
     * set the resource id for the icon
     * @param iconRes resource id for the icon
     */
    void setIconRes(int iconRes);

}
