/*
 * Holds typed references to the views of the adapter_deal layout, whose root is a CardView holding
 * an image and two text views. Both inflate overloads end in bind. bind looks up each child id in
 * order and either builds the binding or throws for the first id it cannot find, so a returned
 * binding never has a null field.
 */
package com.allelin.pcxdeals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pcxdeals.R;

public final class AdapterDealBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView l1DealsImage;

  @NonNull
  public final PcExpressTextView l1DealsName;

  @NonNull
  public final PcExpressTextView l1DealsNewDeal;

  private AdapterDealBinding(@NonNull CardView rootView, @NonNull ImageView l1DealsImage,
      @NonNull PcExpressTextView l1DealsName, @NonNull PcExpressTextView l1DealsNewDeal) {
    this.rootView = rootView;
    this.l1DealsImage = l1DealsImage;
    this.l1DealsName = l1DealsName;
    this.l1DealsNewDeal = l1DealsNewDeal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand lets the parent supply
    // layout parameters without attaching the view during inflation. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.adapter_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.l1_deals_image;
      ImageView l1DealsImage = rootView.findViewById(id);
      if (l1DealsImage == null) {
        break missingId;
      }

      id = R.id.l1_deals_name;
      PcExpressTextView l1DealsName = rootView.findViewById(id);
      if (l1DealsName == null) {
        break missingId;
      }

      id = R.id.l1_deals_new_deal;
      PcExpressTextView l1DealsNewDeal = rootView.findViewById(id);
      if (l1DealsNewDeal == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new AdapterDealBinding((CardView) rootView, l1DealsImage, l1DealsName, l1DealsNewDeal);
    }
    // For example, if the image is found but the name view is not, id still holds l1_deals_name,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
