package com.allelin.cnc.viewcontroller.paymentmethods;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Observable;

/**
 * A web screen that runs a wallet merchant's checkout page, as its view model sees it.
 */
public interface IEigenMerchantWebViewController {

    Context getContext();

    Merchant getMerchant();

    /**
     * @return the URL the checkout page runs under; the wallet redirects back below it
     */
    String getOriginUrl();

    String getMerchantName();

    /**
     * @return the host the wallet's own pages are on, or an empty string when they stay on the
     * origin's host
     */
    String getMerchantHost();

    /**
     * @return the URI of each page the web view finishes loading
     */
    Observable<Uri> getCurrentUriAsObservable();

    /**
     * @return the messages the checkout page posts to the app
     */
    Observable<EigenMessage> getMessagePostAsObservable();
}
