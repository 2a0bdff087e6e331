/*
 * Runs the app's main screen: a side drawer, a bottom navigation bar, and a container that shows
 * one child controller at a time. onCreate binds the views with ButterKnife and builds five tab
 * stacks. onStart then wires every view-model output to widgets, dialogs and presentations, and
 * sends drawer opens and closes through DrawerManager. present swaps the child shown in the
 * container, pausing the old active controller and resuming the new one; the view model stores
 * which controller is active. Lifecycle calls (start, stop, pause, resume, back) are passed on to
 * the tabs or the active child.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.allelin.pizazz.component.extension.AlertDialog_ExtensionsKt;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.DrawerManager;
import com.allelin.cnc.FeedbackCoordinator;
import com.allelin.cnc.R;
import com.allelin.cnc.config.nav.CnCNavConfig;
import com.allelin.cnc.debugmenu.viewcontroller.DebugViewController;
import com.allelin.cnc.viewcontroller.paymentmethods.ViewPaymentMethodsViewController;
import com.allelin.cnc.viewinterfaces.ISnackbarPresenter;
import com.allelin.cnc.viewmodel.MainViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.deeplink.Deeplink;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.navigation.LDBottomNavView;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.RxKeyboard;
import com.allelin.common.view.CircleCheckBox;
import com.allelin.common.view.IDeeplinkSubConsumer;
import com.allelin.common.view.MainActivity;
import com.allelin.newsandupdates.NewsAndUpdatesViewController;
import com.allelin.pcx.fulfillmentmethods.ChooseFulfillmentViewController;
import com.allelin.pcx.viewcontroller.PcxBannerSelectionViewController;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.ViewControllerAnimator;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.NavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts as its own navigation container. present replaces the single view in tabContainer rather
 * than stacking, and both top and root lookups return the view model's active controller, or this
 * when none is set.
 */
public class MainViewController extends BaseViewController
        implements IMainViewController, INavigationViewController, ISnackbarPresenter {

    /**
     * Opened and closed only by the DrawerManager subscription in onStart; onBackPressed reads
     * whether it is open.
     */
    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_insta_cart)
    LDButton instacartButton;
    /**
     * Passed as the parent to each tab's getView in onCreate, and emptied then refilled with
     * exactly one child view on every present.
     */
    @BindView(R.id.main_container_view)
    ViewGroup tabContainer;
    @BindView(R.id.drawer_pickup_time)
    LDButton pickupTime;
    @BindView(R.id.drawer_store_location)
    LDButton storeLocation;
    /**
     * Dimmed to 40% alpha and disabled whenever the view model reports no orders.
     */
    @BindView(R.id.drawer_order)
    Button orders;
    @BindView(R.id.drawer_order_indicator_number)
    LDTextView orderIndicator;
    /**
     * Forced selected and red in onCreate; it is shown and hidden together with orderIndicator.
     */
    @BindView(R.id.drawer_order_indicator)
    CircleCheckBox orderIndicatorCheckBox;
    @BindView(R.id.drawer_feedback)
    LDButton feedbackButton;
    @BindView(R.id.drawer_pc_optimum)
    LDButton pcOptimumButton;
    /**
     * Its clicks reach both the analytics subscription and the view model through one shared
     * observable.
     */
    @BindView(R.id.drawer_shop_scan)
    View shopScanButton;
    @BindView(R.id.ss_in_progress)
    ConstraintLayout shopScanInProgressBar;
    @BindView(R.id.shop_scan_inprogress_action)
    LDTextView shopScanInProgressDetails;
    @BindView(R.id.main_bottom_navigation_view)
    LDBottomNavView bottomNav;
    /**
     * Shown only when the current store is not shoppable; the mapping is inverted compared with
     * the other visibility streams.
     */
    @BindView(R.id.browse_only_alert)
    ConstraintLayout browseOnlyFooter;
    @BindView(R.id.shop_scan_store_name)
    LDTextView shopScanStoreName;
    @BindView(R.id.shop_scan_start_label)
    LDTextView shopScanStartLabel;
    @BindView(R.id.drawer_pickup_section)
    ViewGroup pickUpLocationContainer;
    @BindView(R.id.drawer_debug)
    LDButton debugDrawerButton;
    @BindView(R.id.drawer_news_and_updates)
    LDButton newsAndUpdates;

    /**
     * Shared so that the onStart analytics subscription and any consumer of
     * getShopScanClickedAsObservable use one RxBinding click listener. A second unshared
     * RxView.clicks subscription on the same view would replace the first listener.
     */
    private Observable<Unit> shopAndScanButtonClicks;
    /**
     * Built in onCreate from Arrays.asList, so it has a fixed size and is null before onCreate;
     * onStart, onStop and goToTab all assume it exists. Its indices line up with the bottom
     * navigation indices.
     */
    private List<IViewController> rootTabViewControllers;
    /**
     * Emits once per tap on the timeslot dialog's positive button. Being a PublishSubject, it
     * gives nothing to subscribers that arrive after a tap.
     */
    private PublishSubject<Unit> timeSlotDialogPositiveClicked = PublishSubject.create();

    ///ASSIGN A STYLE IF THE DIALOG SHOWS INCOMPATIBELE COLOR OR FONTS-SIZES .
    private AlertDialog timeslotDialog = new AlertDialog.Builder(getContext())
            .setTitle(R.string.timeslot_expired_alert_title)
            .setMessage(R.string.timeslot_expired_alert_message)
            .setPositiveButton(R.string.timeslot_expired_alert_cta, (di,i) -> timeSlotDialogPositiveClicked.onNext(Unit.INSTANCE))
            .setNegativeButton(R.string.timeslot_expired_alert_dismiss, (di, i) -> {})
            .create();

    ///ASSIGN A STYLE IF THE DIALOG SHOWS INCOMPATIBELE COLOR OR FONTS-SIZES
    private AlertDialog deliveryCapacityExceedDialogBuilder = new AlertDialog.Builder(getContext())
            .setTitle(R.string.cart_alert_checkout_cart_limit_reached_title)
            .setMessage(R.string.cart_alert_checkout_grocery_courier_cart_capacity_exceeded_warning)
            .setPositiveButton(R.string.alert_ok, (di,i) -> {})
            .setNegativeButton(R.string.cart_alert_checkout_switch_to_pickup, (di, i) -> {
                // The negative button, not the positive one, leads to switching fulfillment: it
                // presents the fulfillment chooser on the enclosing navigation controller. The
                // positive "OK" button only closes the dialog.
                ViewControllerUtils.getNavigationViewController(this).present(new ChooseFulfillmentViewController(getContext()), ViewControllerAnimation.Default.INSTANCE, null);
            })
            .create();

    /**
     * Package-private. It also holds the active child controller, so pause, resume, back and
     * top-controller lookups all read it.
     */
    MainViewModel viewModel;

    public MainViewController(Context context) {
        super(context);
        // Created before onCreate, so the view model exists when onStart calls init on it.
        viewModel = LDApp.getAppComponent().createMainViewModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        // Must run before any @BindView field is touched; every bound field below is null until
        // this binds the inflated view.
        ButterKnife.bind(this, view);
        setupAccessibility();
        shopScanStoreName.setTextColor(ContextCompat.getColor(getContext(), R.color.ss_secondary_blue));
        shopScanStartLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.ss_secondary_blue));
        // Keeps the order badge checkbox permanently selected with a red colour; only its
        // visibility changes later, in the hasOrders stream.
        orderIndicatorCheckBox.setIsSelected(true);
        orderIndicatorCheckBox.overrideDefaultColor(R.color.global_red);

        // share() lets one underlying click listener feed every subscriber; see the field comment.
        shopAndScanButtonClicks = RxView.clicks(shopScanButton).share();

        // Each tab root is wrapped in its own NavigationViewController, so each tab keeps a
        // separate stack. List order is the tab index used by goToTab and the bottom bar: index 0
        // is home, 2 is search, 4 is for-you.
        rootTabViewControllers = Arrays.asList(
                new NavigationViewController(context, new HomeViewController(context)),
                new NavigationViewController(context, new L1CategoryViewController(context)),
                new NavigationViewController(context, new SearchViewController(context)),
                new NavigationViewController(context, new DealsViewController(context)),
                new NavigationViewController(context, new ForYouViewController(context))
        );
        for (IViewController viewController : rootTabViewControllers) {
            // Makes this the presenter for every tab, so a tab's presentation requests can find
            // this controller.
            viewController.setPresentingViewController(this);
            // Creates each tab's view with tabContainer as the parent argument; only present adds
            // a view to the container.
            viewController.getView(tabContainer);
        }

        // Bottom navigation items come from CnCNavConfig; their order has to match
        // rootTabViewControllers for setSelectedIndex(tab) to show the right tab.
        bottomNav.setNavigationItems(new CnCNavConfig().getNavItems(context));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tabs are started before the view model is initialised, and onStop stops them in the same
        // way.
        for (IViewController viewController : rootTabViewControllers) {
            viewController.onStart();
        }
        // Passes this as the view interface, so the view model can read the click observables
        // exposed below, such as getPcoClickedAsObservable. The subscriptions that follow are made
        // again on every onStart.
        viewModel.init(getContext(), this);
        // Analytics for shop-scan taps runs on the computation scheduler rather than the main
        // thread.
        shopAndScanButtonClicks
                .compose(bindOnScheduler(x -> analyticsManager.trackAction(Analytics.Action.SHOP_IN_STORE), Schedulers.computation()))
                .subscribe();

        viewModel.getPickupTimeText()
                .compose(bindOnMainThread(pickupTime::setText))
                .subscribe();
        viewModel.getStoreText()
                .compose(bindOnMainThread(storeLocation::setText))
                .subscribe();
        // Opens the time slot picker with false and the default animation; compare
        // getShowTimeslotPicker below, which passes true and covers vertically.
        viewModel.getPresentTimePicker()
                .compose(bindOnMainThread(x -> {
                    analyticsManager.trackAction(Analytics.Action.PCX_CHANGE_TIME_SLOT);
                    ViewControllerUtils.getNavigationViewController(MainViewController.this)
                            .present(new TimeSlotNavigationViewController(getContext(), false), ViewControllerAnimation.Default.INSTANCE, null);
                }))
                .subscribe();
        viewModel.getPresentLocationPicker()
                .compose(bindOnMainThread(x -> {
                    analyticsManager.trackAction(Analytics.Action.PCX_CHANGE_PICKUP_LOCATION);
                    ViewControllerUtils.getNavigationViewController(MainViewController.this)
                            .present(new StoreLocatorViewController(getContext()), ViewControllerAnimation.Default.INSTANCE, null);
                }))
                .subscribe();
        // The view model supplies a title and body pair; the dialog's single OK action does
        // nothing beyond closing it.
        viewModel.getDisplayDisableForLiveOrderDialog()
                .compose(bindOnMainThread(titleAndBody -> {
                    LDGenericDialog.builder(getContext())
                            .title(titleAndBody.first)
                            .body(titleAndBody.second)
                            .actions(Collections.singleton(new ButtonAction(getContext().getString(R.string.alert_ok), view -> {
                            })))
                            .build().show();
                }))
                .subscribe();

        // Booleans become View.VISIBLE or View.GONE, so a hidden pickup-time button takes up no
        // layout space.
        viewModel.getPickupTimeVisible()
                .map(visible -> visible ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(pickupTime::setVisibility))
                .subscribe();
        viewModel.getStoreSelected()
                .compose(bindOnMainThread(storeLocation::setSelected))
                .subscribe();
        // For example, false gives alpha 0.4, a disabled orders button, and both indicator views
        // set to GONE; true restores alpha 1 and shows them.
        viewModel.getHasOrders()
                .compose(bindOnMainThread(hasOrders -> {
                    orders.setAlpha(hasOrders ? 1 : 0.4f);
                    orders.setEnabled(hasOrders);
                    orderIndicator.setVisibility(hasOrders ? View.VISIBLE : View.GONE);
                    orderIndicatorCheckBox.setVisibility(hasOrders ? View.VISIBLE : View.GONE);
                }))
                .subscribe();
        viewModel.getNumberOfOrders()
                .compose(bindOnMainThread(orderIndicator::setText))
                .subscribe();
        // Closes the drawer before presenting the optimum screen over the enclosing navigation
        // controller with a vertical cover.
        viewModel.getPresentPcoViewController()
                .compose(bindOnMainThread(vc -> {
                    DrawerManager.closeDrawer();
                    ViewControllerUtils.getNavigationViewController(MainViewController.this)
                            .present(vc, ViewControllerAnimation.CoverVertical.INSTANCE, null);
                }))
                .subscribe();
        // Goes through this class's own present, so the controller replaces the current tab
        // content rather than stacking above it.
        viewModel.getPresentViewController()
                .compose(bindOnMainThread(vc -> present(vc, ViewControllerAnimation.CoverVertical.INSTANCE, null)))
                .subscribe();
        // The stream supplies the navigation controller to reset, and it is popped to its root
        // with animation.
        viewModel.getPopNavToRoot()
                .compose(bindOnMainThread(vc -> vc.popToRootViewController(true, null)))
                .subscribe();
        viewModel.getShowShopButton()
                .map(visible -> visible ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(shopScanButton::setVisibility))
                .subscribe();
        viewModel.getShoppableStoreName()
                .compose(bindOnMainThread(shopScanStoreName::setText))
                .subscribe();
        viewModel.getShowInProgressShopScanBar()
                .map(visible -> visible ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(shopScanInProgressBar::setVisibility))
                .subscribe();
        viewModel.getCurrentStoreIsShoppable()
                .map(browsable -> browsable ? View.GONE : View.VISIBLE)
                .compose(bindOnMainThread(browseOnlyFooter::setVisibility))
                .subscribe();
        // Disabled means both drawer buttons get a fixed grey text colour; otherwise
        // invalidateStyle brings back their styled colours.
        viewModel.getDisableForCnc()
                .compose(bindOnMainThread(disabled -> {
                    if (disabled) {
                        pickupTime.setTextColor(Color.parseColor("#bbbbbb"));
                        storeLocation.setTextColor(Color.parseColor("#bbbbbb"));
                    } else {
                        pickupTime.invalidateStyle();
                        storeLocation.invalidateStyle();
                    }
                }))
                .subscribe();
        // Casts the host activity to MainActivity, so this stream requires the controller to be
        // hosted there; the pair carries the two onboarding images.
        viewModel.getShowShopScanOnboarding()
                .compose(bindOnMainThread(images -> {
                    ((MainActivity) getActivity()).showShopScanOnboarding(images.first, images.second);
                }))
                .subscribe();
        // One subscription handles every drawer open and close. On open, the screen is temporarily
        // set to MENU before the page view is tracked, so that page view is recorded as the menu.
        DrawerManager.getDrawerActionAsObservable()
                .compose(bindOnMainThread(open -> {
                    // Single listener for all drawer open/close actions
                    if (open) {
                        analyticsManager.setTemporaryScreen(Analytics.Screen.MENU);
                        drawerLayout.openDrawer(Gravity.START, true);
                        analyticsManager.trackPageView();
                    } else {
                        drawerLayout.closeDrawer(Gravity.START, true);
                    }
                }))
                .subscribe();
        // Clicks move to the computation scheduler for analytics, then back to the main thread to
        // show the dialog.
        RxView.clicks(shopScanInProgressDetails)
                .observeOn(Schedulers.computation())
                .doOnNext(x -> analyticsManager.trackAction(Analytics.Action.SNS_ORDER_IN_PROGRESS))
                .compose(bindOnMainThread(x -> displayCncDisabledDialog()))
                .subscribe();
        // Closes the drawer, then hands the feedback data to a new FeedbackCoordinator built with
        // the activity and the enclosing navigation controller.
        viewModel.getShowFeedbackViewController()
                .compose(bindOnMainThread(feedbackData -> {
                    DrawerManager.closeDrawer();
                    new FeedbackCoordinator(getActivity(), ViewControllerUtils.getNavigationViewController(this)).presentFeedback(this, null, feedbackData, this);
                }))
                .subscribe();
        viewModel.getShowInstacartDelivery()
                .compose(bindOnMainThread(shouldShow -> {
                    instacartButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
                }))
                .subscribe();
        // Opens the URL with an ACTION_VIEW intent; Uri.parse does not validate the string.
        viewModel.getOpenInstacartDelivery()
                .compose(bindOnMainThread(url -> {
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getActivity().startActivity(launchBrowser);
                }))
                .subscribe();
        viewModel.getShowLocationView()
                .compose(bindOnMainThread(shouldShow -> {
                    pickUpLocationContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
                }))
                .subscribe();
        // Each signal creates a new time slot controller, so repeated signals never reuse an
        // instance.
        viewModel.getShowTimeslotPicker()
                .map(unit -> new TimeSlotNavigationViewController(getContext(), true))
                .compose(bindOnMainThread(timeSlotNav -> ViewControllerUtils
                        .getNavigationViewController(MainViewController.this)
                        .present(timeSlotNav, ViewControllerAnimation.CoverVertical.INSTANCE, null)))
                .subscribe();
        // Subscribed with no consumer; any work happens inside the stream itself, and
        // bindToLifecycle is used instead of a main-thread binding.
        viewModel.getOnlineCartErrorHandler()
                .getItemDroppedFromCartAnalytics()
                .compose(bindToLifecycle())
                .subscribe();
        viewModel.getOnlineCartErrorHandler()
                .getItemDroppedFromCart()
                .compose(bindOnMainThread(this::displayItemDroppedDialog))
                .subscribe();
        viewModel.getOnlineCartErrorHandler()
                .getLockerCapacityExceededException()
                .compose(bindOnMainThread(ex -> displayLockerCapacityExceededDialog(ex.getMessage())))
                .subscribe();
        viewModel.getOnlineCartErrorHandler()
                .getDeliveryCapacityExceededException()
                .compose(bindOnMainThread(ex -> {
                    // The dialog is a reused field, so this guard stops it being shown again when
                    // several capacity errors arrive while it is already on screen.
                    if (!deliveryCapacityExceedDialogBuilder.isShowing()) {
                        AlertDialog_ExtensionsKt.showPcExpressDialogJava(deliveryCapacityExceedDialogBuilder);
                    }
                }))
                .subscribe();
        viewModel.getShowNewsAndUpdates()
                .compose(bindOnMainThread(shouldShow -> {
                    newsAndUpdates.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
                }))
                .subscribe();
    }

    /**
     * Has one dismiss action, which also records the okay tap in analytics.
     */
    private void displayCncDisabledDialog() {
        LDGenericDialog.builder(getContext())
                .title(getContext().getResources().getString(R.string.scan_go_booking_unavailable_alert_title))
                .body(getContext().getResources().getString(R.string.scan_go_inprogress_alert_msg))
                .action(new ButtonAction(getContext().getResources().getString(R.string.scan_go_inprogress_alert_dismiss), view -> analyticsManager.trackAction(Analytics.Action.SNS_ORDER_IN_PROGRESS_OKAY)))
                .build()
                .show();
    }

    private void displayItemDroppedDialog(String message) {
        // A new dialog is built on every call, unlike the reused delivery-capacity dialog, so
        // repeated dropped-item errors each show their own dialog.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.error_cart_entry_unavailable_title)
                .setMessage(message)
                .setPositiveButton(R.string.error_alert_button_ok, (di, i) -> {
                }) //NO-OP
                .create();
        AlertDialog_ExtensionsKt.showPcExpressDialogJava(dialog);
    }

    private void displayLockerCapacityExceededDialog(String message) {
        // Also built fresh on every call; the message comes from the exception raised by the cart
        // error handler.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.alert_title_locker_capacity_exceeded)
                .setMessage(message)
                .setPositiveButton(R.string.and_modal_error_cta, (di, i) -> {
                }) //NO-OP
                .create();
        AlertDialog_ExtensionsKt.showPcExpressDialogJava(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only the active child. Tabs that are not displayed get onStart and onStop, but
        // not onResume.
        resumeActiveViewController();
        getActivity()
                .runOnUiThread(() -> {
                    // Hides the bottom bar while the soft keyboard is shown and shows it again
                    // when the keyboard closes; it is subscribed again on every resume.
                    RxKeyboard.shown(getActivity())
                            .map(shown -> shown ? View.GONE : View.VISIBLE)
                            .compose(bindOnMainThread(bottomNav::setVisibility))
                            .subscribe();
                });

        // Orders are refreshed each time the screen resumes, and the result is only bound to the
        // lifecycle.
        viewModel.getUpdateOrders()
                .compose(bindToLifecycle())
                .subscribe();
        // Whether the debug menu can be opened is checked on each resume, and the drawer's debug
        // button is shown or hidden to match.
        viewModel.getCanAccessDebugMenu()
                .map(canAccess -> canAccess ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(debugDrawerButton::setVisibility))
                .subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the active child so it mirrors onResume.
        pauseActiveViewController();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops each tab started in onStart.
        for (IViewController viewController : rootTabViewControllers) {
            viewController.onStop();
        }
    }

    @Override
    public CoordinatorLayout getSnackbarCoordinatorLayout() {
        // Looks up the snackbar coordinator inside this controller's own view.
        return getView(null).findViewById(R.id.snackbar_coordinator_layout);
    }

    private void setupAccessibility() {
    }

    @Override
    public Observable<Unit> getPcoClickedAsObservable() {
        // Taken from the optimum button's own click observable rather than from RxView.
        return pcOptimumButton.getClickedAsObservable();
    }

    @Override
    public List<IViewController> getRootTabViewControllers() {
        return rootTabViewControllers;
    }

    @Override
    public Observable<Integer> getNavigationChangeAsObservable() {
        return bottomNav.getNavigationChangeAsObservable();
    }

    /**
     * Before switching, clears any pending child deeplink on the tab, or on the tab's root when
     * the tab is a navigation controller. An index outside 0 to 4 throws from List.get.
     */
    @Override
    public void goToTab(int tab) {
        if (getRootTabViewControllers().get(tab) != null) {
            if (getRootTabViewControllers().get(tab) instanceof IDeeplinkSubConsumer) {
                ((IDeeplinkSubConsumer) getRootTabViewControllers().get(tab)).clearChildDeeplink();
            } else if (getRootTabViewControllers().get(tab) instanceof INavigationViewController) {
                if (((INavigationViewController) getRootTabViewControllers().get(tab)).getRootViewController() instanceof IDeeplinkSubConsumer) {
                    ((IDeeplinkSubConsumer) ((INavigationViewController) getRootTabViewControllers().get(tab)).getRootViewController()).clearChildDeeplink();
                }
            }
        }
        bottomNav.setSelectedIndex(tab);
    }

    /**
     * Stores the deeplink on the tab. For a navigation tab whose root accepts deeplinks, it first
     * pops to the root without animation so the root receives the deeplink; goToTab(int) does not
     * pop.
     */
    @Override
    public void goToTab(int tab, Deeplink childDeeplink) {
        if (getRootTabViewControllers().get(tab) != null) {
            if (getRootTabViewControllers().get(tab) instanceof IDeeplinkSubConsumer) {
                ((IDeeplinkSubConsumer) getRootTabViewControllers().get(tab)).setChildDeeplink(childDeeplink);
            } else if (getRootTabViewControllers().get(tab) instanceof INavigationViewController) {
                if (((INavigationViewController) getRootTabViewControllers().get(tab)).getRootViewController() instanceof IDeeplinkSubConsumer) {
                    ((INavigationViewController) getRootTabViewControllers().get(tab)).popToRootViewController(false, null);
                    ((IDeeplinkSubConsumer) ((INavigationViewController) getRootTabViewControllers().get(tab)).getRootViewController()).setChildDeeplink(childDeeplink);
                }
            }
        }
        bottomNav.setSelectedIndex(tab);
    }

    /**
     * Asks for confirmation first. Only the confirm action tracks logout and calls clearApp;
     * cancel does nothing.
     */
    @OnClick(R.id.drawer_signout)
    public void signOutClicked() {
        LDGenericDialog.builder(getContext())
                .title(getContext().getString(R.string.menu_option_logout))
                .body(getContext().getString(R.string.and_sign_out_cancel_body))
                .actions(Arrays.asList(
                        new ButtonAction(getContext().getString(R.string.alert_cancel), view -> {
                        }),
                        new ButtonAction(getContext().getString(R.string.and_logout_confirm_cta), view -> {
                            analyticsManager.trackAction(Analytics.Action.LOGOUT);
                            viewModel.clearApp();
                        })
                ))
                .build()
                .show();
    }

    /**
     * One handler serves seven drawer entries. The drawer closes first, and the default animation
     * is a vertical cover except for orders, which uses the default animation. An id with no
     * matching case leaves toDisplay null, so nothing is presented.
     */
    @OnClick({R.id.drawer_profile, R.id.drawer_settings, R.id.drawer_payment, R.id.drawer_help_and_support, R.id.drawer_order, R.id.drawer_news_and_updates, R.id.drawer_debug})
    public void drawerItemClicked(View view) {
        IViewController toDisplay = null;
        ViewControllerAnimation animator = ViewControllerAnimation.CoverVertical.INSTANCE;
        DrawerManager.closeDrawer();
        switch (view.getId()) {
            case R.id.drawer_payment:
                toDisplay = ViewPaymentMethodsViewController.newInstance(getContext(), false);
                break;
            case R.id.drawer_settings:
                toDisplay = new AccountSettingsViewController(getContext());
                break;
            case R.id.drawer_profile:
                toDisplay = new ProfileViewController(getContext());
                break;
            case R.id.drawer_help_and_support:
                toDisplay = new SupportViewController(getContext());
                break;
            case R.id.drawer_news_and_updates:
                toDisplay = new NewsAndUpdatesViewController(getContext(), LDApp.getAppComponent().createNewsAndUpdatesViewModel());
                break;
            case R.id.drawer_order:
                toDisplay = new ViewOrdersViewController(getContext());
                animator = ViewControllerAnimation.Default.INSTANCE;
                break;
            case R.id.drawer_debug:
                toDisplay = new DebugViewController(getContext());
                break;
        }
        // Presents on the enclosing navigation controller rather than through this class's
        // present, so drawer screens do not replace the tab content.
        INavigationViewController nav = ViewControllerUtils.getNavigationViewController(this);
        if (nav != null && toDisplay != null) {
            nav.present(toDisplay, animator, null);
        }
    }

    /**
     * Opens banner selection with true, tracking the in-app change action first.
     */
    @OnClick(2131362021)
    public void changePcxBanner() {
        analyticsManager.trackAction(Analytics.Action.PCX_IN_APP_CHANGE);
        IViewController toDisplay = new PcxBannerSelectionViewController(getContext(), true);
        INavigationViewController nav = ViewControllerUtils.getNavigationViewController(this);
        if (nav != null) {
            nav.present(toDisplay, ViewControllerAnimation.CoverVertical.INSTANCE, null);
        }
    }

    /**
     * Uses the same analytics action and store locator screen as the view model's location-picker
     * stream.
     */
    @OnClick(2131362009)
    public void goToLocationSelector() {
        analyticsManager.trackAction(Analytics.Action.PCX_CHANGE_PICKUP_LOCATION);
        INavigationViewController nav = ViewControllerUtils.getNavigationViewController(this);
        if (nav != null) {
            nav.present(new StoreLocatorViewController(getContext()), ViewControllerAnimation.Default.INSTANCE, null);
        }
    }

    @Override
    public Observable<Unit> getFeedbackClickedAsObservable() {
        // Returns a new unshared observable on each call; subscribing to a second one replaces the
        // first one's click listener on the button.
        return RxView.clicks(feedbackButton);
    }

    @Override
    public Observable<Unit> getStoreClickedAsObservable() {
        // Same behaviour as the feedback observable: a new unshared RxView stream per call.
        return RxView.clicks(storeLocation);
    }

    @Override
    public Observable<Unit> getTimeClickedAsObservable() {
        return RxView.clicks(pickupTime);
    }

    @Override
    public Observable<Unit> getShopScanClickedAsObservable() {
        // Returns the shared stream created in onCreate, so the result is null if called before
        // onCreate.
        return shopAndScanButtonClicks;
    }

    @Override
    public Observable<Unit> getInstacartButtonClickedAsObservable() {
        return RxView.clicks(instacartButton);
    }

    @Override
    public Observable<Unit> showTimeslotExpiredDialog() {
        // Shown on the UI thread, and only if it is not already showing. The returned observable
        // hides the subject so callers cannot emit, and it also delivers taps from earlier
        // showings of the same dialog.
        getActivity().runOnUiThread(() -> {
            if (!timeslotDialog.isShowing()) {
                AlertDialog_ExtensionsKt.showPcExpressDialogJava(timeslotDialog);
            }
        });
        return timeSlotDialogPositiveClicked.hide();
    }

    @Override
    public IViewController getTopViewController() {
        IViewController active = viewModel.getActiveViewController();
        // With no active child yet, this controller itself counts as the top controller.
        return active == null ? this : active;
    }

    @Override
    public IViewController getRootViewController() {
        IViewController active = viewModel.getActiveViewController();
        // Returns the same value as getTopViewController, because this container keeps no stack.
        return active == null ? this : active;
    }

    @Override
    public void popToRootViewController(boolean animated, Function1<? super Unit, Unit> callback) {
        // Re-selects the current tab index; neither animated nor callback is used.
        bottomNav.setSelectedIndex(bottomNav.getSelectedIndex());
    }

    @Override
    public boolean onBackPressed() {
        // An open drawer takes the back press first and counts as handled.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            DrawerManager.closeDrawer();
            return true;
        }

        // Next the active child gets the back press. If it does not handle it and a tab other than
        // 0 is selected, the app returns to tab 0. For example, on tab 3 an unhandled back goes to
        // tab 0 and returns true; on tab 0 it returns false so the host can handle it.
        boolean childHandledBack = onBackPressedActiveViewController();
        if (!childHandledBack && bottomNav.getSelectedIndex() != 0) {
            goToTab(0);
            return true;
        }

        return childHandledBack;
    }

    @Override
    public void setRootViewController(IViewController rootViewController) {
        // Setting the root is an unanimated present, so it replaces the active child as well.
        present(rootViewController, ViewControllerAnimation.None.INSTANCE, null);
    }

    @Override
    public void dismiss(boolean animated, Function1<? super Unit, Unit> callback) {
        // Dismissing this container is passed to whichever navigation controller encloses it, and
        // nothing happens when there is none.
        INavigationViewController nav = ViewControllerUtils.getNavigationViewController(this);
        if (nav != null) {
            nav.dismiss(animated, callback);
        }
    }

    @Override
    public void dismissViewController(boolean animated, Function1<? super Unit, Unit> callback) {
        // Acts only when the active child is itself a navigation controller; any other active
        // child leaves the call with no effect.
        IViewController topViewController = getTopViewController();
        if (topViewController instanceof INavigationViewController) {
            ((INavigationViewController) topViewController).dismissViewController(animated, callback);
        }
    }

    @Override
    public void present(IViewController viewController, ViewControllerAnimator animator, Function1<? super Unit, Unit> callback) {
        present(viewController, animator, callback, Collections.emptyList());
    }

    @Override
    public void present(IViewController viewController, ViewControllerAnimator animator, Function1<? super Unit, Unit> callback, List<? extends IViewController> splitVCStack) {
        // Only the single controller is used; a non-empty split stack produces a log warning.
        if (!splitVCStack.isEmpty()) {
            Log.w("MainViewController", "MainViewController currently ignores the list parameter");
        }

        DrawerManager.closeDrawer();
        LDUtilities.hideKeyboardFromWindow(getView(), getContext());
        // Clearing the container before adding keeps exactly one child view in it.
        this.tabContainer.removeAllViews();

        // Must run before setActiveViewController, because it reads the old active controller from
        // the view model; reversing the order would pause the new one.
        pauseActiveViewController();
        this.tabContainer.addView(viewController.getView(tabContainer));
        viewModel.setActiveViewController(viewController);
        resumeActiveViewController();

        // Clears FLAG_NOT_TOUCHABLE on the window, so touches are accepted again if that flag was
        // set on it.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void pauseActiveViewController() {
        // Null before the first present, so each of these helpers checks before forwarding.
        IViewController active = viewModel.getActiveViewController();
        if (active != null) {
            active.onPause();
        }
    }

    private void resumeActiveViewController() {
        IViewController active = viewModel.getActiveViewController();
        if (active != null) {
            active.onResume();
        }
    }

    private boolean onBackPressedActiveViewController() {
        // With no active child the back press counts as unhandled, so onBackPressed may fall back
        // to tab 0.
        IViewController active = viewModel.getActiveViewController();
        if (active != null) {
            return active.onBackPressed();
        } else {
            return false;
        }
    }
}
