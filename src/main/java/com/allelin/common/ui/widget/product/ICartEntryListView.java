/*
 * Defines what a cart entry list view must expose to its view model: configuration flags, the
 * current entry list as an observable, and event streams for removal and selection changes. It
 * builds on the context and product tile contracts it extends.
 */
package com.allelin.common.ui.widget.product;

import androidx.core.util.Pair;

import com.allelin.cart.ICartEntry;
import com.allelin.cnc.viewinterfaces.ICartViewController;
import com.allelin.pcxcore.IContextProvider;

import io.reactivex.Observable;

import java.util.List;

interface ICartEntryListView extends IContextProvider, IProductTileView {

    Observable<ICartViewController.CartEntryModel> getRemoveClickedAsObservable();

    boolean getIsEditable();

    boolean getShowCheckBoxes();

    Observable<List<ICartEntry>> getEntriesAsObservable();

    boolean isInMemoryOnly();

    boolean isLegacyModeEnabled();

    void setIsInMemoryOnly(boolean isInMemoryOnly);

    Observable<Pair<Boolean, ICartEntry>> getSelectionChangedAsObservable();

}
