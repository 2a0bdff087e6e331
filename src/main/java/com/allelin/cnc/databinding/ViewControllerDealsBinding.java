/*
 * Gives typed access to the deals screen, whose body is three DealCardView instances under a
 * CoordinatorLayout root. inflate builds the layout and calls bind, which looks up the three cards
 * by ID in order. It either returns the binding or throws an exception naming the first card it
 * could not find.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.view.DealCardView;

public final class ViewControllerDealsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * All three fields share the type DealCardView and differ only by the ID bind used to find them.
   */
  @NonNull
  public final DealCardView allDealsCardView;

  @NonNull
  public final DealCardView pcoOffersCardView;

  @NonNull
  public final DealCardView weeklyFlyerCardView;

  /**
   * Three arguments of the same type follow the root, so their order must match the call in bind;
   * a swap would compile silently.
   */
  private ViewControllerDealsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DealCardView allDealsCardView, @NonNull DealCardView pcoOffersCardView,
      @NonNull DealCardView weeklyFlyerCardView) {
    this.rootView = rootView;
    this.allDealsCardView = allDealsCardView;
    this.pcoOffersCardView = pcoOffersCardView;
    this.weeklyFlyerCardView = weeklyFlyerCardView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_controller_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerDealsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if only weekly_flyer_card_view is missing, the first two lookups succeed and id is
    // left at R.id.weekly_flyer_card_view, which the exception then names.
    missingId: {
      id = R.id.all_deals_card_view;
      DealCardView allDealsCardView = rootView.findViewById(id);
      if (allDealsCardView == null) {
        break missingId;
      }

      id = R.id.pco_offers_card_view;
      DealCardView pcoOffersCardView = rootView.findViewById(id);
      if (pcoOffersCardView == null) {
        break missingId;
      }

      id = R.id.weekly_flyer_card_view;
      DealCardView weeklyFlyerCardView = rootView.findViewById(id);
      if (weeklyFlyerCardView == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root.
      return new ViewControllerDealsBinding((CoordinatorLayout) rootView, allDealsCardView,
          pcoOffersCardView, weeklyFlyerCardView);
    }
    // getResourceName converts the ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
