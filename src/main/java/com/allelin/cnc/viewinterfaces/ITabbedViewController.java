/*
 * A view controller that also supplies the title shown on its tab.
 */
package com.allelin.cnc.viewinterfaces;

import teldara.viewcontroller.IViewController;

public interface ITabbedViewController extends IViewController {
    String getTabTitle();
}
