/*
 * Gives typed access to the views of the checkout screen. The screen mixes plain widgets with
 * several included sections, and each section is exposed as its own nested binding instead of a
 * raw View. Both inflate overloads end in bind. bind checks fourteen IDs in a fixed order, builds
 * each nested binding as soon as its container is found, and then either builds the whole object
 * or throws an exception naming the first missing ID. getRoot returns the outer CoordinatorLayout.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerCheckoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers go through the ViewBinding interface
   * for the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This and the other Include... fields are bindings, not views. Reach a section's widgets
   * through the nested object, for example checkoutPaymentSection and then one of its own fields.
   */
  @NonNull
  public final IncludeCheckoutAdditionalBinding checkoutAdditionalInstructionsSection;

  @NonNull
  public final LDImageView checkoutBarcode;

  @NonNull
  public final LDTextView checkoutBarcodeOrderNumber;

  @NonNull
  public final IncludeCheckoutContactBinding checkoutContactSection;

  @NonNull
  public final LinearLayout checkoutContent;

  @NonNull
  public final IncludeCheckoutLocationDetailsBinding checkoutLocationDetailsSection;

  @NonNull
  public final IncludeCheckoutOrderDetailsBinding checkoutOrderDetailsSection;

  @NonNull
  public final IncludeCheckoutOrderSummaryBinding checkoutOrderSummarySection;

  @NonNull
  public final IncludeCheckoutPaymentBinding checkoutPaymentSection;

  @NonNull
  public final IncludeCheckoutPickupBinding checkoutPickupSection;

  @NonNull
  public final LDButton checkoutPlaceOrder;

  /**
   * A container distinct from checkoutPlaceOrder; both are required, so removing either ID from
   * the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout checkoutPlaceOrderLayout;

  @NonNull
  public final LDTextView checkoutSnsHeader;

  /**
   * snsHeader is the LinearLayout, and checkoutSnsHeader is the LDTextView. The two are separate
   * required views.
   */
  @NonNull
  public final LinearLayout snsHeader;

  /**
   * The parameter order must match the call at the end of bind exactly. Several parameters share a
   * type, such as LinearLayout and LDTextView, so a swapped argument would still compile.
   */
  private ViewControllerCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeCheckoutAdditionalBinding checkoutAdditionalInstructionsSection,
      @NonNull LDImageView checkoutBarcode, @NonNull LDTextView checkoutBarcodeOrderNumber,
      @NonNull IncludeCheckoutContactBinding checkoutContactSection,
      @NonNull LinearLayout checkoutContent,
      @NonNull IncludeCheckoutLocationDetailsBinding checkoutLocationDetailsSection,
      @NonNull IncludeCheckoutOrderDetailsBinding checkoutOrderDetailsSection,
      @NonNull IncludeCheckoutOrderSummaryBinding checkoutOrderSummarySection,
      @NonNull IncludeCheckoutPaymentBinding checkoutPaymentSection,
      @NonNull IncludeCheckoutPickupBinding checkoutPickupSection,
      @NonNull LDButton checkoutPlaceOrder, @NonNull LinearLayout checkoutPlaceOrderLayout,
      @NonNull LDTextView checkoutSnsHeader, @NonNull LinearLayout snsHeader) {
    this.rootView = rootView;
    this.checkoutAdditionalInstructionsSection = checkoutAdditionalInstructionsSection;
    this.checkoutBarcode = checkoutBarcode;
    this.checkoutBarcodeOrderNumber = checkoutBarcodeOrderNumber;
    this.checkoutContactSection = checkoutContactSection;
    this.checkoutContent = checkoutContent;
    this.checkoutLocationDetailsSection = checkoutLocationDetailsSection;
    this.checkoutOrderDetailsSection = checkoutOrderDetailsSection;
    this.checkoutOrderSummarySection = checkoutOrderSummarySection;
    this.checkoutPaymentSection = checkoutPaymentSection;
    this.checkoutPickupSection = checkoutPickupSection;
    this.checkoutPlaceOrder = checkoutPlaceOrder;
    this.checkoutPlaceOrderLayout = checkoutPlaceOrderLayout;
    this.checkoutSnsHeader = checkoutSnsHeader;
    this.snsHeader = snsHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater size the root for that
    // container. Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerCheckoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkout_additional_instructions_section;
      // An included section is found as a plain View first, so the null check can report its ID
      // before the nested binding is built.
      View checkoutAdditionalInstructionsSection = rootView.findViewById(id);
      if (checkoutAdditionalInstructionsSection == null) {
        break missingId;
      }
      // The nested binding is created right away, before any later ID is checked. Any exception
      // its own bind raises therefore surfaces ahead of a missing view further down this list.
      IncludeCheckoutAdditionalBinding binding_checkoutAdditionalInstructionsSection = IncludeCheckoutAdditionalBinding.bind(checkoutAdditionalInstructionsSection);

      id = R.id.checkout_barcode;
      LDImageView checkoutBarcode = rootView.findViewById(id);
      if (checkoutBarcode == null) {
        break missingId;
      }

      id = R.id.checkout_barcode_order_number;
      LDTextView checkoutBarcodeOrderNumber = rootView.findViewById(id);
      if (checkoutBarcodeOrderNumber == null) {
        break missingId;
      }

      id = R.id.checkout_contact_section;
      View checkoutContactSection = rootView.findViewById(id);
      if (checkoutContactSection == null) {
        break missingId;
      }
      IncludeCheckoutContactBinding binding_checkoutContactSection = IncludeCheckoutContactBinding.bind(checkoutContactSection);

      // Lookups use findViewById on the root, which searches the whole subtree. Views nested
      // inside checkout_content are found just as directly as top-level ones.
      id = R.id.checkout_content;
      LinearLayout checkoutContent = rootView.findViewById(id);
      if (checkoutContent == null) {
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

      id = R.id.checkout_pickup_section;
      View checkoutPickupSection = rootView.findViewById(id);
      if (checkoutPickupSection == null) {
        break missingId;
      }
      IncludeCheckoutPickupBinding binding_checkoutPickupSection = IncludeCheckoutPickupBinding.bind(checkoutPickupSection);

      // Example: if only checkout_place_order is missing, all ten earlier lookups succeed. id is
      // left as R.id.checkout_place_order, and the last three IDs are never checked.
      id = R.id.checkout_place_order;
      LDButton checkoutPlaceOrder = rootView.findViewById(id);
      if (checkoutPlaceOrder == null) {
        break missingId;
      }

      id = R.id.checkout_place_order_layout;
      LinearLayout checkoutPlaceOrderLayout = rootView.findViewById(id);
      if (checkoutPlaceOrderLayout == null) {
        break missingId;
      }

      id = R.id.checkout_sns_header;
      LDTextView checkoutSnsHeader = rootView.findViewById(id);
      if (checkoutSnsHeader == null) {
        break missingId;
      }

      id = R.id.sns_header;
      LinearLayout snsHeader = rootView.findViewById(id);
      if (snsHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-view exception.
      return new ViewControllerCheckoutBinding((CoordinatorLayout) rootView,
          binding_checkoutAdditionalInstructionsSection, checkoutBarcode, checkoutBarcodeOrderNumber,
          binding_checkoutContactSection, checkoutContent, binding_checkoutLocationDetailsSection,
          binding_checkoutOrderDetailsSection, binding_checkoutOrderSummarySection,
          binding_checkoutPaymentSection, binding_checkoutPickupSection, checkoutPlaceOrder,
          checkoutPlaceOrderLayout, checkoutSnsHeader, snsHeader);
    }
    // Reached only by a break, so id always holds the ID whose lookup returned null.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
