package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelin.cnc.R;
import com.allelin.cnc.adapters.CorporatePagesAdapter;
import com.allelin.cnc.databinding.ViewControllerSupportBinding;
import com.allelin.cnc.viewinterfaces.ISnackbarPresenter;
import com.allelin.cnc.viewinterfaces.ISupportViewController;
import com.allelin.cnc.viewmodel.SupportViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;

import io.reactivex.Observable;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.ViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

/**
 * Help and support screen: lists the banner's corporate pages in the view model's order. A page
 * opens in a web view; the feedback entry opens the feedback form for the cart's pickup store,
 * whose sending this screen confirms.
 */
public class SupportViewController extends ToolBarViewController<LDToolbar> implements ISupportViewController, ISnackbarPresenter {

    private final SupportViewModel viewModel = LDApp.getAppComponent().createSupportViewModel();

    private final CorporatePagesAdapter adapter = new CorporatePagesAdapter();

    public SupportViewController(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        RecyclerView recyclerView = ViewControllerSupportBinding.bind(view).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // init must run before the view model's outputs are subscribed.
        viewModel.init(context, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.getCorporatePages()
                .compose(bindOnMainThread(adapter::updateItems))
                .subscribe();
        adapter.itemClicked
                .compose(bindOnMainThread(link -> present(new CorporatePageViewController(getContext(), link))))
                .subscribe();
        // The feedback screen closes on this one, which confirms it with a snackbar.
        viewModel.getShowFeedbackView()
                .compose(bindOnMainThread(storeId -> present(new FeedbackViewController(getContext(), null, storeId, null,
                        this, observeLifecycleEvent(LifeCycleEvent.PAUSE)))))
                .subscribe();
    }

    private void present(ViewController viewController) {
        INavigationViewController nav = ViewControllerUtils.getNavigationViewController(this);
        if (nav != null) {
            nav.present(viewController, ViewControllerAnimation.Default.INSTANCE, null);
        }
    }

    @Override
    public CoordinatorLayout getSnackbarCoordinatorLayout() {
        // The layout's root is the snackbar host.
        return getView(null).findViewById(R.id.snackbar_coordinator_layout);
    }

    @Override
    public Observable<Object> getFeedbackClicked() {
        return adapter.getFeedbackClicked();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_support;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.help_title;
    }
}
