/*
 * Shows the enrollment-success screen: the user's email and name, and either a points card with
 * balance and dollar value or a zero-points message, chosen by the view model's hasPcoPoints
 * stream. Views are bound and the view model initialised in onCreate. onStart subscribes each view
 * to its stream and routes View Offers clicks to a deals deep link. The open button launches the
 * external app if it is installed, or else shows its website in a web view. The
 * acceptCommunications flag from the constructor is used only as an analytics tag in
 * trackPageView.
 */
package com.allelin.cnc.viewcontroller.pco;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewcontroller.WebViewController;
import com.allelin.cnc.viewmodel.PcoEnrollSuccessViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.deeplink.DealsDeepLink;
import com.allelin.common.deeplink.Deeplink;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.stringreplacement.RxStringReplacement;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import pco.offers.views.PcOptimumTextView;

/**
 * PcoEnrollSuccessViewController — A view controller that displays the enroll success screen.
 */
public class PcoEnrollSuccessViewController extends ToolBarViewController<LDToolbar> {

    private PcoEnrollSuccessViewModel viewModel = LDApp.getAppComponent().createPcoEnrollSuccessViewModel();
    /**
     * Whether the user agreed to electronic communications; it is read only in trackPageView,
     * where it becomes the PCO_EMAIL_COMMUNICATIONS tag.
     */
    private boolean acceptCommunications;

    // UI references
    @BindView(R.id.email) PcOptimumTextView email;
    @BindView(R.id.name) PcOptimumTextView userName;
    @BindView(R.id.zero_points_body) TextView zeroPointsBody;
    /**
     * This id comes from the pco.offers resources rather than this app's R.
     */
    @BindView(pco.offers.R.id.title) TextView title;
    @BindView(R.id.checkmark) ImageView checkmark;
    @BindView(R.id.pco_points) TextView pcoPoints;
    @BindView(R.id.pco_points_dollar_value) TextView dollarValue;
    @BindView(R.id.card_pco_points_header) TextView pcoHeader;
    @BindView(R.id.top_separator) View topSeparator;
    @BindView(R.id.view_offers) LDButton viewOffersButton;

    // Constructor

    /**
     * Class constructor. Creates a new instance of a PcoEnrollSuccessViewController.
     *
     * @param context The context to be used by the view controller
     * @param acceptCommunications A boolean indicating if the user accepted to receive electronic communications
     */
    public PcoEnrollSuccessViewController(Context context, boolean acceptCommunications) {
        super(context);

        this.acceptCommunications = acceptCommunications;
    }

    // LifecycleViewController

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);

        ButterKnife.bind(this, view);

        // Unlike on the account screen, init takes no argument and runs here in onCreate, ahead of
        // the subscriptions made in onStart.
        viewModel.init();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The click is handled on the computation scheduler because it only tracks analytics and
        // pushes a deep link without touching views; this subscription is bound to the lifecycle.
        viewOffersButton
            .getClickedAsObservable()
            .compose(bindOnScheduler((vc) -> {
                analyticsManager.trackAction(Analytics.Action.PCO_VIEW_YOUR_OFFERS);
                // Offers open by pushing a DealsOffers deep link through the view model's
                // deeplinkManager, not by presenting a controller directly.
                viewModel.deeplinkManager().pushDeeplink(DealsDeepLink.create(Deeplink.Type.DealsOffers));
            }, Schedulers.computation()))
            .subscribe();

        viewModel
            .email()
            .compose(bindOnMainThread(email::setText))
            .subscribe();


        viewModel
            .userName()
            .compose(bindOnMainThread(userName::setText))
            .subscribe();


        // The dollar value is substituted under key_points into the
        // and_pco_enroll_success_points_value template before it reaches the main-thread setter.
        viewModel
            .pcoPointsDollarValue()
            .compose(RxStringReplacement.replaceText(getContext(), R.string.key_points, R.string.and_pco_enroll_success_points_value))
            .compose(bindOnMainThread(dollarValue::setText))
            .subscribe();

        viewModel
            .hasPcoPoints()
            .compose(bindOnMainThread(points -> {
                // The two groups are always toggled oppositely. True shows the points header,
                // balance and dollar value and hides the title, checkmark, zero-points body and
                // separator; false shows only those latter four.
                if (points) {
                    title.setVisibility(View.GONE);
                    checkmark.setVisibility(View.GONE);
                    zeroPointsBody.setVisibility(View.GONE);
                    topSeparator.setVisibility(View.GONE);

                    pcoHeader.setVisibility(View.VISIBLE);
                    pcoPoints.setVisibility(View.VISIBLE);
                    dollarValue.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.VISIBLE);
                    checkmark.setVisibility(View.VISIBLE);
                    zeroPointsBody.setVisibility(View.VISIBLE);
                    topSeparator.setVisibility(View.VISIBLE);

                    pcoHeader.setVisibility(View.GONE);
                    pcoPoints.setVisibility(View.GONE);
                    dollarValue.setVisibility(View.GONE);
                }
            }))
            .subscribe();

        // formattedPoints fills pcoPoints even while it is hidden, so the balance is already in
        // place if hasPcoPoints later emits true.
        viewModel
            .formattedPoints()
            .compose(bindOnMainThread(pcoPoints::setText))
            .subscribe();
    }

    // Toolbar

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_pco_enroll_success;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.pco_title;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Close;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return null;
    }

    // Actions

    @OnClick(R.id.open_pco)
    public void openPco() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, so
            // this call acts as the install check before the launch intent is fetched and started.
            getActivity().getPackageManager().getPackageInfo("com.sap.mdc.allelin.nativ", PackageManager.GET_ACTIVITIES);
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.sap.mdc.allelin.nativ");
            getActivity().startActivity(launchIntent);
        } catch (PackageManager.NameNotFoundException e) {
            // PCO is not installed, open the website instead

            INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
            // The fallback shows the website in a WebViewController titled with pco_title; with no
            // enclosing navigation controller, nothing is shown.
            if (navigationViewController != null) {
                navigationViewController.present(
                    new WebViewController(
                        getContext(),
                        "https://www.rewards.example/",
                        getContext().getString(R.string.pco_title)
                    ),
                    ViewControllerAnimation.Default.INSTANCE,
                    null
                );
            }
        }
    }

    @Override
    public void trackPageView() {
        // Uses the same once-only pattern as the account screen. The first pair of membership
        // flags sets PC_OPTIMUM, and the communications choice is recorded alongside the fixed
        // true flags before the confirmation page view.
        Observable.combineLatest(
            viewModel.userIsInPcPlus(),
            viewModel.userIsInPcOptimum(),
            Pair::new
        )
        .take(1)
        .compose(bindOnScheduler(zipped -> {

            analyticsManager.setTempTag(
                Analytics.TempKey.PC_OPTIMUM,
                AnalyticsHelper.getPcOptimumStatus(zipped.first, zipped.second)
            );

            analyticsManager.setTempTag(Analytics.TempKey.PCO_EMAIL_COMMUNICATIONS, Boolean.valueOf(acceptCommunications));

            analyticsManager.setTempTag(Analytics.TempKey.PCO_SIGN_IN, true);
            analyticsManager.setTempTag(Analytics.TempKey.PCO_CLAIMED, true);
            analyticsManager.setTempTag(Analytics.TempKey.PCO_TERMS_AND_CONDITIONS, true);

            analyticsManager.setMainScreen(Analytics.Screen.PCO_ENROLLMENT_CONFIRMATION);
            analyticsManager.trackPageView();

        }, Schedulers.computation()))
        .subscribe();
    }
}
