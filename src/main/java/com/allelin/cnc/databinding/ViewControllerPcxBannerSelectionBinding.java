/*
 * Binds the banner selection layout: a CoordinatorLayout root with a RecyclerView, a Button and a
 * TextView, all found by id. inflate builds the layout and sends its root to bind. bind checks the
 * three views in order and throws a NullPointerException naming the first missing id, or returns a
 * holder whose fields are all non-null.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewControllerPcxBannerSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvPcxBanners;

  /**
   * The lookup result is cast to Button on assignment, so the view with this id must be a Button
   * or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final Button tvPcxBannerProvince;

  @NonNull
  public final TextView tvPcxBannerTitle;

  private ViewControllerPcxBannerSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvPcxBanners, @NonNull Button tvPcxBannerProvince,
      @NonNull TextView tvPcxBannerTitle) {
    this.rootView = rootView;
    this.rvPcxBanners = rvPcxBanners;
    this.tvPcxBannerProvince = tvPcxBannerProvince;
    this.tvPcxBannerTitle = tvPcxBannerTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcxBannerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcxBannerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout parameters; addView attaches on request and
    // fails if parent is null.
    View root = inflater.inflate(R.layout.view_controller_pcx_banner_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcxBannerSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the break reports exactly the view that returned null,
    // and later views go unchecked.
    missingId: {
      id = R.id.rv_pcx_banners;
      RecyclerView rvPcxBanners = rootView.findViewById(id);
      if (rvPcxBanners == null) {
        break missingId;
      }

      id = R.id.tv_pcx_banner_province;
      Button tvPcxBannerProvince = rootView.findViewById(id);
      if (tvPcxBannerProvince == null) {
        break missingId;
      }

      id = R.id.tv_pcx_banner_title;
      TextView tvPcxBannerTitle = rootView.findViewById(id);
      if (tvPcxBannerTitle == null) {
        break missingId;
      }

      // Runs only after all three views were found; the root must be a CoordinatorLayout for the
      // cast.
      return new ViewControllerPcxBannerSelectionBinding((CoordinatorLayout) rootView,
          rvPcxBanners, tvPcxBannerProvince, tvPcxBannerTitle);
    }
    // Resolves the failing id to its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
