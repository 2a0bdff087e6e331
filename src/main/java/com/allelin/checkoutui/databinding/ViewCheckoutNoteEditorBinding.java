/*
 * Holds typed references to a maxSize text view and a noteEdit EditText inside a LinearLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind. bind finds max_size
 * and then note_edit by id and throws a NullPointerException naming whichever is missing first.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class ViewCheckoutNoteEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PcExpressTextView maxSize;

  @NonNull
  public final EditText noteEdit;

  private ViewCheckoutNoteEditorBinding(@NonNull LinearLayout rootView,
      @NonNull PcExpressTextView maxSize, @NonNull EditText noteEdit) {
    this.rootView = rootView;
    this.maxSize = maxSize;
    this.noteEdit = noteEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutNoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_checkout_note_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutNoteEditorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.max_size;
      PcExpressTextView maxSize = rootView.findViewById(id);
      if (maxSize == null) {
        break missingId;
      }

      id = R.id.note_edit;
      // noteEdit is typed as a platform EditText, unlike the library text view above, so any
      // EditText subclass with this id fits.
      EditText noteEdit = rootView.findViewById(id);
      if (noteEdit == null) {
        break missingId;
      }

      // Reached only with both views found; a non-LinearLayout root throws ClassCastException at
      // the cast.
      return new ViewCheckoutNoteEditorBinding((LinearLayout) rootView, maxSize, noteEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
