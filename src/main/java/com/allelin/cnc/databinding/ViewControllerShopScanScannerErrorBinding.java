/*
 * Gives typed access to the views of the scanner-error layout: a background image, a content
 * layout, title and description texts and four suggestion views. Both inflate methods end in bind,
 * and a caller that already holds an inflated root can call bind directly. bind checks all eight
 * required children and builds the object only when every one is found, so a returned binding has
 * no null field. If a child is missing, it throws before any instance exists.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.cnc.view.ShopAndScanSuggestionView;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerShopScanScannerErrorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LDTextView descriptionTextView;

  @NonNull
  public final ShopAndScanSuggestionView flashlightSuggestion;

  @NonNull
  public final ShopAndScanSuggestionView helpSuggestion;

  @NonNull
  public final ShopAndScanSuggestionView lookupSuggestion;

  @NonNull
  public final ShopAndScanSuggestionView scanningSuggestion;

  @NonNull
  public final LDTextView titleTextView;

  private ViewControllerShopScanScannerErrorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ConstraintLayout contentLayout,
      @NonNull LDTextView descriptionTextView, @NonNull ShopAndScanSuggestionView flashlightSuggestion,
      @NonNull ShopAndScanSuggestionView helpSuggestion,
      @NonNull ShopAndScanSuggestionView lookupSuggestion,
      @NonNull ShopAndScanSuggestionView scanningSuggestion, @NonNull LDTextView titleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.flashlightSuggestion = flashlightSuggestion;
    this.helpSuggestion = helpSuggestion;
    this.lookupSuggestion = lookupSuggestion;
    this.scanningSuggestion = scanningSuggestion;
    this.titleTextView = titleTextView;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerShopScanScannerErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerShopScanScannerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that a given parent only supplies layout params.
    // Attaching is done below by hand, which lets bind receive the layout root rather than the
    // parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.view_controller_shop_scan_scanner_error, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so a parent must be
    // passed whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerShopScanScannerErrorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, so only the first missing view in this order is named; for example, if the title view
    // is absent but all others exist, id ends as R.id.title_text_view.
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = rootView.findViewById(id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      LDTextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.flashlight_suggestion;
      ShopAndScanSuggestionView flashlightSuggestion = rootView.findViewById(id);
      if (flashlightSuggestion == null) {
        break missingId;
      }

      id = R.id.help_suggestion;
      ShopAndScanSuggestionView helpSuggestion = rootView.findViewById(id);
      if (helpSuggestion == null) {
        break missingId;
      }

      id = R.id.lookup_suggestion;
      ShopAndScanSuggestionView lookupSuggestion = rootView.findViewById(id);
      if (lookupSuggestion == null) {
        break missingId;
      }

      id = R.id.scanning_suggestion;
      ShopAndScanSuggestionView scanningSuggestion = rootView.findViewById(id);
      if (scanningSuggestion == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      LDTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a CoordinatorLayout.
      return new ViewControllerShopScanScannerErrorBinding((CoordinatorLayout) rootView,
          backgroundImageView, contentLayout, descriptionTextView, flashlightSuggestion,
          helpSuggestion, lookupSuggestion, scanningSuggestion, titleTextView);
    }
    // getResourceName yields the package:type/entry form, so the message ends in :id/ followed by
    // the entry name, such as title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
