/*
 * Streams the link's action clicks and exposes a PackageManager from the view.
 */
package com.allelin.cnc.viewinterfaces;

import android.content.pm.PackageManager;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IStoreLocatorLinkView {
    Observable<Unit> getActionClickedObservable();

    PackageManager getPackageManager();
}
