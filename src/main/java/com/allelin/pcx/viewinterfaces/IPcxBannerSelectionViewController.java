/*
 * Declares what the banner selection screen exposes to its view model: banner picks, dismissals, a
 * Context, and a source whose emission ends subscriptions.
 */
package com.allelin.pcx.viewinterfaces;

import android.content.Context;

import com.allelin.common.Banner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public interface IPcxBannerSelectionViewController {
    Observable<Banner> getBannerSelected();

    Observable<Object> getDismiss();

    Context getContext();

    ObservableSource<?> getTakeUntilSource();
}
