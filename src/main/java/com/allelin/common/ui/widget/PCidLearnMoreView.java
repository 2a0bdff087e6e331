/*
 * Shows the pcid explanation text with its learn-more phrase styled as a bold, primary-colored
 * link, and reacts to a click anywhere on the root view. init inflates the layout, binds the views
 * and only then sets the replacement on the bound text view, so binding must come first. A click
 * first notifies observers, then opens the explanation dialog when the host context is an
 * activity.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.dialog.LearnMorePcidDialog;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextAttributeSet;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The pcid explanation view with a learn-more link; a click opens the pcid explanation dialog.
 */

public class PCidLearnMoreView extends ConstraintLayout {
    @BindView(R.id.pcid_explanation)
    LDTextView pcidExplanation;

    /**
     * Emits this view once per root click, and is reachable from outside only through the hidden
     * observable below.
     */
    private PublishSubject<View> learnMoreClicked = PublishSubject.create();

    public PCidLearnMoreView(Context context) {
        super(context);
        init();
    }

    public PCidLearnMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PCidLearnMoreView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_learn_more_pcid, this);
        ButterKnife.bind(this);

        // The "learn-more" key in the explanation text is replaced by the localized learn-more
        // string with link styling; the UI config is read with blockingFirst, so init waits for
        // its first value.
        pcidExplanation.setStringReplacements(
                new StringReplacementUtils.StringReplacement("learn-more",
                        getContext().getString(R.string.profile_button_pc_id_learn_more),
                        new TextAttributeSet.Builder(getContext(),
                                LDApp.getAppComponent().getBannerManager().getUiConfig().blockingFirst())
                                .setTextClass(ILDTextWidget.TextClass.Link1)
                                .setTextClassColor(ILDWidget.WidgetColor.Primary)
                                .setTextStyle(ILDTextWidget.TextStyle.Bold)
                                .build()
                )
        );
    }

    @OnClick(R.id.root)
    public void rootClicked() {
        learnMoreClicked.onNext(this);
        // In any other context, such as a wrapped one, only the observers hear of the click and no
        // dialog opens.
        if (getContext() instanceof AppCompatActivity) {
            LearnMorePcidDialog.show((AppCompatActivity) getContext());
        }
    }

    /**
     * hide() keeps callers from casting back to the subject and pushing clicks of their own.
     */
    public Observable<View> getLearnMoreClickedAsObservable() {
        return learnMoreClicked.hide();
    }
}
