/*
 * Hosts the PCID sign-in web page and maps the view model's streams onto the screen. onCreate
 * binds the views and hands the controller to the view model, which at once asks it to request a
 * token. onStart then shows or hides the loading overlay, opens error dialogs, and presents
 * enrollment. The enrollment callback emits a refresh, which the model turns into another token
 * request.
 */
package com.allelin.cnc.pcid.login;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pcid.login.rxjava2.RxPCIDClient;
import ca.allelin.pizazz.component.extension.AlertDialog_ExtensionsKt;

import com.allelin.auth.accountsync.AccountSyncViewController;
import com.allelin.auth.accountsync.AccountSyncViewModel;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.BaseViewController;
import com.allelin.common.LDApp;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.util.ButtonAction;
import com.allelin.pcxcore.StringExtKt;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Pair;
import kotlin.Unit;

/**
 * A view controller used to login using PCID
 */
public class PCIDLoginWebViewController extends BaseViewController implements IPCIDLoginWebViewController {

    /**
     * The PCID login web page
     */
    @BindView(R.id.webview)
    WebView webView;
    /**
     * The loading progress bar container
     */
    @BindView(R.id.loading)
    ConstraintLayout loading;
    /**
     * Both view models come from the app component when the controller is constructed.
     */
    private PCIDLoginWebViewModel viewModel = LDApp.getAppComponent().createPcidLoginWebViewModel();
    private AccountSyncViewModel accountSyncViewModel = LDApp.getAppComponent().createAccountSyncViewModel();
    private PublishSubject<Unit> refreshSubject = PublishSubject.create();

    public PCIDLoginWebViewController(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        // Binding must come before init, because init calls refreshWithClientAndScope, which reads
        // webView.
        ButterKnife.bind(this, view);
        viewModel.init(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The model's streams are assigned in init, so these subscriptions depend on onCreate
        // having run first. Enrollment gets the pre-authentication token and a callback that emits
        // on refreshSubject.
        viewModel.getShowEnrollView().compose(bindOnMainThread(s -> {
            INavigationViewController controller = ViewControllerUtils.getNavigationViewController(PCIDLoginWebViewController.this);
            // Without a navigation controller, the enrollment request is dropped.
            if(controller != null) {
                controller.present(new AccountSyncViewController(getContext(), s, () -> refreshSubject.onNext(Unit.INSTANCE), accountSyncViewModel), ViewControllerAnimation.Default.INSTANCE, null);
            }
        })).subscribe();
        // false maps to GONE, so the hidden overlay takes no layout space.
        viewModel.getShowLoading().map(b -> b ? View.VISIBLE : View.GONE).compose(bindOnMainThread(v -> loading.setVisibility(v))).subscribe();
        viewModel.getShowFailedAuthDialog().compose(bindOnMainThread(unit -> AlertDialog_ExtensionsKt.showPcExpressDialogJava(new AlertDialog.Builder(getContext())
                .setTitle(R.string.login_error_title)
                .setMessage(StringExtKt.replaceAll(getContext().getString(R.string.login_error_body),
                        new Pair<>(
                                getContext().getString(R.string.key_supportEmail),
                                bannerManager.getBanner().getSupportEmail().get(getContext())
                        )))
                .setPositiveButton(R.string.login_error_cta, (dialog, which) -> ViewControllerUtils.getNavigationViewController(PCIDLoginWebViewController.this).dismissViewController(true, null))
                .create()))).subscribe();
        // PCID client failures show the client's error text, and the OK action is null.
        viewModel.getOnFailedToLogin().compose(bindOnMainThread(fail -> {
            LDGenericDialog.builder(getContext())
                    .title(getContext().getString(R.string.error_alert_title))
                    .body(fail.getError())
                    .action(new ButtonAction(getContext().getString(R.string.alert_ok), null))
                    .build()
                    .show();
        })).subscribe();
        // Each refresh arrives as a client and scope pair built by the model and triggers another
        // getToken call on the web view.
        viewModel.getRefreshWithClientAndScope().compose(bindOnMainThread(p -> refreshWithClientAndScope(p.first, p.second))).subscribe();
    }

    @Override
    public boolean onBackPressed() {
        // Page history is used up first; returning false leaves the press to the caller.
        if(webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @LayoutRes
    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_pcid_login;
    }

    @ColorRes
    @Override
    public int getStatusBarColor() {
        return R.color.default_white;
    }

    @Override
    public Observable<Unit> getRefreshAsObservable() {
        // hide() stops callers from casting back to the subject and emitting refreshes themselves.
        return refreshSubject.hide();
    }

    @Override
    public void refreshWithClientAndScope(RxPCIDClient client, String scope) {
        // This runs once from init and again for each refresh emission.
        client.getToken(webView, scope);
    }
}
