/*
 * Gives typed access to the views of the row_fulfillment layout, whose root is a ConstraintLayout.
 * The views are an action button, a call-to-action text, an icon and a title, plus the root itself
 * exposed as serviceabilityUnavailableContainer. bind looks up the four child ids in order and
 * throws for the first one that is missing. The container needs no lookup because it is the root.
 * Every inflate path ends in bind, so a binding never holds a null view.
 */
package com.allelin.pcxfulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pcxfulfillment.R;

public final class RowFulfillmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcExpressButton actionButton;

  @NonNull
  public final PcExpressTextView ctaTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ConstraintLayout serviceabilityUnavailableContainer;

  @NonNull
  public final PcExpressTextView titleTv;

  private RowFulfillmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcExpressButton actionButton, @NonNull PcExpressTextView ctaTv,
      @NonNull ImageView iconIv,
      @NonNull ConstraintLayout serviceabilityUnavailableContainer,
      @NonNull PcExpressTextView titleTv) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.ctaTv = ctaTv;
    this.iconIv = iconIv;
    this.serviceabilityUnavailableContainer = serviceabilityUnavailableContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFulfillmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFulfillmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_fulfillment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFulfillmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.action_button;
      PcExpressButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cta_tv;
      PcExpressTextView ctaTv = rootView.findViewById(id);
      if (ctaTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      // The container is the root view itself, so it can never be missing and id is left at
      // icon_iv. serviceabilityUnavailableContainer and getRoot return the same object.
      ConstraintLayout serviceabilityUnavailableContainer = (ConstraintLayout) rootView;

      // title_tv is looked up last, so if it is the only absent view, the message names it.
      id = R.id.title_tv;
      PcExpressTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast twice, once for each of the two constructor arguments that hold it, and
      // both refer to the same view.
      return new RowFulfillmentBinding((ConstraintLayout) rootView, actionButton, ctaTv, iconIv,
          serviceabilityUnavailableContainer, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
