/*
 * Binds widget_pcx_selectable_item into a caller's container, exposing a chevron image, a drawable
 * image and a label as plain platform views. inflate attaches the layout to parent and then binds
 * on parent, which becomes the root; bind resolves the three IDs in order and throws naming the
 * first absent one.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class WidgetPcxSelectableItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivItemChevron;

  @NonNull
  public final ImageView ivItemDrawable;

  @NonNull
  public final TextView tvItemLabel;

  private WidgetPcxSelectableItemBinding(@NonNull View rootView, @NonNull ImageView ivItemChevron,
      @NonNull ImageView ivItemDrawable, @NonNull TextView tvItemLabel) {
    this.rootView = rootView;
    this.ivItemChevron = ivItemChevron;
    this.ivItemDrawable = ivItemDrawable;
    this.tvItemLabel = tvItemLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPcxSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null container is refused before inflating since the views attach directly to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches to parent because parent is non-null.
    inflater.inflate(R.layout.widget_pcx_selectable_item, parent);
    // Bound from parent, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static WidgetPcxSelectableItemBinding bind(@NonNull View rootView) {
    int id;
    // The two image lookups come before the label; a tree missing both images reports
    // iv_item_chevron, the first ID checked.
    missingId: {
      id = R.id.iv_item_chevron;
      ImageView ivItemChevron = rootView.findViewById(id);
      if (ivItemChevron == null) {
        break missingId;
      }

      id = R.id.iv_item_drawable;
      ImageView ivItemDrawable = rootView.findViewById(id);
      if (ivItemDrawable == null) {
        break missingId;
      }

      id = R.id.tv_item_label;
      TextView tvItemLabel = rootView.findViewById(id);
      if (tvItemLabel == null) {
        break missingId;
      }

      return new WidgetPcxSelectableItemBinding(rootView, ivItemChevron, ivItemDrawable,
          tvItemLabel);
    }
    // The resource name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
