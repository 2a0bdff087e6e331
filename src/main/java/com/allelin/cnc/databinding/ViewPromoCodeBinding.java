/*
 * Holds the promo code layout, rooted at a LinearLayout, with typed fields for two buttons, an
 * inner LinearLayout, a RecyclerView and an input view. Inflation builds the tree, which can be
 * detached or attached, and passes its root to bind. bind resolves the five children in order,
 * stops at the first one that is absent and reports its resource name. Otherwise it returns an
 * immutable holder. The binding does no more setup, so tasks such as giving the list an adapter
 * fall to the caller.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;

public final class ViewPromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDButton promoAddCode;

  @NonNull
  public final LDButton promoApplyButton;

  @NonNull
  public final LinearLayout promoCodeLayout;

  @NonNull
  public final RecyclerView promoCodeList;

  @NonNull
  public final LDInputView promoCodeText;

  private ViewPromoCodeBinding(@NonNull LinearLayout rootView, @NonNull LDButton promoAddCode,
      @NonNull LDButton promoApplyButton, @NonNull LinearLayout promoCodeLayout,
      @NonNull RecyclerView promoCodeList, @NonNull LDInputView promoCodeText) {
    this.rootView = rootView;
    this.promoAddCode = promoAddCode;
    this.promoApplyButton = promoApplyButton;
    this.promoCodeLayout = promoCodeLayout;
    this.promoCodeList = promoCodeList;
    this.promoCodeText = promoCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params at inflation. Attaching happens below, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoCodeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    // Any of the five lookups can cause the break. For example, if the layout lacks
    // promo_code_list, id stays at R.id.promo_code_list, the message names that view, and
    // promo_code_text is never checked.
    missingId: {
      id = R.id.promo_add_code;
      LDButton promoAddCode = (LDButton) rootView.findViewById(id);
      if (promoAddCode == null) {
        break missingId;
      }

      id = R.id.promo_apply_button;
      LDButton promoApplyButton = (LDButton) rootView.findViewById(id);
      if (promoApplyButton == null) {
        break missingId;
      }

      id = R.id.promo_code_layout;
      LinearLayout promoCodeLayout = (LinearLayout) rootView.findViewById(id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.promo_code_list;
      RecyclerView promoCodeList = (RecyclerView) rootView.findViewById(id);
      if (promoCodeList == null) {
        break missingId;
      }

      id = R.id.promo_code_text;
      LDInputView promoCodeText = (LDInputView) rootView.findViewById(id);
      if (promoCodeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ViewPromoCodeBinding((LinearLayout) rootView, promoAddCode, promoApplyButton,
          promoCodeLayout, promoCodeList, promoCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
