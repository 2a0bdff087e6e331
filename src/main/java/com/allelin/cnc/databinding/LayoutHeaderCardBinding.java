/*
 * Binds the header card views after they are added straight into a caller's container, which then
 * serves as the binding's root. Unlike an inflate that returns a new root, inflate here attaches
 * the layout to the given parent and then binds the parent itself. bind checks six ids below the
 * root in a fixed order and throws naming the first that is absent. The root is held as a plain
 * View, so any container type works.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class LayoutHeaderCardBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because the root is whatever view was passed to bind, for
   * example the caller's container after inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LDTextView headerCardLowSubtitle;

  @NonNull
  public final LDTextView headerCardSubtitle;

  @NonNull
  public final LDTextView headerCardTitle;

  @NonNull
  public final FrameLayout headerContent;

  @NonNull
  public final ConstraintLayout headerContentView;

  @NonNull
  public final View headerDivider;

  private LayoutHeaderCardBinding(@NonNull View rootView,
      @NonNull LDTextView headerCardLowSubtitle, @NonNull LDTextView headerCardSubtitle,
      @NonNull LDTextView headerCardTitle, @NonNull FrameLayout headerContent,
      @NonNull ConstraintLayout headerContentView, @NonNull View headerDivider) {
    this.rootView = rootView;
    this.headerCardLowSubtitle = headerCardLowSubtitle;
    this.headerCardSubtitle = headerCardSubtitle;
    this.headerCardTitle = headerCardTitle;
    this.headerContent = headerContent;
    this.headerContentView = headerContentView;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so the check fails with the message parent before
    // anything is inflated; there is no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so nothing is returned for
    // the caller to add.
    inflater.inflate(R.layout.layout_header_card, parent);
    // The parent is bound, so getRoot() returns the caller's container; lookups search it and all
    // of its descendants, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutHeaderCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Six lookups run title texts first, then content, content view and divider; the first null
    // ends the block and its id is reported.
    missingId: {
      id = R.id.header_card_low_subtitle;
      LDTextView headerCardLowSubtitle = rootView.findViewById(id);
      if (headerCardLowSubtitle == null) {
        break missingId;
      }

      id = R.id.header_card_subtitle;
      LDTextView headerCardSubtitle = rootView.findViewById(id);
      if (headerCardSubtitle == null) {
        break missingId;
      }

      id = R.id.header_card_title;
      LDTextView headerCardTitle = rootView.findViewById(id);
      if (headerCardTitle == null) {
        break missingId;
      }

      id = R.id.header_content;
      FrameLayout headerContent = rootView.findViewById(id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.header_content_view;
      ConstraintLayout headerContentView = rootView.findViewById(id);
      if (headerContentView == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      // No cast is needed because the constructor takes a plain View, so any root type passes once
      // all six ids resolve.
      return new LayoutHeaderCardBinding(rootView, headerCardLowSubtitle, headerCardSubtitle,
          headerCardTitle, headerContent, headerContentView, headerDivider);
    }
    // getResourceName converts the stored id into its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
