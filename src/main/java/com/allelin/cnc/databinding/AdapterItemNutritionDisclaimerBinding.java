/*
 * Binds the nutrition disclaimer layout, whose root view is itself the single text view. There is
 * no id lookup and no missing-view error, and rootView and disclaimer refer to the same
 * LDTextView.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterItemNutritionDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LDTextView rootView;

  @NonNull
  public final LDTextView disclaimer;

  private AdapterItemNutritionDisclaimerBinding(@NonNull LDTextView rootView,
      @NonNull LDTextView disclaimer) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public LDTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNutritionDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNutritionDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus a manual addView; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_nutrition_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNutritionDisclaimerBinding bind(@NonNull View rootView) {
    // Only null is rejected here, with the message rootView. Any non-null view that is not an
    // LDTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LDTextView disclaimer = (LDTextView) rootView;

    return new AdapterItemNutritionDisclaimerBinding((LDTextView) rootView, disclaimer);
  }
}
