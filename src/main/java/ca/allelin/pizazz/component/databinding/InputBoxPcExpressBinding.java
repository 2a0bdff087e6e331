/*
 * Holds typed references to the seven views of the input_box_pc_express layout, rooted in a
 * ConstraintLayout. These are the content EditText, the footer layout, the character count and
 * status texts, a status image and two status progress bars. The inflate overloads create the tree
 * and pass its root to bind. bind finds the children in a set order, throws naming the first one
 * it cannot find, and otherwise passes all of them to the private constructor. Nothing is computed
 * here; all state lives in the views themselves.
 */
package ca.allelin.pizazz.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.R;

public final class InputBoxPcExpressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView characterCountTextView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView statusImageView;

  @NonNull
  public final ProgressBar statusProgressBar;

  /**
   * A second ProgressBar kept apart from statusProgressBar; both are required, so the layout must
   * declare both ids.
   */
  @NonNull
  public final ProgressBar statusProgressBarIndeterminate;

  @NonNull
  public final TextView statusTextView;

  private InputBoxPcExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView characterCountTextView, @NonNull EditText contentEditText,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatImageView statusImageView,
      @NonNull ProgressBar statusProgressBar, @NonNull ProgressBar statusProgressBarIndeterminate,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.characterCountTextView = characterCountTextView;
    this.contentEditText = contentEditText;
    this.footerLayout = footerLayout;
    this.statusImageView = statusImageView;
    this.statusProgressBar = statusProgressBar;
    this.statusProgressBarIndeterminate = statusProgressBarIndeterminate;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBoxPcExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and the caller must add it to a container
    // to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBoxPcExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own root. parent, when given,
    // only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.input_box_pc_express, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBoxPcExpressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Lookups run top to bottom. Example: with status_image_view absent, the first three lookups
    // succeed and id holds R.id.status_image_view. Both progress bars and the status text are then
    // skipped, and the message names status_image_view.
    missingId: {
      id = R.id.character_count_text_view;
      TextView characterCountTextView = (TextView) rootView.findViewById(id);
      if (characterCountTextView == null) {
        break missingId;
      }

      id = R.id.content_edit_text;
      EditText contentEditText = (EditText) rootView.findViewById(id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.status_image_view;
      AppCompatImageView statusImageView = (AppCompatImageView) rootView.findViewById(id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.status_progress_bar;
      ProgressBar statusProgressBar = (ProgressBar) rootView.findViewById(id);
      if (statusProgressBar == null) {
        break missingId;
      }

      id = R.id.status_progress_bar_indeterminate;
      ProgressBar statusProgressBarIndeterminate = (ProgressBar) rootView.findViewById(id);
      if (statusProgressBarIndeterminate == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = (TextView) rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout fails with ClassCastException if bind is given a
      // view of another type.
      return new InputBoxPcExpressBinding((ConstraintLayout) rootView, characterCountTextView,
          contentEditText, footerLayout, statusImageView, statusProgressBar,
          statusProgressBarIndeterminate, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
