/*
 * Lets a product list view react to an error-modal request stream by hiding its filter bar and
 * showing a generic error dialog. Each event looks the filter layout up in the view, so the view
 * must exist when an event arrives; the subscription ends with the view controller's lifecycle.
 */
package com.allelin.cnc.viewinterfaces;

import android.view.View;
import android.view.ViewGroup;

import com.allelin.cnc.R;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.util.DialogFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import teldara.rx_and_view_controller.IRxViewController;

import kotlin.Unit;

public interface IProductListErrorViewController extends IRxViewController {
    Observable<Unit> getDisplayErrorModalAsObservable();

    default void initErrorListener() {
        getDisplayErrorModalAsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((unit) -> {
                    // The filters layout may be absent from the view; then only the dialog is
                    // shown.
                    ViewGroup filtersLayout = (ViewGroup) getView(null).findViewById(R.id.filters_layout);
                    if (filtersLayout != null) {
                        filtersLayout.setVisibility(View.GONE);
                    }
                    // Builds the error from a fixed product-list fetch error class and the generic
                    // message resource, independent of what triggered the event.
                    LDError ldError = LDError.error(LDError.ApiErrorClass.PLP_ERROR_FETCHING_EXCEPTION, getContext().getString(R.string.plp_generic_error_message));
                    DialogFactory.error(getContext(), ldError).show();
                })
                .compose(this.bindToLifecycle())
                .subscribe();
    }

}
