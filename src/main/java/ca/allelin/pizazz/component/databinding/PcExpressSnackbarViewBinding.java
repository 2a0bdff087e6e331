/*
 * Gives typed access to the pc_express_snackbar_view layout: a ConstraintLayout root holding a
 * dismiss ImageButton and two text views, snackbarText and snackbarTextBold. The inflate overloads
 * create the tree and hand its root to bind. bind looks up the three children in order and throws
 * with the resource name of the first one missing.
 */
package ca.allelin.pizazz.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.R;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

public final class PcExpressSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton snackbarDismiss;

  @NonNull
  public final PcExpressTextView snackbarText;

  @NonNull
  public final PcExpressTextView snackbarTextBold;

  private PcExpressSnackbarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton snackbarDismiss, @NonNull PcExpressTextView snackbarText,
      @NonNull PcExpressTextView snackbarTextBold) {
    this.rootView = rootView;
    this.snackbarDismiss = snackbarDismiss;
    this.snackbarText = snackbarText;
    this.snackbarTextBold = snackbarTextBold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcExpressSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcExpressSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent. Attaching is
    // done by hand below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.pc_express_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcExpressSnackbarViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Example: if snackbar_dismiss and snackbar_text exist but snackbar_text_bold does not, id
    // ends as R.id.snackbar_text_bold and that name is reported.
    missingId: {
      id = R.id.snackbar_dismiss;
      ImageButton snackbarDismiss = (ImageButton) rootView.findViewById(id);
      if (snackbarDismiss == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      PcExpressTextView snackbarText = (PcExpressTextView) rootView.findViewById(id);
      if (snackbarText == null) {
        break missingId;
      }

      id = R.id.snackbar_text_bold;
      PcExpressTextView snackbarTextBold = (PcExpressTextView) rootView.findViewById(id);
      if (snackbarTextBold == null) {
        break missingId;
      }

      // Reached only with all three views found; rootView must be a ConstraintLayout or the cast
      // throws.
      return new PcExpressSnackbarViewBinding((ConstraintLayout) rootView, snackbarDismiss,
          snackbarText, snackbarTextBold);
    }
    // The message uses the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
