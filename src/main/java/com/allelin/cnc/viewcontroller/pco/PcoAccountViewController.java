/*
 * Shows an account screen with name, email, points balance, redeemable value and an access
 * description, each filled from a PcoAccountViewModel stream, plus buttons to view offers and to
 * open the external app or website. Views are bound in onCreate. onStart then initialises the view
 * model with this controller, subscribes every view to its stream through bind(), and registers
 * the external-link handling. The IExternalAppLinkViewController getters supply a package, website
 * and title from string resources, with openPcoButton's clicks as the trigger. trackPageView reads
 * two membership flags once and sets analytics tags before it reports the page view.
 */
package com.allelin.cnc.viewcontroller.pco;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewinterfaces.IExternalAppLinkViewController;
import com.allelin.cnc.viewmodel.PcoAccountViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import teldara.rx_and_view_controller.IRxViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

import pco.offers.utils.stringReplacement.PcoStringUtils;
import pco.offers.views.PcOptimumTextView;

/**
 * PcoAccountViewController — A view controller that displays account details.
 */
public class PcoAccountViewController extends ToolBarViewController<LDToolbar> implements IRxViewController, IExternalAppLinkViewController {

    /**
     * Obtained from the app component while the controller is being constructed, so it already
     * exists when onStart calls init on it.
     */
    private PcoAccountViewModel viewModel = LDApp.getAppComponent().createPcoAccountViewModel();

    // UI references
    @BindView(R.id.need_access_description) protected LDTextView needAccessDescriptionTextView;
    @BindView(R.id.full_name) protected PcOptimumTextView fullNameTextView;
    @BindView(R.id.email) protected PcOptimumTextView emailTextView;
    @BindView(R.id.pc_optimum_points) protected PcOptimumTextView pointsTextView;
    @BindView(R.id.redeemable_value) protected PcOptimumTextView redeemableValueTextView;
    @BindView(R.id.open_pco_app) protected LDButton openPcoButton;
    @BindView(R.id.view_offers) protected LDButton viewOffersButton;

    // Constructor

    /**
     * Class constructor. Creates a new instance of a PcoAccountViewController.
     *
     * @param context The context to be used by the view controller.
     */
    public PcoAccountViewController(Context context) {
        super(context);
    }

    // LifecycleViewController

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);

        // bind() writes into these annotated fields, so they must be filled here before any
        // subscription touches them.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The view model receives this controller before bind() subscribes to its streams. The
        // external-link subscription comes last, and it reads openPcoButton, which was bound in
        // onCreate.
        viewModel.init(this);
        bind();
        subscribeExternalAppLinkEvents(this);
    }

    // Toolbar

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_pco_account;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.pco_title;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    // Bindings

    private void bind() {
        // Each click builds a fresh PcoOffersViewController, then on the main thread tracks the
        // action and presents it. If no navigation controller encloses this one, the new
        // controller is dropped without being shown.
        viewOffersButton
            .getClickedAsObservable()
            .map(unit -> new PcoOffersViewController(getContext()))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext((vc) -> {
                analyticsManager.trackAction(Analytics.Action.PCO_VIEW_YOUR_OFFERS);
                INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
                if (navigationViewController != null) {
                    navigationViewController.present(vc, ViewControllerAnimation.Default.INSTANCE, null);
                }
            })
            .compose(bindToLifecycle())
            .subscribe();

        // observeOn switches to the main thread before setText, whatever thread the view model
        // emits on.
        viewModel
            .getFullName()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(fullNameTextView::setText)
            .compose(bindToLifecycle())
            .subscribe();

        viewModel
            .getEmail()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(emailTextView::setText)
            .compose(bindToLifecycle())
            .subscribe();

        viewModel
            .getPoints()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(pointsTextView::setText)
            .compose(bindToLifecycle())
            .subscribe();

        // The raw value is inserted into the pco_account_redeemable_value template under
        // key_redeemableValue before observeOn, so the string work runs on the emitting thread and
        // only setText runs on the main thread.
        viewModel
            .getRedeemableValue()
            .map(value -> PcoStringUtils.replaceText(getContext(), R.string.key_redeemableValue, value, R.string.pco_account_redeemable_value, null))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(redeemableValueTextView::setText)
            .compose(bindToLifecycle())
            .subscribe();

        // Here bindOnMainThread wraps the setter, so no separate observeOn or bindToLifecycle step
        // appears in this chain.
        viewModel
            .getNeedAccessReplacement()
            .compose(bindOnMainThread(stringReplacement -> needAccessDescriptionTextView.setStringReplacements(stringReplacement)))
            .subscribe();
    }

    // PCO external app link

    @Override
    public String getExternalAppLinkPackage() {
        // Package, website and title are read from string resources on every call; the title
        // shares pco_title with the toolbar.
        return getContext().getResources().getString(R.string.pco_package);
    }

    @Override
    public String getExternalAppLinkWebsite() {
        return getContext().getResources().getString(R.string.pco_website);
    }

    @Override
    public String getExternalAppLinkWebsiteTitle() {
        return getContext().getResources().getString(R.string.pco_title);
    }

    @Override
    public Observable<Unit> getExternalAppLinkClicks() {
        // Taps on openPcoButton are what trigger the external-link handling that onStart registers
        // through subscribeExternalAppLinkEvents(this).
        return openPcoButton.getClickedAsObservable();
    }

    @Override
    public void trackPageView() {
        // combineLatest emits nothing until both flags have emitted, and take(1) keeps just that
        // first pair. For example, PcPlus true and Optimum false arrive as Pair(true, false), and
        // later changes to either flag cause no further tracking.
        Observable.combineLatest(
            viewModel.getUserIsInPcPlus(),
            viewModel.getUserIsInPcOptimum(),
            Pair::new
        )
        .take(1)
        .compose(bindOnScheduler(zipped -> {

            // All temp tags are set before setMainScreen and trackPageView so they are in place
            // when the page view is reported; the three PCO flags are always set to true on this
            // screen.
            analyticsManager.setTempTag(
                Analytics.TempKey.PC_OPTIMUM,
                AnalyticsHelper.getPcOptimumStatus(zipped.first, zipped.second)
            );

            analyticsManager.setTempTag(Analytics.TempKey.PCO_SIGN_IN, true);
            analyticsManager.setTempTag(Analytics.TempKey.PCO_CLAIMED, true);
            analyticsManager.setTempTag(Analytics.TempKey.PCO_TERMS_AND_CONDITIONS, true);

            analyticsManager.setMainScreen(Analytics.Screen.PCO_ACCOUNT);
            analyticsManager.trackPageView();

        }, Schedulers.computation()))
        .subscribe();
    }
}
