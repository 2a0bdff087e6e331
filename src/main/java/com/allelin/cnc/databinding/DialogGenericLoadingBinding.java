/*
 * Binds the generic loading dialog layout, a LinearLayout root with a message text view and a
 * title text view. The inflate overloads inflate the root, optionally add it to the parent, and
 * pass it to bind. bind looks up message and then title, and throws a NullPointerException naming
 * the first missing id. The two ids come from different R classes, so the layout has to declare
 * ids that match both.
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
import com.allelin.common.ui.widget.LDTextView;

public final class DialogGenericLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with com.allelin.cnc.R.id.message, whereas the title field uses an id from another
   * module's R class.
   */
  @NonNull
  public final LDTextView message;

  @NonNull
  public final LDTextView title;

  private DialogGenericLoadingBinding(@NonNull LinearLayout rootView, @NonNull LDTextView message,
      @NonNull LDTextView title) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back to be bound, not the parent.
    View root = inflater.inflate(R.layout.dialog_generic_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.message;
      LDTextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      // The title id is taken from the pco.offers R class while message uses com.allelin.cnc.R, so
      // the two ids belong to different modules' resource classes.
      id = pco.offers.R.id.title;
      LDTextView title = rootView.findViewById(pco.offers.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new DialogGenericLoadingBinding((LinearLayout) rootView, message, title);
    }
    // id holds either the message id or the other module's title id, and getResourceName resolves
    // both through the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
