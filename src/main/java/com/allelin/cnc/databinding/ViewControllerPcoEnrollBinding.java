/*
 * Turns the enrollment layout into one object with typed references to its eight required views. A
 * caller either inflates the layout through inflate, optionally adding it to a parent, or passes
 * an existing view tree to bind. Both paths end in bind, which finds every view by id and builds
 * the object only when all of them are found. The constructor is private, so bind is the single
 * way in. A missing view ends in a NullPointerException naming the first absent id.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDTextView;

import pco.offers.views.PcOptimumTextView;

public final class ViewControllerPcoEnrollBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to CoordinatorLayout, so a root of any
   * other type fails with a ClassCastException before construction.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDCheckBox caslCb;

  @NonNull
  public final PcOptimumTextView headerBody;

  @NonNull
  public final PcOptimumTextView headerTitle;

  @NonNull
  public final LDTextView moreInformation;

  @NonNull
  public final LDButton pcoEnroll;

  @NonNull
  public final LDTextView termsAndConditionsError;

  @NonNull
  public final LDCheckBox tncCb;

  @NonNull
  public final LDTextView tncCbLabel;

  private ViewControllerPcoEnrollBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDCheckBox caslCb, @NonNull PcOptimumTextView headerBody,
      @NonNull PcOptimumTextView headerTitle, @NonNull LDTextView moreInformation,
      @NonNull LDButton pcoEnroll, @NonNull LDTextView termsAndConditionsError,
      @NonNull LDCheckBox tncCb, @NonNull LDTextView tncCbLabel) {
    this.rootView = rootView;
    this.caslCb = caslCb;
    this.headerBody = headerBody;
    this.headerTitle = headerTitle;
    this.moreInformation = moreInformation;
    this.pcoEnroll = pcoEnroll;
    this.termsAndConditionsError = termsAndConditionsError;
    this.tncCb = tncCb;
    this.tncCbLabel = tncCbLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcoEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is attached nowhere and gets no container layout
    // parameters; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcoEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout parameters. Attachment is
    // left to the explicit addView below, so the inflated root itself, not the parent, reaches
    // bind. attachToParent set to true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_controller_pco_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcoEnrollBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // was null. Lookups run in order and stop at the first gap: if tnc_cb is absent, the six views
    // before it are found and only tnc_cb is reported.
    missingId: {
      id = R.id.casl_cb;
      LDCheckBox caslCb = rootView.findViewById(id);
      if (caslCb == null) {
        break missingId;
      }

      id = R.id.header_body;
      PcOptimumTextView headerBody = rootView.findViewById(id);
      if (headerBody == null) {
        break missingId;
      }

      id = R.id.header_title;
      PcOptimumTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.more_information;
      LDTextView moreInformation = rootView.findViewById(id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.pco_enroll;
      LDButton pcoEnroll = rootView.findViewById(id);
      if (pcoEnroll == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_error;
      LDTextView termsAndConditionsError = rootView.findViewById(id);
      if (termsAndConditionsError == null) {
        break missingId;
      }

      id = R.id.tnc_cb;
      LDCheckBox tncCb = rootView.findViewById(id);
      if (tncCb == null) {
        break missingId;
      }

      id = R.id.tnc_cb_label;
      LDTextView tncCbLabel = rootView.findViewById(id);
      if (tncCbLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what lets the @NonNull
      // fields hold.
      return new ViewControllerPcoEnrollBinding((CoordinatorLayout) rootView, caslCb, headerBody,
          headerTitle, moreInformation, pcoEnroll, termsAndConditionsError, tncCb, tncCbLabel);
    }
    // Turns the numeric id into its package-qualified resource name, so the message reads as a
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
