/*
 * Shows the cart entries for a pickup location in a list with a capacity progress bar, lets the
 * user pick entries and save, and reports whether the change was confirmed. A view model built in
 * the constructor drives the screen: onStart hands it this controller, whose getters expose save
 * clicks, confirm clicks and selected entry ids, then subscribes to its streams for progress,
 * button state, the empty-cart dialog, applying changes and the over-capacity banner. Confirms
 * pass through confirmChangesClicked and set cartSaved, and onStop emits on revertBooking when no
 * confirm was recorded.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.Pair;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cnc.R;
import com.allelin.cnc.view.MLXProgressBar;
import com.allelin.cnc.viewinterfaces.ICartPickListViewController;
import com.allelin.cnc.viewinterfaces.ISnackbarPresenter;
import com.allelin.cnc.viewmodel.CartPickListViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.interfaces.ILDSnackbar;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ButtonAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Set;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class CartPickListViewController extends ToolBarViewController<LDToolbar> implements ICartPickListViewController {

    /**
     * Created from the app component for each controller; it holds the pickup location and is
     * initialised with this controller in onStart.
     */
    private CartPickListViewModel viewModel;

    @BindView(R.id.save_button)
    LDButton saveButton;
    @BindView(R.id.products)
    CartEntryRecyclerView products;
    @BindView(R.id.root_layout)
    ConstraintLayout rootLayout;
    @BindView(R.id.capacity_view)
    MLXProgressBar progressBar;
    @BindView(R.id.exceed_capacity_layout)
    ConstraintLayout exceededCapacityLayout;

    /**
     * Emits each confirmed save, either directly when the no-items-warning stream is false or from
     * the Proceed action of the empty-cart dialog.
     */
    private PublishSubject<Object> confirmChangesClicked;
    private PublishSubject<Object> revertBookingSubject;
    /**
     * Starts false and becomes true when a confirm reaches a subscriber of
     * getConfirmSaveClickedAsObservable; onStop reads it to decide whether to emit a revert.
     */
    private BehaviorSubject<Boolean> cartSaved;
    /**
     * Read-only view of revertBookingSubject, so callers can listen but cannot emit.
     */
    private Observable<Object> revertBooking;

    public Observable<Object> getRevertBooking() {
        return revertBooking;
    }

    /**
     * Only builds state here; views are bound later in onCreate, so nothing in the constructor may
     * touch the layout fields.
     */
    public CartPickListViewController(Context context, PickupLocation pickupLocation) {
        super(context);
        viewModel = LDApp.getAppComponent().createCartPicklistViewModel();
        viewModel.setPickupLocation(pickupLocation);
        confirmChangesClicked = PublishSubject.create();
        revertBookingSubject = PublishSubject.create();
        cartSaved = BehaviorSubject.createDefault(false);
        revertBooking = revertBookingSubject.hide();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_cart_pick_list;
    }

    @Override
    public void onCreate(Context context, View rootView) {
        super.onCreate(context, rootView);
        ButterKnife.bind(this, rootView);
        // Product tiles in this list report analytics as the cart flyout component on the CLP page
        // template.
        ProductTileAnalyticsContextData productTileAnalyticsContextData = new ProductTileAnalyticsContextData();
        productTileAnalyticsContextData.component = Analytics.Component.CART_FLYOUT;
        productTileAnalyticsContextData.pageTemplate = Analytics.PageTemplate.CLP;

        products.setLayoutManager(new LinearLayoutManager(getContext()));
        products.setAnalyticsContextData(productTileAnalyticsContextData);
        products.setNestedScrollingEnabled(false);
        products.setIsInMemoryOnly(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The view model receives this controller, which as an ICartPickListViewController offers
        // the save, confirm and selected-id observables.
        viewModel.init(this);

        // Each save click is paired with the latest cart size and current item count;
        // withLatestFrom drops clicks until both streams have emitted once. The pair is logged as
        // over-capacity analytics, with the callback handed to bindOnScheduler on the computation
        // scheduler.
        saveButton.getClickedAsObservable()
                .withLatestFrom(
                        viewModel.getCartSize(),
                        viewModel.getCurrentNumberOfItems(),
                        (unit, cartSize, currentItems) -> Pair.create(cartSize, currentItems))
                .compose(bindOnScheduler((valuePair) -> {
                    analyticsManager.setTempTag(Analytics.TempKey.MLX_OVER_CAPACITY_CART_SIZE, valuePair.first);
                    analyticsManager.setTempTag(Analytics.TempKey.MLX_OVER_CAPACITY_FINAL, valuePair.second);
                    analyticsManager.trackAction(Analytics.Action.MLX_OVER_CAPACITY_SAVE);
                }, Schedulers.computation()))
                .subscribe();

        // Subscribed only for its side effect; emitted values are ignored.
        viewModel.getRemoveStagingCart()
                .observeOn(Schedulers.io())
                .subscribe();

        // Set once per start, before the item-count stream below begins moving the current
        // progress.
        progressBar.setMaxProgress(viewModel.getMaxItems());

        viewModel.getCurrentNumberOfItems()
                .compose(bindOnMainThread(value -> {
                    progressBar.setCurrentProgress(value);
                    // The label is reset to Save on every change in the item count.
                    saveButton.setText(getContext().getString(R.string.save));
                }))
                .subscribe();

        viewModel.getIsSaveButtonEnabled()
                .compose(bindOnMainThread(enabled -> {
                    saveButton.setEnabled(enabled);
                    saveButton.setFormEnabled(enabled);
                }))
                .subscribe();


        // A true value asks the user to confirm emptying the cart: Cancel only logs, while Proceed
        // logs and emits a confirm. A false value confirms at once, so each emission here leads to
        // at most one confirm.
        viewModel.getShowNoItemsWarning()
                .compose(bindOnMainThread(show -> {
                    if (show) {
                        LDGenericDialog.builder(getContext())
                                .title(getContext().getResources().getString(R.string.cart_validation_alert_title_confirm_empty_cart))
                                .body(getContext().getResources().getString(R.string.cart_validation_alert_message_confirm_empty_cart))
                                .action(new ButtonAction(
                                        getContext().getResources().getString(R.string.alert_cancel),
                                        view -> analyticsManager.trackAction(Analytics.Action.MLX_OVER_CAPACITY_EMPTY_CART_CANCEL)
                                ))
                                .action(new ButtonAction(
                                        getContext().getResources().getString(R.string.alert_proceed),
                                        view -> {
                                            analyticsManager.trackAction(Analytics.Action.MLX_OVER_CAPACITY_EMPTY_CART_PROCEED);
                                            confirmChangesClicked.onNext(com.allelin.common.util.Object.NULL);
                                        }
                                ))
                                .build()
                                .show();
                    } else {
                        confirmChangesClicked.onNext(com.allelin.common.util.Object.NULL);
                    }
                }))
                .subscribe();

        // Each emitted config is shown in a cart-updated snackbar when the navigation root
        // presents snackbars; the stack then pops to root with animation whether or not a snackbar
        // was shown.
        viewModel.getApplyChanges()
                .compose(bindOnMainThread(config -> {
                    INavigationViewController navViewController = ViewControllerUtils.getNavigationViewController(this);

                    if (navViewController.getRootViewController() instanceof ISnackbarPresenter) {
                        ((ISnackbarPresenter) navViewController.getRootViewController()).presentSnackbar(
                                getContext().getString(R.string.cart_validation_alert_title_cart_updated),
                                config,
                                ILDSnackbar.SnackbarClass.Primary);
                    }

                    navViewController.popToRootViewController(true, null);
                }))
                .subscribe();

        // true maps to VISIBLE and false to GONE; beginDelayedTransition on the root animates the
        // visibility change that follows it.
        viewModel.getShowExceededCapacityLayout()
                .map(isVisible -> isVisible ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(visibility -> {
                    TransitionManager.beginDelayedTransition(rootLayout);
                    exceededCapacityLayout.setVisibility(visibility);
                }))
                .subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribed on every resume and released on pause, so coming back to the screen
        // subscribes again and refreshes the list.
        viewModel.getEntries()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(entries -> products.setEntries(entries))
                .compose(bindUntilEvent(LifeCycleEvent.PAUSE))
                .subscribe();
    }

    /**
     * Hides the over-capacity banner with the same transition as the stream-driven path; a later
     * true from getShowExceededCapacityLayout shows it again.
     */
    @OnClick(R.id.close_exceeded_layout)
    public void onCloseExceededLayoutClicked() {
        analyticsManager.trackAction(Analytics.Action.MLX_OVER_CAPACITY_MESSAGE_DISMISS);
        TransitionManager.beginDelayedTransition(rootLayout);
        exceededCapacityLayout.setVisibility(View.GONE);
    }


    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Close;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        // No secondary toolbar button.
        return null;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.edit_cart_title;
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.MLX_CART_OVER_CAPACITY;
    }

    /**
     * Reads saveButton, so it returns a usable stream only after onCreate has bound the views.
     */
    @Override
    public Observable<Unit> getSaveClickedAsObservable() {
        return saveButton.getClickedAsObservable();
    }

    /**
     * Each call wraps the subject anew; cartSaved is set only for confirms seen by a subscriber of
     * the returned observable.
     */
    @Override
    public Observable<Object> getConfirmSaveClickedAsObservable() {
        return confirmChangesClicked
                .doOnNext(x -> cartSaved.onNext(true))
                .hide();
    }

    @Override
    public Observable<Set<Integer>> getSelectedEntryIds() {
        // Selection lives in the list's own view model; the set holds the item ids of the entries
        // chosen there.
        return products.getViewModel().getSelectedEntryItemIds();
    }

    /**
     * The view model is stopped first; then, if cartSaved is still false, revertBooking emits once
     * before the superclass stop. After a confirm cartSaved stays true, so later stops emit
     * nothing.
     */
    @Override
    public void onStop() {
        viewModel.onStop();
        if (!cartSaved.getValue()) {
            revertBookingSubject.onNext(com.allelin.common.util.Object.NULL);
        }
        super.onStop();
    }
}
