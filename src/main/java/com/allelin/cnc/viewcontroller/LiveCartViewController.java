/*
 * Shows an order that has already been placed as an editable cart list, with a subtotal footer, by
 * rendering reactive streams from a view model. In onStart the view model receives this controller
 * through init, and each of its streams is then observed on the main thread and bound to the
 * lifecycle. User intents from the overflow menu go into subjects. Only a confirmed cancel is
 * exposed back through getCancelOrderClickedAsObservable. A cancelled order, or a switch to an
 * in-progress cart, replaces the navigation. A flag from the view model toggles a loading dialog,
 * and Close and back pop to the root when the constructor asks for it.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ILiveCartViewController;
import com.allelin.cnc.viewmodel.LiveCartViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.dialog.LDGenericLoadingDialog;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ButtonAction;
import com.allelin.pcxcore.ViewControllerExtKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class LiveCartViewController extends ToolBarViewController<LDToolbar> implements ILiveCartViewController {

    @BindView(R.id.cart_entries)
    CartEntryRecyclerView cartEntries;
    @BindView(R.id.upcoming_order_footer_subtitle)
    LDTextView upcomingOrderSubtotal;
    @BindView(R.id.upcoming_order_footer_title)
    LDTextView upcomingOrderFooterTile;

    LiveCartViewModel viewModel;

    /**
     * When true, and a root presentable navigator exists, both the Close button and the back press
     * pop to the root instead of using the default behaviour.
     */
    private boolean popToRootOnClose;
    /**
     * Non-null from the moment toggleLoadingDialog creates a dialog until a hide request clears
     * it; toggleLoadingDialog uses this to tell whether a show is already in effect.
     */
    private LDGenericLoadingDialog loadingDialog;

    /**
     * Fires only when the user taps the confirm action in the cancel dialog, while
     * cancelOrderClicked only opens that dialog, so the view model never sees an unconfirmed tap.
     */
    private PublishSubject<Object> cancelOrderAlertClicked = PublishSubject.create();
    private PublishSubject<Object> cancelOrderClicked = PublishSubject.create();
    private PublishSubject<Object> viewOrderDetailsClicked = PublishSubject.create();

    public LiveCartViewController(Context context, boolean popToRootOnClose) {
        super(context);
        this.popToRootOnClose = popToRootOnClose;

        // Created once per controller here but initialised only in onStart.
        viewModel = LDApp.getAppComponent().createLiveCartViewModel();
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        // Must run before the widget setup below, since the bound fields are null until then.
        ButterKnife.bind(this, view);

        ProductTileAnalyticsContextData data = new ProductTileAnalyticsContextData();
        data.component = Analytics.Component.CART_FLYOUT;
        data.pageTemplate = Analytics.PageTemplate.CLP;

        cartEntries.setLayoutManager(new LinearLayoutManager(getContext()));
        cartEntries.setAnalyticsContextData(data);
        // Turns on the list header and lets entries be edited in this cart.
        cartEntries.getCartAdapter().setHeaderEnabled(true);
        cartEntries.getCartAdapter().setIsEditable(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Called before any stream below is subscribed, and passes this controller as its
        // ILiveCartViewController.
        viewModel.init(this);

        // show subtotal
        upcomingOrderFooterTile.setText(getContext().getString(R.string.and_upcoming_order_subtotal));

        // Each stream below is observed on the main thread because it touches views, and is bound
        // to the lifecycle so its subscription ends with this controller.
        viewModel.getCartSubtotalFormatted()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> upcomingOrderSubtotal.setText(s))
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getOrderEditCutOffDate()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> cartEntries.getCartAdapter().setOrderCutOffDate(s))
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getPickupTimeSlot()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> cartEntries.getCartAdapter().setPickupTimeSlot(s))
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getStoreLocationName()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> cartEntries.getCartAdapter().setPickupLocation(s))
                .compose(bindToLifecycle())
                .subscribe();

        // Any emission pops to the root; the emitted boolean itself is ignored.
        viewModel.getOrderIsCancelled()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(b -> ViewControllerUtils.getNavigationViewController(this)
                        .popToRootViewController(true, null))
                .compose(bindToLifecycle())
                .subscribe();

        // show cancel confirmation dialog
        cancelOrderClicked
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> LDGenericDialog
                        .builder(getContext())
                        .title(getContext().getString(R.string.cancel_order_confirmation_title))
                        .body(getContext().getString(R.string.cancl_order_confirmation_message))
                        .action(new ButtonAction(
                                getContext().getString(R.string.cancel_order_confirmation_yes),
                                view -> cancelOrderAlertClicked.onNext(Unit.INSTANCE)))
                        .action(new ButtonAction(
                                getContext().getString(R.string.cancel_order_confirmation_no), null))
                        .build().show())
                .compose(bindToLifecycle())
                .subscribe();

        // Sets the list first, then picks the analytics screen: a non-empty list is LIVE_CART with
        // a products tag, and a null or empty list is CART_EMPTY. The static-cart tag and a page
        // view are sent on every emission.
        viewModel.getEntries()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(cartProductEntities -> {
                    cartEntries.setEntries(cartProductEntities);
                    if (cartProductEntities != null && !cartProductEntities.isEmpty()) {
                        analyticsManager.setMainScreen(Analytics.Screen.LIVE_CART);
                        // products
                        String productsTrackingString = AnalyticsHelper.getProductsTrackingString(cartProductEntities);
                        analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, productsTrackingString);
                    } else {
                        analyticsManager.setMainScreen(Analytics.Screen.CART_EMPTY);
                    }
                    analyticsManager.setTempTag(Analytics.TempKey.STATIC_CART_VIEW, true);
                    analyticsManager.trackPageView();
                })
                .compose(bindToLifecycle())
                .subscribe();

        // withLatestFrom drops any click that comes before both the edit flag and the order number
        // have emitted. The pair holds the edit flag first and the order number second. Tracking
        // runs off the main thread, and presenting LiveOrderViewController runs back on it.
        viewOrderDetailsClicked
                .withLatestFrom(viewModel.getCanEditOrder(), (o, aBoolean) -> aBoolean)
                .withLatestFrom(viewModel.getOrderNumber(), Pair::new)
                .observeOn(Schedulers.newThread())
                .doOnNext(qualifiedSlotPair -> analyticsManager.trackAction(Analytics.Action.VIEW_LIVE_CART_ORDER_DETAILS))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(pair -> ViewControllerUtils.getNavigationViewController(this).present(new LiveOrderViewController(
                        getContext(), false, pair.first, pair.second, false),
                            ViewControllerAnimation.CoverVertical.INSTANCE, null))
                .compose(bindToLifecycle())
                .subscribe();

        // Each boolean shows or hides the loading dialog through toggleLoadingDialog.
        viewModel.getShowModifyingDialog()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::toggleLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribed on each resume rather than in onStart. The null check covers a controller
        // that has no navigation controller, in which case the signal is ignored. Otherwise the
        // root is replaced with the in-progress CartViewController.
        viewModel.getShowInProgressCart()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> {
                    INavigationViewController navigationController =
                            ViewControllerUtils.getNavigationViewController(this);
                    if (navigationController != null) {
                        navigationController.setRootViewController(new CartViewController(getContext()));
                    }
                })
                .compose(bindToLifecycle())
                .subscribe();
    }

    /**
     * isShowing is read before the lazy creation, so it means "a dialog is already in effect".
     * Trace: true with no dialog builds and shows one; a second true does nothing; false dismisses
     * it and clears the field. A false arriving while no dialog exists still builds one and then
     * discards it.
     */
    private void toggleLoadingDialog(boolean show) {
        boolean isShowing = loadingDialog != null;

        if (loadingDialog == null) {
            loadingDialog = LDGenericLoadingDialog.builder(getContext())
                    .titleResId(R.string.booking_loading_title)
                    .messageResId(R.string.booking_loading_message)
                    .build();
        }

        if (show) {
            if (!isShowing) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Clearing the field makes the next show build a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_live_cart;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.and_cart_upcoming_order_title;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Close;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Overflow;
    }

    /**
     * The menu order is details, then cancel; the tapped view is what each subject emits.
     */
    @Override
    protected List<OverflowAction> getOverflowActions() {
        return Arrays.asList(
            new OverflowAction(getContext().getString(R.string.and_cart_menu_live_order_details), view -> viewOrderDetailsClicked.onNext(view)),
            new OverflowAction(getContext().getString(R.string.and_cart_menu_cancel_order), view -> cancelOrderClicked.onNext(view))
        );
    }

    /**
     * hide() exposes only the observable side, so callers cannot push confirmations into the
     * subject.
     */
    @Override
    public Observable<Object> getCancelOrderClickedAsObservable() {
        return cancelOrderAlertClicked.hide();
    }

    @Override
    public View.OnClickListener getActionForButton(View view, ToolbarButton button) {
        INavigationViewController rootNavigator = ViewControllerExtKt.getRootPresentableViewController(this);

        // Every other case, including the Overflow button, falls through to the default action.
        if (button == ToolbarButton.Close && rootNavigator != null && popToRootOnClose) {
            return v -> rootNavigator.popToRootViewController(true, null);
        }

        return super.getActionForButton(view, button);
    }

    @Override
    public boolean onBackPressed() {
        INavigationViewController rootNavigator = ViewControllerExtKt.getRootPresentableViewController(this);

        // Returning true consumes the back press after popping to the root.
        if (popToRootOnClose && rootNavigator != null) {
            rootNavigator.popToRootViewController(true, null);
            return true;
        }

        return super.onBackPressed();
    }
}
