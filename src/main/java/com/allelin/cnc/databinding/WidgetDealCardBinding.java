/*
 * Binds the deal card layout, a LinearLayout root with an LDImageView for the item image and an
 * LDTextView for its title. Callers either inflate it, optionally attaching it to a parent, or
 * pass an existing view to bind. bind finds both children and throws with the resource name of the
 * first one missing.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class WidgetDealCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDImageView itemImage;

  @NonNull
  public final LDTextView itemTitle;

  private WidgetDealCardBinding(@NonNull LinearLayout rootView, @NonNull LDImageView itemImage,
      @NonNull LDTextView itemTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDealCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDealCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params; attaching afterwards keeps the inflated
    // LinearLayout, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.widget_deal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDealCardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the code after the block can report which view was
    // absent.
    missingId: {
      id = R.id.item_image;
      LDImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      LDTextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new WidgetDealCardBinding((LinearLayout) rootView, itemImage, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
