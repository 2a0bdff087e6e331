/*
 * Binds the view_controller_onboarding layout: a ConstraintLayout root holding a logo image, next
 * and skip buttons, a TabIndicator and a ViewPager. bind checks these five children in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.allelin.cnc.R;
import com.allelin.common.view.product.TabIndicator;

public final class ViewControllerOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button next;

  @NonNull
  public final Button skip;

  @NonNull
  public final TabIndicator tabIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ViewControllerOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logo, @NonNull Button next, @NonNull Button skip,
      @NonNull TabIndicator tabIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.logo = logo;
    this.next = next;
    this.skip = skip;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching is deferred; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_controller_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than com.allelin.cnc.R, so the
      // layout's next button must carry that exact id; otherwise the lookup returns null and bind
      // throws.
      id = com.instabug.all.R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // skip, and after it tabIndicator and viewPager, take their ids from a third R class, so
      // these views must use ids defined there.
      id = pc.express.grocery.pickup.R.id.skip;
      Button skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = pc.express.grocery.pickup.R.id.tabIndicator;
      TabIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = pc.express.grocery.pickup.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewControllerOnboardingBinding((ConstraintLayout) rootView, logo, next, skip,
          tabIndicator, viewPager);
    }
    // The reported name is whatever getResourceName returns for the failing id, including its
    // package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
