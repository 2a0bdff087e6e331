/*
 * Keeps typed references to the views of the pickup order confirmation card, so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and callers can also pass an
 * already inflated root straight to bind. bind looks up seventeen child views in a fixed order. It
 * either builds the holder from all of them or throws on the first id it cannot find, so a
 * returned instance holds no null view field. The fields are final and set once in the private
 * constructor, and getRoot hands back the card itself.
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

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the card through
 * getRoot.
 */
public final class AdapterOrderConfirmationPickupSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bannerLogo;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final PcExpressTextView date;

  @NonNull
  public final ConstraintLayout orderDetails;

  @NonNull
  public final ConstraintLayout orderStatus;

  @NonNull
  public final PcExpressTextView price;

  @NonNull
  public final View step12Separator;

  @NonNull
  public final ImageView step1Check;

  @NonNull
  public final PcExpressTextView step1Header;

  @NonNull
  public final PcExpressTextView step1Subheader;

  @NonNull
  public final View step23Separator;

  @NonNull
  public final ImageView step2Check;

  @NonNull
  public final PcExpressTextView step2Header;

  @NonNull
  public final ImageView step3Check;

  @NonNull
  public final PcExpressTextView step3Header;

  @NonNull
  public final PcExpressTextView step3Subheader;

  @NonNull
  public final PcExpressTextView totalItems;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself copies the references without checks.
   */
  private AdapterOrderConfirmationPickupSummaryBinding(@NonNull CardView rootView,
      @NonNull ImageView bannerLogo, @NonNull ImageView chevron, @NonNull PcExpressTextView date,
      @NonNull ConstraintLayout orderDetails, @NonNull ConstraintLayout orderStatus,
      @NonNull PcExpressTextView price, @NonNull View step12Separator,
      @NonNull ImageView step1Check, @NonNull PcExpressTextView step1Header,
      @NonNull PcExpressTextView step1Subheader, @NonNull View step23Separator,
      @NonNull ImageView step2Check, @NonNull PcExpressTextView step2Header,
      @NonNull ImageView step3Check, @NonNull PcExpressTextView step3Header,
      @NonNull PcExpressTextView step3Subheader, @NonNull PcExpressTextView totalItems) {
    this.rootView = rootView;
    this.bannerLogo = bannerLogo;
    this.chevron = chevron;
    this.date = date;
    this.orderDetails = orderDetails;
    this.orderStatus = orderStatus;
    this.price = price;
    this.step12Separator = step12Separator;
    this.step1Check = step1Check;
    this.step1Header = step1Header;
    this.step1Subheader = step1Subheader;
    this.step23Separator = step23Separator;
    this.step2Check = step2Check;
    this.step2Header = step2Header;
    this.step3Check = step3Check;
    this.step3Header = step3Header;
    this.step3Subheader = step3Subheader;
    this.totalItems = totalItems;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderConfirmationPickupSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params cannot be resolved against a container,
    // and the view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderConfirmationPickupSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container. attachToRoot stays
    // false, so the return value is the inflated card and not the parent; attaching, if asked for,
    // happens through the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_order_confirmation_pickup_summary, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated card whether or not it was attached, so attachment does not change
    // which views are found.
    return bind(root);
  }

  @NonNull
  public static AdapterOrderConfirmationPickupSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // which skips the return and lands on the throw. Example: if date is absent, banner_logo and
    // chevron resolve, id becomes R.id.date, and that value reaches the error message.
    missingId: {
      id = R.id.banner_logo;
      ImageView bannerLogo = rootView.findViewById(id);
      if (bannerLogo == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.date;
      PcExpressTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.order_details;
      ConstraintLayout orderDetails = rootView.findViewById(id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.order_status;
      ConstraintLayout orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.price;
      PcExpressTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.step_1_2_separator;
      View step12Separator = rootView.findViewById(id);
      if (step12Separator == null) {
        break missingId;
      }

      id = R.id.step_1_check;
      ImageView step1Check = rootView.findViewById(id);
      if (step1Check == null) {
        break missingId;
      }

      id = R.id.step_1_header;
      PcExpressTextView step1Header = rootView.findViewById(id);
      if (step1Header == null) {
        break missingId;
      }

      id = R.id.step_1_subheader;
      PcExpressTextView step1Subheader = rootView.findViewById(id);
      if (step1Subheader == null) {
        break missingId;
      }

      id = R.id.step_2_3_separator;
      View step23Separator = rootView.findViewById(id);
      if (step23Separator == null) {
        break missingId;
      }

      id = R.id.step_2_check;
      ImageView step2Check = rootView.findViewById(id);
      if (step2Check == null) {
        break missingId;
      }

      id = R.id.step_2_header;
      PcExpressTextView step2Header = rootView.findViewById(id);
      if (step2Header == null) {
        break missingId;
      }

      id = R.id.step_3_check;
      ImageView step3Check = rootView.findViewById(id);
      if (step3Check == null) {
        break missingId;
      }

      id = R.id.step_3_header;
      PcExpressTextView step3Header = rootView.findViewById(id);
      if (step3Header == null) {
        break missingId;
      }

      id = R.id.step_3_subheader;
      PcExpressTextView step3Subheader = rootView.findViewById(id);
      if (step3Subheader == null) {
        break missingId;
      }

      id = R.id.total_items;
      PcExpressTextView totalItems = rootView.findViewById(id);
      if (totalItems == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the layout's root to
      // be a CardView; any other root type throws ClassCastException here.
      return new AdapterOrderConfirmationPickupSummaryBinding((CardView) rootView, bannerLogo,
          chevron, date, orderDetails, orderStatus, price, step12Separator, step1Check, step1Header,
          step1Subheader, step23Separator, step2Check, step2Header, step3Check, step3Header,
          step3Subheader, totalItems);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout mismatch shows up at bind time, not later when a null field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
