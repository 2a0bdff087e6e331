/*
 * Shows a list of banners in a RecyclerView, marks the selected one, and hands the choice to a
 * view model. The constructor builds the adapter and a shared stream of banner clicks, which the
 * view model reads through getBannerSelected. onCreate binds the views, shows the province button
 * only when inAppChange is true, attaches the adapter and then calls viewModel.init with this
 * controller. Each onStart subscribes the view model's streams to UI updates and navigation, and
 * getTakeUntilSource returns the STOP lifecycle event. A back press emits on the dismiss stream
 * before the parent handles it.
 */
package com.allelin.pcx.viewcontroller;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.common.Banner;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.pcx.ui.adapter.PcxBannerAdapter;
import com.allelin.pcx.ui.widget.PcxToolbar;
import com.allelin.pcx.viewinterfaces.IPcxBannerSelectionViewController;
import com.allelin.pcx.viewmodel.PcxBannerSelectionViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import org.jcodec.common.Tuple;

public class PcxBannerSelectionViewController extends ToolBarViewController<PcxToolbar> implements IPcxBannerSelectionViewController {

    /**
     * Delay in milliseconds passed to postDelayed, which lets the list lay out its updated rows
     * before measuring visible positions.
     */
    private static final int DELAY_SCROLL = 50;
    /**
     * Pixels added to the vertical fading edge length when scrolling; with a 20px fading edge the
     * scroll offset becomes -(20 + 10) = -30.
     */
    private static final int ADDITIONAL_OFFSET = 10;

    @BindView(R.id.rv_pcx_banners) RecyclerView recyclerView;
    @BindView(R.id.tv_pcx_banner_province) Button changeProvinceButton;

    /**
     * Set from the app component during field initialization, so it exists before the constructor
     * body runs.
     */
    private final PcxBannerSelectionViewModel viewModel = LDApp.getAppComponent().createPcxBannerSelectionViewModel();
    private final PcxBannerAdapter adapter;
    private final boolean inAppChange;
    /**
     * Shared so that every subscriber uses a single upstream subscription to the adapter's click
     * stream.
     */
    private Observable<Banner> bannerSelected;
    /**
     * Receives one emission per back press; outside code sees it only through getDismiss.
     */
    private PublishSubject<Object> dismissSubject = PublishSubject.create();

    /**
     * inAppChange is a boxed Boolean assigned to a primitive field, so passing null throws
     * NullPointerException during unboxing.
     */
    public PcxBannerSelectionViewController(Context context, Boolean inAppChange) {
        super(context);
        this.inAppChange = inAppChange;
        adapter = new PcxBannerAdapter();
        bannerSelected = adapter.getItemClicked().share();
    }

    @Override
    public boolean onBackPressed() {
        // The dismiss signal is emitted before delegating, so listeners are notified even though
        // the parent decides the return value.
        dismissSubject.onNext(com.allelin.common.util.Object.NULL);
        return super.onBackPressed();
    }

    @Override
    public Observable<Banner> getBannerSelected() {
        return bannerSelected;
    }

    /**
     * ButterKnife.bind must come first because the next line reads changeProvinceButton; the view
     * model is initialized last, once the adapter is attached.
     */
    @Override public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);
        changeProvinceButton.setVisibility(inAppChange ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        viewModel.init(this, inAppChange);
    }

    @Override public void onStart() {
        super.onStart();
        bind();
    }

    private void bind() {
        // Opens province selection with the same inAppChange flag; if no navigation controller is
        // found, the click does nothing.
        RxView.clicks(changeProvinceButton)
                .compose(bindOnMainThread(o -> {
                    INavigationViewController viewController = ViewControllerUtils.getNavigationViewController(this);
                    PcxProvinceSelectionViewController fragment = new PcxProvinceSelectionViewController(getContext(), inAppChange);
                    if (viewController != null) {
                        viewController.present(fragment, ViewControllerAnimation.Default.INSTANCE, null);
                    }
                })).subscribe();

        // Each banner the view model asks to switch to is wrapped in a change controller and
        // presented with no animation. Its callback pops to the root when the optional holds a
        // value, and dismisses without animation when it is empty.
        viewModel.getShowBannerChange()
                .map(b -> new PcxChangeBannerViewController(getContext(), b, rxOpt -> {
                    if (rxOpt.isPresent()) {
                        ViewControllerUtils.getNavigationViewController(this).popToRootViewController(true, null);
                    } else {
                        ViewControllerUtils.getNavigationViewController(this).dismissViewController(false, null);
                    }
                }))
                .compose(bindOnMainThread(fragment -> ViewControllerUtils.getNavigationViewController(this).present(fragment, ViewControllerAnimation.None.INSTANCE, null)))
                .subscribe();

        // A successful change closes this screen with animation.
        viewModel.getBannerChangeSuccessful()
                .compose(bindOnMainThread(unit -> ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null)))
                .subscribe();

        viewModel.getRegion()
                .compose(bindOnMainThread(regions -> changeProvinceButton.setText(regions.getPrettyPrint())))
                .subscribe();

        // combineLatest emits only after both sources have emitted, and again on every later
        // emission of either one. Tuple::_2 pairs them with v0 as the selected banner and v1 as
        // the banner list, which is why updateItems receives them in the order v1, v0.
        Observable.combineLatest(
                viewModel.getSelectedBanner().toObservable(),
                viewModel.getBanners(), Tuple::_2
        ).compose(bindOnMainThread(pair -> {
                    adapter.updateItems(pair.v1, pair.v0);
                    // Runs after every list update, so a newly selected banner that lies off
                    // screen is brought into view.
                    scrollToSelectedBanner();
                }))
                .subscribe();

    }

    // Scrolls the selected banner into view when it lies at or below the last visible row.
    private void scrollToSelectedBanner() {
        // findLastVisibleItemPosition returns -1 when no rows are laid out, and the >= 0 check
        // skips that case. For example, with the last visible row at 7 and the selection at 9, row
        // 9 is scrolled to the top edge with a negative offset, which puts its top that many
        // pixels above the edge.
        recyclerView.postDelayed(() -> {
            if(recyclerView.getLayoutManager() != null) {
                // The cast holds because onCreate installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findLastVisibleItemPosition() >= 0 && adapter.getSelectedIndex() >= layoutManager.findLastVisibleItemPosition()) {
                    int offset = (recyclerView.getVerticalFadingEdgeLength() + ADDITIONAL_OFFSET) * -1;
                    layoutManager.scrollToPositionWithOffset(adapter.getSelectedIndex(), offset);
                }
            }
        }, DELAY_SCROLL);
    }

    /**
     * Shows Close when the screen is opened from within the app and Back otherwise; the same flag
     * chooses the analytics screen below.
     */
    @Override public ToolbarButton getPrimaryButton() {
        return inAppChange ? ToolbarButton.Close : ToolbarButton.Back;
    }

    @Override public ToolbarButton getSecondaryButton() {
        return ToolbarButton.None;
    }

    @Override public void trackPageView() {
        analyticsManager.setMainScreen(inAppChange ? Analytics.Screen.PCX_CHANGE_BANNER : Analytics.Screen.PCX_CHOOSE_BANNER, false);
        analyticsManager.trackPageView();
    }

    /**
     * Returns the STOP lifecycle event as the take-until source for this controller.
     */
    @Override public ObservableSource<?> getTakeUntilSource() {
        return observeLifecycleEvent(LifeCycleEvent.STOP);
    }

    @Override public Observable<Object> getDismiss() {
        // hide() exposes the subject only as an Observable, so callers cannot push values into it.
        return dismissSubject.hide();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_pcx_banner_selection;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.pcx_status_bar_color;
    }
}
