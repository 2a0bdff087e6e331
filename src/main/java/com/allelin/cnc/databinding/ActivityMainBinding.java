/*
 * Holds direct references to the views of the activity_main layout, whose root is a DrawerLayout,
 * so callers need no repeated lookups. inflate builds the layout and passes its root to bind,
 * which finds each required child by id in a fixed order and wraps the two included sub-layouts in
 * their own binding classes. The first id not found ends the lookups with a NullPointerException
 * naming it, so a returned binding never has a null field.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.navigation.LDBottomNavView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ViewBrowseOnlyAlertBinding browseOnlyAlert;

  @NonNull
  public final LDBottomNavView mainBottomNavigationView;

  @NonNull
  public final FrameLayout mainContainerView;

  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final FrameLayout mainFooterFrame;

  @NonNull
  public final CoordinatorLayout snackbarCoordinatorLayout;

  @NonNull
  public final ViewShopScanInProgressBinding ssInProgress;

  @NonNull
  public final View tabBarSeparator;

  /**
   * Private, so instances come only from bind after every child view has been found.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ViewBrowseOnlyAlertBinding browseOnlyAlert,
      @NonNull LDBottomNavView mainBottomNavigationView, @NonNull FrameLayout mainContainerView,
      @NonNull DrawerLayout mainDrawerLayout, @NonNull FrameLayout mainFooterFrame,
      @NonNull CoordinatorLayout snackbarCoordinatorLayout,
      @NonNull ViewShopScanInProgressBinding ssInProgress, @NonNull View tabBarSeparator) {
    this.rootView = rootView;
    this.browseOnlyAlert = browseOnlyAlert;
    this.mainBottomNavigationView = mainBottomNavigationView;
    this.mainContainerView = mainContainerView;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainFooterFrame = mainFooterFrame;
    this.snackbarCoordinatorLayout = snackbarCoordinatorLayout;
    this.ssInProgress = ssInProgress;
    this.tabBarSeparator = tabBarSeparator;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to get matching layout params. attachToRoot stays false so that
    // inflate returns the new root itself, which bind needs, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // If attachToParent is true and the parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.browse_only_alert;
      View browseOnlyAlert = rootView.findViewById(id);
      if (browseOnlyAlert == null) {
        break missingId;
      }
      // Binding the include runs that binding's own lookups now, so anything it throws surfaces
      // here before the later ids are checked.
      ViewBrowseOnlyAlertBinding browseOnlyAlertBinding = ViewBrowseOnlyAlertBinding.bind(browseOnlyAlert);

      id = R.id.main_bottom_navigation_view;
      LDBottomNavView mainBottomNavigationView = rootView.findViewById(id);
      if (mainBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.main_container_view;
      FrameLayout mainContainerView = rootView.findViewById(id);
      if (mainContainerView == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup. If the root isn't a DrawerLayout, the
      // cast throws ClassCastException before main_footer_frame is looked up.
      DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.main_footer_frame;
      FrameLayout mainFooterFrame = rootView.findViewById(id);
      if (mainFooterFrame == null) {
        break missingId;
      }

      id = R.id.snackbar_coordinator_layout;
      CoordinatorLayout snackbarCoordinatorLayout = rootView.findViewById(id);
      if (snackbarCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ss_in_progress;
      View ssInProgress = rootView.findViewById(id);
      if (ssInProgress == null) {
        break missingId;
      }
      ViewShopScanInProgressBinding ssInProgressBinding = ViewShopScanInProgressBinding.bind(ssInProgress);

      id = R.id.tab_bar_separator;
      View tabBarSeparator = rootView.findViewById(id);
      if (tabBarSeparator == null) {
        break missingId;
      }

      // getRoot() and the mainDrawerLayout field end up holding the same object.
      return new ActivityMainBinding((DrawerLayout) rootView, browseOnlyAlertBinding,
          mainBottomNavigationView, mainContainerView, mainDrawerLayout, mainFooterFrame,
          snackbarCoordinatorLayout, ssInProgressBinding, tabBarSeparator);
    }
    // getResourceName gives the full package:type/entry name. If main_footer_frame and
    // tab_bar_separator are both absent, id is left at main_footer_frame, so only that one is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
