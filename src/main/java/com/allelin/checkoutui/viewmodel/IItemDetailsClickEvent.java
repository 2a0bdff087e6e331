package com.allelin.checkoutui.viewmodel;

import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType;

import io.reactivex.Observable;

/**
 * Reports which item list (pickup or delivery items) the user asked to see in detail.
 */
public interface IItemDetailsClickEvent {
    Observable<BrowseType> getItemDetailsClicked();
}
