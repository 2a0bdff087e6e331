/*
 * Binds the adapter_scan_history_header layout, a ConstraintLayout root with a drag icon image and
 * a header text, into a holder of final fields. inflate builds the view and hands it to bind. bind
 * resolves the two children by id and returns the binding, or throws a NullPointerException naming
 * whichever id was not found first.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterScanHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDImageView listDragIcon;

  @NonNull
  public final LDTextView storeListHeaderTv;

  private AdapterScanHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDImageView listDragIcon, @NonNull LDTextView storeListHeaderTv) {
    this.rootView = rootView;
    this.listDragIcon = listDragIcon;
    this.storeListHeaderTv = storeListHeaderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterScanHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScanHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that attaching happens only through the explicit addView when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.adapter_scan_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScanHistoryHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.list_drag_icon;
      // The icon is checked first, so when both views are absent only list_drag_icon is named in
      // the error.
      LDImageView listDragIcon = rootView.findViewById(id);
      if (listDragIcon == null) {
        break missingId;
      }

      id = R.id.store_list_header_tv;
      LDTextView storeListHeaderTv = rootView.findViewById(id);
      if (storeListHeaderTv == null) {
        break missingId;
      }

      return new AdapterScanHistoryHeaderBinding((ConstraintLayout) rootView, listDragIcon,
          storeListHeaderTv);
    }
    // Resolves the int id to its resource name for a readable message, for example one ending in
    // id/store_list_header_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
