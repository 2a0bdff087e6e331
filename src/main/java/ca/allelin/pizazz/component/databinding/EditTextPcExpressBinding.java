/*
 * Binds edit_text, error and hint inside a caller-supplied container rather than a root of its
 * own. inflate adds the layout's content straight into parent and then binds over parent, so
 * getRoot returns that parent. bind can likewise be applied to any view holding the three ids.
 */
package ca.allelin.pizazz.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.R;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

public final class EditTextPcExpressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final PcExpressTextView error;

  @NonNull
  public final PcExpressTextView hint;

  private EditTextPcExpressBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull PcExpressTextView error, @NonNull PcExpressTextView hint) {
    this.rootView = rootView;
    this.editText = editText;
    this.error = error;
    this.hint = hint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextPcExpressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because it becomes the binding's root. A null parent fails here with the
    // message parent instead of somewhere deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent when parent is non-null, so no separate addView
    // is needed.
    inflater.inflate(R.layout.edit_text_pc_express, parent);
    return bind(parent);
  }

  @NonNull
  public static EditTextPcExpressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error;
      PcExpressTextView error = (PcExpressTextView) rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.hint;
      PcExpressTextView hint = (PcExpressTextView) rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so no cast can fail here.
      return new EditTextPcExpressBinding(rootView, editText, error, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
