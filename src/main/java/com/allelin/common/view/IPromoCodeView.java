/*
 * A view contract exposing its Context, RxJava streams of typed promo codes, voucher-delete clicks
 * and action clicks, and the promo layout visibility.
 */
package com.allelin.common.view;

import android.content.Context;

import com.allelin.common.api.models.cart.AppliedVouchersItem;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IPromoCodeView {

    Context getContext();

    Observable<String> getInputtedPromoCodeAsObservable();

    Observable<AppliedVouchersItem> getItemDeleteClickedAsObservable();

    Observable<Unit> getActionClickedAsObservable();

    Integer promoLayoutVisibility();
}
