/*
 * Holds the no-results layout, rooted at a NestedScrollView, with typed fields for a button, a
 * header image and two text views. The inflate methods create the tree and hand its root to bind.
 * bind looks up the children in a fixed order and throws with the resource name of the first one
 * that is absent. Otherwise it returns a holder whose fields never change.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewProductNoResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LDButton action;

  @NonNull
  public final ImageView headerImage;

  /**
   * This field is the same object as the root, not a separate child view.
   */
  @NonNull
  public final NestedScrollView rootErrorLayout;

  @NonNull
  public final LDTextView subTitle;

  @NonNull
  public final LDTextView title;

  private ViewProductNoResultsBinding(@NonNull NestedScrollView rootView, @NonNull LDButton action,
      @NonNull ImageView headerImage, @NonNull NestedScrollView rootErrorLayout,
      @NonNull LDTextView subTitle, @NonNull LDTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.headerImage = headerImage;
    this.rootErrorLayout = rootErrorLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens separately.
    // attachToParent true therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_product_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductNoResultsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    // The id is set before each lookup, so it always names the view that failed. For example, with
    // action and header_image present but sub_title absent, the break leaves id at R.id.sub_title,
    // and the title view is never searched.
    missingId: {
      id = R.id.action;
      LDButton action = (LDButton) rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = (ImageView) rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup, so this step can never trigger the
      // missing-view error.
      NestedScrollView rootErrorLayout = (NestedScrollView) rootView;

      id = R.id.sub_title;
      LDTextView subTitle = (LDTextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = pco.offers.R.id.title;
      LDTextView title = (LDTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new ViewProductNoResultsBinding((NestedScrollView) rootView, action, headerImage,
          rootErrorLayout, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
