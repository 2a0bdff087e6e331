/*
 * Binds the animating barcode widget layout, a ConstraintLayout root with one LDTextView title.
 * inflate creates and optionally attaches the view, and bind resolves the title and wraps both
 * views in the holder.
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
import com.allelin.common.ui.widget.LDTextView;

public final class WidgetAnimatingBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView title;

  private WidgetAnimatingBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAnimatingBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAnimatingBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation means the returned root is the inflated layout; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.widget_animating_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAnimatingBarcodeBinding bind(@NonNull View rootView) {
    // The title is looked up with the id declared in the pco.offers R class rather than this
    // package's R, and the same id is used to name it in the error message.
    LDTextView title = rootView.findViewById(pco.offers.R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(pco.offers.R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a ConstraintLayout root; other types throw ClassCastException.
    return new WidgetAnimatingBarcodeBinding((ConstraintLayout) rootView, title);
  }
}
