/*
 * Shows a star-rating question and keeps the question's answer in step with the bar. The question
 * arrives through the arguments bundle, and its title and any saved answer are bound in
 * onViewCreated. Every rating change is written back to the question and passed to the listener if
 * one is set.
 */
package com.instabug.survey.ui.stars;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.ui.base.BaseSurveyFragment;
import com.instabug.survey.ui.base.FragmentCallback;
import com.instabug.survey.ui.custom.RatingView;

public class RatingQuestionFragment extends BaseSurveyFragment implements RatingView.OnRatingBarChangeListener {
    protected RatingView ratingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        Bundle args = this.getArguments();
        question = (Question) args.getSerializable("question");
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        questionView = (TextView) rootView.findViewById(R.id.instabug_text_view_question);
        ratingBar = (RatingView) rootView.findViewById(R.id.ib_ratingbar);
        ratingBar.setOnRatingBarChangeListener(this);
    }

    /**
     * Restores a saved answer onto the bar, so an answer of "4" parses to 4.0f, while a null or
     * empty answer leaves the bar as laid out.
     */
    private void applyRating(Question question) {
        if (question.getAnswer() != null && !question.getAnswer().isEmpty()) {
            ratingBar.setRating(Float.valueOf(question.getAnswer()), false);
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        bindQuestion(question);
    }

    private void bindQuestion(Question question) {
        questionView.setText(question.getTitle());
        applyRating(question);
    }

    @Override
    public String getSurveyTag() {
        // Truncates the rating to an integer string, so 3.5 gives "3" and an empty bar gives "0".
        return "" + (int) ratingBar.getRating();
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_star_rating_question;
    }

    public static RatingQuestionFragment newInstance(Question question, FragmentCallback listener) {
        Bundle args = new Bundle();
        args.putSerializable("question", question);

        RatingQuestionFragment ratingQuestionFragment = new RatingQuestionFragment();
        ratingQuestionFragment.setArguments(args);
        ratingQuestionFragment.setListener(listener);

        return ratingQuestionFragment;
    }

    @Override
    public void onRatingChanged(RatingView ratingBar, float rating, boolean fromUser) {
        // Ratings of 1 and up are stored as their integer part, so 4.5 becomes "4"; anything lower
        // clears the answer to null.
        if (rating >= 1) {
            question.setAnswer(String.valueOf((int) rating));
        } else {
            question.setAnswer(null);
        }


        if (listener != null) {
            listener.onRatingAnswerChanged(question);
        }
    }
}
