/*
 * Shows a rate-us screen for one survey question. newInstance packs the question into the
 * arguments and sets the callback, and onCreate reads the question back. initViews finds and tints
 * the views, and onViewCreated writes the question title into the title view. The second question
 * text is hidden unless the device properties report a store build, and onResume reformats it
 * through TextViewHelper each time the screen resumes. getSurveyTag reports the inherited
 * question's own answer.
 */
package com.instabug.survey.ui.ratus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instabug.library.Instabug;
import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.Colorizer;
import com.instabug.survey.R;
import com.instabug.survey.utils.TextViewHelper;
import com.instabug.survey.models.Question;
import com.instabug.survey.ui.base.BaseSurveyFragment;
import com.instabug.survey.ui.base.FragmentCallback;

public class RateUsFragment extends BaseSurveyFragment {
    private TextView titleView;
    private ImageView thanksImage;
    private TextView questionView2;

    @Override
    protected int getLayout() {
        return R.layout.survey_rate_us_fragment;
    }


    public static RateUsFragment newInstance(Question question, FragmentCallback listener) {
        RateUsFragment fragment = new RateUsFragment();
        Bundle args = new Bundle();
        // The "question" key must match the one onCreate reads, and Question has to be
        // Serializable to go into the bundle.
        args.putSerializable("question", question);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the question and listener on the fragment across
        // configuration changes.
        setRetainInstance(true);
        Bundle args = this.getArguments();
        question = (Question) args.getSerializable("question");
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        questionView = (TextView) rootView.findViewById(R.id.txt_rate_us_title);
        titleView = (TextView) rootView.findViewById(R.id.txt_rate_us_title);
        questionView2 = (TextView) rootView.findViewById(R.id.txt_rate_us_question);
        thanksImage = (ImageView) findViewById(R.id.instabug_img_thanks);
        thanksImage.setColorFilter(Instabug.getPrimaryColor());
        thanksImage.setBackgroundDrawable(Colorizer.getPrimaryColorTintedDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_thanks_background)));
        titleView.setTextColor(Instabug.getPrimaryColor());
        // The close button uses this fragment as its click listener, so presses land in the
        // inherited onClick.
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this);
        if(!InstabugDeviceProperties.isStoreVersion(getContext())) {
            questionView2.setVisibility(View.GONE);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        TextViewHelper.format(questionView2);

    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        showQuestion(question);
    }

    void showQuestion(Question question) {
        questionView.setText(question.getTitle());
    }

    @Override
    public String getSurveyTag() {
        // Returns the question's stored answer, not anything read from the views.
        return question.getAnswer();
    }
}
