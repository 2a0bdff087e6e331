/*
 * Hosts the shop-and-scan mode: a side drawer menu plus a nested navigation stack that starts on
 * either an onboarding screen or the scanner, depending on a stored flag. The constructor builds
 * the scanner and that stack. onCreate attaches the stack as a child in the main container.
 * onStart initialises the view model with this controller and then subscribes to drawer,
 * preference, location, network-state, checkout and feedback streams. Drawer buttons open the
 * offers or help screens on the outer navigation controller. Leave and feedback clicks and the
 * leave confirmation dialog are exposed through the view-controller interface.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import static com.allelin.common.util.Object.NULL;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.DrawerManager;
import com.allelin.cnc.FeedbackCoordinator;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.BaseViewController;
import com.allelin.cnc.viewcontroller.CheckoutViewController;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewcontroller.pco.PcoOffersViewController;
import com.allelin.cnc.viewinterfaces.IShopAndScanMainViewController;
import com.allelin.cnc.viewinterfaces.ISnackbarPresenter;
import com.allelin.common.LDApp;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.LDRxPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.NavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

/**
 * ShopAndScan Main Menu view controller that embedded and assists in navigation between other SnS
 * view controllers
 */
public class ShopAndScanMainViewController extends BaseViewController implements IShopAndScanMainViewController, ISnackbarPresenter {

  /**
   * Built once in the constructor and reused. It is either the root of the inner stack or
   * presented into it later, once onboarding is accepted.
   */
  private final ShopAndScanScannerViewController scannerViewController;
  /**
   * Inner stack whose root is the onboarding or scanner screen. It receives back presses passed
   * down from this controller.
   */
  private final NavigationViewController contentNavigationViewController;
  private final ShopAndScanMainViewModel viewModel = LDApp.getAppComponent().createShopAndScanMainViewModel();

  @BindView(R.id.main_drawer_layout)
  protected DrawerLayout drawerLayout;
  @BindView(R.id.main_container_view)
  protected ViewGroup mainContainerViewGroup;

  @BindView(R.id.btn_sns_exit)
  LDButton leaveSnsButton;

  @BindView(R.id.sns_network_state_container)
  ViewGroup networkStateContainer;
  @BindView(R.id.sns_network_state)
  LDTextView networkState;
  @BindView(R.id.btn_sns_help)
  LDButton helpDrawerButton;
  @BindView(R.id.btn_sns_feedback)
  LDButton feedbackMenuButton;
  @BindView(R.id.tv_sns_location)
  LDTextView menuLocationTextView;


  public ShopAndScanMainViewController(Context context) {
    super(context);
    // Create the sub view controller so they exist
    this.scannerViewController = new ShopAndScanScannerViewController(context);
    BaseViewController presentedController;
    // Onboarding shows when the stored flag is absent or false. bind watches the same key so it
    // can move on to the scanner.
    boolean needToShowOnboardingScreen = !LDRxPreferences.create(context).getSharedPreferences()
        .getBoolean("sns_onboarding_accepted", false);

    if (needToShowOnboardingScreen) {
      presentedController = new ShopAndScanOnboardingViewController(context);
    } else {
      presentedController = scannerViewController;
    }

    this.contentNavigationViewController = new NavigationViewController(context, presentedController);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_controller_shop_scan_main;
  }

  @Override
  public void onCreate(Context context, View view) {
    super.onCreate(context, view);
    ButterKnife.bind(this, view);

    // Set the parent ViewController for contentNavigationViewController
    contentNavigationViewController.setPresentingViewController(this);
    addChildViewController(R.id.main_container_view, contentNavigationViewController);
  }

  @Override
  public void onStart() {
    super.onStart();
    // The view model is initialised again on every start, before bind subscribes to its streams.
    viewModel.init(this);
    bind();
  }

  private void bind() {
    // Exit and feedback taps are only tracked for analytics here, on a computation thread. Leaving
    // and feedback themselves are driven through getLeaveShopAndScanClicked and
    // getProvideFeedbackMenuEvents.
    leaveSnsButton.getClickedAsObservable()
        .compose(bindOnScheduler(unit -> analyticsManager.trackAction(Analytics.Action.SNS_MENU_EXIT), Schedulers.computation()))
        .subscribe();
    feedbackMenuButton.getClickedAsObservable()
        .compose(bindOnScheduler(unit -> analyticsManager.trackAction(Analytics.Action.SNS_MENU_FEEDBACK), Schedulers.computation()))
        .subscribe();
    // A true drawer action opens the drawer on the emitting thread. It then switches to a
    // computation thread to set the menu as a temporary analytics screen and log a page view.
    DrawerManager.getDrawerActionAsObservable().filter(b -> b)
        .doOnNext(open -> drawerLayout.openDrawer(Gravity.START, true))
        .observeOn(Schedulers.computation())
        .doOnNext(input -> {
          analyticsManager.setTemporaryScreen(Analytics.Screen.SNS_MENU);
          analyticsManager.trackPageView();
        })
        .compose(bindToLifecycle())
        .subscribe();
    // A false drawer action only closes the drawer; nothing is tracked on close.
    DrawerManager.getDrawerActionAsObservable().filter(b -> !b)
        .doOnNext(open -> drawerLayout.closeDrawer(Gravity.START, true))
        .compose(bindToLifecycle())
        .subscribe();

    // Listen for the onboarding being accepted
    LDRxPreferences.create(getContext())
        .getBoolean("sns_onboarding_accepted")
        .filter(b -> b)
        .compose(bindOnMainThread(b -> {
          // Don't present if the scanner is already the root view
          if (contentNavigationViewController.getRootViewController() instanceof ShopAndScanScannerViewController) return;

          // Present the scanner in the content NavigationViewController
          contentNavigationViewController.present(scannerViewController, ViewControllerAnimation.CoverVertical.INSTANCE, null);
        }))
        .subscribe();

    viewModel.getLocation()
        .compose(bindOnMainThread(menuLocationTextView::setText)).subscribe();

    // Visibility is mapped before switching to the main thread: true becomes VISIBLE and false
    // becomes GONE.
    viewModel.showNetworkState.map(visibility -> visibility ? View.VISIBLE : View.GONE)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(networkStateContainer::setVisibility)
        .compose(bindToLifecycle())
        .subscribe();

    // The text and background colour are resolved against the current context before they are
    // applied on the main thread.
    viewModel.networkState.map(format -> format.get(getContext()))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(networkState::setText)
        .compose(bindToLifecycle())
        .subscribe();

    viewModel.networkStateBackground.map(resource -> resource.get(getContext()))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(networkStateContainer::setBackgroundColor)
        .compose(bindToLifecycle())
        .subscribe();

    // Unlike the other streams, this one is bound only until STOP. It skips presenting when this
    // controller has no navigation parent; otherwise checkout opens on that outer controller, not
    // on the inner stack.
    viewModel.showCheckout
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(o -> {
          if (ViewControllerUtils.getNavigationViewController(this) == null) return;
          ViewControllerUtils.getNavigationViewController(this)
              .present(CheckoutViewController.newInstance(getContext()), ViewControllerAnimation.CoverVertical.INSTANCE, null);
        })
        .compose(bindUntilEvent(LifeCycleEvent.STOP))
        .subscribe();

    // Each store feedback request closes the drawer and starts a feedback flow on the outer
    // navigation controller, passing this controller and the emitted entity id.
    viewModel.getProvideStoreFeedback()
        .compose(bindOnMainThread(entityId -> {
          DrawerManager.closeDrawer();
          new FeedbackCoordinator(getActivity(), ViewControllerUtils.getNavigationViewController(this))
              .presentFeedback(this, null, entityId, this);
        }))
        .subscribe();
  }

  /**
   * The feedback button also routes here but reaches the default case, so for it this method only
   * closes the drawer. Offers and help each record an analytics action and present a new screen
   * with the default animation.
   */
  @OnClick({R.id.btn_sns_optimum_offers, R.id.btn_sns_help, R.id.btn_sns_feedback})
  void drawerItemClicked(View button) {
    ToolBarViewController<LDToolbar> newController = null;
    Analytics.Action action = null;
    ViewControllerAnimation animation = ViewControllerAnimation.Default.INSTANCE;
    DrawerManager.closeDrawer();
    switch (button.getId()) {
    case R.id.btn_sns_optimum_offers:
      action = Analytics.Action.SNS_MENU_PC_OPTIMUM_OFFERS;
      newController = new PcoOffersViewController(getContext());
      break;
    case R.id.btn_sns_help:
      action = Analytics.Action.SNS_MENU_HELP;
      newController = new SnSFaqViewController(getContext());
      break;
    default:
    }
    if (action != null) {
      analyticsManager.trackAction(action);
    }

    // Nothing is presented if this controller is not inside a navigation controller, or if the
    // button matched no case.
    INavigationViewController container = ViewControllerUtils.getNavigationViewController(this);
    if (container != null && newController != null) {
      container.present(newController, animation, null);
    }
  }

  @Override
  public Observable<Unit> getLeaveShopAndScanClicked() {
    return leaveSnsButton.getClickedAsObservable();
  }

  @Override
  public Observable<Object> showLeaveShopAndScanConfirmationModal() {
    PublishSubject<Object> leaveConfirmed = PublishSubject.create();
    getActivity().runOnUiThread(() ->
        LDGenericDialog
            .builder(getContext())
            .body(getContext().getString(R.string.sg_leave_confirm_alert_message))
            .title(getContext().getString(R.string.sg_leave_confirm_alert_title))
            .actions(Arrays.asList(
                new ButtonAction(getContext().getString(R.string.alert_cancel), v -> { }),
                new ButtonAction(getContext().getString(R.string.sg_leave_yes_button), v -> leaveConfirmed.onNext(NULL))))
            .build()
            .show());
    return leaveConfirmed;
  }

  @Override
  public CoordinatorLayout getSnackbarCoordinatorLayout() {
    // Snackbars are anchored to the coordinator layout inside this controller's own layout.
    return ((CoordinatorLayout) getView(null).findViewById(R.id.snackbar_coordinator_layout));
  }

  @Override
  public boolean onBackPressed() {
    // Pass along back pressed event to its child view controllers
    return contentNavigationViewController.onBackPressed();
  }

  @Override
  public Observable<Unit> getProvideFeedbackMenuEvents() {
    return feedbackMenuButton.getClickedAsObservable();
  }
}
