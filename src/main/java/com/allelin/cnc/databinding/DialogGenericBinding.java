/*
 * Binds the generic dialog layout, whose ConstraintLayout root holds a title, a body text, a
 * background image, two separators, a scroll view with a maximum height, and containers for the
 * modal and its buttons. The inflate overloads inflate the layout with the parent used only for
 * layout params, optionally add it to the parent, and then call bind. bind looks up the eight
 * children by id in alphabetical order of their ids and stops at the first missing one. It reports
 * that id in a NullPointerException, and otherwise casts the root to ConstraintLayout and stores
 * every child as a final field.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.MaxHeightNestedScrollView;
import com.allelin.common.ui.widget.LDTextView;

public final class DialogGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as is headerSeparator, so both are found only by id and may be any view
   * class in the layout.
   */
  @NonNull
  public final View footerSeparator;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final ImageView modalBackgroundImageView;

  @NonNull
  public final LDTextView modalBodyTextView;

  /**
   * Exposed as a LinearLayout so callers can add button views to it directly.
   */
  @NonNull
  public final LinearLayout modalButtonsContainer;

  @NonNull
  public final LinearLayout modalContainer;

  /**
   * Uses a custom scroll view type, so the layout must declare this id on that exact class or on a
   * subclass of it.
   */
  @NonNull
  public final MaxHeightNestedScrollView modalScrollview;

  @NonNull
  public final LDTextView modalTitleTextView;

  private DialogGenericBinding(@NonNull ConstraintLayout rootView, @NonNull View footerSeparator,
      @NonNull View headerSeparator, @NonNull ImageView modalBackgroundImageView,
      @NonNull LDTextView modalBodyTextView, @NonNull LinearLayout modalButtonsContainer,
      @NonNull LinearLayout modalContainer, @NonNull MaxHeightNestedScrollView modalScrollview,
      @NonNull LDTextView modalTitleTextView) {
    this.rootView = rootView;
    this.footerSeparator = footerSeparator;
    this.headerSeparator = headerSeparator;
    this.modalBackgroundImageView = modalBackgroundImageView;
    this.modalBodyTextView = modalBodyTextView;
    this.modalButtonsContainer = modalButtonsContainer;
    this.modalContainer = modalContainer;
    this.modalScrollview = modalScrollview;
    this.modalTitleTextView = modalTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, which a dialog can then use as its
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.dialog_generic, parent, false);
    // The parent is added to by hand only on request, and must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each step first stores the id it is about to look up, so that after a break the error
      // message can name the view that was missing.
      id = R.id.footer_separator;
      View footerSeparator = rootView.findViewById(R.id.footer_separator);
      if (footerSeparator == null) {
        break missingId;
      }

      id = R.id.header_separator;
      View headerSeparator = rootView.findViewById(R.id.header_separator);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.modal_background_image_view;
      // The lookup's result is checked only for null; a view with this id of an incompatible class
      // would fail at the assignment with a ClassCastException, not with the missing-view error.
      ImageView modalBackgroundImageView = rootView.findViewById(R.id.modal_background_image_view);
      if (modalBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.modal_body_text_view;
      LDTextView modalBodyTextView = rootView.findViewById(R.id.modal_body_text_view);
      if (modalBodyTextView == null) {
        break missingId;
      }

      id = R.id.modal_buttons_container;
      LinearLayout modalButtonsContainer = rootView.findViewById(R.id.modal_buttons_container);
      if (modalButtonsContainer == null) {
        break missingId;
      }

      id = R.id.modal_container;
      LinearLayout modalContainer = rootView.findViewById(R.id.modal_container);
      if (modalContainer == null) {
        break missingId;
      }

      id = R.id.modal_scrollview;
      MaxHeightNestedScrollView modalScrollview = rootView.findViewById(R.id.modal_scrollview);
      if (modalScrollview == null) {
        break missingId;
      }

      id = R.id.modal_title_text_view;
      LDTextView modalTitleTextView = rootView.findViewById(R.id.modal_title_text_view);
      if (modalTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new DialogGenericBinding((ConstraintLayout) rootView, footerSeparator, headerSeparator,
          modalBackgroundImageView, modalBodyTextView, modalButtonsContainer, modalContainer,
          modalScrollview, modalTitleTextView);
    }
    // For example, if all views up to modal_container are found but modal_scrollview is missing,
    // id still holds the scroll view's id, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
