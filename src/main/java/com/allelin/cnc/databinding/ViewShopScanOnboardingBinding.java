/*
 * Binds the shop-scan onboarding layout: a ConstraintLayout root holding a content view, an image
 * with a border view, a frame for onboarding content and a container with start and end buttons.
 * inflate builds the view tree, optionally attaches it and then defers to bind. bind resolves
 * seven child views in a fixed order and either returns a holder with all of them or throws,
 * naming the first one it could not find. The fields are final and public, so callers read views
 * directly from the instance.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewShopScanOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Button endButton;

  @NonNull
  public final View imageBorder;

  @NonNull
  public final FrameLayout onboardingContent;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final Button startButton;

  private ViewShopScanOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ConstraintLayout contentView,
      @NonNull Button endButton, @NonNull View imageBorder,
      @NonNull FrameLayout onboardingContent, @NonNull ImageView onboardingImage,
      @NonNull Button startButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.contentView = contentView;
    this.endButton = endButton;
    this.imageBorder = imageBorder;
    this.onboardingContent = onboardingContent;
    this.onboardingImage = onboardingImage;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopScanOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopScanOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the inflated root
    // as the returned view while still letting the parent shape its layout params.
    View root = inflater.inflate(R.layout.view_shop_scan_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopScanOnboardingBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so when a lookup fails and the code breaks out of
    // the labelled block, the code after it knows which view was missing.
    int id;
    // Each lookup sets id first, searches the tree under rootView and leaves the block on null;
    // reaching the return means all seven views were found.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.end_button;
      Button endButton = rootView.findViewById(id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.image_border;
      View imageBorder = rootView.findViewById(id);
      if (imageBorder == null) {
        break missingId;
      }

      id = R.id.onboarding_content;
      FrameLayout onboardingContent = rootView.findViewById(id);
      if (onboardingContent == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = rootView.findViewById(id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      return new ViewShopScanOnboardingBinding((ConstraintLayout) rootView, buttonContainer,
          contentView, endButton, imageBorder, onboardingContent, onboardingImage, startButton);
    }
    // Example: if button_container and content_view are found but end_button is not, id still
    // equals R.id.end_button here and the message ends with id/end_button. Views later in the
    // order are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
