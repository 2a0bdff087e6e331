package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;
import android.webkit.WebViewClient;

import com.allelin.cnc.R;
import com.allelin.cnc.databinding.ViewControllerWebBinding;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;

/**
 * Shows a web page inside the app under a toolbar titled with the page's name.
 */
public class WebViewController extends ToolBarViewController<LDToolbar> {

    private final String url;
    private final String title;

    public WebViewController(Context context, String url, String title) {
        super(context);
        this.url = url;
        this.title = title;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ViewControllerWebBinding binding = ViewControllerWebBinding.bind(view);
        // Links stay in this web view instead of opening a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.loadUrl(url);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_web;
    }

    @Override
    public String getToolbarTitle() {
        return title;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }
}
