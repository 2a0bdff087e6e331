/*
 * Caches the seven child views of the adapter_customer_card layout under a ConstraintLayout root:
 * an image, a Guideline, a radio button, a button and three text views. inflate builds the layout
 * and passes its root to bind, which looks up the seven ids in declaration order. The first
 * missing id stops bind with a NullPointerException naming it, so a returned binding holds no null
 * field.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDRadioButton;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterCustomerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDImageView cardTypeImg;

  /**
   * A Guideline is a ConstraintLayout helper, yet bind still requires it to be present, just like
   * any drawn view.
   */
  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final LDRadioButton defaultCard;

  @NonNull
  public final LDButton editBtn;

  @NonNull
  public final LDTextView lastDigits;

  @NonNull
  public final LDTextView name;

  @NonNull
  public final LDTextView primaryLabel;

  /**
   * Private; only bind constructs it, after all seven lookups succeed.
   */
  private AdapterCustomerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDImageView cardTypeImg, @NonNull Guideline centerVerticalGuideline,
      @NonNull LDRadioButton defaultCard, @NonNull LDButton editBtn,
      @NonNull LDTextView lastDigits, @NonNull LDTextView name,
      @NonNull LDTextView primaryLabel) {
    this.rootView = rootView;
    this.cardTypeImg = cardTypeImg;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.defaultCard = defaultCard;
    this.editBtn = editBtn;
    this.lastDigits = lastDigits;
    this.name = name;
    this.primaryLabel = primaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot stays false so that this returns the
    // inflated root, which bind needs.
    View root = inflater.inflate(R.layout.adapter_customer_card, parent, false);
    // If attachToParent is true and the parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomerCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.card_type_img;
      LDImageView cardTypeImg = rootView.findViewById(id);
      if (cardTypeImg == null) {
        break missingId;
      }

      id = R.id.center_vertical_guideline;
      // Each lookup's result is cast to the declared type, so a view of another class under this
      // id throws ClassCastException instead of being reported as missing.
      Guideline centerVerticalGuideline = rootView.findViewById(id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.default_card;
      LDRadioButton defaultCard = rootView.findViewById(id);
      if (defaultCard == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      LDButton editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.last_digits;
      LDTextView lastDigits = rootView.findViewById(id);
      if (lastDigits == null) {
        break missingId;
      }

      id = R.id.name;
      LDTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.primary_label;
      LDTextView primaryLabel = rootView.findViewById(id);
      if (primaryLabel == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found.
      return new AdapterCustomerCardBinding((ConstraintLayout) rootView, cardTypeImg,
          centerVerticalGuideline, defaultCard, editBtn, lastDigits, name, primaryLabel);
    }
    // Example: if name and primary_label are both absent, the five earlier lookups pass and id
    // stops at name, so only name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
