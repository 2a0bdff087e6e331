/*
 * Holds typed references to the views of the order status row layout, so callers reach each widget
 * as a field instead of looking it up by ID. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds every child by ID in a fixed order, wraps the numeric indicator in
 * its own nested binding, and builds the instance only once all the views are found. If a lookup
 * fails, bind stops at the first missing view and throws a NullPointerException that names that
 * ID.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterOrderStatusBinding implements ViewBinding {
  /**
   * Same object as orderStatusRoot; kept private and returned by getRoot to meet the ViewBinding
   * contract.
   */
  private final ConstraintLayout rootView;

  public final LDTextView orderStatusCollapsedTitle;

  public final View orderStatusConnectingLine;

  public final LDTextView orderStatusExpandedTitle;

  /**
   * A nested binding over the indicator's included layout rather than a View, so its widgets are
   * reached through this field's own fields.
   */
  public final ViewNumericalCircleIndicatorBinding orderStatusIndicator;

  public final LDButton orderStatusPrimaryButton;

  public final ConstraintLayout orderStatusRoot;

  public final LDButton orderStatusSecondaryButton;

  public final LDTextView orderStatusSubtitle;

  private AdapterOrderStatusBinding(ConstraintLayout rootView,
      LDTextView orderStatusCollapsedTitle, View orderStatusConnectingLine,
      LDTextView orderStatusExpandedTitle, ViewNumericalCircleIndicatorBinding orderStatusIndicator,
      LDButton orderStatusPrimaryButton, ConstraintLayout orderStatusRoot,
      LDButton orderStatusSecondaryButton, LDTextView orderStatusSubtitle) {
    this.rootView = rootView;
    this.orderStatusCollapsedTitle = orderStatusCollapsedTitle;
    this.orderStatusConnectingLine = orderStatusConnectingLine;
    this.orderStatusExpandedTitle = orderStatusExpandedTitle;
    this.orderStatusIndicator = orderStatusIndicator;
    this.orderStatusPrimaryButton = orderStatusPrimaryButton;
    this.orderStatusRoot = orderStatusRoot;
    this.orderStatusSecondaryButton = orderStatusSecondaryButton;
    this.orderStatusSubtitle = orderStatusSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is never attached by the inflater, so the
    // call returns the layout root itself; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null test, so a break out of this labeled block
    // leaves id naming the first missing view. For example, if the collapsed title is found but
    // the connecting line is not, the exception names order_status_connecting_line and no later
    // view is looked up.
    missingId: {
      id = R.id.order_status_collapsed_title;
      LDTextView orderStatusCollapsedTitle = rootView.findViewById(id);
      if (orderStatusCollapsedTitle == null) {
        break missingId;
      }

      id = R.id.order_status_connecting_line;
      View orderStatusConnectingLine = rootView.findViewById(id);
      if (orderStatusConnectingLine == null) {
        break missingId;
      }

      id = R.id.order_status_expanded_title;
      LDTextView orderStatusExpandedTitle = rootView.findViewById(id);
      if (orderStatusExpandedTitle == null) {
        break missingId;
      }

      id = R.id.order_status_indicator;
      View orderStatusIndicator = rootView.findViewById(id);
      if (orderStatusIndicator == null) {
        break missingId;
      }
      // Runs only after the indicator view is found, binding that included root to its nested
      // binding type.
      ViewNumericalCircleIndicatorBinding binding_orderStatusIndicator = ViewNumericalCircleIndicatorBinding.bind(orderStatusIndicator);

      id = R.id.order_status_primary_button;
      LDButton orderStatusPrimaryButton = rootView.findViewById(id);
      if (orderStatusPrimaryButton == null) {
        break missingId;
      }

      // The root itself serves as orderStatusRoot, so no lookup is needed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout orderStatusRoot = (ConstraintLayout) rootView;

      id = R.id.order_status_secondary_button;
      LDButton orderStatusSecondaryButton = rootView.findViewById(id);
      if (orderStatusSecondaryButton == null) {
        break missingId;
      }

      id = R.id.order_status_subtitle;
      LDTextView orderStatusSubtitle = rootView.findViewById(id);
      if (orderStatusSubtitle == null) {
        break missingId;
      }

      return new AdapterOrderStatusBinding((ConstraintLayout) rootView, orderStatusCollapsedTitle,
          orderStatusConnectingLine, orderStatusExpandedTitle, binding_orderStatusIndicator,
          orderStatusPrimaryButton, orderStatusRoot, orderStatusSecondaryButton,
          orderStatusSubtitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
