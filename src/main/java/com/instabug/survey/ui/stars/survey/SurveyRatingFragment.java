/*
 * Runs a rating question as the partial view of a whole survey. The survey and its first question
 * go into the arguments; the parent reads the question and this class reads the survey. A picked
 * rating is stored on that first question and the survey is handed on through showSurvey.
 */
package com.instabug.survey.ui.stars.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.stars.RatingQuestionFragment;
import com.instabug.survey.ui.custom.RatingView;

public class SurveyRatingFragment extends RatingQuestionFragment {

    public static SurveyRatingFragment newInstance(Survey survey) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        // Only the first question is used, so the survey must have at least one question or get(0)
        // throws.
        bundle.putSerializable("question", survey.getQuestions().get(0));

        SurveyRatingFragment surveyRatingFragment = new SurveyRatingFragment();
        surveyRatingFragment.setArguments(bundle);

        return surveyRatingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        survey = (Survey) this.getArguments().getSerializable("survey");
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        ((SurveyActivity) getActivity()).setPartialView(true);
        shadowView.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);

        // In landscape the bar gets 8-pixel top and bottom margins, and the cast assumes a
        // RelativeLayout parent.
        if (OrientationUtils.isInLandscape(getActivity())) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
            params.setMargins(0, 8, 0, 8);
            ratingBar.setLayoutParams(params);
            ratingBar.requestLayout();
        }
    }

    @Override
    public void onRatingChanged(RatingView ratingBar, float rating, boolean fromUser) {
        this.ratingBar.setRating(rating, false);
        // Unlike the parent, this calls no listener and also stores ratings below 1, so 0 becomes
        // "0".
        survey.getQuestions().get(0).setAnswer(String.valueOf((int) rating));
        showSurvey(survey, false);
    }
}
