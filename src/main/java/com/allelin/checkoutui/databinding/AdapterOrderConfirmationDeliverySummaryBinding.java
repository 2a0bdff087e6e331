/*
 * Wraps the adapter_order_confirmation_delivery_summary layout, rooted in a CardView, and keeps
 * references to its two images and two text views. inflate creates the tree and delegates to bind.
 * bind checks each child by id and builds the binding only when all four are present.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class AdapterOrderConfirmationDeliverySummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PcExpressTextView subtitle;

  @NonNull
  public final PcExpressTextView title;

  private AdapterOrderConfirmationDeliverySummaryBinding(@NonNull CardView rootView,
      @NonNull ImageView chevron, @NonNull ImageView image, @NonNull PcExpressTextView subtitle,
      @NonNull PcExpressTextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderConfirmationDeliverySummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderConfirmationDeliverySummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root, so bind can cast it.
    // Manual attachment follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_order_confirmation_delivery_summary, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderConfirmationDeliverySummaryBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress so the failure path can name the missing view.
    int id;
    // Lookups run in the order chevron, image, subtitle, title, and the first null breaks out. A
    // layout missing both image and title reports image.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      PcExpressTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      PcExpressTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new AdapterOrderConfirmationDeliverySummaryBinding((CardView) rootView, chevron, image,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
