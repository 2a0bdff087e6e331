/*
 * Binds the view_controller_eigen layout. It exposes an EigenWebView, a FrameLayout, a
 * ConstraintLayout Guideline and a save button under a CoordinatorLayout root. inflate creates the
 * layout and passes the root to bind. bind finds each view by ID in a fixed order and builds the
 * binding, or throws naming the first ID that is absent.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.eigen.EigenWebView;
import com.allelin.common.ui.widget.LDButton;

public final class ViewControllerEigenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EigenWebView eigen;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing. It is
   * exposed so code can read or change that position at runtime.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final LDButton save;

  private ViewControllerEigenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EigenWebView eigen, @NonNull FrameLayout frameLayout,
      @NonNull Guideline guideline7, @NonNull LDButton save) {
    this.rootView = rootView;
    this.eigen = eigen;
    this.frameLayout = frameLayout;
    this.guideline7 = guideline7;
    this.save = save;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerEigenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerEigenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The parent only shapes the root's layout params
    // and receives the view below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_eigen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerEigenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.eigen;
      EigenWebView eigen = rootView.findViewById(id);
      if (eigen == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // guideline7 is required like the other views. A layout without it fails binding here even
      // though it draws nothing.
      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.save;
      LDButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // Every lookup succeeded. The root passed in must be a CoordinatorLayout for this cast to
      // pass.
      return new ViewControllerEigenBinding((CoordinatorLayout) rootView, eigen, frameLayout,
          guideline7, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
