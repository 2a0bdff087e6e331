/*
 * Wraps the include_shop_scan_navigation_drawer layout, a ScrollView holding four buttons, two
 * text labels and a divider. inflate builds the tree and passes it to bind. bind finds seven
 * children in a fixed order and casts the root partway through, keeping the root a second time as
 * mainDrawerContainerView. The first missing child stops the lookup and is reported by resource
 * name. When every child is present, all of them are stored in final fields, so callers can set
 * the labels and attach click handlers to the buttons.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

/**
 * A type-safe API for view lookup.
 */
public final class IncludeShopScanNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LDButton btnSnsExit;

  @NonNull
  public final LDButton btnSnsFeedback;

  @NonNull
  public final LDButton btnSnsHelp;

  @NonNull
  public final LDButton btnSnsOptimumOffers;

  @NonNull
  public final ScrollView mainDrawerContainerView;

  @NonNull
  public final LDTextView tvShoppingAt;

  @NonNull
  public final LDTextView tvSnsLocation;

  /**
   * Typed as a plain View, so any view class carrying this ID passes the lookup.
   */
  @NonNull
  public final View viewSnsDrawerDivider;

  private IncludeShopScanNavigationDrawerBinding(@NonNull ScrollView rootView,
      @NonNull LDButton btnSnsExit, @NonNull LDButton btnSnsFeedback, @NonNull LDButton btnSnsHelp,
      @NonNull LDButton btnSnsOptimumOffers, @NonNull ScrollView mainDrawerContainerView,
      @NonNull LDTextView tvShoppingAt, @NonNull LDTextView tvSnsLocation,
      @NonNull View viewSnsDrawerDivider) {
    this.rootView = rootView;
    this.btnSnsExit = btnSnsExit;
    this.btnSnsFeedback = btnSnsFeedback;
    this.btnSnsHelp = btnSnsHelp;
    this.btnSnsOptimumOffers = btnSnsOptimumOffers;
    this.mainDrawerContainerView = mainDrawerContainerView;
    this.tvShoppingAt = tvShoppingAt;
    this.tvSnsLocation = tvSnsLocation;
    this.viewSnsDrawerDivider = viewSnsDrawerDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShopScanNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShopScanNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.include_shop_scan_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShopScanNavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order. A break at any step, for example at the help button,
    // skips the rest and leaves id on the help button's ID.
    missingId: {
      id = R.id.btn_sns_exit;
      LDButton btnSnsExit = rootView.findViewById(id);
      if (btnSnsExit == null) {
        break missingId;
      }

      id = R.id.btn_sns_feedback;
      LDButton btnSnsFeedback = rootView.findViewById(id);
      if (btnSnsFeedback == null) {
        break missingId;
      }

      id = R.id.btn_sns_help;
      LDButton btnSnsHelp = rootView.findViewById(id);
      if (btnSnsHelp == null) {
        break missingId;
      }

      id = R.id.btn_sns_optimum_offers;
      LDButton btnSnsOptimumOffers = rootView.findViewById(id);
      if (btnSnsOptimumOffers == null) {
        break missingId;
      }

      // The cast sits between the lookups, so it runs only after the four buttons are found. A
      // non-ScrollView root then throws ClassCastException before the label and divider lookups.
      ScrollView mainDrawerContainerView = (ScrollView) rootView;

      id = R.id.tv_shopping_at;
      LDTextView tvShoppingAt = rootView.findViewById(id);
      if (tvShoppingAt == null) {
        break missingId;
      }

      id = R.id.tv_sns_location;
      LDTextView tvSnsLocation = rootView.findViewById(id);
      if (tvSnsLocation == null) {
        break missingId;
      }

      id = R.id.view_sns_drawer_divider;
      // The last check. Only after it passes can the constructor run with all nine references
      // non-null.
      View viewSnsDrawerDivider = rootView.findViewById(id);
      if (viewSnsDrawerDivider == null) {
        break missingId;
      }

      return new IncludeShopScanNavigationDrawerBinding((ScrollView) rootView, btnSnsExit,
          btnSnsFeedback, btnSnsHelp, btnSnsOptimumOffers, mainDrawerContainerView, tvShoppingAt,
          tvSnsLocation, viewSnsDrawerDivider);
    }
    // id holds the ID whose lookup returned null, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
