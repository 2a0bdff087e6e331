/*
 * Holds the three text views of the hero banner layout, whose root is a RelativeLayout, as final
 * fields so callers do not search the tree again. Both inflate methods build the view tree and
 * pass its root to bind. bind finds each child once and fails with the name of the first child it
 * cannot find. Otherwise bind returns a holder whose references never change.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

import pco.offers.views.PcOptimumTextView;

public final class ViewPcoHeroBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PcOptimumTextView bannerPoints;

  @NonNull
  public final PcOptimumTextView bannerReward;

  @NonNull
  public final PcOptimumTextView bannerTitle;

  private ViewPcoHeroBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull PcOptimumTextView bannerPoints, @NonNull PcOptimumTextView bannerReward,
      @NonNull PcOptimumTextView bannerTitle) {
    this.rootView = rootView;
    this.bannerPoints = bannerPoints;
    this.bannerReward = bannerReward;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPcoHeroBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPcoHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the root
    // is attached in the next step. Passing attachToParent true with a null parent therefore
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_pco_hero_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPcoHeroBannerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first view that is
    // absent. For example, if banner_points is found but banner_reward is not, the error names
    // banner_reward and banner_title is never looked up.
    missingId: {
      id = R.id.banner_points;
      PcOptimumTextView bannerPoints = (PcOptimumTextView) rootView.findViewById(id);
      if (bannerPoints == null) {
        break missingId;
      }

      id = R.id.banner_reward;
      PcOptimumTextView bannerReward = (PcOptimumTextView) rootView.findViewById(id);
      if (bannerReward == null) {
        break missingId;
      }

      id = R.id.banner_title;
      PcOptimumTextView bannerTitle = (PcOptimumTextView) rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a RelativeLayout.
      return new ViewPcoHeroBannerBinding((RelativeLayout) rootView, bannerPoints, bannerReward,
          bannerTitle);
    }
    // The numeric id becomes its resource name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
