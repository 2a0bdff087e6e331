/*
 * Binds a layout with a `FrameLayout` root holding a text view, an image view and a
 * `ConstraintLayout` whose id is `root`. `bind` finds these three in that order and throws a
 * `NullPointerException` naming the first absent id.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewLearnMorePcidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LDTextView pcidExplanation;

  @NonNull
  public final ImageView pcidImage;

  /**
   * A child found by the id `R.id.root`, not the `FrameLayout` that `getRoot` returns. A
   * `ConstraintLayout` cannot pass the `FrameLayout` cast in `bind`, so in any returned binding
   * the two are different views.
   */
  @NonNull
  public final ConstraintLayout root;

  private ViewLearnMorePcidBinding(@NonNull FrameLayout rootView,
      @NonNull LDTextView pcidExplanation, @NonNull ImageView pcidImage,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.pcidExplanation = pcidExplanation;
    this.pcidImage = pcidImage;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLearnMorePcidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLearnMorePcidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local `root` is the whole inflated tree, not the `root` field; with `attachToParent`
    // true, `parent` must be non-null.
    View root = inflater.inflate(R.layout.view_learn_more_pcid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLearnMorePcidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pcid_explanation;
      LDTextView pcidExplanation = rootView.findViewById(id);
      if (pcidExplanation == null) {
        break missingId;
      }

      id = R.id.pcid_image;
      ImageView pcidImage = rootView.findViewById(id);
      if (pcidImage == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws `ClassCastException` if the root is not a
      // `FrameLayout`.
      return new ViewLearnMorePcidBinding((FrameLayout) rootView, pcidExplanation, pcidImage, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
