package com.allelin.cnc.viewinterfaces;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * A view controller with access to {@link RxPermissions}
 */
public interface IRxPermissionsViewController {

    Activity getActivity();

    /**
     * A new RxPermissions instance is created on every call, bound to the current activity.
     */
    default RxPermissions getRxPermissions() {
        return new RxPermissions(getActivity());
    }
}
