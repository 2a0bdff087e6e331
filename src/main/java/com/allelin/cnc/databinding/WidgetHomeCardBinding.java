/*
 * Inflates widget_home_card straight into a caller's container and binds its end image, cta text
 * view and title. inflate attaches the layout's views to parent and then calls bind on that same
 * parent, so the container becomes the root and all three lookups search its subtree.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.LDWrappingTextView;

public final class WidgetHomeCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHomeCardEndImage;

  @NonNull
  public final LDWrappingTextView tvHomeCardCta;

  @NonNull
  public final LDTextView tvHomeCardTitle;

  private WidgetHomeCardBinding(@NonNull View rootView, @NonNull ImageView ivHomeCardEndImage,
      @NonNull LDWrappingTextView tvHomeCardCta, @NonNull LDTextView tvHomeCardTitle) {
    this.rootView = rootView;
    this.ivHomeCardEndImage = ivHomeCardEndImage;
    this.tvHomeCardCta = tvHomeCardCta;
    this.tvHomeCardTitle = tvHomeCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the views would have nothing to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the root argument is non-null, this inflate overload attaches the new views to
    // parent.
    inflater.inflate(R.layout.widget_home_card, parent);
    // Binding from parent makes getRoot return the caller's own container, not a separate inflated
    // view.
    return bind(parent);
  }

  @NonNull
  public static WidgetHomeCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so the message names the first missing view; with the image
    // present but no tv_home_card_cta, that ID is reported.
    missingId: {
      id = R.id.iv_home_card_end_image;
      ImageView ivHomeCardEndImage = rootView.findViewById(id);
      if (ivHomeCardEndImage == null) {
        break missingId;
      }

      id = R.id.tv_home_card_cta;
      LDWrappingTextView tvHomeCardCta = rootView.findViewById(id);
      if (tvHomeCardCta == null) {
        break missingId;
      }

      id = R.id.tv_home_card_title;
      LDTextView tvHomeCardTitle = rootView.findViewById(id);
      if (tvHomeCardTitle == null) {
        break missingId;
      }

      return new WidgetHomeCardBinding(rootView, ivHomeCardEndImage, tvHomeCardCta, tvHomeCardTitle);
    }
    // getResourceName gives the full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
