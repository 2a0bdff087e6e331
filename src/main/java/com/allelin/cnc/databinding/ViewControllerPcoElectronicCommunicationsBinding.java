/*
 * Binds the view_controller_pco_electronic_communications layout, which exposes no child views.
 * The binding holds only its CoordinatorLayout root, so bind does no id lookups.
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

public final class ViewControllerPcoElectronicCommunicationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ViewControllerPcoElectronicCommunicationsBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcoElectronicCommunicationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcoElectronicCommunicationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_controller_pco_electronic_communications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcoElectronicCommunicationsBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored silently
    // and only show up later through getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a CoordinatorLayout.
    return new ViewControllerPcoElectronicCommunicationsBinding((CoordinatorLayout) rootView);
  }
}
