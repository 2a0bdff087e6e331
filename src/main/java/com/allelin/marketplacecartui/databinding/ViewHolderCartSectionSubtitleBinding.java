/*
 * Binds the view_holder_cart_section_subtitle layout, holding its single subtitle text view as a
 * public final field under a ConstraintLayout root. The inflate overloads create the views and
 * pass the root to bind, which finds the subtitle by id. If the subtitle is not there, bind throws
 * an exception that names it instead of returning a binding.
 */
package com.allelin.marketplacecartui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.marketplacecartui.R;

public final class ViewHolderCartSectionSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcExpressTextView sectionSubTitle;

  private ViewHolderCartSectionSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcExpressTextView sectionSubTitle) {
    this.rootView = rootView;
    this.sectionSubTitle = sectionSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCartSectionSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCartSectionSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_cart_section_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCartSectionSubtitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup exists, so a break here always means section_sub_title was not found.
    missingId: {
      id = R.id.section_sub_title;
      // A null rootView fails here with NullPointerException; a view of another class under this
      // id fails with ClassCastException.
      PcExpressTextView sectionSubTitle = rootView.findViewById(id);
      if (sectionSubTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewHolderCartSectionSubtitleBinding((ConstraintLayout) rootView, sectionSubTitle);
    }
    // id can only be R.id.section_sub_title at this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
