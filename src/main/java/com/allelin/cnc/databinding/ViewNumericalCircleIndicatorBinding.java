/*
 * Wraps the three views of a circular stage indicator under a ConstraintLayout root: a
 * CircleCheckBox, a done image and a stage-number label. inflate builds the layout and passes its
 * root to bind, which resolves the three ids in order and throws with the name of the first one
 * not found.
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
import com.allelin.common.view.CircleCheckBox;

public final class ViewNumericalCircleIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleCheckBox orderStatusCirlceView;

  @NonNull
  public final ImageView orderStatusDone;

  @NonNull
  public final LDTextView orderStatusStageNumber;

  private ViewNumericalCircleIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleCheckBox orderStatusCirlceView, @NonNull ImageView orderStatusDone,
      @NonNull LDTextView orderStatusStageNumber) {
    this.rootView = rootView;
    this.orderStatusCirlceView = orderStatusCirlceView;
    this.orderStatusDone = orderStatusDone;
    this.orderStatusStageNumber = orderStatusStageNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumericalCircleIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params during inflation; addView attaches the root afterwards when
   * requested, and a true flag with a null parent throws at addView.
   */
  @NonNull
  public static ViewNumericalCircleIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_numerical_circle_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumericalCircleIndicatorBinding bind(@NonNull View rootView) {
    // Holds the id last attempted, so the throw after the block can name the lookup that failed.
    int id;
    missingId: {
      id = R.id.order_status_cirlce_view;
      CircleCheckBox orderStatusCirlceView = rootView.findViewById(id);
      if (orderStatusCirlceView == null) {
        break missingId;
      }

      id = R.id.order_status_done;
      ImageView orderStatusDone = rootView.findViewById(id);
      if (orderStatusDone == null) {
        break missingId;
      }

      id = R.id.order_status_stage_number;
      LDTextView orderStatusStageNumber = rootView.findViewById(id);
      if (orderStatusStageNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three child lookups have succeeded.
      return new ViewNumericalCircleIndicatorBinding((ConstraintLayout) rootView,
          orderStatusCirlceView, orderStatusDone, orderStatusStageNumber);
    }
    // For example, if the circle and the done image were found but the stage label was not, id
    // still holds order_status_stage_number when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
