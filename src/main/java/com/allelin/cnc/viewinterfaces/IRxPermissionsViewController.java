package com.allelin.cnc.viewinterfaces;

import com.tbruyelle.rxpermissions2.RxPermissions;

import teldara.viewcontroller.IViewController;

/**
 * A view controller with access to {@link RxPermissions}
 */
public interface IRxPermissionsViewController extends IViewController {

    /**
     * A new RxPermissions instance is created on every call, bound to the current activity.
     */
    default RxPermissions getRxPermissions() {
        return new RxPermissions(getActivity());
    }
}
