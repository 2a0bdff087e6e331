/*
 * Connects the store details screen to its presenter. Taps on change location, directions, phone
 * number and shop location arrive as Unit streams, and the confirmation prompts return Observables
 * whose Boolean or Unit emissions carry the user's answer.
 */
package com.allelin.cnc.viewinterfaces;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Pair;

import com.allelin.common.db.entity.PickupLocation;
import com.allelin.onlinecart.IOnlineCart;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

public interface IStoreDetailsViewController extends ILocationProviderViewController {
    /**
     * Takes the online cart paired with its pickup location and emits a Boolean result from the
     * view.
     */
    Observable<Boolean> showMlxView(Pair<IOnlineCart, PickupLocation> pickupIdPair);

    Unit showBookingChangeError();

    Context getContext();

    PackageManager getPackageManager();

    Observable<Unit> getChangeLocationAsObservable();

    Observable<Unit> getStoreDirectionsClickedAsObservable();

    Observable<Unit> getPhoneNumberClickedAsObservable();

    Observable<Unit> getShopLocationClickedAsObservable();

    Observable<Boolean> getConfirmLockerExceeded(IOnlineCart onlineCart);

    Observable<Unit> getConfirmReduceCartObservable();

    Observable<Unit> getConfirmChangeBannerAsObservable();

    Observable<Boolean> getConfirmItemChangesObservable(List<String> itemIdsToDelete);

    Observable<Unit> confirmSwitchingToBrowseOnlyStore(Boolean done);
}
