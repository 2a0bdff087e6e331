/*
 * Runs the enrolment screen by passing user input to the view model and carrying out what the view
 * model emits. The checkboxes, the continue button, the link taps and the retry signal are exposed
 * as observables. The view model reads them after init in onStart. Its outputs enable the button,
 * fill the header, flag the terms error and open other screens. A success opens a success screen,
 * and a failure opens an error screen, each carrying the latest communications-checkbox state.
 * onBackPressed shows an enrol-later dialog while needsDismissedFirstTimePcoPresentation is true,
 * and onResume clears that flag once the user is reported as already belonging.
 */
package com.allelin.cnc.viewcontroller.pco;

import android.content.Context;
import android.view.View;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.CorporatePageViewController;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewinterfaces.IPcoEnrollViewController;
import com.allelin.cnc.viewmodel.PcoEnrollViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.db.models.BannerLink;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.LDMap;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.NoPassthroughLinkMovementMethod;
import com.allelin.common.util.stringreplacement.IStringReplacement;
import com.allelin.common.util.stringreplacement.RxStringReplacement;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextReplacement;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

import pco.offers.utils.stringReplacement.PcoStringUtils;
import pco.offers.utils.stringReplacement.TextAttributeSet;
import pco.offers.views.PcOptimumTextView;

public class PcoEnrollViewController extends ToolBarViewController<LDToolbar>
    implements IPcoEnrollViewController {

    /**
     * The terms and privacy links are click spans inside one label, not separate views, so their
     * callbacks push into these subjects; the getters below hand them out through hide() so
     * callers can only subscribe.
     */
    private PublishSubject<Object> showTermsAndConditionsClicked = PublishSubject.create();
    private PublishSubject<Object> showPrivacyPolicyClicked = PublishSubject.create();
    /**
     * Fed by the retry callback of the error screen built in showPcoError and read by the view
     * model through getTryEnrollAgainAsObservable.
     */
    private PublishSubject<Unit> tryEnrollAgain = PublishSubject.create();

    @BindView(R.id.more_information) LDTextView moreInformation;

    @BindView(R.id.tnc_cb) LDCheckBox termsAndConditions;
    @BindView(R.id.tnc_cb_label) LDTextView termsAndConditionsLabel;
    @BindView(R.id.casl_cb) LDCheckBox casl;

    @BindView(R.id.pco_enroll) LDButton pcoEnroll;

    @BindView(R.id.terms_and_conditions_error) View tncError;

    @BindView(R.id.header_title) PcOptimumTextView header;
    @BindView(R.id.header_body) PcOptimumTextView headerBody;

    /**
     * Starts true and only onResume sets it false, when the view model reports the user is in PC
     * Optimum; while true, onBackPressed shows the dialog and consumes the back press.
     */
    private boolean needsDismissedFirstTimePcoPresentation = true;

    PcoEnrollViewModel viewModel;

    public PcoEnrollViewController(Context context) {
        super(context);
        // The view model only gets its view in onStart, so no input observable is read until then.
        this.viewModel = LDApp.getAppComponent().createPcoEnrollViewController();
    }

    @Override
    public void onCreate(Context context, View rootView) {
        super.onCreate(context, rootView);
        // Must run before the line below, because casl stays null until bound.
        ButterKnife.bind(this, rootView);
        // Lets the click spans that onStart places in the checkbox text receive touches.
        casl.setMovementMethod(new NoPassthroughLinkMovementMethod());
    }

    @Override public void onStart() {
        super.onStart();
        // Passing this lets the view model pull the input observables below, so init comes before
        // the output subscriptions.
        viewModel.init(this);
        // Handle enroll btn
        viewModel.continueEnabled()
            .compose(bindOnMainThread(pcoEnroll::setFormEnabled))
            .subscribe();

        // Handle banner
        viewModel.userIsInPcPlus()
            .map(b -> b ? View.VISIBLE : View.GONE)
            .compose(bindOnMainThread(headerBody::setVisibility))
            .subscribe();

        // A second subscription to the same flag picks the title string, either the PC Plus title
        // or the plain title.
        viewModel.userIsInPcPlus()
            .map(b -> b ? getContext().getResources().getString(R.string.pco_enroll_section_title_inPCPlus) : getContext().getResources().getString(R.string.pco_enroll_section_title))
            .compose(bindOnMainThread(header::setText))
            .subscribe();

        // combineLatest emits only after both legacy points and the UI config have emitted once,
        // then again on each change; the points value replaces the key_points placeholder in the
        // PC Plus subtitle, styled with the orangered colour.
        Observable.combineLatest(viewModel.legacyPoints(), LDApp.getAppComponent().getBannerManager().getUiConfig(), Pair::new)
            .map(pair -> PcoStringUtils.replaceText(
                getContext(),
                R.string.key_points,
                pair.first,
                R.string.pco_enroll_section_subtitle_inPCPlus,
                new TextAttributeSet.Builder(getContext()).color(R.color.orangered).build()))
            .compose(bindOnMainThread(headerBody::setText))
            .subscribe();


        // Handle success
        viewModel.conversionSuccessful()
            .withLatestFrom(casl.getCheckChangedAsObservable().startWith(false), (b, c) -> c)
            .compose(bindOnMainThread(acceptCommunications -> {
                // The withLatestFrom above pairs each success with the casl state;
                // startWith(false) gives it a value before the box is touched, otherwise a success
                // arriving before any toggle would be dropped.
                INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
                // A null navigation controller means there is nowhere to present, so the success
                // is silently ignored.
                if (navigationViewController != null) {
                    PcoEnrollSuccessViewController successViewController
                        = new PcoEnrollSuccessViewController(getContext(), acceptCommunications);

                    navigationViewController.present(successViewController, ViewControllerAnimation.Default.INSTANCE, null);
                }
            }))
            .subscribe();

        // Handle error
        viewModel.conversionFailed()
            .withLatestFrom(casl.getCheckChangedAsObservable().startWith(false), Pair::new)
            .compose(bindOnMainThread(error -> showPcoError(error.first, error.second)))
            .subscribe();

        // Handle Errors
        viewModel.showTermsAndConditionsError()
            .compose(bindOnMainThread(showError -> termsAndConditions.setError(showError)))
            .subscribe();

        // The same error flag also drives the separate error view's visibility; the
        // conversionFailed chain above pairs each error with the casl state, defaulting to false
        // in the same way.
        viewModel.showTermsAndConditionsError()
            .map(b -> b ? View.VISIBLE : View.GONE)
            .compose(bindOnMainThread(tncError::setVisibility))
            .subscribe();


        // Handle CorporatePage
        viewModel.showCorporatePage()
            .compose(bindOnMainThread(this::showCorporatePageWebView))
            .subscribe();

        //strings
        termsAndConditionsLabel.setStringReplacements(
            new StringReplacementUtils.StringReplacement(
                getContext().getString(R.string.key_terms_of_use),
                getContext().getString(R.string.pco_terms_and_conditions),
                new com.allelin.common.util.stringreplacement.TextAttributeSet.Builder(getContext(),
                    bannerManager.getBanner().getUiConfig())
                    .setTextStyle(ILDTextWidget.TextStyle.Regular)
                    .setTextClass(ILDTextWidget.TextClass.Body2)
                    .setTextClassColor(ILDWidget.WidgetColor.Primary)
                    .click(v -> showTermsAndConditionsClicked.onNext(v))
                    .build()
            ),
            new StringReplacementUtils.StringReplacement(
                getContext().getString(R.string.key_privacy_policy),
                getContext().getString(R.string.pco_privacy_policy),
                new com.allelin.common.util.stringreplacement.TextAttributeSet.Builder(getContext(), bannerManager.getBanner().getUiConfig())
                    .setTextStyle(ILDTextWidget.TextStyle.Regular)
                    .setTextClass(ILDTextWidget.TextClass.Body2)
                    .setTextClassColor(ILDWidget.WidgetColor.Primary)
                    .click(v -> showPrivacyPolicyClicked.onNext(v))
                    .build()
            )
        );

        // Replaces the "learn-about" placeholder with bold link-styled text and attaches no click;
        // taps come from the whole view in getLearnMoreClickedAsObservable. blockingFirst stalls
        // onStart until the UI config has emitted once.
        moreInformation.setStringReplacements(
            new StringReplacementUtils.StringReplacement(
                "learn-about",
                getContext().getString(R.string.pco_learn_more),
                new com.allelin.common.util.stringreplacement.TextAttributeSet.Builder(getContext(), LDApp.getAppComponent().getBannerManager().getUiConfig().blockingFirst())
                    .setTextStyle(ILDTextWidget.TextStyle.Bold)
                    .setTextClassColor(ILDWidget.WidgetColor.Primary)
                    .setTextClass(ILDTextWidget.TextClass.Link2)
                    .build()));



        // Casl hyperlinks
        LDApp.getAppComponent().getBannerManager().getUiConfig()
            .map(config ->
                new com.allelin.common.util.stringreplacement.TextAttributeSet.Builder(getContext(), config)
                    .setTextClassColor(ILDWidget.WidgetColor.Primary)
                    .setTextClass(ILDTextWidget.TextClass.Input2)
                    .setTextStyle(ILDTextWidget.TextStyle.Regular)
                    .click(v -> {
                            // Tapping either link in the communications text opens the electronic
                            // communications screen sliding up vertically.
                            ViewControllerUtils.getNavigationViewController(this).present(
                                new PcoElectronicCommunicationsViewController(getContext()),
                                ViewControllerAnimation.CoverVertical.INSTANCE,
                                null);
                        })
                    .build())
            .map(electronicCommContents -> {
                // Both placeholder keys share the one attribute set built above, so both links
                // open the same screen; the map then fills pco_communications_agreement, and the
                // text is rebuilt on each UI config emission.
                return LDMap.ofEntries(
                    new Pair<String, IStringReplacement>(
                        getContext().getString(R.string.key_electronic_communications),
                        new TextReplacement(getContext().getString(R.string.pco_electronic_communications), electronicCommContents)),
                    new Pair<String, IStringReplacement>(
                        getContext().getString(R.string.key_related_companies_and_affiliates),
                        new TextReplacement(getContext().getString(R.string.pco_related_companies_and_affiliates), electronicCommContents)));
            })
            .compose(RxStringReplacement.replaceAllText(
                getContext(),
                R.string.pco_communications_agreement))
            .compose(bindOnMainThread(casl::setText))
            .subscribe();
    }

    @Override public void onResume() {
        super.onResume();

        // Only true values pass, so a false leaves the flag set and back presses keep showing the
        // dialog.
        viewModel.userIsInPcOptimum()
            .filter(b -> b)
            .doOnNext(__ -> needsDismissedFirstTimePcoPresentation = false)
            .compose(bindToLifecycle())
            .subscribe();
    }

    /**
     * The ids bound in onCreate must exist in this layout.
     */
    @Override public int getLayoutResId() {
        return R.layout.view_controller_pco_enroll;
    }

    @Override public int getToolbarTitleResId() {
        return R.string.pco_title;
    }

    @Override public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    /**
     * Opens the page for the banner link that the view model's showCorporatePage emits.
     */
    private void showCorporatePageWebView(BannerLink bannerLink) {
        ViewControllerUtils.getNavigationViewController(this)
            .present(new CorporatePageViewController(getContext(), bannerLink),
                ViewControllerAnimation.Default.INSTANCE, null);
    }

    /**
     * Builds the default retry screen first, then swaps in an offers screen for a claimed
     * household, so the first instance is discarded in that case.
     */
    private void showPcoError(LDError error, boolean acceptCommunications) {
        INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);


        PcoErrorViewController ldErrorViewController = new PcoErrorViewController(
            getContext(),
            object -> {
                // Tracks the action before signalling the retry, so the event is recorded even if
                // a subscriber throws.
                analyticsManager.trackAction(Analytics.Action.PCO_TRY_AGAIN);
                tryEnrollAgain.onNext(Unit.INSTANCE);
            },
            error,
            acceptCommunications);

        // A claimed household cannot retry, so its action opens the offers screen instead of
        // emitting on tryEnrollAgain.
        if (error.getErrorType() == LDError.ErrorType.PCO_HOUSEHOLD_CLAIMED) {
            ldErrorViewController = new PcoErrorViewController(
                getContext(),
                object -> {
                    analyticsManager.trackAction(Analytics.Action.PCO_VIEW_YOUR_OFFERS);
                    if (navigationViewController != null) {
                        navigationViewController.present(
                            new PcoOffersViewController(getContext()),
                            ViewControllerAnimation.Default.INSTANCE,
                            null);
                    }
                },
                error,
                acceptCommunications);
        }

        // Without a navigation controller neither error screen is shown.
        if (navigationViewController != null) {
            navigationViewController.present(ldErrorViewController, ViewControllerAnimation.Default.INSTANCE, null);
        }
    }

    /**
     * Returns the flag, so the press counts as handled and the screen stays only while the dialog
     * is shown; when false, the base back handling applies.
     */
    @Override public boolean onBackPressed() {
        if (needsDismissedFirstTimePcoPresentation) {
            LDGenericDialog.builder(getContext())
                .title(getContext().getString(R.string.and_pco_enroll_modal_title))
                .body(getContext().getString(R.string.and_pco_enroll_modal_body))
                .actions(Arrays.asList(
                    new ButtonAction(getContext().getString(R.string.alert_cancel), (v) -> {
                        // Cancel only records the choice and leaves the screen and the flag as
                        // they are.
                        analyticsManager.trackAction(Analytics.Action.PCO_ENROLL_LATER_CANCEL);
                    }),
                    new ButtonAction(getContext().getString(R.string.pco_enroll_later_alert_okay), (v) -> {
                        analyticsManager.trackAction(Analytics.Action.PCO_ENROLL_LATER_OKAY);
                        // Persists the dismissal under "has_dismissed_first_time_pco"; the field
                        // here is not cleared, and the screen closes by dismissal instead.
                        LDRxPreferences.create(getContext())
                            .putBoolean("has_dismissed_first_time_pco", true);
                        INavigationViewController navigationViewController
                            = ViewControllerUtils.getNavigationViewController(this);
                        if (navigationViewController != null) {
                            // Closes this screen with animation once the user confirms enrolling
                            // later.
                            navigationViewController.dismissViewController(true, null);
                        }
                    })
                ))
                .build()
                .show();
        }
        return needsDismissedFirstTimePcoPresentation;
    }

    @Override
    public Observable<Boolean> getTermsAndConditionsCheckedAsObservable() {
        return termsAndConditions.getCheckChangedAsObservable();

    }

    @Override
    public Observable<Boolean> getCaslClickedAsObservable() {
        return casl.getCheckChangedAsObservable();
    }

    @Override
    public Observable<Unit> getContinueClickedAsObservable() {
        // Clicks from the enrol button, which the view model turns into an enrolment attempt.
        return pcoEnroll.getClickedAsObservable();
    }

    @Override
    public Observable<Unit> getLearnMoreClickedAsObservable() {
        // Emits for taps anywhere on the view, not just on the learn-about span.
        return RxView.clicks(moreInformation);
    }

    @Override
    public Observable<Object> getShowPrivacyPolicyClickedAsObservable() {
        return showPrivacyPolicyClicked.hide();
    }

    @Override
    public Observable<Object> getShowTermsAndConditionsClickedAsObservable() {
        return showTermsAndConditionsClicked.hide();
    }

    @Override
    public Observable<Unit> getTryEnrollAgainAsObservable() {
        return tryEnrollAgain.hide();
    }

    @Override
    public void trackPageView() {

        // take(1) sends a single page view per call, using the first pair after both flags have
        // emitted; the work runs on the computation scheduler.
        Observable.combineLatest(viewModel.userIsInPcPlus(), viewModel.userIsInPcOptimum(), Pair::new)
            .take(1)
            .compose(bindOnScheduler(task -> {
                // Both membership flags together decide the PC Optimum status tag, which is set
                // before the screen name and the page-view event.
                analyticsManager
                    .setTempTag(Analytics.TempKey.PC_OPTIMUM,
                        AnalyticsHelper.getPcOptimumStatus(task.first, task.second));
                analyticsManager.setMainScreen(Analytics.Screen.PCO_ENROLLMENT);
                analyticsManager.trackPageView();
            }, Schedulers.computation()))
            .subscribe();
    }

}
