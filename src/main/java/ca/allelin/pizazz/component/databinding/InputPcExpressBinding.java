/*
 * Binds the input_pc_express layout's background, button, edit text, error text and image views
 * inside a container the caller supplies. inflate places the layout's content into parent and then
 * runs bind on parent, so parent becomes the root and the five children are looked up beneath it.
 * A missing child stops bind with its resource name.
 */
package ca.allelin.pizazz.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.R;
import ca.allelin.pizazz.component.widget.ErrorLinearLayout;
import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

public final class InputPcExpressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ErrorLinearLayout backgroundLayout;

  @NonNull
  public final PcExpressButton button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final PcExpressTextView errorText;

  @NonNull
  public final ImageView image;

  private InputPcExpressBinding(@NonNull View rootView,
      @NonNull ErrorLinearLayout backgroundLayout, @NonNull PcExpressButton button,
      @NonNull EditText editText, @NonNull PcExpressTextView errorText,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.button = button;
    this.editText = editText;
    this.errorText = errorText;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPcExpressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message parent, because it is both the attach
    // target and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the content to parent, so bind can
    // search parent directly.
    inflater.inflate(R.layout.input_pc_express, parent);
    return bind(parent);
  }

  @NonNull
  public static InputPcExpressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // findViewById searches rootView and all its descendants and returns the first match. If
    // parent already held a view with one of these ids, that view may be bound instead.
    missingId: {
      id = R.id.background_layout;
      ErrorLinearLayout backgroundLayout = (ErrorLinearLayout) rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.button;
      PcExpressButton button = (PcExpressButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_text;
      PcExpressTextView errorText = (PcExpressTextView) rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new InputPcExpressBinding(rootView, backgroundLayout, button, editText, errorText,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
