/*
 * Binds the timeslot loading screen layout, with a progress bar, two text views and a toolbar
 * under a CoordinatorLayout root. inflate inflates the layout resource and passes its root to
 * bind. bind looks up the four ids in order and builds an immutable instance, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;
import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDProgressBar;

/**
 * Each public field refers to a view found under the root by bind and is never null in a built
 * instance.
 */
public final class ViewControllerTimeslotLoadingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDProgressBar timeslotNavigationLoading;

  @NonNull
  public final PcExpressTextView timeslotNavigationLoadingText;

  @NonNull
  public final PcExpressTextView timeslotNavigationPleaseWait;

  @NonNull
  public final PcExpressToolbar toolbar;

  private ViewControllerTimeslotLoadingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDProgressBar timeslotNavigationLoading,
      @NonNull PcExpressTextView timeslotNavigationLoadingText,
      @NonNull PcExpressTextView timeslotNavigationPleaseWait,
      @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.timeslotNavigationLoading = timeslotNavigationLoading;
    this.timeslotNavigationLoadingText = timeslotNavigationLoadingText;
    this.timeslotNavigationPleaseWait = timeslotNavigationPleaseWait;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerTimeslotLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerTimeslotLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; the root is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_timeslot_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a CoordinatorLayout, or the cast on return throws a
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ViewControllerTimeslotLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed lookup breaks out of the block with id still set, so the code after the block can
    // name the view that was not found.
    missingId: {
      id = R.id.timeslot_navigation_loading;
      LDProgressBar timeslotNavigationLoading = rootView.findViewById(id);
      if (timeslotNavigationLoading == null) {
        break missingId;
      }

      id = R.id.timeslot_navigation_loading_text;
      PcExpressTextView timeslotNavigationLoadingText = rootView.findViewById(id);
      if (timeslotNavigationLoadingText == null) {
        break missingId;
      }

      id = R.id.timeslot_navigation_please_wait;
      PcExpressTextView timeslotNavigationPleaseWait = rootView.findViewById(id);
      if (timeslotNavigationPleaseWait == null) {
        break missingId;
      }

      // The same toolbar id is looked up in the store locator binding as an LDToolbar; here the
      // view under it must be a PcExpressToolbar, or this assignment throws a ClassCastException.
      id = R.id.toolbar;
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ViewControllerTimeslotLoadingBinding((CoordinatorLayout) rootView,
          timeslotNavigationLoading, timeslotNavigationLoadingText, timeslotNavigationPleaseWait,
          toolbar);
    }
    // For example, if timeslot_navigation_please_wait is absent, the message names that entry and
    // the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
