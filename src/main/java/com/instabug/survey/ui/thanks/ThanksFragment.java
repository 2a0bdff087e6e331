/*
 * Shows the thank-you screen after a survey, with an animated image, title and subtitle. onCreate
 * builds the presenter. initViews colors the views, asks the presenter whether to show the
 * powered-by mark or hide content, starts the animations and adjusts the image margin. The
 * presenter calls back into showPoweredBy or hideContent, the two view methods it uses.
 */
package com.instabug.survey.ui.thanks;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.ui.BaseFragment;
import com.instabug.library.util.Colorizer;
import com.instabug.survey.R;
import com.instabug.survey.utils.ViewUtils;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyPosition;

public class ThanksFragment extends BaseFragment<ThanksPresenter> implements ThanksContract.View {
    private ImageView thanksImage;
    private TextView titleView;
    private TextView subtitleView;
    private LinearLayout pbiContainer;

    /**
     * The arguments are an empty bundle, since the screen takes no input.
     */
    public static ThanksFragment newInstance() {
        Bundle args = new Bundle();
        ThanksFragment ThanksFragment = new ThanksFragment();
        ThanksFragment.setArguments(args);
        return ThanksFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_survey_fragment_thanks_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews calls presenter.updatePoweredBy, so the presenter has to exist by then.
        presenter = new ThanksPresenter(this);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        thanksImage = (ImageView) findViewById(R.id.instabug_img_thanks);
        titleView = (TextView) findViewById(R.id.txt_thanks_title);
        subtitleView = (TextView) findViewById(R.id.txtSubTitle);
        pbiContainer = (LinearLayout) findViewById(R.id.instabug_pbi_container);

        // The light theme shows the title in the primary color, and every other theme uses white.
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            titleView.setTextColor(Instabug.getPrimaryColor());
        } else {
            titleView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }

        thanksImage.setColorFilter(Instabug.getPrimaryColor());
        thanksImage.setBackgroundDrawable(Colorizer.getPrimaryColorTintedDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_thanks_background)));

        presenter.updatePoweredBy();
        startAnimations();
        adjustLogoMargins();
    }

    private void startAnimations() {
        // The image fades in at once, while the title and subtitle fly in after offsets of 300 ms
        // and 400 ms, so the three arrive staggered.
        final Animation thanksImageDrawableAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fadein);
        final Animation thanksTitleTextAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_flyin);
        final Animation thanksSubTitleTextAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_flyin);
        thanksTitleTextAnimation.setStartOffset(300);
        thanksSubTitleTextAnimation.setStartOffset(400);
        //Wait for the content to be laid out before staring the animation
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                thanksImage.startAnimation(thanksImageDrawableAnimation);
                titleView.startAnimation(thanksTitleTextAnimation);
                subtitleView.startAnimation(thanksSubTitleTextAnimation);
            }
        });
    }

    @Override
    public void showPoweredBy() {
        // The mark is added into pbiContainer, the container found in initViews.
        ViewUtils.addPoweredBy(getContext(), pbiContainer);
    }

    private void adjustLogoMargins() {
        // Only a SurveyActivity host in PRIMARY position changes the margin; the null checks cover
        // a detached fragment and an unset position.
        if (getActivity() != null && ((SurveyActivity) getActivity()).getSurveyPosition() != null &&
                ((SurveyActivity) getActivity()).getSurveyPosition() == SurveyPosition.PRIMARY) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thanksImage.getLayoutParams();
            // Gives the image a 16-pixel bottom margin, and the cast assumes a LinearLayout
            // parent.
            layoutParams.setMargins(0, 0, 0, 16);
            thanksImage.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void hideContent() {
        ViewUtils.hideContent(getView());
    }
}
