/*
 * Inflates widget_input into a given container and binds four views: a layout holding start
 * drawables, an edit text, an error text view and a floating hint text view. inflate attaches to
 * parent then binds on parent, so parent is returned by getRoot. bind looks the IDs up in a fixed
 * order and stops at the first absent one.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDTextView;

public final class WidgetInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as LinearLayout, so the view found under drawable_start_layout must be that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayout drawableStartLayout;

  @NonNull
  public final LDEditText ldInputEditText;

  @NonNull
  public final LDTextView ldInputError;

  @NonNull
  public final LDTextView ldInputFloatingHint;

  private WidgetInputBinding(@NonNull View rootView, @NonNull LinearLayout drawableStartLayout,
      @NonNull LDEditText ldInputEditText, @NonNull LDTextView ldInputError,
      @NonNull LDTextView ldInputFloatingHint) {
    this.rootView = rootView;
    this.drawableStartLayout = drawableStartLayout;
    this.ldInputEditText = ldInputEditText;
    this.ldInputError = ldInputError;
    this.ldInputFloatingHint = ldInputFloatingHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nowhere to attach the inflated views, so null fails early with the
    // name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views into parent, since this overload attaches whenever the root is
    // non-null.
    inflater.inflate(R.layout.widget_input, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetInputBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is layout, edit text, error, hint; if only ld_input_floating_hint is
    // missing, the first three succeed and id ends holding that hint ID.
    missingId: {
      id = R.id.drawable_start_layout;
      LinearLayout drawableStartLayout = rootView.findViewById(id);
      if (drawableStartLayout == null) {
        break missingId;
      }

      id = R.id.ld_input_edit_text;
      LDEditText ldInputEditText = rootView.findViewById(id);
      if (ldInputEditText == null) {
        break missingId;
      }

      id = R.id.ld_input_error;
      LDTextView ldInputError = rootView.findViewById(id);
      if (ldInputError == null) {
        break missingId;
      }

      id = R.id.ld_input_floating_hint;
      LDTextView ldInputFloatingHint = rootView.findViewById(id);
      if (ldInputFloatingHint == null) {
        break missingId;
      }

      return new WidgetInputBinding(rootView, drawableStartLayout, ldInputEditText, ldInputError,
          ldInputFloatingHint);
    }
    // Turns the failing ID into its resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
