package com.allelin.cnc.viewcontroller;

import androidx.annotation.DimenRes;

import com.allelin.cnc.viewinterfaces.ILocationProviderViewController;

/**
 * A screen shown in the store locator's bottom sheet, able to locate the user: it says how far
 * the sheet peeks over the map and whether the sheet may be dragged and the map moved while it is on top.
 */
public interface IStoreLocatorListViewController extends ILocationProviderViewController {

    @DimenRes
    int getMinimizedPeekHeight();

    @DimenRes
    int getMaximizedPeekHeight();

    boolean isDragEnabled();

    boolean isMapLocationChangeEnabled();
}
