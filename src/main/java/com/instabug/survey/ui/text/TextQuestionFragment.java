/*
 * Shows a free-text survey question and mirrors the typed text into the question. The question
 * comes from the arguments bundle. initViews sizes the answer box, and onViewCreated binds the
 * title, hint and any saved answer, then registers this class as the text watcher after a short
 * delay. From then on each edit updates the question and notifies the listener if one is set,
 * until onDestroyView detaches the watcher.
 */
package com.instabug.survey.ui.text;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.survey.R;
import com.instabug.survey.utils.SurveyHelper;
import com.instabug.survey.models.Question;
import com.instabug.survey.ui.base.BaseSurveyFragment;
import com.instabug.survey.ui.base.FragmentCallback;

public class TextQuestionFragment extends BaseSurveyFragment implements TextWatcher {
    protected EditText answerField;

    @Override
    protected int getLayout() {
        return R.layout.instabug_dialog_text_survey;
    }

    public static TextQuestionFragment newInstance(Question question, FragmentCallback listener) {
        Bundle args = new Bundle();
        args.putSerializable("question", question);

        TextQuestionFragment textQuestionFragment = new TextQuestionFragment();
        textQuestionFragment.setArguments(args);
        textQuestionFragment.setListener(listener);

        return textQuestionFragment;
    }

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
        answerField = (EditText) rootView.findViewById(R.id.instabug_edit_text_answer);
        // The height comes from a dimension resource, the cast below assumes the field sits in a
        // RelativeLayout, and the 10 is in pixels.
        answerField.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.question_answer_text_height);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) answerField.getLayoutParams();
        params.bottomMargin = 10;

        limitQuestionLines();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        rootView.setFocusableInTouchMode(true);
        bindQuestion(question);
    }

    public void bindQuestion(Question question) {
        questionView.setText(question.getTitle());

        answerField.setHint(getContext().getString(R.string.instabug_str_hint_enter_your_answer));

        // The watcher is attached 300 ms later, after fillAnswer has already put back the saved
        // text, so restoring an answer does not fire afterTextChanged or the listener.
        answerField.postDelayed(new Runnable() {
            @Override
            public void run() {
                answerField.addTextChangedListener(TextQuestionFragment.this);
            }
        }, 300);

        fillAnswer(question);
    }


    private void fillAnswer(Question question) {
        if (question.getAnswer() != null && !question.getAnswer().isEmpty()) {
            answerField.setText(question.getAnswer());
        }
    }

    @Override
    public String getSurveyTag() {
        // Whitespace-only input gives null; otherwise the untrimmed text is returned, so "  ok "
        // stays "  ok ".
        return answerField.getText().toString().trim().equals("") ? null : answerField.getText().toString();
    }

    public void focusAnswer() {
        // Skipped when the fragment is detached, since the keyboard helper needs an activity.
        if (getActivity() != null) {
            answerField.requestFocus();
            SurveyHelper.showKeyboard(getActivity(), answerField);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the delayed add in bindQuestion, so a retained fragment does not keep a
        // watcher on a discarded field.
        answerField.removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores the text as typed, including empty or blank strings, unlike getSurveyTag, which
        // turns blank input into null.
        question.setAnswer(s.toString());

        if (listener != null) {
            listener.onTextAnswerChanged(question);
        }
    }
}
