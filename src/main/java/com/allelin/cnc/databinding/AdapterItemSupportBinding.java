/*
 * Binds the support list item: a chevron image, a title text, and the item layout itself. bind
 * looks up the chevron and the title under the root, throwing a NullPointerException with the
 * resource name of the first missing one. itemLayout is taken from the root rather than found by
 * id, so itemLayout and getRoot return the same view.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterItemSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LDTextView title;

  private AdapterItemSupportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull ConstraintLayout itemLayout, @NonNull LDTextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.itemLayout = itemLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ImageView chevron = rootView.findViewById(R.id.chevron);
      if (chevron == null) {
        id = R.id.chevron;
        break missingId;
      }

      // There is no lookup and no missing check here: the root itself is the item layout. A root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // The title id is read from pco.offers.R.id rather than the com.allelin.cnc one used for the
      // chevron. The layout's title must carry that id or this lookup fails, and the message names
      // it.
      LDTextView title = rootView.findViewById(pco.offers.R.id.title);
      if (title == null) {
        id = pco.offers.R.id.title;
        break missingId;
      }

      return new AdapterItemSupportBinding((ConstraintLayout) rootView, chevron, itemLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
