/*
 * Binds the store locator screen layout to typed references for its views. The one-argument
 * inflate delegates to the three-argument one, which inflates the layout resource and hands its
 * root to bind. bind looks up eighteen view ids under the root and stores them, with the root cast
 * to a CoordinatorLayout, in a new immutable instance. If any id is not found, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding. Callers must
 * use inflate or bind, because the constructor is private.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressRadioButton;

import com.google.android.material.appbar.AppBarLayout;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDFloatingActionButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;

/**
 * Each public field holds a view found under the root by bind, and none is ever null once an
 * instance exists.
 */
public final class ViewControllerStoreLocatorBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, kept as the exact layout type so that getRoot
   * can return it without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The three PcExpressRadioButton fields come from the ids all_pickup_button,
   * all_store_locations_button and store_pickup_button.
   */
  @NonNull
  public final PcExpressRadioButton allPickupButton;

  @NonNull
  public final PcExpressRadioButton allStoreLocationsButton;

  /**
   * Typed only as View, so callers get no widget-specific methods for this divider without
   * casting.
   */
  @NonNull
  public final View bottomSheetContentDivider;

  @NonNull
  public final LinearLayout bottomSheetView;

  @NonNull
  public final LDFloatingActionButton imgMyLocation;

  @NonNull
  public final ConstraintLayout layoutSearchContainer;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final FrameLayout sheetContent;

  @NonNull
  public final LDButton storeLocatorBtnCancelSearch;

  @NonNull
  public final LDImageView storeLocatorCloseSearch;

  @NonNull
  public final LinearLayout storeLocatorContainer;

  @NonNull
  public final ConstraintLayout storeLocatorFilterLayout;

  @NonNull
  public final FrameLayout storeLocatorSearchContainer;

  @NonNull
  public final LDEditText storeLocatorSearchEt;

  @NonNull
  public final AppBarLayout storeLocatorToolBar;

  @NonNull
  public final PcExpressRadioButton storePickupButton;

  @NonNull
  public final LDToolbar toolbar;

  /**
   * Private, so bind is the only path that builds an instance, and it passes only views it has
   * already checked for null.
   */
  private ViewControllerStoreLocatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcExpressRadioButton allPickupButton,
      @NonNull PcExpressRadioButton allStoreLocationsButton,
      @NonNull View bottomSheetContentDivider, @NonNull LinearLayout bottomSheetView,
      @NonNull LDFloatingActionButton imgMyLocation,
      @NonNull ConstraintLayout layoutSearchContainer, @NonNull FrameLayout mapContainer,
      @NonNull LinearLayout searchContainer, @NonNull FrameLayout sheetContent,
      @NonNull LDButton storeLocatorBtnCancelSearch,
      @NonNull LDImageView storeLocatorCloseSearch, @NonNull LinearLayout storeLocatorContainer,
      @NonNull ConstraintLayout storeLocatorFilterLayout,
      @NonNull FrameLayout storeLocatorSearchContainer, @NonNull LDEditText storeLocatorSearchEt,
      @NonNull AppBarLayout storeLocatorToolBar,
      @NonNull PcExpressRadioButton storePickupButton, @NonNull LDToolbar toolbar) {
    this.rootView = rootView;
    this.allPickupButton = allPickupButton;
    this.allStoreLocationsButton = allStoreLocationsButton;
    this.bottomSheetContentDivider = bottomSheetContentDivider;
    this.bottomSheetView = bottomSheetView;
    this.imgMyLocation = imgMyLocation;
    this.layoutSearchContainer = layoutSearchContainer;
    this.mapContainer = mapContainer;
    this.searchContainer = searchContainer;
    this.sheetContent = sheetContent;
    this.storeLocatorBtnCancelSearch = storeLocatorBtnCancelSearch;
    this.storeLocatorCloseSearch = storeLocatorCloseSearch;
    this.storeLocatorContainer = storeLocatorContainer;
    this.storeLocatorFilterLayout = storeLocatorFilterLayout;
    this.storeLocatorSearchContainer = storeLocatorSearchContainer;
    this.storeLocatorSearchEt = storeLocatorSearchEt;
    this.storeLocatorToolBar = storeLocatorToolBar;
    this.storePickupButton = storePickupButton;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, which bind has already cast at
   * construction.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, so the
   * layout's own size attributes on the root are not applied until it is added somewhere.
   */
  @NonNull
  public static ViewControllerStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it;
    // attaching is always left false here and done below, so the root returned is the inflated
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.view_controller_store_locator, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view with the right ids can be passed in, not only one from inflate, but it must be a
   * CoordinatorLayout or the cast on return throws a ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static ViewControllerStoreLocatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each break skips the return, so the code after the block runs only when a lookup failed,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.all_pickup_button;
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth of the layout.
      PcExpressRadioButton allPickupButton = rootView.findViewById(id);
      if (allPickupButton == null) {
        break missingId;
      }

      id = R.id.all_store_locations_button;
      PcExpressRadioButton allStoreLocationsButton = rootView.findViewById(id);
      if (allStoreLocationsButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_content_divider;
      View bottomSheetContentDivider = rootView.findViewById(id);
      if (bottomSheetContentDivider == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_view;
      LinearLayout bottomSheetView = rootView.findViewById(id);
      if (bottomSheetView == null) {
        break missingId;
      }

      id = R.id.img_my_location;
      // The type of each local decides the cast applied to the view found; a view of another class
      // under this id throws a ClassCastException here instead of taking the null path.
      LDFloatingActionButton imgMyLocation = rootView.findViewById(id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      ConstraintLayout layoutSearchContainer = rootView.findViewById(id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.sheet_content;
      FrameLayout sheetContent = rootView.findViewById(id);
      if (sheetContent == null) {
        break missingId;
      }

      id = R.id.store_locator_btn_cancel_search;
      LDButton storeLocatorBtnCancelSearch = rootView.findViewById(id);
      if (storeLocatorBtnCancelSearch == null) {
        break missingId;
      }

      id = R.id.store_locator_close_search;
      LDImageView storeLocatorCloseSearch = rootView.findViewById(id);
      if (storeLocatorCloseSearch == null) {
        break missingId;
      }

      id = R.id.store_locator_container;
      LinearLayout storeLocatorContainer = rootView.findViewById(id);
      if (storeLocatorContainer == null) {
        break missingId;
      }

      id = R.id.store_locator_filter_layout;
      ConstraintLayout storeLocatorFilterLayout = rootView.findViewById(id);
      if (storeLocatorFilterLayout == null) {
        break missingId;
      }

      id = R.id.store_locator_search_container;
      FrameLayout storeLocatorSearchContainer = rootView.findViewById(id);
      if (storeLocatorSearchContainer == null) {
        break missingId;
      }

      id = R.id.store_locator_search_et;
      LDEditText storeLocatorSearchEt = rootView.findViewById(id);
      if (storeLocatorSearchEt == null) {
        break missingId;
      }

      id = R.id.store_locator_tool_bar;
      AppBarLayout storeLocatorToolBar = rootView.findViewById(id);
      if (storeLocatorToolBar == null) {
        break missingId;
      }

      id = R.id.store_pickup_button;
      PcExpressRadioButton storePickupButton = rootView.findViewById(id);
      if (storePickupButton == null) {
        break missingId;
      }

      // R.id.toolbar is a shared id; this layout must hold an LDToolbar under it, while the
      // timeslot loading binding expects a PcExpressToolbar under the same id.
      id = R.id.toolbar;
      LDToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new ViewControllerStoreLocatorBinding((CoordinatorLayout) rootView, allPickupButton,
          allStoreLocationsButton, bottomSheetContentDivider, bottomSheetView, imgMyLocation,
          layoutSearchContainer, mapContainer, searchContainer, sheetContent,
          storeLocatorBtnCancelSearch, storeLocatorCloseSearch, storeLocatorContainer,
          storeLocatorFilterLayout, storeLocatorSearchContainer, storeLocatorSearchEt,
          storeLocatorToolBar, storePickupButton, toolbar);
    }
    // getResourceName gives the full package, type and entry name of the id, so the message points
    // to the exact resource; an id with no resource entry makes this call throw a
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
