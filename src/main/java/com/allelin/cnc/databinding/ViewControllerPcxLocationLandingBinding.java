/*
 * Wraps the view_controller_pcx_location_landing layout in a holder of non-null references to its
 * CoordinatorLayout root and six child views. Both inflate overloads build the tree from that
 * layout and pass it to bind. bind looks up each child by id in a fixed order, then either calls
 * the private constructor or throws, naming the first id it could not find. Callers read the
 * public final fields instead of calling findViewById again.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;

import com.allelin.cnc.R;
import com.allelin.pcx.ui.widget.PcxSelectableItem;

public final class ViewControllerPcxLocationLandingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PcExpressButton btnPcxLandingUseLocation;

  @NonNull
  public final PcExpressButton btnPcxLocatorCta;

  @NonNull
  public final PcxSelectableItem pcxSelectableLocationLandingSelectProvince;

  @NonNull
  public final PcxSelectableItem pcxSelectableLocationLandingSelectStore;

  @NonNull
  public final ProgressBar progressBarUseLocation;

  @NonNull
  public final TextView tvPcxLocationTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field ever holds
   * null.
   */
  private ViewControllerPcxLocationLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcExpressButton btnPcxLandingUseLocation, @NonNull PcExpressButton btnPcxLocatorCta,
      @NonNull PcxSelectableItem pcxSelectableLocationLandingSelectProvince,
      @NonNull PcxSelectableItem pcxSelectableLocationLandingSelectStore,
      @NonNull ProgressBar progressBarUseLocation, @NonNull TextView tvPcxLocationTitle) {
    this.rootView = rootView;
    this.btnPcxLandingUseLocation = btnPcxLandingUseLocation;
    this.btnPcxLocatorCta = btnPcxLocatorCta;
    this.pcxSelectableLocationLandingSelectProvince = pcxSelectableLocationLandingSelectProvince;
    this.pcxSelectableLocationLandingSelectStore = pcxSelectableLocationLandingSelectStore;
    this.progressBarUseLocation = progressBarUseLocation;
    this.tvPcxLocationTitle = tvPcxLocationTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcxLocationLandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcxLocationLandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater derive layout params from
    // parent without adding the view. Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.view_controller_pcx_location_landing, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly. The
    // one-argument overload passes false, so it never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcxLocationLandingBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path. id is set before every findViewById so
    // that, after a break, it still holds the id whose lookup came back null.
    missingId: {
      id = R.id.btn_pcx_landing_use_location;
      PcExpressButton btnPcxLandingUseLocation = rootView.findViewById(id);
      if (btnPcxLandingUseLocation == null) {
        break missingId;
      }

      id = R.id.btn_pcx_locator_cta;
      PcExpressButton btnPcxLocatorCta = rootView.findViewById(id);
      if (btnPcxLocatorCta == null) {
        break missingId;
      }

      id = R.id.pcx_selectable_location_landing_select_province;
      PcxSelectableItem pcxSelectableLocationLandingSelectProvince = rootView.findViewById(id);
      if (pcxSelectableLocationLandingSelectProvince == null) {
        break missingId;
      }

      id = R.id.pcx_selectable_location_landing_select_store;
      PcxSelectableItem pcxSelectableLocationLandingSelectStore = rootView.findViewById(id);
      if (pcxSelectableLocationLandingSelectStore == null) {
        break missingId;
      }

      id = R.id.progress_bar_use_location;
      ProgressBar progressBarUseLocation = rootView.findViewById(id);
      if (progressBarUseLocation == null) {
        break missingId;
      }

      id = R.id.tv_pcx_location_title;
      TextView tvPcxLocationTitle = rootView.findViewById(id);
      if (tvPcxLocationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a
      // CoordinatorLayout.
      return new ViewControllerPcxLocationLandingBinding((CoordinatorLayout) rootView,
          btnPcxLandingUseLocation, btnPcxLocatorCta, pcxSelectableLocationLandingSelectProvince,
          pcxSelectableLocationLandingSelectStore, progressBarUseLocation, tvPcxLocationTitle);
    }
    // Example: with the store selector absent, id holds
    // R.id.pcx_selectable_location_landing_select_store, and getResourceName yields a name of the
    // form package:id/pcx_selectable_location_landing_select_store. Only the first missing id in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
