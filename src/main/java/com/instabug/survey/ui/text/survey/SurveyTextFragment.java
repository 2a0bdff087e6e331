/*
 * Shows a text question as the partial view of a whole survey, reading the survey and its first
 * question from the arguments. The answer box takes no focus. A tap on it hands the survey to
 * showSurvey, while other clicks go to the inherited handler.
 */
package com.instabug.survey.ui.text.survey;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.text.TextQuestionFragment;

public class SurveyTextFragment extends TextQuestionFragment implements View.OnClickListener {
    public static SurveyTextFragment newInstance(Survey survey) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        // The survey needs at least one question, or get(0) throws.
        bundle.putSerializable("question", survey.getQuestions().get(0));

        SurveyTextFragment surveyTextFragment = new SurveyTextFragment();
        surveyTextFragment.setArguments(bundle);

        return surveyTextFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        survey = (Survey) getArguments().getSerializable("survey");
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        ((SurveyActivity) getActivity()).setPartialView(true);
        // With focus disabled, a tap on the field reaches onClick instead of starting text entry.
        answerField.setFocusable(false);
        closeButton.setOnClickListener(this);
        answerField.setOnClickListener(this);
        shadowView.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.instabug_edit_text_answer){
            showSurvey(survey, true);
        }else {
            super.onClick(v);
        }
    }
}
