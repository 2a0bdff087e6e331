/*
 * Binds the order details layout, a FrameLayout root that holds a header card layout and a
 * RecyclerView, and exposes both children as final fields. The inflate overloads inflate the
 * layout without attaching it during inflation, optionally add it to the parent, and then pass it
 * to bind. bind checks the header first and then the list, and throws a NullPointerException
 * naming the first id that is not found.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.view.HeaderCardLayout;

public final class AdapterViewOrderDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so callers can add or measure it without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderCardLayout orderStatusHeaderLayout;

  @NonNull
  public final RecyclerView orderStatusRecyclerView;

  private AdapterViewOrderDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderCardLayout orderStatusHeaderLayout,
      @NonNull RecyclerView orderStatusRecyclerView) {
    this.rootView = rootView;
    this.orderStatusHeaderLayout = orderStatusHeaderLayout;
    this.orderStatusRecyclerView = orderStatusRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which is the usual form when a caller such as an
    // adapter attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.adapter_view_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewOrderDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The header lookup happens before the list lookup, so when both views are missing the
      // exception names the header id.
      id = R.id.order_status_header_layout;
      HeaderCardLayout orderStatusHeaderLayout = rootView.findViewById(R.id.order_status_header_layout);
      if (orderStatusHeaderLayout == null) {
        break missingId;
      }

      id = R.id.order_status_recycler_view;
      RecyclerView orderStatusRecyclerView = rootView.findViewById(R.id.order_status_recycler_view);
      if (orderStatusRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new AdapterViewOrderDetailsBinding((FrameLayout) rootView, orderStatusHeaderLayout,
          orderStatusRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
