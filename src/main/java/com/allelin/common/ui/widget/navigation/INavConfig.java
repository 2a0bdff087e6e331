package com.allelin.common.ui.widget.navigation;

import android.content.Context;

import java.util.List;

/**
 * Interface for defining how navigation will be set up
 */
public interface INavConfig<T extends INavItem>{

    /**
     * @param context Needed to reference string resources
     * @return Structured list of navigation items
     */
    List<T> getNavItems(Context context);

    /**
     * @return resource id for the label menu
     */
    int getBottomNavLabelsRes();

    /**
     * @return resource id for the icon menu
     */
    int getBottomNavIconsRes();

}
