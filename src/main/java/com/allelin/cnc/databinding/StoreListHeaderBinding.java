/*
 * Binds the store list header: a filter icon, a filter label, a support text and a header text
 * under a LinearLayout root. The filter label is a PcExpressTextView, while the other two texts
 * are LDTextView. Both inflate overloads funnel into bind, which looks up the four views in order.
 * It either returns a complete binding or throws with the name of the first missing id.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class StoreListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView storeListHeaderFilterIv;

  @NonNull
  public final PcExpressTextView storeListHeaderFilterTv;

  @NonNull
  public final LDTextView storeListHeaderSupportTv;

  @NonNull
  public final LDTextView storeListHeaderTv;

  private StoreListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView storeListHeaderFilterIv,
      @NonNull PcExpressTextView storeListHeaderFilterTv,
      @NonNull LDTextView storeListHeaderSupportTv, @NonNull LDTextView storeListHeaderTv) {
    this.rootView = rootView;
    this.storeListHeaderFilterIv = storeListHeaderFilterIv;
    this.storeListHeaderFilterTv = storeListHeaderFilterTv;
    this.storeListHeaderSupportTv = storeListHeaderSupportTv;
    this.storeListHeaderTv = storeListHeaderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from any container, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the header root for bind; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.store_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups go filter icon, filter label, support text, header text; the first null ends the
    // search and its id is reported.
    missingId: {
      id = R.id.store_list_header_filter_iv;
      ImageView storeListHeaderFilterIv = rootView.findViewById(id);
      if (storeListHeaderFilterIv == null) {
        break missingId;
      }

      id = R.id.store_list_header_filter_tv;
      // findViewById is generic, so a view with this id but another class throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      PcExpressTextView storeListHeaderFilterTv = rootView.findViewById(id);
      if (storeListHeaderFilterTv == null) {
        break missingId;
      }

      id = R.id.store_list_header_support_tv;
      LDTextView storeListHeaderSupportTv = rootView.findViewById(id);
      if (storeListHeaderSupportTv == null) {
        break missingId;
      }

      id = R.id.store_list_header_tv;
      LDTextView storeListHeaderTv = rootView.findViewById(id);
      if (storeListHeaderTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all four
      // lookups succeed.
      return new StoreListHeaderBinding((LinearLayout) rootView, storeListHeaderFilterIv,
          storeListHeaderFilterTv, storeListHeaderSupportTv, storeListHeaderTv);
    }
    // Reached only by a break, so id names the single view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
