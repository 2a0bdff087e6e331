/*
 * Wraps the pc_express_snackbar_layout layout, whose root is itself a PcExpressSnackbarView, so
 * the binding exposes only that root and looks up no children.
 */
package ca.allelin.pizazz.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.R;
import ca.allelin.pizazz.component.widget.PcExpressSnackbarView;

public final class PcExpressSnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final PcExpressSnackbarView rootView;

  private PcExpressSnackbarLayoutBinding(@NonNull PcExpressSnackbarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PcExpressSnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static PcExpressSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcExpressSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the view passed to bind. Attaching happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pc_express_snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcExpressSnackbarLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check gives a failure that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookups happen here. The cast throws ClassCastException unless the view passed in is a
    // PcExpressSnackbarView.
    return new PcExpressSnackbarLayoutBinding((PcExpressSnackbarView) rootView);
  }
}
