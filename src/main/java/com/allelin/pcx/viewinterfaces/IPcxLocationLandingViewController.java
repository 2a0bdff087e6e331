/*
 * Declares the location landing screen's click and automatic-location streams on top of the
 * location-provider and Rx view controller contracts.
 */
package com.allelin.pcx.viewinterfaces;

import android.content.Context;

import com.allelin.cnc.viewinterfaces.ILocationProviderViewController;

import io.reactivex.Observable;

import teldara.rx_and_view_controller.IRxViewController;
import teldara.viewcontroller.RootViewActivity;

import kotlin.Unit;

public interface IPcxLocationLandingViewController extends ILocationProviderViewController, IRxViewController {
  Observable<Unit> getStartShoppingClick();

  Observable<Object> getAutomaticLocation();

  Observable<Unit> getUseCurrentLocationClick();

  @Override
  Context getContext();

  /**
   * Resolves getActivity by delegating to the IRxViewController default, so implementers need not
   * supply it.
   */
  @Override
  default RootViewActivity getActivity() {
    return IRxViewController.super.getActivity();
  }
}
