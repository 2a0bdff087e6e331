/*
 * Binds the filter and sort bar layout, a LinearLayout root holding a filters button, a sort
 * button and a divider. bind finds the three children by id and reuses the root as filtersLayout,
 * so filtersLayout and getRoot refer to one object. The first child not found ends binding with a
 * NullPointerException naming its resource.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDSortButton;

public final class WidgetFilterSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDButton btnFilters;

  @NonNull
  public final LDSortButton btnSort;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout filtersLayout;

  private WidgetFilterSortBinding(@NonNull LinearLayout rootView, @NonNull LDButton btnFilters,
      @NonNull LDSortButton btnSort, @NonNull View divider,
      @NonNull LinearLayout filtersLayout) {
    this.rootView = rootView;
    this.btnFilters = btnFilters;
    this.btnSort = btnSort;
    this.divider = divider;
    this.filtersLayout = filtersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the root is attached afterwards so that bind
    // works on the inflated LinearLayout.
    View root = inflater.inflate(R.layout.widget_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both button ids come from the pc.express.grocery.pickup R class, while the divider id
      // comes from this package's R. The same id value is what names a missing view in the error.
      id = pc.express.grocery.pickup.R.id.btn_filters;
      LDButton btnFilters = rootView.findViewById(id);
      if (btnFilters == null) {
        break missingId;
      }

      id = pc.express.grocery.pickup.R.id.btn_sort;
      LDSortButton btnSort = rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no id is set and no missing-view check
      // applies to filtersLayout.
      LinearLayout filtersLayout = (LinearLayout) rootView;

      return new WidgetFilterSortBinding((LinearLayout) rootView, btnFilters, btnSort, divider,
          filtersLayout);
    }
    // Example: if both buttons are found but divider is not, id equals R.id.divider and the
    // message ends with id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
