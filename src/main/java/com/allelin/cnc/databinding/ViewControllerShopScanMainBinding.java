/*
 * Binds the main shop-scan layout, whose root is a DrawerLayout, to typed fields for the content
 * container, the navigation content, the snackbar coordinator, and the network-state text and its
 * frame. bind finds five children by ID in order and treats the root itself as mainDrawerLayout.
 * It either returns a full binding or throws a NullPointerException naming the first child absent.
 * The inflate overloads differ only in whether a parent is used and the root attached to it.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerShopScanMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout mainContainerView;

  /**
   * Holds the root, the same object getRoot() returns; the two fields never differ.
   */
  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final ConstraintLayout navigationContentRoot;

  @NonNull
  public final CoordinatorLayout snackbarCoordinatorLayout;

  @NonNull
  public final LDTextView snsNetworkState;

  @NonNull
  public final FrameLayout snsNetworkStateContainer;

  private ViewControllerShopScanMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout mainContainerView, @NonNull DrawerLayout mainDrawerLayout,
      @NonNull ConstraintLayout navigationContentRoot,
      @NonNull CoordinatorLayout snackbarCoordinatorLayout, @NonNull LDTextView snsNetworkState,
      @NonNull FrameLayout snsNetworkStateContainer) {
    this.rootView = rootView;
    this.mainContainerView = mainContainerView;
    this.mainDrawerLayout = mainDrawerLayout;
    this.navigationContentRoot = navigationContentRoot;
    this.snackbarCoordinatorLayout = snackbarCoordinatorLayout;
    this.snsNetworkState = snsNetworkState;
    this.snsNetworkStateContainer = snsNetworkStateContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerShopScanMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerShopScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards means the binding always wraps
    // the inflated root rather than the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_controller_shop_scan_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerShopScanMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.main_container_view;
      FrameLayout mainContainerView = rootView.findViewById(R.id.main_container_view);
      if (mainContainerView == null) {
        break missingId;
      }

      // The cast runs after main_container_view is found and before the other lookups. If the root
      // is not a DrawerLayout, it throws ClassCastException instead of the missing-view error.
      DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation_content_root;
      ConstraintLayout navigationContentRoot = rootView.findViewById(R.id.navigation_content_root);
      if (navigationContentRoot == null) {
        break missingId;
      }

      id = R.id.snackbar_coordinator_layout;
      CoordinatorLayout snackbarCoordinatorLayout = rootView.findViewById(R.id.snackbar_coordinator_layout);
      if (snackbarCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.sns_network_state;
      LDTextView snsNetworkState = rootView.findViewById(R.id.sns_network_state);
      if (snsNetworkState == null) {
        break missingId;
      }

      id = R.id.sns_network_state_container;
      FrameLayout snsNetworkStateContainer = rootView.findViewById(R.id.sns_network_state_container);
      if (snsNetworkStateContainer == null) {
        break missingId;
      }

      return new ViewControllerShopScanMainBinding((DrawerLayout) rootView, mainContainerView,
          mainDrawerLayout, navigationContentRoot, snackbarCoordinatorLayout, snsNetworkState,
          snsNetworkStateContainer);
    }
    // For example, a layout missing snackbar_coordinator_layout passes the first two checks and
    // fails on the third, so the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
