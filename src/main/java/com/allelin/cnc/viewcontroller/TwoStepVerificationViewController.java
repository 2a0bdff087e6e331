package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.databinding.ViewControllerTwoStepVerificationBinding;
import com.allelin.cnc.viewinterfaces.ITwoStepVerificationViewController;
import com.allelin.cnc.viewmodel.TwoStepVerificationViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;

import io.reactivex.Observable;

import kotlin.Unit;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

/**
 * Two-step verification screen: the manage button opens the banner's two-step verification page
 * in a web view.
 */
public class TwoStepVerificationViewController extends ToolBarViewController<LDToolbar>
        implements ITwoStepVerificationViewController {

    private final TwoStepVerificationViewModel viewModel =
            LDApp.getAppComponent().createTwoStepVerificationViewModel();

    private ViewControllerTwoStepVerificationBinding binding;

    public TwoStepVerificationViewController(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        binding = ViewControllerTwoStepVerificationBinding.bind(view);
        // init must run before openLink is subscribed.
        viewModel.init(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.getOpenLink()
                .compose(bindOnMainThread(url -> {
                    INavigationViewController nav = ViewControllerUtils.getNavigationViewController(this);
                    if (nav != null) {
                        nav.present(new WebViewController(getContext(), url, binding.twoStepTitle.getText().toString()),
                                ViewControllerAnimation.Default.INSTANCE, null);
                    }
                }))
                .subscribe();
    }

    @Override
    public Observable<Unit> getManageClickedAsObservable() {
        return RxView.clicks(binding.twoStepManage);
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_two_step_verification;
    }
}
