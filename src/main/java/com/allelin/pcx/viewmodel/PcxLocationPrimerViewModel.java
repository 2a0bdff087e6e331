/*
 * Turns the location primer screen's button clicks into two navigation streams set up by init.
 * Both getters return null until init has run.
 */
package com.allelin.pcx.viewmodel;

import com.allelin.pcx.viewinterfaces.IPcxLocationPrimerViewController;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class PcxLocationPrimerViewModel {

    private Observable<Unit> showLocationPermissionDialog;
    private Observable<Boolean> showPcxLandingView;

    @Inject
    public PcxLocationPrimerViewModel(){}

    public Observable<Boolean> getShowPcxLandingView() {
        return showPcxLandingView;
    }

    public Observable<Unit> getShowLocationPermissionDialog() {
        return showLocationPermissionDialog;
    }

    /**
     * The positive button is passed straight through as the permission-dialog trigger. Accepting
     * the permission emits true and the negative button emits false on the landing stream, so the
     * view can tell which path led there.
     */
    public void init(IPcxLocationPrimerViewController controller){
        showLocationPermissionDialog = controller.getPositiveCtaClickedAsObservable();
        showPcxLandingView = Observable.merge(
                controller.getAcceptedPermissionClickedAsObservable().map(aVoid -> true),
                controller.getNegativeCtaClickedAsObservable().map(aVoid -> false)
        );
    }
}
