/*
 * Binds one inflated departments facet item row: a layout is inflated, or an existing root view is
 * given, and bind looks up its single required checkbox. If the checkbox is absent, bind fails
 * fast with a NullPointerException that names the missing view's resource id. Callers then reach
 * the checkbox through itemCheckbox and the row root through getRoot.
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
import com.allelin.common.ui.widget.LDCheckBox;

public final class AdapterDepartmentsFacetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDCheckBox itemCheckbox;

  private AdapterDepartmentsFacetItemBinding(@NonNull LinearLayout rootView,
      @NonNull LDCheckBox itemCheckbox) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDepartmentsFacetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDepartmentsFacetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it. Attaching is done
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_departments_facet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDepartmentsFacetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LDCheckBox itemCheckbox = rootView.findViewById(R.id.item_checkbox);
      if (itemCheckbox == null) {
        id = R.id.item_checkbox;
        break missingId;
      }

      return new AdapterDepartmentsFacetItemBinding((LinearLayout) rootView, itemCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
