/*
 * Binds an onboarding page's image, subtitle and title, all held under a LinearLayout root. bind
 * looks up img, then subtitle, then title, and stops at the first id that is absent by throwing
 * with its resource name. Only when all three resolve does it build the binding.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewOnboardingPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, then added by addView only if attachToParent
    // is true, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_onboarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = pc.express.grocery.pickup.R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = pc.express.grocery.pickup.R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = pco.offers.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The constructor runs only after all three lookups found a view; the LinearLayout cast
      // throws ClassCastException if the layout root is of another type.
      return new ViewOnboardingPageBinding((LinearLayout) rootView, img, subtitle, title);
    }
    // id still holds the lookup that failed; for example, it is subtitle when img was found but
    // subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
