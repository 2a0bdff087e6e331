/*
 * Connects the controller's webView and loading fields to the views with ids webview and loading,
 * and clears them again on unbind.
 */
package com.allelin.cnc.pcid.login;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class PCIDLoginWebViewController_ViewBinding implements Unbinder {
  private PCIDLoginWebViewController target;

  @UiThread
  public PCIDLoginWebViewController_ViewBinding(PCIDLoginWebViewController target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so a layout without these ids
    // fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PCIDLoginWebViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loading = null;
  }
}
