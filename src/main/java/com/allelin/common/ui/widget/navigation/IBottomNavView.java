package com.allelin.common.ui.widget.navigation;

import com.allelin.common.ui.widget.interfaces.ILDContainer;
import com.allelin.common.ui.widget.interfaces.ILDWidget;

import io.reactivex.Observable;

import java.util.List;

/**
 * Interface for view that controls navigation
 */
public interface IBottomNavView<T extends INavItem> extends ILDContainer {

    /**
     * Callback for bottom nav taps; the return value reports whether the listener took over
     * marking the item selected.
     */
    interface NavigationListener{
        /**
         * @param position The position of the item selected in the bottom nav
         * @return boolean Whether or not we handled setting this as the selected item of the nav
         */
        boolean onNavigationItemSelected(int position);
    }

    /**
     * Get index of current selected item
     * @return index item index
     */
    int getSelectedIndex();

    /**
     * Set the index of the selected item
     * @param position item index
     */
    void setSelectedIndex(int position);

    /**
     * List of items to be displayed by nav view
     * @param navItems list of items
     */
    void setNavigationItems(List<T> navItems);

    /**
     * Provide an observable of the navigation changes
     * @return Observable<Integer> So the caller can receive updates to the navigation selected item.
     */
    Observable<Integer> getNavigationChangeAsObservable();

    /**
     * Nav views ignore widget states, so any State passed here leaves the view unchanged.
     */
    @Override
    default void setWidgetState(ILDWidget.State state) {

    }
}
