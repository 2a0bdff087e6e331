/*
 * Shows cart entries in a RecyclerView and acts as the view side of a CartEntryListViewModel taken
 * from the application component. Lists pushed through setEntries go into a BehaviorSubject that
 * the view model reads through getEntriesAsObservable. The view model's models come back on the
 * main thread into the CartAdapter, and user actions are exposed as the adapter's observables.
 * setAnalyticsContextData must run before the view is attached and before any event getter is
 * used, because that call is what creates the adapter.
 */
package com.allelin.common.ui.widget.product;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.IProduct;
import com.allelin.cnc.R;
import com.allelin.cnc.adapters.CartAdapter;
import com.allelin.cnc.viewinterfaces.ICartViewController;
import com.allelin.common.LDApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.Unit;

public class CartEntryRecyclerView extends RecyclerView implements ICartEntryListView {
    public CartEntryListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Created in init on every constructor path, so it exists before the view is attached or
     * configured.
     */
    CartEntryListViewModel viewModel;
    /**
     * Null until setAnalyticsContextData runs; the model subscription and every event getter
     * dereference it.
     */
    CartAdapter cartAdapter;

    /**
     * Both mode flags are reset to false in init and change only through their setters; the view
     * model reads them through the interface.
     */
    private boolean isInMemoryOnly;
    private boolean isLegacyModeEnabled;
    /**
     * Defaults that hold when the view is created without XML attributes; when attributes are
     * given, the styled values replace them.
     */
    private boolean isEditable = true;
    private boolean showCheckBoxes = false;

    /**
     * A BehaviorSubject keeps the latest list, so entries set before the view model subscribes are
     * still replayed to it.
     */
    private BehaviorSubject<List<ICartEntry>> entries;

    public CartAdapter getCartAdapter() {
        return cartAdapter;
    }

    public CartEntryRecyclerView(Context context) {
        super(context);
        init(null);
    }

    public CartEntryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CartEntryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Shared by all three constructors; a null attrs skips the styled lookup, so isEditable stays
     * true and showCheckBoxes stays false.
     */
    private void init(AttributeSet attrs) {
        entries = BehaviorSubject.create();
        viewModel = LDApp.getAppComponent().createcartEntryListViewModel();
        isInMemoryOnly = false;
        isLegacyModeEnabled = false;
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CartEntryRecyclerView);
            // Styleable indices: 0 = editable flag, 1 = check box visibility
            isEditable = ta.getBoolean(R.styleable.CartEntryRecyclerView_isEditable, true);
            showCheckBoxes = ta.getBoolean(R.styleable.CartEntryRecyclerView_showCheckBoxes, false);
            // Returns the TypedArray to the framework, so it must not be read after this point.
            ta.recycle();
        }
    }

    /**
     * Builds a new adapter on each call, reading isEditable and showCheckBoxes as they are at that
     * moment. It passes the same analytics data to the view model before installing the adapter on
     * this RecyclerView.
     */
    public void setAnalyticsContextData(ProductTileAnalyticsContextData data) {
        cartAdapter = new CartAdapter(isEditable, showCheckBoxes, data);
        viewModel.setAnalyticsContextData(data);
        setAdapter(cartAdapter);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Initialises the view model with this view on every attach before subscribing. takeUntil
        // on detaches ends the subscription, so a later re-attach sets up a fresh one rather than
        // adding a second.
        viewModel.init(this);
        // observeOn keeps adapter updates on the UI thread, whatever thread the view model emits
        // on.
        viewModel.getModels()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(models -> cartAdapter.setItems(models))
                .takeUntil(RxView.detaches(this))
                .subscribe();
    }

    @Override
    public Observable<ICartViewController.CartEntryModel> getRemoveClickedAsObservable() {
        return cartAdapter.getRemoveClicked();
    }

    @Override
    public boolean getIsEditable() {
        return isEditable;
    }

    @Override
    public boolean getShowCheckBoxes() {
        return showCheckBoxes;
    }

    @Override
    public Observable<List<ICartEntry>> getEntriesAsObservable() {
        return entries;
    }

    @Override
    public boolean isInMemoryOnly() {
        return isInMemoryOnly;
    }

    @Override
    public boolean isLegacyModeEnabled() {
        return isLegacyModeEnabled;
    }

    @Override
    public void setIsInMemoryOnly(boolean isInMemoryOnly) {
        this.isInMemoryOnly = isInMemoryOnly;
    }

    public void setLegacyModeEnabled(boolean legacyModeEnabled) {
        this.isLegacyModeEnabled = legacyModeEnabled;
    }

    @Override
    public Observable<Pair<Boolean, ICartEntry>> getSelectionChangedAsObservable() {
        return cartAdapter.getCheckChanged();
    }

    /**
     * Pushes the list to any current subscriber and keeps it as the value replayed to later
     * subscribers.
     */
    public void setEntries(List<ICartEntry> newEntries) {
        entries.onNext(newEntries);
    }

    @Override
    public Observable<String> getAddToFavouritesClickedAsObservable() {
        return cartAdapter.getAddToFavouritesClicked();
    }
    @Override
    public Observable<String> getRemoveFromFavouritesClickedASObservable() {
        return cartAdapter.getRemoveFromFavouritesClicked();
    }
    @Override
    public Observable<String> getInstructionsClickedAsObservable() {
        return cartAdapter.getInstructionsClicked();
    }

    @Override
    public Observable<ICartEntry> getCartClickedAsObservable() {
        return cartAdapter.getCartClicked();
    }

    @Override
    public Observable<ICartEntry> getIncrementClickedAsObservable() {
        return cartAdapter.getIncrementClicked();
    }

    @Override
    public Observable<ICartEntry> getDecrementClickedAsObservable() {
        return cartAdapter.getDecrementClicked();
    }

    @Override
    public Observable<IProduct> getTileClickedAsObservable() {
        return cartAdapter.getItemClicked();
    }

    @Override
    public Observable<ICartEntry> getQuantityChangedAsObservable() {
        return cartAdapter.getQuantityChanged();
    }

    /**
     * Emits when the view leaves the window, so subscriptions bounded by it end at detachment.
     */
    @Override
    public Observable<Unit> takeUntilSource() {
        return RxView.detaches(this);
    }

}
