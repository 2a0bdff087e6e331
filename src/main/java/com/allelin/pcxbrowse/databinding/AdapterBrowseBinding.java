/*
 * Binds the adapter_browse layout to typed fields. inflate inflates the layout and hands its root
 * to bind, which looks up the category image and name views by ID and wraps them with the root
 * card. bind throws if either view is absent, so a layout edit that removes or renames one of
 * these IDs fails at bind time rather than later in the adapter.
 */
package com.allelin.pcxbrowse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pcxbrowse.R;

public final class AdapterBrowseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView l1CategoryImage;

  @NonNull
  public final PcExpressTextView l1CategoryName;

  private AdapterBrowseBinding(@NonNull CardView rootView, @NonNull ImageView l1CategoryImage,
      @NonNull PcExpressTextView l1CategoryName) {
    this.rootView = rootView;
    this.l1CategoryImage = l1CategoryImage;
    this.l1CategoryName = l1CategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the inflated root is
    // returned rather than the parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBrowseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the missing ID.
    // The code after the block turns that ID into a resource name for the exception message.
    missingId: {
      id = R.id.l1_category_image;
      ImageView l1CategoryImage = rootView.findViewById(id);
      if (l1CategoryImage == null) {
        break missingId;
      }

      id = R.id.l1_category_name;
      PcExpressTextView l1CategoryName = rootView.findViewById(id);
      if (l1CategoryName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new AdapterBrowseBinding((CardView) rootView, l1CategoryImage, l1CategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
