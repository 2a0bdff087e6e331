/*
 * Binds the view_controller_pco_account layout, whose CoordinatorLayout root holds four
 * PcOptimumTextView fields, one LDTextView and two LDButton views. bind resolves all seven
 * children in declaration order; the first absent one stops the search, and its resource name goes
 * into the thrown NullPointerException. The class sets no text and attaches no listeners: it only
 * hands out the references.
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
import com.allelin.common.ui.widget.LDTextView;

import pco.offers.views.PcOptimumTextView;

public final class ViewControllerPcoAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PcOptimumTextView email;

  @NonNull
  public final PcOptimumTextView fullName;

  @NonNull
  public final LDTextView needAccessDescription;

  @NonNull
  public final LDButton openPcoApp;

  @NonNull
  public final PcOptimumTextView pcOptimumPoints;

  @NonNull
  public final PcOptimumTextView redeemableValue;

  @NonNull
  public final LDButton viewOffers;

  /**
   * Only bind reaches this constructor, after all seven lookups have returned non-null views.
   */
  private ViewControllerPcoAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcOptimumTextView email, @NonNull PcOptimumTextView fullName,
      @NonNull LDTextView needAccessDescription, @NonNull LDButton openPcoApp,
      @NonNull PcOptimumTextView pcOptimumPoints, @NonNull PcOptimumTextView redeemableValue,
      @NonNull LDButton viewOffers) {
    this.rootView = rootView;
    this.email = email;
    this.fullName = fullName;
    this.needAccessDescription = needAccessDescription;
    this.openPcoApp = openPcoApp;
    this.pcOptimumPoints = pcOptimumPoints;
    this.redeemableValue = redeemableValue;
    this.viewOffers = viewOffers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching waits for the check below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_pco_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcoAccountBinding bind(@NonNull View rootView) {
    int id;
    // For example, if email is present but full_name is missing, id equals R.id.full_name at the
    // break, and the remaining five lookups never run.
    missingId: {
      id = R.id.email;
      PcOptimumTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.full_name;
      PcOptimumTextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.need_access_description;
      LDTextView needAccessDescription = rootView.findViewById(id);
      if (needAccessDescription == null) {
        break missingId;
      }

      id = R.id.open_pco_app;
      LDButton openPcoApp = rootView.findViewById(id);
      if (openPcoApp == null) {
        break missingId;
      }

      id = R.id.pc_optimum_points;
      PcOptimumTextView pcOptimumPoints = rootView.findViewById(id);
      if (pcOptimumPoints == null) {
        break missingId;
      }

      id = R.id.redeemable_value;
      PcOptimumTextView redeemableValue = rootView.findViewById(id);
      if (redeemableValue == null) {
        break missingId;
      }

      // view_offers is the last lookup, so once it succeeds every field for the constructor is
      // known to be non-null.
      id = R.id.view_offers;
      LDButton viewOffers = rootView.findViewById(id);
      if (viewOffers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ViewControllerPcoAccountBinding((CoordinatorLayout) rootView, email, fullName,
          needAccessDescription, openPcoApp, pcOptimumPoints, redeemableValue, viewOffers);
    }
    // Resolves the failing id to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
