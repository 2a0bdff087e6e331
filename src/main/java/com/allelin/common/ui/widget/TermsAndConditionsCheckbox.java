/*
 * Lays out a checkbox, an agreement label and an error line, and turns the privacy-policy and
 * terms-of-use keys in the label into bold, primary-colored clickable phrases. Each phrase click
 * looks up the matching banner link for the current base site and pushes it into its own subject,
 * which callers read as BannerLink streams, either separately or merged. The checkbox state is
 * exposed as a shared stream, and setError drives the checkbox error flag, the error line's
 * visibility and its accessibility description.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.models.BannerLink;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.interfaces.IErrorable;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextAttributeSet;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * Widget that displays a text and a checkbox where certain strings in the text
 * can have their own click actions (text attribute sets), used for terms and conditions.
 */

public class TermsAndConditionsCheckbox extends ConstraintLayout implements IErrorable<Boolean> {

    @BindView(R.id.terms_and_conditions_checkbox)
    LDCheckBox checkBox;

    @BindView(R.id.terms_and_conditions_label)
    LDTextView label;

    @BindView(R.id.terms_and_conditions_error)
    LDTextView error;

    @Inject
    IBannerManager bannerManager;
    @Inject
    AppInfoRepository appInfoRepository;

    /**
     * Filled only from the label click handlers built in init; each carries the optional link
     * looked up at the moment of the click.
     */
    private PublishSubject<Optional<BannerLink>> privacyPoicyClicked = PublishSubject.create();
    private PublishSubject<Optional<BannerLink>> termsAndConditionsClicked = PublishSubject.create();
    /**
     * Set once in init, which every constructor calls, so it is in place before any caller can
     * read it.
     */
    private Observable<Boolean> checkChangedAsObservable;

    public Observable<Boolean> getCheckChangedAsObservable() {
        return checkChangedAsObservable;
    }

    public TermsAndConditionsCheckbox(Context context) {
        super(context);
        init();
    }

    public TermsAndConditionsCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TermsAndConditionsCheckbox(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_terms_and_conditions_cb, this);
        // Injection must come before the replacements are built, because the style builders and
        // both click handlers use bannerManager and appInfoRepository; binding must come before
        // label and checkBox are used below.
        LDApp.getAppComponent().inject(this);
        ButterKnife.bind(this);

        // The link is resolved when a phrase is clicked, not here:
        // appInfoRepository.get().blockingFirst() waits for the first app info value on the
        // click's thread, then picks the banner info for the current base site id.
        StringReplacementUtils.StringReplacement[] replaceStrings = new StringReplacementUtils.StringReplacement[]{
            new StringReplacementUtils.StringReplacement(
                getContext().getString(R.string.key_privacy_policy),
                getContext().getString(R.string.privacy_policy),
                new TextAttributeSet.Builder(getContext(), bannerManager.getBanner().getUiConfig())
                        .setTextStyle(ILDTextWidget.TextStyle.Bold)
                        .setTextClassColor(ILDWidget.WidgetColor.Primary)
                        .click(clickedView ->
                            privacyPoicyClicked.onNext(appInfoRepository.get().blockingFirst().
                                getBannerInfo(bannerManager.getBaseSiteId()).
                                getBannerLink(BannerLink.Identifier.privacy_policy)))
                        .build()
            ),
            new StringReplacementUtils.StringReplacement(
                getContext().getString(R.string.key_terms_of_use),
                getContext().getString(R.string.terms_of_use),
                new TextAttributeSet.Builder(getContext(), bannerManager.getBanner().getUiConfig())
                        .setTextStyle(ILDTextWidget.TextStyle.Bold)
                        .setTextClassColor(ILDWidget.WidgetColor.Primary)
                        .click(clickedView ->
                                termsAndConditionsClicked.onNext(appInfoRepository.get().blockingFirst().
                                    getBannerInfo(bannerManager.getBaseSiteId()).
                                    getBannerLink(BannerLink.Identifier.terms_and_conditions)))
                        .build()
            )
        };

        label.setText(getContext().getString(R.string.profile_agreement_1));
        label.setStringReplacements(replaceStrings);

        // share() lets all subscribers use one checked-change listener, while the value passed to
        // startWith is read once, when init runs, not at subscription time.
        checkChangedAsObservable = RxCompoundButton.checkedChanges(checkBox)
                .share()
                .startWith(checkBox.isChecked());
    }

    public Observable<BannerLink> getPrivacyPolicyClicked() {
        return privacyPoicyClicked.hide().compose(RxOptional.unwrap());
    }

    public Observable<BannerLink> getTermsAndConditionsClicked() {
        return termsAndConditionsClicked.hide().compose(RxOptional.unwrap());
    }

    /**
     * Merges both link streams for callers that treat either page the same way; each call builds
     * fresh hidden views of the two subjects.
     */
    public Observable<BannerLink> getCorporatePageClicked() {
        return Observable.merge(getTermsAndConditionsClicked(), getPrivacyPolicyClicked());
    }

    @Override
    public void setError(Boolean errored) {
        // A null errored is treated as an error and keeps the message shown; the checkbox gets
        // the resolved value, since it holds a plain boolean.
        final boolean isError = errored == null || errored;
        checkBox.setError(isError);

        // With an error, the description joins the checkbox's own description and the error text
        // through the format string; without one it is cleared to an empty string.
        String checkboxErrorContentDescription = isError ?
                String.format(getContext().getString(R.string.and_ld_input_error_acc_label),
                        checkBox.getContentDescription(), error.getText()) : "";

        error.setContentDescription(checkboxErrorContentDescription);
        // GONE rather than INVISIBLE, so the hidden error line takes no space in the layout.
        error.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the state back from the checkbox instead of keeping a separate flag here.
     */
    @Override
    public boolean isErrored() {
        return checkBox.isErrored();
    }
}
