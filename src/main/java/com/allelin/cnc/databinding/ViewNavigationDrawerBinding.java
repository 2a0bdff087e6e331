/*
 * Holds typed references to the navigation drawer's views, so callers can reach each button, label
 * and container without doing their own lookups. Either inflate overload builds the layout and
 * hands its root to bind. bind looks up every required id in turn and constructs the binding only
 * when all of them are found; otherwise it throws, naming the first id that is missing. Every
 * field is final and set once by the private constructor. getRoot hands back the same
 * ConstraintLayout that bind received.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.CircleCheckBox;

public final class ViewNavigationDrawerBinding implements ViewBinding {
  /**
   * The top-level layout passed to bind; the same object is also exposed publicly as
   * mainDrawerContainerView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDButton btnChangePcx;

  @NonNull
  public final LDImageView drawerBannerLogo;

  @NonNull
  public final LDButton drawerDebug;

  @NonNull
  public final View drawerDivider1;

  @NonNull
  public final LDButton drawerFeedback;

  @NonNull
  public final ImageView drawerHeaderImage;

  @NonNull
  public final LDButton drawerHelpAndSupport;

  @NonNull
  public final LDButton drawerInstaCart;

  @NonNull
  public final LDButton drawerNewsAndUpdates;

  @NonNull
  public final ImageView drawerNewsAndUpdatesIcon;

  @NonNull
  public final LDButton drawerOrder;

  @NonNull
  public final CircleCheckBox drawerOrderIndicator;

  @NonNull
  public final LDTextView drawerOrderIndicatorNumber;

  @NonNull
  public final LDButton drawerPayment;

  @NonNull
  public final LDButton drawerPcOptimum;

  @NonNull
  public final LinearLayout drawerPickupSection;

  @NonNull
  public final LDButton drawerPickupTime;

  @NonNull
  public final LDButton drawerProfile;

  @NonNull
  public final NestedScrollView drawerScrollView;

  @NonNull
  public final LDButton drawerSettings;

  @NonNull
  public final ConstraintLayout drawerShopScan;

  @NonNull
  public final LDTextView drawerShopScanLabel;

  @NonNull
  public final LDButton drawerSignOut;

  @NonNull
  public final LDTextView drawerStoreHeader;

  @NonNull
  public final LDButton drawerStoreLocation;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the very instance
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainDrawerContainerView;

  @NonNull
  public final LDTextView shopScanStartLabel;

  @NonNull
  public final LDTextView shopScanStoreName;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only views it actually
   * found under the root.
   */
  private ViewNavigationDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDButton btnChangePcx, @NonNull LDImageView drawerBannerLogo,
      @NonNull LDButton drawerDebug, @NonNull View drawerDivider1, @NonNull LDButton drawerFeedback,
      @NonNull ImageView drawerHeaderImage, @NonNull LDButton drawerHelpAndSupport,
      @NonNull LDButton drawerInstaCart, @NonNull LDButton drawerNewsAndUpdates,
      @NonNull ImageView drawerNewsAndUpdatesIcon, @NonNull LDButton drawerOrder,
      @NonNull CircleCheckBox drawerOrderIndicator, @NonNull LDTextView drawerOrderIndicatorNumber,
      @NonNull LDButton drawerPayment, @NonNull LDButton drawerPcOptimum,
      @NonNull LinearLayout drawerPickupSection, @NonNull LDButton drawerPickupTime,
      @NonNull LDButton drawerProfile, @NonNull NestedScrollView drawerScrollView,
      @NonNull LDButton drawerSettings, @NonNull ConstraintLayout drawerShopScan,
      @NonNull LDTextView drawerShopScanLabel, @NonNull LDButton drawerSignOut,
      @NonNull LDTextView drawerStoreHeader, @NonNull LDButton drawerStoreLocation,
      @NonNull ConstraintLayout mainDrawerContainerView, @NonNull LDTextView shopScanStartLabel,
      @NonNull LDTextView shopScanStoreName) {
    this.rootView = rootView;
    this.btnChangePcx = btnChangePcx;
    this.drawerBannerLogo = drawerBannerLogo;
    this.drawerDebug = drawerDebug;
    this.drawerDivider1 = drawerDivider1;
    this.drawerFeedback = drawerFeedback;
    this.drawerHeaderImage = drawerHeaderImage;
    this.drawerHelpAndSupport = drawerHelpAndSupport;
    this.drawerInstaCart = drawerInstaCart;
    this.drawerNewsAndUpdates = drawerNewsAndUpdates;
    this.drawerNewsAndUpdatesIcon = drawerNewsAndUpdatesIcon;
    this.drawerOrder = drawerOrder;
    this.drawerOrderIndicator = drawerOrderIndicator;
    this.drawerOrderIndicatorNumber = drawerOrderIndicatorNumber;
    this.drawerPayment = drawerPayment;
    this.drawerPcOptimum = drawerPcOptimum;
    this.drawerPickupSection = drawerPickupSection;
    this.drawerPickupTime = drawerPickupTime;
    this.drawerProfile = drawerProfile;
    this.drawerScrollView = drawerScrollView;
    this.drawerSettings = drawerSettings;
    this.drawerShopScan = drawerShopScan;
    this.drawerShopScanLabel = drawerShopScanLabel;
    this.drawerSignOut = drawerSignOut;
    this.drawerStoreHeader = drawerStoreHeader;
    this.drawerStoreLocation = drawerStoreLocation;
    this.mainDrawerContainerView = mainDrawerContainerView;
    this.shopScanStartLabel = shopScanStartLabel;
    this.shopScanStoreName = shopScanStoreName;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can supply layout params; the inflater is
   * always told not to attach, and addView does the attaching afterwards when attachToParent is
   * true. Passing true with a null parent throws NullPointerException at addView, because parent
   * is dereferenced without a check.
   */
  @NonNull
  public static ViewNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so every lookup stays within this layout even once
    // it is attached.
    return bind(root);
  }

  @NonNull
  public static ViewNavigationDrawerBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress; when the labelled block is left by break, it holds
    // the id that was not found, and the error message reports that id.
    int id;
    // Each break jumps past the constructor call to the throw below. Lookups run in field order,
    // so if several ids are missing only the first is reported; a layout lacking both drawer_debug
    // and drawer_sign_out reports drawer_debug.
    missingId: {
      id = R.id.btn_change_pcx;
      // findViewById searches the root and all its descendants. A view that has the right id but
      // the wrong class fails the assignment with ClassCastException rather than yielding null.
      LDButton btnChangePcx = rootView.findViewById(id);
      if (btnChangePcx == null) {
        break missingId;
      }

      id = R.id.drawer_banner_logo;
      LDImageView drawerBannerLogo = rootView.findViewById(id);
      if (drawerBannerLogo == null) {
        break missingId;
      }

      id = R.id.drawer_debug;
      LDButton drawerDebug = rootView.findViewById(id);
      if (drawerDebug == null) {
        break missingId;
      }

      id = R.id.drawer_divider_1;
      View drawerDivider1 = rootView.findViewById(id);
      if (drawerDivider1 == null) {
        break missingId;
      }

      id = R.id.drawer_feedback;
      LDButton drawerFeedback = rootView.findViewById(id);
      if (drawerFeedback == null) {
        break missingId;
      }

      id = R.id.drawer_header_image;
      ImageView drawerHeaderImage = rootView.findViewById(id);
      if (drawerHeaderImage == null) {
        break missingId;
      }

      id = R.id.drawer_help_and_support;
      LDButton drawerHelpAndSupport = rootView.findViewById(id);
      if (drawerHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.drawer_insta_cart;
      LDButton drawerInstaCart = rootView.findViewById(id);
      if (drawerInstaCart == null) {
        break missingId;
      }

      id = R.id.drawer_news_and_updates;
      LDButton drawerNewsAndUpdates = rootView.findViewById(id);
      if (drawerNewsAndUpdates == null) {
        break missingId;
      }

      id = R.id.drawer_news_and_updates_icon;
      ImageView drawerNewsAndUpdatesIcon = rootView.findViewById(id);
      if (drawerNewsAndUpdatesIcon == null) {
        break missingId;
      }

      id = R.id.drawer_order;
      LDButton drawerOrder = rootView.findViewById(id);
      if (drawerOrder == null) {
        break missingId;
      }

      id = R.id.drawer_order_indicator;
      CircleCheckBox drawerOrderIndicator = rootView.findViewById(id);
      if (drawerOrderIndicator == null) {
        break missingId;
      }

      id = R.id.drawer_order_indicator_number;
      LDTextView drawerOrderIndicatorNumber = rootView.findViewById(id);
      if (drawerOrderIndicatorNumber == null) {
        break missingId;
      }

      id = R.id.drawer_payment;
      LDButton drawerPayment = rootView.findViewById(id);
      if (drawerPayment == null) {
        break missingId;
      }

      id = R.id.drawer_pc_optimum;
      LDButton drawerPcOptimum = rootView.findViewById(id);
      if (drawerPcOptimum == null) {
        break missingId;
      }

      id = R.id.drawer_pickup_section;
      LinearLayout drawerPickupSection = rootView.findViewById(id);
      if (drawerPickupSection == null) {
        break missingId;
      }

      id = R.id.drawer_pickup_time;
      LDButton drawerPickupTime = rootView.findViewById(id);
      if (drawerPickupTime == null) {
        break missingId;
      }

      id = R.id.drawer_profile;
      LDButton drawerProfile = rootView.findViewById(id);
      if (drawerProfile == null) {
        break missingId;
      }

      id = R.id.drawer_scroll_view;
      NestedScrollView drawerScrollView = rootView.findViewById(id);
      if (drawerScrollView == null) {
        break missingId;
      }

      id = R.id.drawer_settings;
      LDButton drawerSettings = rootView.findViewById(id);
      if (drawerSettings == null) {
        break missingId;
      }

      id = R.id.drawer_shop_scan;
      ConstraintLayout drawerShopScan = rootView.findViewById(id);
      if (drawerShopScan == null) {
        break missingId;
      }

      id = R.id.drawer_shop_scan_label;
      LDTextView drawerShopScanLabel = rootView.findViewById(id);
      if (drawerShopScanLabel == null) {
        break missingId;
      }

      id = R.id.drawer_sign_out;
      LDButton drawerSignOut = rootView.findViewById(id);
      if (drawerSignOut == null) {
        break missingId;
      }

      id = R.id.drawer_store_header;
      LDTextView drawerStoreHeader = rootView.findViewById(id);
      if (drawerStoreHeader == null) {
        break missingId;
      }

      id = R.id.drawer_store_location;
      LDButton drawerStoreLocation = rootView.findViewById(id);
      if (drawerStoreLocation == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be missing; the cast throws
      // ClassCastException if the root is not a ConstraintLayout. id still holds
      // drawer_store_location here, which does no harm because the next lookup reassigns it before
      // any break can happen.
      ConstraintLayout mainDrawerContainerView = (ConstraintLayout) rootView;

      id = R.id.shop_scan_start_label;
      LDTextView shopScanStartLabel = rootView.findViewById(id);
      if (shopScanStartLabel == null) {
        break missingId;
      }

      id = R.id.shop_scan_store_name;
      LDTextView shopScanStoreName = rootView.findViewById(id);
      if (shopScanStoreName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and mainDrawerContainerView end up as the same object.
      return new ViewNavigationDrawerBinding((ConstraintLayout) rootView, btnChangePcx,
          drawerBannerLogo, drawerDebug, drawerDivider1, drawerFeedback, drawerHeaderImage,
          drawerHelpAndSupport, drawerInstaCart, drawerNewsAndUpdates, drawerNewsAndUpdatesIcon,
          drawerOrder, drawerOrderIndicator, drawerOrderIndicatorNumber, drawerPayment,
          drawerPcOptimum, drawerPickupSection, drawerPickupTime, drawerProfile, drawerScrollView,
          drawerSettings, drawerShopScan, drawerShopScanLabel, drawerSignOut, drawerStoreHeader,
          drawerStoreLocation, mainDrawerContainerView, shopScanStartLabel, shopScanStoreName);
    }
    // Converts the numeric id back into its package:type/entry resource name so the message is
    // readable; getResourceName throws Resources.NotFoundException instead if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, rather than later at the first
    // use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
