/*
 * Binds the shop-scan suggestion layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate requires that parent, adds the layout's
 * views to it and then runs bind against the parent. As a result getRoot returns the parent
 * itself, and bind finds the image and text views among its descendants.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewShopScanSuggestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LDImageView imageView;

  @NonNull
  public final LDTextView textView;

  private ViewShopScanSuggestionBinding(@NonNull View rootView, @NonNull LDImageView imageView,
      @NonNull LDTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopScanSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it becomes the root of the binding, so a null is rejected
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.view_shop_scan_suggestion, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShopScanSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then text, and id records which one failed for the message below.
    missingId: {
      id = R.id.image_view;
      LDImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      LDTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ViewShopScanSuggestionBinding(rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
