/*
 * Holds direct references to the views of the view_controller_live_order layout, whose root must
 * be a CoordinatorLayout. Both inflate overloads end in bind, and a caller may also pass an
 * already inflated root straight to bind. bind looks up every required child by id in a fixed
 * order and wraps each of the five include sections in its own nested binding. Only after every
 * lookup succeeds does it call the private constructor. The object then keeps the root and child
 * references in final fields and holds no other state, so it reflects the tree as it stood at bind
 * time.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public final class ViewControllerLiveOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the additional instructions include; bind builds it from the view found
   * under checkout_additional_instructions_section.
   */
  @NonNull
  public final IncludeCheckoutAdditionalBinding checkoutAdditionalInstructionsSection;

  @NonNull
  public final LinearLayout checkoutContent;

  @NonNull
  public final LDButton checkoutDone;

  @NonNull
  public final ConstraintLayout checkoutDoneLayout;

  @NonNull
  public final IncludeCheckoutLocationDetailsBinding checkoutLocationDetailsSection;

  @NonNull
  public final IncludeCheckoutOrderDetailsBinding checkoutOrderDetailsSection;

  @NonNull
  public final IncludeCheckoutOrderSummaryBinding checkoutOrderSummarySection;

  @NonNull
  public final IncludeCheckoutPaymentBinding checkoutPaymentSection;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * none of these final fields is ever null.
   */
  private ViewControllerLiveOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeCheckoutAdditionalBinding checkoutAdditionalInstructionsSection,
      @NonNull LinearLayout checkoutContent, @NonNull LDButton checkoutDone,
      @NonNull ConstraintLayout checkoutDoneLayout,
      @NonNull IncludeCheckoutLocationDetailsBinding checkoutLocationDetailsSection,
      @NonNull IncludeCheckoutOrderDetailsBinding checkoutOrderDetailsSection,
      @NonNull IncludeCheckoutOrderSummaryBinding checkoutOrderSummarySection,
      @NonNull IncludeCheckoutPaymentBinding checkoutPaymentSection) {
    this.rootView = rootView;
    this.checkoutAdditionalInstructionsSection = checkoutAdditionalInstructionsSection;
    this.checkoutContent = checkoutContent;
    this.checkoutDone = checkoutDone;
    this.checkoutDoneLayout = checkoutDoneLayout;
    this.checkoutLocationDetailsSection = checkoutLocationDetailsSection;
    this.checkoutOrderDetailsSection = checkoutOrderDetailsSection;
    this.checkoutOrderSummarySection = checkoutOrderSummarySection;
    this.checkoutPaymentSection = checkoutPaymentSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerLiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout params from a container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerLiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done in the next step instead; when attachToParent is true, a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.view_controller_live_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerLiveOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves id
    // holding the first view that was not found; lookups after that point never run.
    missingId: {
      id = R.id.checkout_additional_instructions_section;
      View checkoutAdditionalInstructionsSection = rootView.findViewById(id);
      if (checkoutAdditionalInstructionsSection == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives the actual root of
      // the included section.
      IncludeCheckoutAdditionalBinding binding_checkoutAdditionalInstructionsSection = IncludeCheckoutAdditionalBinding.bind(checkoutAdditionalInstructionsSection);

      id = R.id.checkout_content;
      LinearLayout checkoutContent = rootView.findViewById(id);
      if (checkoutContent == null) {
        break missingId;
      }

      id = R.id.checkout_done;
      LDButton checkoutDone = rootView.findViewById(id);
      if (checkoutDone == null) {
        break missingId;
      }

      id = R.id.checkout_done_layout;
      ConstraintLayout checkoutDoneLayout = rootView.findViewById(id);
      if (checkoutDoneLayout == null) {
        break missingId;
      }

      id = R.id.checkout_location_details_section;
      View checkoutLocationDetailsSection = rootView.findViewById(id);
      if (checkoutLocationDetailsSection == null) {
        break missingId;
      }
      IncludeCheckoutLocationDetailsBinding binding_checkoutLocationDetailsSection = IncludeCheckoutLocationDetailsBinding.bind(checkoutLocationDetailsSection);

      id = R.id.checkout_order_details_section;
      View checkoutOrderDetailsSection = rootView.findViewById(id);
      if (checkoutOrderDetailsSection == null) {
        break missingId;
      }
      IncludeCheckoutOrderDetailsBinding binding_checkoutOrderDetailsSection = IncludeCheckoutOrderDetailsBinding.bind(checkoutOrderDetailsSection);

      id = R.id.checkout_order_summary_section;
      View checkoutOrderSummarySection = rootView.findViewById(id);
      if (checkoutOrderSummarySection == null) {
        break missingId;
      }
      IncludeCheckoutOrderSummaryBinding binding_checkoutOrderSummarySection = IncludeCheckoutOrderSummaryBinding.bind(checkoutOrderSummarySection);

      id = R.id.checkout_payment_section;
      View checkoutPaymentSection = rootView.findViewById(id);
      if (checkoutPaymentSection == null) {
        break missingId;
      }
      IncludeCheckoutPaymentBinding binding_checkoutPaymentSection = IncludeCheckoutPaymentBinding.bind(checkoutPaymentSection);

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ViewControllerLiveOrderBinding((CoordinatorLayout) rootView,
          binding_checkoutAdditionalInstructionsSection, checkoutContent, checkoutDone,
          checkoutDoneLayout, binding_checkoutLocationDetailsSection,
          binding_checkoutOrderDetailsSection, binding_checkoutOrderSummarySection,
          binding_checkoutPaymentSection);
    }
    // Reached only through a break. getResourceName turns the failing id into a package:type/name
    // string, so a missing checkout_done yields a message ending in id/checkout_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
