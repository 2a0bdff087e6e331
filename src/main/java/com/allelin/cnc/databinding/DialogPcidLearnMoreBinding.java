/*
 * Binds the Pcid learn more dialog layout, a LinearLayout root with a title text, a message text
 * and one button, and exposes them as final fields. The inflate overloads inflate the root without
 * attaching it during inflation, optionally add it to the parent, and hand it to bind. bind looks
 * up the message, then the title, then positive, and throws a NullPointerException naming the
 * first id that is missing.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public final class DialogPcidLearnMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared in the same order as the lookups in bind and the constructor parameters: message,
   * title, positive.
   */
  @NonNull
  public final LDTextView pcidLearnMoreDialogMessage;

  @NonNull
  public final LDTextView pcidLearnMoreDialogTitle;

  @NonNull
  public final LDButton positive;

  private DialogPcidLearnMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LDTextView pcidLearnMoreDialogMessage,
      @NonNull LDTextView pcidLearnMoreDialogTitle, @NonNull LDButton positive) {
    this.rootView = rootView;
    this.pcidLearnMoreDialogMessage = pcidLearnMoreDialogMessage;
    this.pcidLearnMoreDialogTitle = pcidLearnMoreDialogTitle;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPcidLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPcidLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_pcid_learn_more, parent, false);
    // Adding to the parent is done by hand only when asked, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPcidLearnMoreBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The message is looked up before the title, so when both are missing the exception names
      // the message id.
      id = R.id.pcid_learn_more_dialog_message;
      LDTextView pcidLearnMoreDialogMessage = rootView.findViewById(R.id.pcid_learn_more_dialog_message);
      if (pcidLearnMoreDialogMessage == null) {
        break missingId;
      }

      id = R.id.pcid_learn_more_dialog_title;
      LDTextView pcidLearnMoreDialogTitle = rootView.findViewById(R.id.pcid_learn_more_dialog_title);
      if (pcidLearnMoreDialogTitle == null) {
        break missingId;
      }

      id = R.id.positive;
      LDButton positive = rootView.findViewById(R.id.positive);
      if (positive == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new DialogPcidLearnMoreBinding((LinearLayout) rootView, pcidLearnMoreDialogMessage,
          pcidLearnMoreDialogTitle, positive);
    }
    // This line is reached only after a failed lookup, and id then holds the id of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
