/*
 * Binds the enrollment success layout, a CoordinatorLayout with eleven required child views, into
 * one holder of typed references. inflate builds the layout and can add it to a parent; bind
 * accepts an already built tree. Either way, bind looks up each child by id in a fixed order and
 * constructs the holder only if every lookup succeeds. Otherwise it throws a NullPointerException
 * carrying the resource name of the first child it could not find.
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
import com.allelin.common.ui.widget.LDImageView;

import pco.offers.views.PcOptimumTextView;

public final class ViewControllerPcoEnrollSuccessBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds the same object bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PcOptimumTextView cardPcoPointsHeader;

  @NonNull
  public final LDImageView checkmark;

  @NonNull
  public final PcOptimumTextView email;

  @NonNull
  public final PcOptimumTextView name;

  @NonNull
  public final LDButton openPco;

  @NonNull
  public final PcOptimumTextView pcoPoints;

  @NonNull
  public final PcOptimumTextView pcoPointsDollarValue;

  @NonNull
  public final PcOptimumTextView title;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View topSeparator;

  @NonNull
  public final LDButton viewOffers;

  @NonNull
  public final PcOptimumTextView zeroPointsBody;

  private ViewControllerPcoEnrollSuccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcOptimumTextView cardPcoPointsHeader, @NonNull LDImageView checkmark,
      @NonNull PcOptimumTextView email, @NonNull PcOptimumTextView name,
      @NonNull LDButton openPco, @NonNull PcOptimumTextView pcoPoints,
      @NonNull PcOptimumTextView pcoPointsDollarValue, @NonNull PcOptimumTextView title,
      @NonNull View topSeparator, @NonNull LDButton viewOffers,
      @NonNull PcOptimumTextView zeroPointsBody) {
    this.rootView = rootView;
    this.cardPcoPointsHeader = cardPcoPointsHeader;
    this.checkmark = checkmark;
    this.email = email;
    this.name = name;
    this.openPco = openPco;
    this.pcoPoints = pcoPoints;
    this.pcoPointsDollarValue = pcoPointsDollarValue;
    this.title = title;
    this.topSeparator = topSeparator;
    this.viewOffers = viewOffers;
    this.zeroPointsBody = zeroPointsBody;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcoEnrollSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcoEnrollSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout parameters but does not attach, so bind gets the layout
    // root. addView then attaches only on request, and throws if parent is null.
    View root = inflater.inflate(R.layout.view_controller_pco_enroll_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcoEnrollSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any null lookup breaks out with id still set to the
    // id that failed. findViewById searches the root and its descendants.
    missingId: {
      id = R.id.card_pco_points_header;
      PcOptimumTextView cardPcoPointsHeader = rootView.findViewById(id);
      if (cardPcoPointsHeader == null) {
        break missingId;
      }

      id = R.id.checkmark;
      LDImageView checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.email;
      PcOptimumTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      PcOptimumTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_pco;
      LDButton openPco = rootView.findViewById(id);
      if (openPco == null) {
        break missingId;
      }

      id = R.id.pco_points;
      PcOptimumTextView pcoPoints = rootView.findViewById(id);
      if (pcoPoints == null) {
        break missingId;
      }

      id = R.id.pco_points_dollar_value;
      PcOptimumTextView pcoPointsDollarValue = rootView.findViewById(id);
      if (pcoPointsDollarValue == null) {
        break missingId;
      }

      // This id comes from the pco.offers resource class rather than this module's, so the layout
      // must tag the title with that package's id.
      id = pco.offers.R.id.title;
      // The assignment inserts a cast to PcOptimumTextView, so a view of another class with this
      // id throws a ClassCastException here rather than the missing-view error.
      PcOptimumTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = rootView.findViewById(id);
      if (topSeparator == null) {
        break missingId;
      }

      id = R.id.view_offers;
      LDButton viewOffers = rootView.findViewById(id);
      if (viewOffers == null) {
        break missingId;
      }

      id = R.id.zero_points_body;
      PcOptimumTextView zeroPointsBody = rootView.findViewById(id);
      if (zeroPointsBody == null) {
        break missingId;
      }

      // Runs only after all eleven children were found. The root cast fails if the layout root is
      // not a CoordinatorLayout.
      return new ViewControllerPcoEnrollSuccessBinding((CoordinatorLayout) rootView,
          cardPcoPointsHeader, checkmark, email, name, openPco, pcoPoints, pcoPointsDollarValue,
          title, topSeparator, viewOffers, zeroPointsBody);
    }
    // Resolves the failing id to its qualified resource name for the exception text, e.g. a
    // missing checkmark is reported by its name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
