/*
 * Holds typed references to the four required children of the view_controller_view_payment_method
 * layout. bind looks them up in order under a CoordinatorLayout root and throws a
 * NullPointerException naming the first id that yields no view. inflate only creates the tree and
 * defers to bind.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressWarningView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerViewPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDButton addCard;

  @NonNull
  public final RecyclerView cards;

  @NonNull
  public final PcExpressWarningView migrationLayout;

  @NonNull
  public final LDTextView title;

  private ViewControllerViewPaymentMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDButton addCard, @NonNull RecyclerView cards,
      @NonNull PcExpressWarningView migrationLayout, @NonNull LDTextView title) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.cards = cards;
    this.migrationLayout = migrationLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. parent is used only for
    // layout parameters and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.view_controller_view_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerViewPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the absent view.
    missingId: {
      id = R.id.add_card;
      LDButton addCard = rootView.findViewById(id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.cards;
      RecyclerView cards = rootView.findViewById(id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.migration_layout;
      PcExpressWarningView migrationLayout = rootView.findViewById(id);
      if (migrationLayout == null) {
        break missingId;
      }

      // The title id comes from the R class of package pco.offers, not com.allelin.cnc.R. The
      // lookup still searches this root's subtree for that id value.
      id = pco.offers.R.id.title;
      LDTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; otherwise it throws a ClassCastException.
      return new ViewControllerViewPaymentMethodBinding((CoordinatorLayout) rootView, addCard,
          cards, migrationLayout, title);
    }
    // getResourceName gives the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
