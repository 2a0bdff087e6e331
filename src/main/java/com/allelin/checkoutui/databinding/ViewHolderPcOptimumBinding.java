/*
 * Wraps the view_holder_pc_optimum layout, whose root is a CardView, and exposes fifteen public
 * view fields, one of which is the root itself. The inflate overloads inflate the layout and pass
 * its root to bind. bind resolves the other fourteen ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. When every id is found, bind builds the
 * instance through the private constructor. Callers then read the fields directly, and nothing in
 * the class changes them after construction.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class ViewHolderPcOptimumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout checkoutPcoBalance;

  /**
   * Not looked up by id: bind assigns the root here, so this field can never be the one reported
   * as missing.
   */
  @NonNull
  public final CardView checkoutPcoContainer;

  @NonNull
  public final PcExpressTextView checkoutPcoCurrentBalance;

  @NonNull
  public final PcExpressTextView checkoutPcoCurrentBalanceTitle;

  @NonNull
  public final ConstraintLayout checkoutPcoEstimatedContainer;

  @NonNull
  public final PcExpressTextView checkoutPcoEstimatedPoints;

  @NonNull
  public final PcExpressTextView checkoutPcoEstimatedTitle;

  @NonNull
  public final ImageView checkoutPcoLogo;

  @NonNull
  public final PcExpressTextView checkoutPcoMessage;

  @NonNull
  public final PcExpressTextView checkoutPcoRedemptionMessage;

  @NonNull
  public final ImageView checkoutPcoRedemptionPointsChevron;

  @NonNull
  public final ConstraintLayout checkoutPcoRedemptionPointsContainer;

  @NonNull
  public final PcExpressTextView checkoutPcoRedemptionPointsNewTag;

  @NonNull
  public final PcExpressTextView checkoutPcoRedemptionPointsSelection;

  @NonNull
  public final PcExpressTextView checkoutPcoTitle;

  /**
   * Private and unchecked, so non-null arguments depend on bind, the only caller, having rejected
   * any missing view first.
   */
  private ViewHolderPcOptimumBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout checkoutPcoBalance, @NonNull CardView checkoutPcoContainer,
      @NonNull PcExpressTextView checkoutPcoCurrentBalance,
      @NonNull PcExpressTextView checkoutPcoCurrentBalanceTitle,
      @NonNull ConstraintLayout checkoutPcoEstimatedContainer,
      @NonNull PcExpressTextView checkoutPcoEstimatedPoints,
      @NonNull PcExpressTextView checkoutPcoEstimatedTitle, @NonNull ImageView checkoutPcoLogo,
      @NonNull PcExpressTextView checkoutPcoMessage,
      @NonNull PcExpressTextView checkoutPcoRedemptionMessage,
      @NonNull ImageView checkoutPcoRedemptionPointsChevron,
      @NonNull ConstraintLayout checkoutPcoRedemptionPointsContainer,
      @NonNull PcExpressTextView checkoutPcoRedemptionPointsNewTag,
      @NonNull PcExpressTextView checkoutPcoRedemptionPointsSelection,
      @NonNull PcExpressTextView checkoutPcoTitle) {
    this.rootView = rootView;
    this.checkoutPcoBalance = checkoutPcoBalance;
    this.checkoutPcoContainer = checkoutPcoContainer;
    this.checkoutPcoCurrentBalance = checkoutPcoCurrentBalance;
    this.checkoutPcoCurrentBalanceTitle = checkoutPcoCurrentBalanceTitle;
    this.checkoutPcoEstimatedContainer = checkoutPcoEstimatedContainer;
    this.checkoutPcoEstimatedPoints = checkoutPcoEstimatedPoints;
    this.checkoutPcoEstimatedTitle = checkoutPcoEstimatedTitle;
    this.checkoutPcoLogo = checkoutPcoLogo;
    this.checkoutPcoMessage = checkoutPcoMessage;
    this.checkoutPcoRedemptionMessage = checkoutPcoRedemptionMessage;
    this.checkoutPcoRedemptionPointsChevron = checkoutPcoRedemptionPointsChevron;
    this.checkoutPcoRedemptionPointsContainer = checkoutPcoRedemptionPointsContainer;
    this.checkoutPcoRedemptionPointsNewTag = checkoutPcoRedemptionPointsNewTag;
    this.checkoutPcoRedemptionPointsSelection = checkoutPcoRedemptionPointsSelection;
    this.checkoutPcoTitle = checkoutPcoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same object as checkoutPcoContainer, so changes made through either reference
    // affect one view.
    return rootView;
  }

  @NonNull
  public static ViewHolderPcOptimumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPcOptimumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the CardView root rather than the parent.
    // bind casts that root, and attaching is done separately.
    View root = inflater.inflate(R.layout.view_holder_pc_optimum, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPcOptimumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.checkout_pco_balance;
      // Lookups follow field order, skipping only the container, and each searches the whole
      // subtree under rootView.
      ConstraintLayout checkoutPcoBalance = rootView.findViewById(id);
      if (checkoutPcoBalance == null) {
        break missingId;
      }

      // An unconditional cast with no lookup. If rootView is not a CardView, ClassCastException is
      // thrown here, after only checkout_pco_balance has been checked, so a missing later id would
      // go unreported.
      CardView checkoutPcoContainer = (CardView) rootView;

      id = R.id.checkout_pco_current_balance;
      PcExpressTextView checkoutPcoCurrentBalance = rootView.findViewById(id);
      if (checkoutPcoCurrentBalance == null) {
        break missingId;
      }

      id = R.id.checkout_pco_current_balance_title;
      PcExpressTextView checkoutPcoCurrentBalanceTitle = rootView.findViewById(id);
      if (checkoutPcoCurrentBalanceTitle == null) {
        break missingId;
      }

      id = R.id.checkout_pco_estimated_container;
      ConstraintLayout checkoutPcoEstimatedContainer = rootView.findViewById(id);
      if (checkoutPcoEstimatedContainer == null) {
        break missingId;
      }

      id = R.id.checkout_pco_estimated_points;
      PcExpressTextView checkoutPcoEstimatedPoints = rootView.findViewById(id);
      if (checkoutPcoEstimatedPoints == null) {
        break missingId;
      }

      id = R.id.checkout_pco_estimated_title;
      PcExpressTextView checkoutPcoEstimatedTitle = rootView.findViewById(id);
      if (checkoutPcoEstimatedTitle == null) {
        break missingId;
      }

      id = R.id.checkout_pco_logo;
      // If both checkout_pco_logo and checkout_pco_title are absent, the break happens here with
      // id set to the logo's id. The title lookup never runs.
      ImageView checkoutPcoLogo = rootView.findViewById(id);
      if (checkoutPcoLogo == null) {
        break missingId;
      }

      id = R.id.checkout_pco_message;
      PcExpressTextView checkoutPcoMessage = rootView.findViewById(id);
      if (checkoutPcoMessage == null) {
        break missingId;
      }

      id = R.id.checkout_pco_redemption_message;
      PcExpressTextView checkoutPcoRedemptionMessage = rootView.findViewById(id);
      if (checkoutPcoRedemptionMessage == null) {
        break missingId;
      }

      id = R.id.checkout_pco_redemption_points_chevron;
      ImageView checkoutPcoRedemptionPointsChevron = rootView.findViewById(id);
      if (checkoutPcoRedemptionPointsChevron == null) {
        break missingId;
      }

      id = R.id.checkout_pco_redemption_points_container;
      ConstraintLayout checkoutPcoRedemptionPointsContainer = rootView.findViewById(id);
      if (checkoutPcoRedemptionPointsContainer == null) {
        break missingId;
      }

      id = R.id.checkout_pco_redemption_points_new_tag;
      PcExpressTextView checkoutPcoRedemptionPointsNewTag = rootView.findViewById(id);
      if (checkoutPcoRedemptionPointsNewTag == null) {
        break missingId;
      }

      id = R.id.checkout_pco_redemption_points_selection;
      PcExpressTextView checkoutPcoRedemptionPointsSelection = rootView.findViewById(id);
      if (checkoutPcoRedemptionPointsSelection == null) {
        break missingId;
      }

      id = R.id.checkout_pco_title;
      PcExpressTextView checkoutPcoTitle = rootView.findViewById(id);
      if (checkoutPcoTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object already stored for
      // checkoutPcoContainer.
      return new ViewHolderPcOptimumBinding((CardView) rootView, checkoutPcoBalance,
          checkoutPcoContainer, checkoutPcoCurrentBalance, checkoutPcoCurrentBalanceTitle,
          checkoutPcoEstimatedContainer, checkoutPcoEstimatedPoints, checkoutPcoEstimatedTitle,
          checkoutPcoLogo, checkoutPcoMessage, checkoutPcoRedemptionMessage,
          checkoutPcoRedemptionPointsChevron, checkoutPcoRedemptionPointsContainer,
          checkoutPcoRedemptionPointsNewTag, checkoutPcoRedemptionPointsSelection,
          checkoutPcoTitle);
    }
    // id is the id that triggered the break. getResourceName turns it into package:id/name so the
    // message names the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
