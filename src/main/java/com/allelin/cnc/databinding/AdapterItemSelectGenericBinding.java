/*
 * Binds a generic selectable list item made of a check image and a title text. bind looks up
 * check_iv, then title_tv, under the given root. It either returns a binding with both or throws a
 * NullPointerException naming the first missing id. Both inflate overloads go through bind, so an
 * inflated binding is always fully populated.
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
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterItemSelectGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDImageView checkIv;

  @NonNull
  public final LDTextView titleTv;

  private AdapterItemSelectGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDImageView checkIv, @NonNull LDTextView titleTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSelectGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSelectGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the later addView does it on request, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.adapter_item_select_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSelectGenericBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LDImageView checkIv = rootView.findViewById(R.id.check_iv);
      if (checkIv == null) {
        id = R.id.check_iv;
        break missingId;
      }

      // Checked only after check_iv is found; with both views absent, the message names check_iv.
      LDTextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        id = R.id.title_tv;
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new AdapterItemSelectGenericBinding((ConstraintLayout) rootView, checkIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
