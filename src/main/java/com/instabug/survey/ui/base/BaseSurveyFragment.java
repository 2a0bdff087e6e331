/*
 * Base class for the survey question screens. It wires the dialog container and close button to
 * touch and click handling, and moves between survey states through the hosting SurveyActivity.
 * Each touch on the container goes first to SheetDragHandler, which resizes the sheet and may call
 * back onExpand or onDismiss. It then goes to a lazily built GestureDetector, whose vertical
 * flings call the same two methods. Expanding replaces the fragment container with a
 * SurveyPageFragment after choosing a survey position from the question types.
 */
package com.instabug.survey.ui.base;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.library.core.ui.BaseFragment;
import com.instabug.library.util.LocaleHelper;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.utils.SurveyHelper;
import com.instabug.survey.utils.TextViewHelper;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyPosition;
import com.instabug.survey.ui.base.nps.survey.NpsFragment;
import com.instabug.survey.ui.base.multiplechoice.survey.MultipleChoiceFragment;
import com.instabug.survey.ui.gesture.SheetDragHandler;
import com.instabug.survey.ui.gesture.SwipeGestureListener;
import com.instabug.survey.ui.stars.survey.SurveyRatingFragment;
import com.instabug.survey.ui.text.survey.SurveyTextFragment;

public abstract class BaseSurveyFragment extends BaseFragment implements View.OnClickListener,
        View.OnTouchListener, SheetDragHandler.DragCallback {


    /**
     * Taken from the hosting SurveyActivity in onCreate; it stays null under any other host, and
     * showSurvey then skips the position setup.
     */
    protected Survey survey;
    protected Question question;
    protected RelativeLayout dialogContainer;
    protected ImageView closeButton;
    protected TextView questionView;
    protected View shadowView;
    protected FragmentCallback listener;
    /**
     * Created on the first touch and then reused, so one detector follows the whole gesture across
     * its down, move and up events.
     */
    private GestureDetector gestureDetector;

    protected void setListener(FragmentCallback callback) {
        listener = callback;
    }


    public abstract String getSurveyTag();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The survey is fetched before the superclass onCreate runs, and only when the host really
        // is a SurveyActivity.
        if (getActivity() instanceof SurveyActivity) {
            this.survey = ((SurveyActivity) getActivity()).getSurvey();
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // While a question fragment is shown, the activity's back handling is switched off.
        if( getActivity() instanceof SurveyActivity) ((SurveyActivity) getActivity()).setBackEnabled(false);

        shadowView = findViewById(R.id.survey_shadow);
        closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
        questionView = (TextView) rootView.findViewById(R.id.instabug_text_view_question);
        dialogContainer = (RelativeLayout) findViewById(R.id.instabug_survey_dialog_container);

        // The container gets both a touch and a click listener; the touch listener feeds the drag
        // and swipe logic below.
        dialogContainer.setOnTouchListener(this);
        dialogContainer.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Mirrored layouts for right-to-left locales are made by rotating the whole root view 180
        // degrees, but only for fragments outside the four custom-layout types.
        if (!usesCustomLayout() && LocaleHelper.isRTL(getContext())) {
            rootView.setRotation(180);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each touch event runs through the helper, then the drag handler, then the swipe
        // detector, in that order.
        SurveyHelper.prepareForTouch(getActivity());

        // The custom-layout flag is passed as bottomSheetFrame, which chooses the parent as the
        // resized frame and enables tap-to-expand; shouldExpand is always false here.
        SheetDragHandler.handleTouch(v,event,usesCustomLayout(),false,this);

        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(
                    new SwipeGestureListener.SwipeListener() {
                @Override
                public void onSwipeRight() {
                }

                @Override
                public void onSwipeLeft() {
                }

                // A fast upward fling expands the survey just as a drag past the expand threshold
                // does.
                @Override
                public void onSwipeUp() {
                    onExpand();
                }

                // A fast downward fling dismisses the survey through the activity.
                @Override
                public void onSwipeDown() {
                    onDismiss();
                }

                @Override
                public void onSingleTap() {
                }
            }));
        }

        gestureDetector.onTouchEvent(event);

        // Returning true consumes every event, so the container keeps receiving the move and up
        // events the drag handler depends on.
        return true;
    }

    /**
     * True for the text, NPS, star rating and multiple choice fragments; it decides both the RTL
     * rotation and how SheetDragHandler treats the sheet.
     */
    public boolean usesCustomLayout() {
        return this instanceof SurveyTextFragment
                || this instanceof NpsFragment ||
                this instanceof SurveyRatingFragment ||
                this instanceof MultipleChoiceFragment;
    }

    /**
     * Applies only in landscape and only when the question view was found; portrait keeps whatever
     * line limit the layout sets.
     */
    protected void limitQuestionLines() {
        if (questionView != null &&
                OrientationUtils.isInLandscape(getActivity())) {
            questionView.setMaxLines(3);
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The close button asks the activity to close this survey, while a click on the container
        // or question opens the full survey unless the position is already SECONDARY.
        if (i == R.id.survey_partial_close_btn) {
            openSurvey(survey);
        } else if (i == R.id.instabug_survey_dialog_container || i == R.id.instabug_text_view_question) {
            SurveyActivity surveyActivity = (SurveyActivity) getActivity();
            if (surveyActivity.getSurveyPosition() != SurveyPosition.SECONDARY) {
                showSurvey(survey, false);
            }
        }
    }

    protected void openSurvey(Survey survey) {
        ((SurveyActivity) getActivity()).closeSurvey(survey);
    }

    /**
     * The first question's type picks the position: NPS gives PRIMARY, STAR_RATE gives PRIMARY
     * unless any question is not star-rate, and anything else gives SECONDARY. For example,
     * questions [STAR_RATE, TEXT] set PRIMARY and then SECONDARY. A null or empty survey changes
     * no position but still replaces the page.
     */
    protected void showSurvey(Survey survey, boolean shouldDownSample) {
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {
            if (survey.getQuestions().get(0).getType() == Question.QuestionType.NPS) {
                ((SurveyActivity) getActivity()).setSurveyPosition(SurveyPosition.PRIMARY, true);
            } else if (survey.getQuestions().get(0).getType() == Question.QuestionType.STAR_RATE) {
                ((SurveyActivity) getActivity()).setSurveyPosition(SurveyPosition.PRIMARY, true);

                // One non-star question is enough to switch to SECONDARY, so the loop stops at the
                // first match.
                for (Question question : survey.getQuestions()) {

                    if (question.getType() != Question.QuestionType.STAR_RATE) {
                        ((SurveyActivity) getActivity()).setSurveyPosition(SurveyPosition.SECONDARY, true);
                        break;
                    }
                }


                // Custom animations of 0, 0 swap the page without a transition, the same as the
                // common path at the end.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(0, 0)
                        .replace(R.id.instabug_fragment_container,
                                SurveyPageFragment.newInstance(survey, shouldDownSample))
                        .commit();

                return;
            } else {
                ((SurveyActivity) getActivity()).setSurveyPosition(SurveyPosition.SECONDARY, true);
            }
        }

        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(0,0)
                .replace(R.id.instabug_fragment_container, SurveyPageFragment.newInstance(survey,shouldDownSample))
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the text question fragment reports the PARTIAL position on resume, passing false
        // unlike the other position calls.
        if (this instanceof SurveyTextFragment) {

            ((SurveyActivity) getActivity()).setSurveyPosition(SurveyPosition.PARTIAL, false);
        }

        TextViewHelper.configure(questionView);
        // SheetDragHandler keeps its drag state in static fields, so it is cleared here to stop a
        // new fragment from inheriting an older fragment's heights.
        SheetDragHandler.reset();

    }

    @Override
    public void onExpand() {
        showSurvey(survey, false);
    }

    @Override
    public void onDismiss() {
        ((SurveyActivity) getActivity()).dismissSurvey(survey);
    }
}
