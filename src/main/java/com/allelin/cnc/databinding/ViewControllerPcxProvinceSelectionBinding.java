/*
 * Holds non-null references to the root CoordinatorLayout, a RecyclerView and a TextView of the
 * view_controller_pcx_province_selection layout. inflate creates the view tree and passes it to
 * bind. bind resolves the two children by id, in that order, and throws naming the first missing
 * one.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewControllerPcxProvinceSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvPcxProvinces;

  @NonNull
  public final TextView tvPcxProvinceTitle;

  private ViewControllerPcxProvinceSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvPcxProvinces, @NonNull TextView tvPcxProvinceTitle) {
    this.rootView = rootView;
    this.rvPcxProvinces = rvPcxProvinces;
    this.tvPcxProvinceTitle = tvPcxProvinceTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcxProvinceSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcxProvinceSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it below when attachToParent
    // is true, and in that case a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_controller_pcx_province_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcxProvinceSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.rv_pcx_provinces;
      RecyclerView rvPcxProvinces = rootView.findViewById(id);
      if (rvPcxProvinces == null) {
        break missingId;
      }

      id = R.id.tv_pcx_province_title;
      TextView tvPcxProvinceTitle = rootView.findViewById(id);
      if (tvPcxProvinceTitle == null) {
        break missingId;
      }

      return new ViewControllerPcxProvinceSelectionBinding((CoordinatorLayout) rootView,
          rvPcxProvinces, tvPcxProvinceTitle);
    }
    // Example: a layout lacking tv_pcx_province_title passes the RecyclerView check, breaks on the
    // title, and the thrown message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
