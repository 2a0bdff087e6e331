/*
 * Binds the view_controller_empty_web_view layout by inflating it and holding its
 * CoordinatorLayout root, the ConstraintLayout with id initial_loading and the WebView with id
 * webview in final fields. Both inflate overloads end in bind, which looks up each required id
 * under the root. If a required view is missing, bind throws NullPointerException naming the first
 * missing id.
 */
package com.teldara.pcxcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.teldara.pcxcore.R;

@SuppressWarnings("all")
public final class ViewControllerEmptyWebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout initialLoading;

  @NonNull
  public final WebView webview;

  private ViewControllerEmptyWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout initialLoading, @NonNull WebView webview) {
    this.rootView = rootView;
    this.initialLoading = initialLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerEmptyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerEmptyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the root is added by hand afterwards, so
    // bind always receives the layout root itself. When attachToParent is true, parent must be
    // non-null despite @Nullable, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_controller_empty_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerEmptyWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, the label is left with the id of that view for the error message.
    int id;
    missingId: {
      id = R.id.initial_loading;
      ConstraintLayout initialLoading = rootView.findViewById(id);
      if (initialLoading == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, for
      // example when bind is called on some other view.
      return new ViewControllerEmptyWebViewBinding((CoordinatorLayout) rootView, initialLoading,
          webview);
    }
    // getResourceName turns the int id left by the label into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
