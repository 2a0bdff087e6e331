/*
 * Wraps the include_pco_hero_toolbar layout, an AppBarLayout holding a hero banner, a toolbar and
 * an offers-loaded label. inflate builds the tree and passes it to bind. bind finds the three
 * children in order, stops at the first one missing, and reports it by resource name. Once all
 * three are found, it casts the root and stores everything in final fields for callers to reach
 * through getRoot and the public fields.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.allelin.cnc.R;
import com.allelin.cnc.view.PcoHeroBannerView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;

import pco.offers.views.PcOptimumTextView;

/**
 * A type-safe API for view lookup.
 */
public final class IncludePcoHeroToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final PcoHeroBannerView heroBanner;

  @NonNull
  public final LDToolbar toolbar;

  @NonNull
  public final PcOptimumTextView tvOffersLoaded;

  private IncludePcoHeroToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull PcoHeroBannerView heroBanner, @NonNull LDToolbar toolbar,
      @NonNull PcOptimumTextView tvOffersLoaded) {
    this.rootView = rootView;
    this.heroBanner = heroBanner;
    this.toolbar = toolbar;
    this.tvOffersLoaded = tvOffersLoaded;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePcoHeroToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePcoHeroToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params. The real attach happens below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.include_pco_hero_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePcoHeroToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById result is assigned to a typed local. A view with the right ID but the
    // wrong class therefore throws ClassCastException, not the missing-ID error.
    missingId: {
      id = R.id.hero_banner;
      PcoHeroBannerView heroBanner = rootView.findViewById(id);
      if (heroBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LDToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_offers_loaded;
      PcOptimumTextView tvOffersLoaded = rootView.findViewById(id);
      if (tvOffersLoaded == null) {
        break missingId;
      }

      // Cast only after all three lookups pass, so a root that is not an AppBarLayout fails here.
      return new IncludePcoHeroToolbarBinding((AppBarLayout) rootView, heroBanner, toolbar,
          tvOffersLoaded);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
