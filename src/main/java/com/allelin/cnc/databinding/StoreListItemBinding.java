/*
 * Gathers the five child views of the store list item layout into one object so callers reach them
 * as fields. Either inflate overload builds the tree from R.layout.store_list_item and hands the
 * root to bind. bind finds each child by id and stops at the first one missing, throwing a
 * NullPointerException that names it. If all are found, bind passes them to the private
 * constructor. bind can also be called directly on a root that is already inflated, but that root
 * must be a RelativeLayout because bind casts it.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class StoreListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LDTextView storeListItemDetailTv;

  @NonNull
  public final LinearLayout storeListItemDetailsContainer;

  @NonNull
  public final LDImageView storeListItemImageDetailView;

  @NonNull
  public final LDTextView storeListItemSupportTv;

  @NonNull
  public final LDTextView storeListItemTitleTv;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private StoreListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LDTextView storeListItemDetailTv, @NonNull LinearLayout storeListItemDetailsContainer,
      @NonNull LDImageView storeListItemImageDetailView, @NonNull LDTextView storeListItemSupportTv,
      @NonNull LDTextView storeListItemTitleTv) {
    this.rootView = rootView;
    this.storeListItemDetailTv = storeListItemDetailTv;
    this.storeListItemDetailsContainer = storeListItemDetailsContainer;
    this.storeListItemImageDetailView = storeListItemImageDetailView;
    this.storeListItemSupportTv = storeListItemSupportTv;
    this.storeListItemTitleTv = storeListItemTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.store_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labelled block with id still holding that view's id. For
    // example, if the detail text view is found but the details container is not, id is
    // R.id.store_list_item_details_container when control reaches the throw.
    missingId: {
      id = R.id.store_list_item_detail_tv;
      LDTextView storeListItemDetailTv = rootView.findViewById(id);
      if (storeListItemDetailTv == null) {
        break missingId;
      }

      id = R.id.store_list_item_details_container;
      LinearLayout storeListItemDetailsContainer = rootView.findViewById(id);
      if (storeListItemDetailsContainer == null) {
        break missingId;
      }

      id = R.id.store_list_item_image_detail_view;
      LDImageView storeListItemImageDetailView = rootView.findViewById(id);
      if (storeListItemImageDetailView == null) {
        break missingId;
      }

      id = R.id.store_list_item_support_tv;
      LDTextView storeListItemSupportTv = rootView.findViewById(id);
      if (storeListItemSupportTv == null) {
        break missingId;
      }

      id = R.id.store_list_item_title_tv;
      LDTextView storeListItemTitleTv = rootView.findViewById(id);
      if (storeListItemTitleTv == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a RelativeLayout fails with a
      // ClassCastException only once every child has been found.
      return new StoreListItemBinding((RelativeLayout) rootView, storeListItemDetailTv,
          storeListItemDetailsContainer, storeListItemImageDetailView, storeListItemSupportTv,
          storeListItemTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
