/*
 * Hosts the weekly flyer screens and swaps the root controller between the product list and the
 * graphic flyer view according to a two-value State.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;

import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.navigation.NavigationViewController;

public class WeeklyFlyerNavigationController extends NavigationViewController {
    public enum State {
        LIST,
        GRAPHIC
    }

    public WeeklyFlyerNavigationController(Context context, IViewController viewController) {
        super(context, viewController);
    }

    /**
     * Replaces the root with a newly built controller each time, so switching states does not keep
     * the previous screen's state.
     */
    public void pushState(State state) {
        switch (state) {
            case LIST:
                setRootViewController(new WeeklyFlyerListViewController(getContext()));
                break;
            case GRAPHIC:
                setRootViewController(new WeeklyFlyerGraphicViewController(getContext()));
                break;
        }
    }
}
