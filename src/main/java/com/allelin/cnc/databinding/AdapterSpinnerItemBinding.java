/*
 * Binds the adapter_spinner_item layout, a LinearLayoutCompat root with an LDImageView and an
 * LDTextView, into a holder of final fields. inflate builds the view and defers to bind. bind
 * finds both children by id, image first, and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LDImageView image;

  @NonNull
  public final LDTextView text;

  private AdapterSpinnerItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LDImageView image, @NonNull LDTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. The resulting root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the root is added to parent only by the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpinnerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.image;
      // The image is looked up before the text. When both are absent, only the image id is
      // reported.
      LDImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      LDTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast requires the layout root to be a LinearLayoutCompat.
      return new AdapterSpinnerItemBinding((LinearLayoutCompat) rootView, image, text);
    }
    // Maps the id to its resource name, for example one ending in id/text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
