/*
 * Gives typed access to the views of the view_controller_debug layout, so a controller can use its
 * text fields, buttons and switches without looking each one up again. Either inflate overload
 * creates the layout and passes its root to bind. bind can also be called on a root that is
 * already inflated. bind looks up fourteen required views in a fixed order and stores them in an
 * immutable binding. The first view it cannot find stops binding with an exception that names that
 * view's ID.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDSwitch;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerDebugBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is typed CoordinatorLayout because bind casts the root
   * to that type, so no other root type can end up here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDTextView accessToken;

  @NonNull
  public final LDButton apiRuntimeSelection;

  @NonNull
  public final LDTextView cartId;

  @NonNull
  public final LDButton clearAccessToken;

  @NonNull
  public final LDSwitch switchDebugOnlyShopScanStores;

  @NonNull
  public final LDSwitch switchDebugShowAllBanners;

  @NonNull
  public final LDSwitch switchDebugShowProductUpcs;

  @NonNull
  public final LDSwitch switchDebugShowSecretStores;

  @NonNull
  public final LDSwitch switchDebugShowSnsSpokes;

  /**
   * Held as an LDButton, not an LDSwitch, to match its lookup in bind. Callers should treat it as
   * something to click, not something with a checked state.
   */
  @NonNull
  public final LDButton switchDebugShowSsOnboarding;

  @NonNull
  public final LDTextView tvDebugEnvironment;

  @NonNull
  public final LDTextView tvDebugVersion;

  @NonNull
  public final LDTextView userId;

  @NonNull
  public final LDTextView username;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ViewControllerDebugBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDTextView accessToken, @NonNull LDButton apiRuntimeSelection,
      @NonNull LDTextView cartId, @NonNull LDButton clearAccessToken,
      @NonNull LDSwitch switchDebugOnlyShopScanStores, @NonNull LDSwitch switchDebugShowAllBanners,
      @NonNull LDSwitch switchDebugShowProductUpcs, @NonNull LDSwitch switchDebugShowSecretStores,
      @NonNull LDSwitch switchDebugShowSnsSpokes, @NonNull LDButton switchDebugShowSsOnboarding,
      @NonNull LDTextView tvDebugEnvironment, @NonNull LDTextView tvDebugVersion,
      @NonNull LDTextView userId, @NonNull LDTextView username) {
    this.rootView = rootView;
    this.accessToken = accessToken;
    this.apiRuntimeSelection = apiRuntimeSelection;
    this.cartId = cartId;
    this.clearAccessToken = clearAccessToken;
    this.switchDebugOnlyShopScanStores = switchDebugOnlyShopScanStores;
    this.switchDebugShowAllBanners = switchDebugShowAllBanners;
    this.switchDebugShowProductUpcs = switchDebugShowProductUpcs;
    this.switchDebugShowSecretStores = switchDebugShowSecretStores;
    this.switchDebugShowSnsSpokes = switchDebugShowSnsSpokes;
    this.switchDebugShowSsOnboarding = switchDebugShowSsOnboarding;
    this.tvDebugEnvironment = tvDebugEnvironment;
    this.tvDebugVersion = tvDebugVersion;
    this.userId = userId;
    this.username = username;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build layout params from, so the root's layout_*
    // attributes are not applied until the caller attaches the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so the view handed to bind is the layout root
    // and never the parent. If attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.view_controller_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerDebugBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still holds the ID of the view
    // that was missing.
    int id;
    // Each lookup leaves this labelled block at the first null, and later views are not searched.
    // For example, if cart_id is absent, access_token and api_runtime_selection are found, id
    // stays R.id.cart_id, and only cart_id is reported even if views further down are also
    // missing.
    missingId: {
      id = R.id.access_token;
      // findViewById is generic. If the view with this ID has a different class, this assignment
      // throws ClassCastException instead of producing null.
      LDTextView accessToken = rootView.findViewById(id);
      if (accessToken == null) {
        break missingId;
      }

      id = R.id.api_runtime_selection;
      LDButton apiRuntimeSelection = rootView.findViewById(id);
      if (apiRuntimeSelection == null) {
        break missingId;
      }

      id = R.id.cart_id;
      LDTextView cartId = rootView.findViewById(id);
      if (cartId == null) {
        break missingId;
      }

      id = R.id.clear_access_token;
      LDButton clearAccessToken = rootView.findViewById(id);
      if (clearAccessToken == null) {
        break missingId;
      }

      id = R.id.switch_debug_only_shop_scan_stores;
      LDSwitch switchDebugOnlyShopScanStores = rootView.findViewById(id);
      if (switchDebugOnlyShopScanStores == null) {
        break missingId;
      }

      id = R.id.switch_debug_show_all_banners;
      LDSwitch switchDebugShowAllBanners = rootView.findViewById(id);
      if (switchDebugShowAllBanners == null) {
        break missingId;
      }

      id = R.id.switch_debug_show_product_upcs;
      LDSwitch switchDebugShowProductUpcs = rootView.findViewById(id);
      if (switchDebugShowProductUpcs == null) {
        break missingId;
      }

      id = R.id.switch_debug_show_secret_stores;
      LDSwitch switchDebugShowSecretStores = rootView.findViewById(id);
      if (switchDebugShowSecretStores == null) {
        break missingId;
      }

      id = R.id.switch_debug_show_sns_spokes;
      LDSwitch switchDebugShowSnsSpokes = rootView.findViewById(id);
      if (switchDebugShowSnsSpokes == null) {
        break missingId;
      }

      id = R.id.switch_debug_show_ss_onboarding;
      LDButton switchDebugShowSsOnboarding = rootView.findViewById(id);
      if (switchDebugShowSsOnboarding == null) {
        break missingId;
      }

      id = R.id.tv_debug_environment;
      LDTextView tvDebugEnvironment = rootView.findViewById(id);
      if (tvDebugEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_debug_version;
      LDTextView tvDebugVersion = rootView.findViewById(id);
      if (tvDebugVersion == null) {
        break missingId;
      }

      id = R.id.user_id;
      LDTextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.username;
      LDTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast requires the view passed to bind
      // to be a CoordinatorLayout itself, not just a view that contains these IDs.
      return new ViewControllerDebugBinding((CoordinatorLayout) rootView, accessToken,
          apiRuntimeSelection, cartId, clearAccessToken, switchDebugOnlyShopScanStores,
          switchDebugShowAllBanners, switchDebugShowProductUpcs, switchDebugShowSecretStores,
          switchDebugShowSnsSpokes, switchDebugShowSsOnboarding, tvDebugEnvironment,
          tvDebugVersion, userId, username);
    }
    // getResourceName turns the numeric ID into its readable resource name, ending for example in
    // id/cart_id, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
