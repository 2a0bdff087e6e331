package com.allelin.cnc.viewcontroller.paymentmethods;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class EigenMerchantViewController_ViewBinding implements Unbinder {
  private EigenMerchantViewController target;

  public EigenMerchantViewController_ViewBinding(EigenMerchantViewController target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    EigenMerchantViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
