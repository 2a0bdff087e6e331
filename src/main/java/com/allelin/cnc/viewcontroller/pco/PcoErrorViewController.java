/*
 * Shows an enrolment error with text chosen by error type. The constructor maps the error to a
 * type, which picks the title, body, buttons, image and corporate page. onCreate binds views,
 * applies that text and then inits the view model. On a primary button click, this screen is
 * dismissed and the action supplied by the caller runs. Analytics tags depend on the type.
 */
package com.allelin.cnc.viewcontroller.pco;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.CorporatePageViewController;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewinterfaces.IPcoEnrollFailureViewController;
import com.allelin.cnc.viewmodel.PcoErrorViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.db.models.BannerLink;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class PcoErrorViewController extends ToolBarViewController<LDToolbar>
    implements IPcoEnrollFailureViewController {

    @BindView(R.id.bottom_cta) LDButton bottomCta;
    @BindView(R.id.pco_error_primary_cta) LDButton primaryCta;
    @BindView(R.id.more_information) TextView moreInformationTextView;

    @BindView(R.id.header_title) TextView headerTitle;
    @BindView(R.id.header_body) TextView headerBody;
    @BindView(R.id.header_image) ImageView headerImage;

    /**
     * Supplied by the caller; in showPcoError it either signals a retry or opens the offers
     * screen.
     */
    private Consumer<Object> tryAgainAction;

    /**
     * Null until setupUIForType runs in onCreate, so getCorporatePageIdentifier returns null
     * before then.
     */
    private Observable<BannerLink.Identifier> corporatePageObs;

    public enum PcoErrorViewControllerType {
        Generic,
        HouseholdMail,
    }

    private PcoErrorViewControllerType type;

    private boolean acceptCommunications;

    private LDError error;

    private PcoErrorViewModel viewModel;

    /**
     * The Boolean is unboxed into the field, so passing null throws here.
     */
    public PcoErrorViewController(Context context, Consumer<Object> tryAgain, LDError error, Boolean acceptCommunications) {
        super(context);
        this.error = error;
        this.acceptCommunications = acceptCommunications;
        this.tryAgainAction = tryAgain;
        this.viewModel = LDApp.getAppComponent().createPcoErrorViewModel();

        // Only PCO_HOUSEHOLD_CLAIMED maps to HouseholdMail; every other error type shows the
        // generic screen.
        switch (error.getErrorType()) {
            case PCO_HOUSEHOLD_CLAIMED:
                type = PcoErrorViewControllerType.HouseholdMail;
                break;
            default:
                type = PcoErrorViewControllerType.Generic;
        }
    }

    @Override
    public void onCreate(Context context, View rootView) {
        super.onCreate(context, rootView);
        ButterKnife.bind(this, rootView);
        // Runs before init so corporatePageObs is set by the time the view model, handed this, can
        // ask for it.
        setupUIForType();
        viewModel.init(this);
    }

    @Override public void onStart() {
        super.onStart();
        viewModel.showCorporatePage()
            .compose(bindOnMainThread(this::showCorporatePageWebView))
            .subscribe();


        viewModel.primaryCtaClicked()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(__ -> {
                // Dismisses this screen before the caller's action runs, so an action that
                // presents a screen (offers) does so after dismissal; an exception thrown by the
                // action ends the stream.
                ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null);
            })
            .doOnNext(tryAgainAction)
            .compose(bindToLifecycle())
            .subscribe();
    }

    @Override public int getLayoutResId() {
        return R.layout.view_controller_pco_error;
    }

    @Override public int getToolbarTitleResId() {
        return R.string.conversion_link_another_pco;
    }

    @Override public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    private void showCorporatePageWebView(BannerLink bannerLink) {
        ViewControllerUtils.getNavigationViewController(this)
            .present(new CorporatePageViewController(getContext(), bannerLink),
                ViewControllerAnimation.Default.INSTANCE, null);
    }

    private void setupUIForType() {
        String title;
        String body;
        String ctaTitle;
        String bottomCtaText;
        String bottomTitle;
        int imageResId;

        Resources res = getContext().getResources();

        // Both types point to the same corporate page identifier and differ only in text and
        // image.
        switch (type) {
            case HouseholdMail:
                title = res.getString(R.string.pco_error_title_email);
                body = res.getString(R.string.conversion_error_claimed_by_someone_else_copy);
                ctaTitle = res.getString(R.string.pco_view_offers);
                bottomTitle = res.getString(R.string.and_pco_have_questions);
                bottomCtaText = res.getString(R.string.and_pco_learn_more_households_cta);
                imageResId = R.drawable.ic_pco_envelope;
                corporatePageObs = Observable.just(BannerLink.Identifier.pco_learn_more);
                break;
            case Generic:
            default:
                title = res.getString(R.string.error_general_unknown_error);
                body = res.getString(R.string.pco_error_subtitle);
                ctaTitle = res.getString(R.string.and_global_error_cta);
                bottomTitle = res.getString(R.string.and_enroll_pco_more_information_header);
                bottomCtaText = res.getString(R.string.pco_learn_more);
                imageResId = R.drawable.ic_empty_scan_history;
                corporatePageObs = Observable.just(BannerLink.Identifier.pco_learn_more);
                break;
        }

        // Requires the views bound in onCreate; calling this earlier would hit null fields.
        headerTitle.setText(title);
        headerBody.setText(body);
        primaryCta.setText(ctaTitle);
        moreInformationTextView.setText(bottomTitle);
        bottomCta.setText(bottomCtaText);
        headerImage.setImageResource(imageResId);
    }

    @Override
    public Observable<Unit> getPrimaryCtaClickedAsObservable() {
        return RxView.clicks(primaryCta);
    }

    @Override
    public Observable<Unit> getBottomCtaClickedAsObservable() {
        return RxView.clicks(bottomCta);
    }

    @Override
    public Observable<BannerLink.Identifier> getCorporatePageIdentifier() {
        return corporatePageObs;
    }

    @Override
    public void trackPageView() {
        // A generic error tags its message; a claimed household tags the communications choice
        // plus fixed true flags and a fixed status string.
        if (type == PcoErrorViewControllerType.Generic) {
            analyticsManager.setTempTag(Analytics.TempKey.PCO_ERROR_MESSAGE, error.getMessage());
            analyticsManager.setMainScreen(Analytics.Screen.PCO_ERROR);
        } else if (type == PcoErrorViewControllerType.HouseholdMail) {
            analyticsManager
                .setTempTag(Analytics.TempKey.PCO_EMAIL_COMMUNICATIONS, acceptCommunications);
            analyticsManager.setTempTag(Analytics.TempKey.PCO_TERMS_AND_CONDITIONS, true);
            analyticsManager.setTempTag(Analytics.TempKey.PCO_SIGN_IN, true);
            analyticsManager.setTempTag(Analytics.TempKey.PCO_CLAIMED, true);
            analyticsManager.setTempTag(Analytics.TempKey.PCO_HOUSEHOLD, true);
            analyticsManager.setTempTag(
                Analytics.TempKey.PC_OPTIMUM, "pcoptimum-enrolled-pcplus-householdclaimed");
            analyticsManager.setMainScreen(Analytics.Screen.PCO_HOUSEHOLD_CLAIMED);
        }
        // Runs for both types after their tags are set.
        analyticsManager.trackPageView();
    }

}
