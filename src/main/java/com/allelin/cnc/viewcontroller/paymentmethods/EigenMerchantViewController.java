/*
 * Hosts a merchant's web checkout page inside a WebView and bridges it to the view model. The page
 * is built from a local HTML asset with the merchant script inserted, then loaded with the view
 * model's redirect URL as its origin. Each finished page load is published as a URI, and messages
 * posted by the page's JavaScript arrive through a JavaScript interface as EigenMessage objects.
 * The view model answers with scripts that onStart runs in the page, and with loading, success and
 * cancel signals. These toggle visibility, replace the flow with the payment list, or close the
 * screen.
 */
package com.allelin.cnc.viewcontroller.paymentmethods;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewcontroller.paymentmethods.add.PaymentViewControllerExtKtKt;
import com.allelin.cnc.viewmodel.eigen.EigenMerchantViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.RxMessageJavascriptInterface;
import com.allelin.common.util.javascript.interfaces.LoggingJavascriptInterface;
import com.allelin.common.util.javascript.interfaces.MessageJavascriptInterface;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.io.InputStream;

import teldara.viewcontroller.navigation.ViewControllerUtils;

public class EigenMerchantViewController extends ToolBarViewController<LDToolbar> implements IEigenMerchantWebViewController {

    @BindView(R.id.webView)
    WebView webView;

    private Merchant merchant;
    private boolean isFromCart;
    /**
     * A BehaviorSubject, so a new subscriber gets the last finished page URI at once and then each
     * later one.
     */
    private BehaviorSubject<Uri> currentUri = BehaviorSubject.create();
    private EigenMerchantViewModel viewModel = LDApp.getAppComponent().createEigenMerchantViewModel();
    private Observable<EigenMessage> messageJavascriptObservable;
    private MessageJavascriptInterface<EigenMessage> messageJavascriptInterface;

    public EigenMerchantViewController(Context context, Merchant merchant, boolean isFromCart) {
        super(context);
        this.merchant = merchant;
        this.isFromCart = isFromCart;

        messageJavascriptInterface = new MessageJavascriptInterface<>(EigenMessage.class);

        // On a bridge error, the stream emits one empty EigenMessage and ends instead of failing.
        // share() lets several subscribers use one subscription to the interface.
        this.messageJavascriptObservable = RxMessageJavascriptInterface.messageEvents(messageJavascriptInterface)
                .onErrorResumeNext(Observable.<EigenMessage>just(new EigenMessage()))
                .share();
    }

    @Override
    public Merchant getMerchant() {
        return merchant;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);
        // init must come before setupWebView, because loading the page reads the origin URL and
        // merchant script from the view model.
        viewModel.init(this);
        setupWebView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On success the whole flow is dismissed and the payment methods list is shown, passing
        // isFromCart on.
        viewModel.getAddSuccessful().compose(bindOnMainThread(eigenMerchantQueryResponse -> PaymentViewControllerExtKtKt.dismissFlowAndPresent(this, ViewPaymentMethodsViewController.newInstance(getContext(), isFromCart))))
                .subscribe();

        viewModel.getIsLoading().compose(bindOnMainThread(this::onNetworkIsActive)).subscribe();

        // The page stays invisible while loading and becomes visible once loading ends.
        viewModel.getIsLoading()
                .map(isLoading -> isLoading ? View.INVISIBLE : View.VISIBLE)
                .compose(bindOnMainThread(webView::setVisibility)).subscribe();

        // take(1) hides the activity's action bar only the first time loading finishes.
        viewModel.getIsLoading().filter(isLoading -> !isLoading).take(1).compose(bindOnMainThread(something -> {
            if(getActivity().getSupportActionBar() != null) {
                getActivity().getSupportActionBar().hide();
            }
        })).subscribe();

        // Setup, checkout and callback scripts from the view model run in the page in arrival
        // order, on the main thread.
        Observable.merge(
                viewModel.getRunSetupJavascript(),
                viewModel.getRunCheckoutJavascript(),
                viewModel.getRunCallbackJavascript())
                .compose(bindOnMainThread(this::evaluateJavascript))
                .subscribe();

        viewModel.getAddCanceled().compose(bindOnMainThread(eigenMerchantQueryResponse -> {
            ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null);
        })).subscribe();
    }

    private void setupWebView() {
        // Each finished page load publishes its parsed URL to currentUri.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                Uri uri = Uri.parse(url);
                currentUri.onNext(uri);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Two bridges are exposed to page scripts, named interOp and interOs; the second feeds
        // messageJavascriptObservable.
        webView.addJavascriptInterface(new LoggingJavascriptInterface (), "interOp");
        webView.addJavascriptInterface(messageJavascriptInterface, "interOs");

        // Loading with the origin URL as base gives the inline HTML that origin; mime type,
        // encoding and history URL are left null.
        webView.loadDataWithBaseURL(getOriginUrl(), readMerchantAsset(), null, null, null);
    }

    private void evaluateJavascript(String javascript) {
        // The result callback does nothing; scripts are run only for their effect on the page.
        webView.evaluateJavascript(javascript, result -> {});
    }

    @Override
    public Observable<Uri> getCurrentUriAsObservable() {
        return currentUri;
    }

    @Override
    public Observable<EigenMessage> getMessagePostAsObservable() {
        return messageJavascriptObservable;
    }

    @Override
    public int getToolbarTitleResId() {
        switch(merchant) {
            case VISACHECKOUT:
                return R.string.visa_checkout_title;
            case MASTERPASS:
                return R.string.masterpass_title;
            default:
                return -1;
        }
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.None;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Close;
    }

    @Override
    public String getOriginUrl() {
        return viewModel.getRedirectUrl();
    }


    @Override
    public String getMerchantName() {
        return viewModel.getMerchantName();
    }

    @Override
    public String getMerchantHost() {
        return merchant.getBaseHostName();
    }

    /**
     * Reads the merchant's HTML asset into a string and replaces each MERCHANT_SCRIPT_URL token
     * with the view model's merchant script value. An IOException is printed, and the contents
     * fall back to an empty string before the replacement.
     */
    private String readMerchantAsset() {
        String contents;

        try {
            InputStream is = getContext().getResources().getAssets().open(merchant.getHtmlAssetResourceName());
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // new String(buffer) decodes the bytes with the platform default charset.
            contents = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            contents = "";
        }

        return contents.replaceAll("MERCHANT_SCRIPT_URL", viewModel.getMerchantScript());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_eigen_merchant;
    }
}
