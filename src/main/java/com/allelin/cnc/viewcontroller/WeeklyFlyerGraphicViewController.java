/*
 * Drives the graphic weekly-flyer screen. It shows the selected flyer in a FlyerView, a date
 * dropdown for picking another flyer, a loading view, a no-flyers view and a row of blank
 * per-product views for screen readers. The view model is created in the constructor and receives
 * this controller in onCreate through the IWeeklyFlyerViewController methods. It then feeds state
 * back through observables that bind() subscribes to in onStart. Flyer taps, load errors and
 * product picks flow out through rxListener and productTappedSubject, while loaded flyer views
 * flow back through rxListener and replace the container's content.
 */
package com.allelin.cnc.viewcontroller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrolor.flyerkit.FlyerView;
import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cart.IProduct;
import com.allelin.cnc.ItemOptionsPopupWindow;
import com.allelin.cnc.R;
import com.allelin.cnc.RxFlyerViewListener;
import com.allelin.cnc.adapters.SelectionItemAdapter;
import com.allelin.cnc.viewinterfaces.IWeeklyFlyerViewController;
import com.allelin.cnc.viewmodel.WeeklyFlyerGraphicViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.api.models.fenrolorFlyer.FenrolorFlyerProduct;
import com.allelin.common.db.entity.FenrolorFlyer;
import com.allelin.common.deeplink.Deeplink;
import com.allelin.common.deeplink.ProductDetailsDeeplink;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.view.product.ProductNoResults;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

import pco.offers.utils.AccessibilityUtils;

public class WeeklyFlyerGraphicViewController extends ToolBarViewController<LDToolbar>
        implements IWeeklyFlyerViewController {

    private WeeklyFlyerGraphicViewModel viewModel;
    private ItemOptionsPopupWindow<FenrolorFlyer> popupWindow;
    /**
     * One listener is handed to every FlyerView that createFlyerView builds, so all of them report
     * through the same loading, loaded, error and tap streams. It is a field initializer, so the
     * interface getters can use it before onCreate.
     */
    RxFlyerViewListener rxListener = new RxFlyerViewListener();
    /**
     * Emits the products tapped in the accessibility strip. Callers only see it through hide() in
     * getProductClickedAsObservable, so they cannot push into it.
     */
    private PublishSubject<FenrolorFlyerProduct> productTappedSubject = PublishSubject.create();

    @BindView(R.id.no_products_view)
    protected ProductNoResults noFlyersView;
    @BindView(R.id.weekly_flyer_container)
    protected FrameLayout weeklyFlyerContainer;
    @BindView(R.id.accessibility_view)
    ViewGroup accessibility;
    @BindView(R.id.selected_date_dropdown_button)
    protected LDImageView dropDownButton;
    @BindView(R.id.item_new_deal_iv)
    protected LDTextView newFlyerTextView;
    @BindView(R.id.selected_flyer_date)
    protected LDTextView selectedDateTextView;
    @BindView(R.id.date_dropdown_container)
    protected ConstraintLayout dropDownContainer;
    @BindView(R.id.view_list_button)
    protected LDButton viewListButton;
    @BindView(R.id.loading_view)
    protected LDLoadingView loadingView;

    public WeeklyFlyerGraphicViewController(Context context) {
        super(context);
        this.viewModel = LDApp.getAppComponent().createFlyerGraphicViewModel();
    }

    public static WeeklyFlyerNavigationController newInstance(Context context) {
        WeeklyFlyerGraphicViewController viewController =
                new WeeklyFlyerGraphicViewController(context);
        // Callers get the navigation controller that wraps this screen, not the screen itself. The
        // view-list handler in bind() relies on this when it casts its navigation controller back
        // to that type.
        return new WeeklyFlyerNavigationController(context, viewController);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);

        // Must come before any use of the @BindView fields below, which are null until it runs.
        ButterKnife.bind(this, view);

        loadingView.setTitle(R.string.plp_loading_title);
        loadingView.setSubtitle(R.string.weekly_flyer_loading_subtitle);

        popupWindow = new FlyerSelectionPopupWindow(getContext(), getActivity());
        popupWindow.setWidth((int) getContext().getResources().getDimension(R.dimen.weekly_flyer_dropdown_window_width));
        noFlyersView.setSubtitleText(R.string.weekly_flyer_empty_title);
        noFlyersView.setActionTitle(R.string.and_all_deals_view_weekly_flyer);
        // The interface getters dereference popupWindow and noFlyersView, so both must be set up
        // before the view model receives this controller.
        viewModel.init(this);

        dropDownButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();

        dropDownButton.setVisibility(View.VISIBLE);
        int offset_x = (int) getContext().getResources().getDimension(R.dimen.weekly_flyer_dropdown_window_offset_x);
        int offset_y = (int) getContext().getResources().getDimension(R.dimen.weekly_flyer_dropdown_window_offset_y);
        // Each tap on the date row opens the flyer list below it, anchored top-start and shifted
        // by the two dimension offsets. The subscription is tied to the lifecycle through
        // bindToLifecycle.
        RxView.clicks(dropDownContainer)
                .doOnNext(ev -> popupWindow.showAsDropDown(dropDownContainer, offset_x, offset_y, Gravity.TOP | Gravity.START))
                .compose(bindToLifecycle())
                .subscribe();
        bind();
    }

    /**
     * A fresh FlyerView is built for each flyer selection. Wiring it to the shared listener is
     * what lets its load result reach the container in bind().
     */
    private FlyerView createFlyerView() {
        FlyerView flyerView = new FlyerView(getContext());
        flyerView.setFlyerViewListener(rxListener.getListener());
        return flyerView;
    }

    /**
     * Wires view-model state to the views and sends view events back out. It is called from
     * onStart, after onCreate has bound the views and built the popup.
     */
    private  void bind() {
        viewModel.weeklyFlyersAsObservable()
                .compose(bindOnMainThread(options -> popupWindow.setOptions(options)))
                .subscribe();

        viewModel.flyerDateAsObservable()
                .filter(date -> !TextUtils.isEmpty(date))
                .compose(bindOnMainThread(date -> selectedDateTextView.setText(date)))
                .subscribe();

        // A selection is dropped while the latest flyer-loading value is true, and withLatestFrom
        // also drops selections that arrive before any configuration has been emitted. The new
        // view is not added to the screen here: it only starts loading with the configuration's
        // access token, and the flyer-loaded handler below inserts it.
        viewModel.selectedFlyerAsObservable()
        .compose(LDTranformers.filterWithLatestFrom(rxListener.getLoadingAsObservable(), (f, loading) -> !loading))
        .observeOn(AndroidSchedulers.mainThread())
        .withLatestFrom(viewModel.fenrolorConfigurationObservable(), (flyer, configuration) -> {
            FlyerView flyerView = createFlyerView();
            flyerView.setFlyerId(
                    flyer.getId(),
                    configuration.getAccessToken(),
                    "https://api.fenrolor.com/",
                    "v2.0");
            return new Pair<>(flyerView, configuration);
        })
        .compose(bindToLifecycle())
        .subscribe();

        viewModel.products()
                .compose(bindOnMainThread(products -> updateProductsAccessibility(products)))
                .subscribe();

        viewModel.isFlyerNew()
                .map(isNew -> isNew ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(visibility -> newFlyerTextView.setVisibility(visibility)))
                .subscribe();

        // Choosing any option closes the dropdown. The choice itself reaches the view model
        // through getSelectedFlyerOption.
        popupWindow.getSelectedOption()
                .compose(bindOnMainThread(select -> popupWindow.dismiss()))
                .subscribe();

        rxListener.getFlyerLoadedAsObservable()
                .compose(bindOnMainThread(flyerView -> {
                    // Clearing first keeps a single flyer in the container, replacing the previous
                    // one.
                    weeklyFlyerContainer.removeAllViews();
                    weeklyFlyerContainer.addView(flyerView);
                }))
                .subscribe();

        // combineLatest emits nothing until both sources have emitted once, then emits true if
        // either is loading. For example, flyer false and view model true gives true.
        Observable<Boolean> loadingObservable =
                Observable.combineLatest(
                        rxListener.getLoadingAsObservable(),
                        viewModel.loading(),
                        (flyerLoading, vmLoading) -> flyerLoading || vmLoading
                );

        loadingObservable
                .map(loading -> loading ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(visibility -> loadingView.setVisibility(visibility)))
                .subscribe();

        // This is the inverse of the loading view: while loading is true the container is GONE and
        // loadingView is VISIBLE, so only one of them shows at a time.
        loadingObservable
                .map(loading -> loading ? View.GONE : View.VISIBLE)
                .compose(bindOnMainThread(visibility -> weeklyFlyerContainer.setVisibility(visibility)))
                .subscribe();


        viewModel.showFlyerErrorView()
                .map(show -> show ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(visibility -> noFlyersView.setVisibility(visibility)))
                .subscribe();

        viewModel.showProductDetails()
                .compose(bindOnMainThread(p -> showProductDetails(p)))
                .subscribe();

        // The OK button runs an empty handler, so no further action follows the dialog.
        viewModel.showProductDoesNotExistError()
                .compose(bindOnMainThread(o -> LDGenericDialog.builder(getContext())
                        .title(getContext().getString(R.string.flyer_product_not_available_title))
                        .body(getContext().getString(R.string.flyer_product_not_available_message))
                        .action(new ButtonAction(getContext().getString(R.string.alert_ok), (view) -> { }))
                        .build()
                        .show())
                )
                .subscribe();

        // TalkBack is checked once per bind(), so the strip's visibility does not follow a later
        // change in the setting until onStart runs again.
        if (AccessibilityUtils.isTalkbackEnabled(getContext())) {
            accessibility.setVisibility(View.VISIBLE);
        } else {
            accessibility.setVisibility(View.GONE);
        }

        // The cast holds when this screen was created through newInstance, which wraps it in a
        // WeeklyFlyerNavigationController.
        getViewListClickedAsObservable()
            .compose(bindOnMainThread(o ->
                    ((WeeklyFlyerNavigationController)
                            ViewControllerUtils.getNavigationViewController(this))
                            .pushState(WeeklyFlyerNavigationController.State.LIST)))
                .subscribe();

    }

    /**
     * Rebuilds the screen-reader strip from scratch for each product list. It adds one blank view
     * per product, labeled with the product's name, and a click or accessibility click emits that
     * product on productTappedSubject. An empty list leaves the strip empty.
     */
    private void updateProductsAccessibility(List<FenrolorFlyerProduct> products) {
        accessibility.removeAllViews();
        // Width 0 with weight 1 gives every child an equal share of the row when the parent lays
        // out by weight; for example, four products get a quarter each. This one params object is
        // shared by all the children.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;

        for (FenrolorFlyerProduct p : products) {
            View v = new View(getContext());
            v.setLayoutParams(params);
            v.setContentDescription(p.getName());
            v.setOnClickListener(ev -> productTappedSubject.onNext(p));
            // Gives the click action a product-details label, so screen readers announce it
            // instead of a generic click. The click itself still runs the listener above.
            ViewCompat.setAccessibilityDelegate(v, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.addAction(
                            new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                    AccessibilityNodeInfo.ACTION_CLICK,
                                    getContext().getString(R.string.flyers_product_details_click_acc)));
                }
            });

            accessibility.addView(v);
        }
    }

    /**
     * Opens product details by pushing a product deeplink through the view model's deeplink
     * manager.
     */
    private void showProductDetails(IProduct p) {
        viewModel.deeplinkManager().pushDeeplink(
                ProductDetailsDeeplink.create(Deeplink.Type.Product, p));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_weekly_flyer_graphic;
    }

    @Override
    public Observable<FenrolorFlyer> getSelectedFlyerOption() {
        // distinctUntilChanged drops a pick equal to the previous one, so choosing the current
        // flyer again emits nothing.
        return popupWindow.getSelectedOption().distinctUntilChanged();
    }

    @Override
    public Observable<Unit> getExecuteGetFlyersRequest() {
        // startWith gives each subscriber an immediate request, so flyers are fetched on entry,
        // and each later action tap on the no-flyers view asks again.
        return noFlyersView.getActionClicked().startWith(Unit.INSTANCE);
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.weekly_flyer_title;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    @Override
    public Observable<Point> getFlyerRectTapedAsObservable() {
        return rxListener.getProductRectSingleTapedAsObservable();
    }

    @Override
    public Observable<Exception> getFlyerLoadErrorAsObservable() {
        return rxListener.getFlyerErrorAsObservable();
    }

    @Override
    public Observable<FenrolorFlyerProduct> getProductClickedAsObservable() {
        return productTappedSubject.hide();
    }

    public Observable<Unit> getViewListClickedAsObservable() {
        return viewListButton.getClickedAsObservable();
    }

    /**
     * Dropdown rows use the flyer's date range as the title. The check mark shows only on the
     * selected flyer, and the new label only on new ones.
     */
    private class FlyerSelectionPopupWindow extends ItemOptionsPopupWindow<FenrolorFlyer> {

        public FlyerSelectionPopupWindow(Context context, Activity activity) {
            super(context, activity);
        }

        @Override
        public void onBind(SelectionItemAdapter.ViewHolder holder, FenrolorFlyer item) {
            holder.setTitle(item.getFormattedDateRange());
            holder.checkImageView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            holder.newTextView.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        }
    }
}
