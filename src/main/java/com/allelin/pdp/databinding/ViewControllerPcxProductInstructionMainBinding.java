/*
 * Binds the view_controller_pcx_product_instruction_main layout: a CoordinatorLayout root with ten
 * required children, including an EditText, a Switch, a save button, a CardView, a toolbar and
 * several text labels. inflate creates the tree and hands it to bind. bind finds each child by ID
 * in a fixed order. It then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first ID it could not resolve. The public fields are final, so
 * callers read the same view references for the life of the binding.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;
import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.allelin.pdp.R;

public final class ViewControllerPcxProductInstructionMainBinding implements ViewBinding {
  /**
   * Returned from getRoot; this binding has no separate public root field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PcExpressTextView addInstructionCommentCount;

  @NonNull
  public final EditText addInstructionEdittext;

  @NonNull
  public final PcExpressTextView addInstructionLink;

  @NonNull
  public final PcExpressToolbar addInstructionToolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView instructionCardviewLayout;

  @NonNull
  public final PcExpressButton instructionSaveButton;

  @NonNull
  public final PcExpressTextView pdpTellUs;

  /**
   * A view under this ID that is not an android.widget.Switch makes the direct cast in bind fail
   * with ClassCastException.
   */
  @NonNull
  public final Switch substituteSwitch;

  @NonNull
  public final PcExpressTextView substituteText;

  private ViewControllerPcxProductInstructionMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcExpressTextView addInstructionCommentCount,
      @NonNull EditText addInstructionEdittext, @NonNull PcExpressTextView addInstructionLink,
      @NonNull PcExpressToolbar addInstructionToolbar, @NonNull AppBarLayout appBar,
      @NonNull CardView instructionCardviewLayout, @NonNull PcExpressButton instructionSaveButton,
      @NonNull PcExpressTextView pdpTellUs, @NonNull Switch substituteSwitch,
      @NonNull PcExpressTextView substituteText) {
    this.rootView = rootView;
    this.addInstructionCommentCount = addInstructionCommentCount;
    this.addInstructionEdittext = addInstructionEdittext;
    this.addInstructionLink = addInstructionLink;
    this.addInstructionToolbar = addInstructionToolbar;
    this.appBar = appBar;
    this.instructionCardviewLayout = instructionCardviewLayout;
    this.instructionSaveButton = instructionSaveButton;
    this.pdpTellUs = pdpTellUs;
    this.substituteSwitch = substituteSwitch;
    this.substituteText = substituteText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcxProductInstructionMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout attributes are not converted to layout
    // parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcxProductInstructionMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does it. This keeps the returned view
    // equal to the layout root that bind casts.
    View root = inflater.inflate(R.layout.view_controller_pcx_product_instruction_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcxProductInstructionMainBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block. Each null check breaks out with id already set to the failed lookup, which
    // sends every failure to the single throw after the block. For instance, if
    // add_instruction_edittext is absent, add_instruction_comment_count is still found first, and
    // the message names add_instruction_edittext.
    missingId: {
      id = R.id.add_instruction_comment_count;
      PcExpressTextView addInstructionCommentCount = (PcExpressTextView) rootView.findViewById(id);
      if (addInstructionCommentCount == null) {
        break missingId;
      }

      id = R.id.add_instruction_edittext;
      EditText addInstructionEdittext = (EditText) rootView.findViewById(id);
      if (addInstructionEdittext == null) {
        break missingId;
      }

      id = R.id.add_instruction_link;
      PcExpressTextView addInstructionLink = (PcExpressTextView) rootView.findViewById(id);
      if (addInstructionLink == null) {
        break missingId;
      }

      id = R.id.add_instruction_toolbar;
      PcExpressToolbar addInstructionToolbar = (PcExpressToolbar) rootView.findViewById(id);
      if (addInstructionToolbar == null) {
        break missingId;
      }

      // The same app_bar ID appears in the details-main binding. Each lookup is confined to its
      // own rootView's tree, so the two never resolve each other's view.
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.instruction_cardview_layout;
      CardView instructionCardviewLayout = (CardView) rootView.findViewById(id);
      if (instructionCardviewLayout == null) {
        break missingId;
      }

      id = R.id.instruction_save_button;
      PcExpressButton instructionSaveButton = (PcExpressButton) rootView.findViewById(id);
      if (instructionSaveButton == null) {
        break missingId;
      }

      id = R.id.pdp_tell_us;
      PcExpressTextView pdpTellUs = (PcExpressTextView) rootView.findViewById(id);
      if (pdpTellUs == null) {
        break missingId;
      }

      id = R.id.substitute_switch;
      Switch substituteSwitch = (Switch) rootView.findViewById(id);
      if (substituteSwitch == null) {
        break missingId;
      }

      id = R.id.substitute_text;
      PcExpressTextView substituteText = (PcExpressTextView) rootView.findViewById(id);
      if (substituteText == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded. A root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ViewControllerPcxProductInstructionMainBinding((CoordinatorLayout) rootView,
          addInstructionCommentCount, addInstructionEdittext, addInstructionLink,
          addInstructionToolbar, appBar, instructionCardviewLayout, instructionSaveButton,
          pdpTellUs, substituteSwitch, substituteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
