package com.allelin.cnc.viewcontroller;

import androidx.annotation.DimenRes;

/**
 * A screen shown in the store locator's bottom sheet: it says how far the sheet peeks over the
 * map and whether the sheet may be dragged and the map moved while it is on top.
 */
public interface IStoreLocatorListViewController {

    @DimenRes
    int getMinimizedPeekHeight();

    @DimenRes
    int getMaximizedPeekHeight();

    boolean isDragEnabled();

    boolean isMapLocationChangeEnabled();
}
