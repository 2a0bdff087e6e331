/*
 * Runs a feedback screen where the star rating picks which panel is shown: issue toggles, issue
 * toggles plus a comment box, or an app-store prompt. onCreate binds the widgets and hands this
 * controller to FeedbackViewModel.init, so the model can read the input streams exposed by the
 * get*Changes and get*Events methods. onStart then calls bind(), which subscribes to the model's
 * outputs and applies them to the widgets. After a successful submit the screen dismisses itself
 * and may show a follow-up snackbar or push the checkout LIVE state. Analytics actions and page
 * views are tracked along the way.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.text.InputType;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.jakewharton.rxbinding3.widget.RxRatingBar;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.allelin.analytics.Analytics;
import com.allelin.cart.CartStatus;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IFeedbackViewController;
import com.allelin.cnc.viewinterfaces.ISnackbarPresenter;
import com.allelin.cnc.viewmodel.FeedbackViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.api.models.Feedback;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.LDToggleButton;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDSnackbar;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.IntentUtils;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDTranformers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class FeedbackViewController extends ToolBarViewController<LDToolbar> implements
        IFeedbackViewController, IUIConfigViewController {

    /**
     * Screen layouts that bind() derives from the latest rating and the needs-comment flag; each
     * value is applied by exactly one set*State method.
     */
    public enum State {
        INITIAL,
        ISSUE,
        COMMENT_ISSUE,
        EXTERNAL_RATING
    }

    /**
     * Starting offset for the comment panel's reveal animation, passed to translationY, so it is
     * in pixels.
     */
    private static final int INITIAL_Y_OFFSET = 25;
    /**
     * Amount the comment panel's scale is reduced before the reveal and then given back during it.
     */
    private static final float INITIAL_SCALE = 0.02f;

    /**
     * Created when the controller is constructed but unusable until init runs in onCreate.
     */
    private FeedbackViewModel viewModel = LDApp.getAppComponent().createFeedbackViewModel();
    /**
     * Emits once per back press, before the default back handling, for whoever subscribes to
     * getBackClickedAsObservable.
     */
    private PublishSubject<Object> backClicked = PublishSubject.create();

    @BindView(R.id.feedback_experience_title) LDTextView headerTextView;
    @BindView(R.id.feedback_date) LDTextView dateTextView;
    @BindView(R.id.feedback_rating) RatingBar ratingBar;
    @BindView(R.id.feedback_experience_message) LDTextView subHeaderTextView;
    @BindView(R.id.feedback_experience_extra_header) LDTextView extraHeaderTextView;
    @BindView(R.id.feedback_experience_extra_comment) LDEditText commentEditText;
    @BindView(R.id.feedback_experience_extra_comment_count) protected LDTextView counterTextView;
    @BindView(R.id.feedback_experience_submit) LDButton submitButton;
    @BindView(R.id.feedback_rate_app_store) LDButton rateInAppStoreButton;
    @BindView(R.id.feedback_rate_app_store_not_now) LDButton doNotRateInAppStoreButton;
    @BindView(R.id.feedback_issues) ViewGroup issuesView;
    @BindView(R.id.feedback_comment) ViewGroup commentViewGroup;
    /**
     * Order matters: getIssueChanges maps index i of the combined array to button i, and
     * updateIssues gives button i the tag at tags[i].
     */
    @BindViews({
            R.id.feedback_issue_1_1,
            R.id.feedback_issue_1_2,
            R.id.feedback_issue_2_1,
            R.id.feedback_issue_2_2,
            R.id.feedback_issue_3_1,
            R.id.feedback_issue_3_2,
    }) List<LDToggleButton> feedbackButtons;

    private String orderId;
    private String storeId;
    /**
     * May be null; it is wrapped in Optional before being passed to the view model.
     */
    private Integer title;
    /**
     * Stays null when the public constructor is used.
     */
    private CartStatus orderStatus;

    /**
     * Set only by the public constructor. When it is null, bind() skips the success-snackbar
     * branch entirely.
     */
    private ISnackbarPresenter snackbarPresenter;
    /**
     * When this emits, the share-app subscription started by a high-rating snackbar ends.
     */
    private ObservableSource<?> source;

    /**
     * Variant without a snackbar presenter, so a successful submit never shows a snackbar.
     */
    FeedbackViewController(Context context, String orderId, CartStatus orderStatus, String storeId, Integer title) {
        super(context);
        this.orderId = orderId;
        this.storeId = storeId;
        this.title = title;
        this.orderStatus = orderStatus;
    }

    /**
     * Variant that enables the post-submit snackbar but leaves orderStatus null.
     */
    public FeedbackViewController(Context context, String orderId, String storeId, Integer title, ISnackbarPresenter snackbarPresenter, ObservableSource<?> source) {
        super(context);
        this.orderId = orderId;
        this.storeId = storeId;
        this.title = title;
        this.snackbarPresenter = snackbarPresenter;
        this.source = source;
        this.orderStatus = null;
    }

    @Override
    public void onCreate(Context context, @NonNull View view) {
        super.onCreate(context, view);

        // Bind fields
        ButterKnife.bind(this, view);

        // Config the view
        commentEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // setRawInputType changes the keyboard type without altering the view's other text
        // handling, so the Send action set above remains available for
        // getCommentEditTextSubmitEvent.
        commentEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // Runs after ButterKnife.bind, so any getter the model subscribes to here already has its
        // widgets.
        viewModel.init(this, orderId, orderStatus, storeId, Optional.create(title));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Depends on the view model having been initialised in onCreate.
        bind();
    }

    @Override
    @NonNull
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Close;
    }

    @Override
    @NonNull
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.None;
    }

    @NonNull
    @Override
    public Observable<CharSequence> getCommentChanges() {
        return commentEditText.getTextChangesObservable();
    }

    @NonNull
    @Override
    public Observable<List<Feedback.Issue>> getIssueChanges() {
        // combineLatest emits only after every button has emitted once; RxBinding's checkedChanges
        // emits the current state on subscribe, so the first list arrives immediately. For
        // example, with buttons 0 and 2 checked, objects is [true,false,true,false,false,false]
        // and the result holds the tags of buttons 0 and 2. A button whose tag is not an Issue
        // yields OTHER.
        return Observable.combineLatest(
                LDList.mutate(this.feedbackButtons, RxCompoundButton::checkedChanges),
                objects -> {
                    // Get all of the buttons that are checked
                    List<LDToggleButton> buttons = new ArrayList<>();
                    for (int i = 0; i < objects.length; i++) {
                        if ((boolean)objects[i]) {
                            buttons.add(feedbackButtons.get(i));
                        }
                    }
                    // Map that collection to the corresponding Feedback.Issue tags
                    return LDList.mutate(buttons, button ->
                            button.getTag() instanceof Feedback.Issue ?
                                    (Feedback.Issue)button.getTag() :
                                    Feedback.Issue.OTHER);
                });
    }

    @NonNull
    @Override
    public Observable<Float> getRatingChanges() {
        return RxRatingBar.ratingChanges(ratingBar);
    }

    @NonNull
    @Override
    public Observable<Integer> getCommentEditTextSubmitEvent() {
        // Only the Send IME action passes this filter; other editor actions are dropped.
        return RxTextView.editorActions(commentEditText)
                .filter(integer -> integer == EditorInfo.IME_ACTION_SEND);
    }

    @NonNull
    @Override
    public Observable<Unit> getSubmitButtonEvents() {
        // share() lets several subscribers reuse one click listener.
        return submitButton.getClickedAsObservable().share();
    }

    @NonNull
    @Override
    public Observable<Unit> getDoNotRateInAppStoreEvents() {
        return doNotRateInAppStoreButton.getClickedAsObservable().share();
    }

    @NonNull
    @Override
    public Observable<Unit> getRateInAppStoreEvents() {
        return rateInAppStoreButton.getClickedAsObservable().share();
    }

    @NonNull
    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.FEEDBACK;
    }

    private void bind() {
       // updates the order feedback types tags with dynamic values
        viewModel.getIssueTags()
                .compose(bindOnMainThread(this::updateIssues))
                .subscribe();

        // When the order is ignored, the toolbar title is hidden and the date view is removed from
        // the layout.
        viewModel.getIgnoreOrder()
                .compose(bindOnMainThread(ignoreOrder -> {
                    setDisplayShowTitleEnabled(!ignoreOrder);
                    dateTextView.setVisibility(ignoreOrder ? View.GONE : View.VISIBLE);
                }))
                .subscribe();

        // updates the page title with dynamic values
        viewModel.getTitle()
                .compose(bindOnMainThread(toolbar::setTitle))
                .subscribe();

        // The format string receives two arguments: the current comment length and the
        // feedback_max_length integer resource.
        viewModel.getCommentsLength()
                .map(count -> String.format(
                        getContext().getString(R.string.and_feedback_max_comment_length_format),
                        count, getContext().getResources().getInteger(R.integer.feedback_max_length)))
                .compose(bindOnMainThread(counterTextView::setText))
                .subscribe();

        viewModel.getDate()
                .compose(bindOnMainThread(dateTextView::setText))
                .subscribe();

        viewModel.getSubmitEnabled()
                .compose(bindOnMainThread(submitEnabled -> {
                    submitButton.setEnabled(submitEnabled);
                    submitButton.setFormEnabled(submitEnabled);
                }))
                .subscribe();

        // The tap is tracked first, then the screen is dismissed with animation and no completion
        // callback.
        getRateInAppStoreEvents()
                .doOnNext(unit -> analyticsManager.trackAction(Analytics.Action.RATE_THE_APP))
                .compose(bindOnMainThread(unit -> ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null)))
                .compose(bindToLifecycle())
                .subscribe();

        // Shared so that both success branches below use a single subscription to getSuccess.
        Observable<FeedbackViewModel.RatingType> success = viewModel.getSuccess()
                .share();

        // Each success is paired with the UI config, and the snackbar is shown from the dismiss
        // completion callback, so it appears only once this screen is gone.
        success
                .filter(ratingType -> snackbarPresenter != null)
                .flatMap(type -> getUIConfigAsObservable(), Pair::new)
                .compose(bindOnMainThread(pair ->
                    ViewControllerUtils
                            .getNavigationViewController(this)
                                .dismissViewController(true, unit -> {
                                    presentFeedBackSnackBar(snackbarPresenter, getContext(), pair.first, source, pair.second);
                                    return Unit.INSTANCE;
                                })
                ))
                .subscribe();

        // Only the first shop-and-scan value is used, and it lets success through only when that
        // value is false. Then, if the hosting navigation controller is a
        // CheckoutNavigationController, it moves to the LIVE state for this order. This can run
        // alongside the snackbar branch.
        success.compose(LDTranformers.filterWithLatestFrom(appModeManager.isShopAndScan().take(1), (ratingType, b) -> !b))
                .compose(bindOnMainThread(ratingType -> {
                    INavigationViewController viewController = ViewControllerUtils
                            .getNavigationViewController(this);
                    if (viewController instanceof CheckoutNavigationController) {
                        CheckoutNavigationController controller = (CheckoutNavigationController) viewController;
                        controller.pushState(CheckoutNavigationController.State.LIVE, storeId, orderId,
                                orderStatus);
                    }
                }))
                .subscribe();

        // Subscribed only for the model's side effects; the emitted values are ignored.
        viewModel.getCompletedSnsOrder()
                .compose(bindToLifecycle())
                .subscribe();

        // Each open-market signal opens the store page for this app's own package name.
        viewModel.getOpenMarket()
                .map(unit -> getContext().getPackageName())
                .compose(bindOnMainThread(packageName ->
                        IntentUtils.openAppStore(getActivity(), packageName)))
                .subscribe();

        // The startWith defaults let combineLatest emit INITIAL before the model produces
        // anything. Ratings 1 to 3 select COMMENT_ISSUE if a comment is needed, otherwise ISSUE.
        // Ratings above 3 select EXTERNAL_RATING, and 0 selects INITIAL. For example, (2, true)
        // gives COMMENT_ISSUE and (4, false) gives EXTERNAL_RATING. distinctUntilChanged stops a
        // repeated state from re-running its layout or analytics.
        Observable<State> state = Observable.combineLatest(
                viewModel.getRating()
                .startWith(0f),
                viewModel.getNeedsIssueComment()
                        .startWith(false),
                (rating, needsIssueComment) -> {
                    if (rating > 0 && rating <= 3 && needsIssueComment) {
                        return State.COMMENT_ISSUE;
                    }
                    if (rating > 0 && rating <= 3) {
                       return State.ISSUE;
                    }
                    if (rating > 3) {
                        return State.EXTERNAL_RATING;
                    }
                    return State.INITIAL;
                })
                .share()
                .distinctUntilChanged();

        state.filter(s -> s == State.INITIAL)
                .compose(bindOnMainThread(s -> setInitialState()))
                .subscribe();

        // TELL_US_MORE_FEEDBACK is tracked each time the state enters COMMENT_ISSUE.
        state.filter(s -> s == State.COMMENT_ISSUE)
                .doOnNext(s -> analyticsManager.trackAction(Analytics.Action.TELL_US_MORE_FEEDBACK))
                .compose(bindOnMainThread(s -> setCommentIssueState()))
                .subscribe();

        state.filter(s -> s == State.ISSUE)
                .compose(bindOnMainThread(s -> setIssueState()))
                .subscribe();

        state.filter(s -> s == State.EXTERNAL_RATING)
                .compose(bindOnMainThread(s -> setExternalRatingState()))
                .subscribe();

        // Each rating change is reported together with the bar's maximum.
        viewModel.getRating()
                .doOnNext(rating -> analyticsManager.trackRatingChangeEvent(rating, ratingBar.getMax()))
                .compose(bindToLifecycle())
                .subscribe();

        // The "went wrong" page view is tracked when the rating first arrives at 3 or below, or
        // drops there from above 3. A rating of 0 also counts as low.
        viewModel.getRating()
                .map(rating -> rating <= 3)
                .distinctUntilChanged()
                .filter(low -> low)
                .doOnNext(low -> {
                    analyticsManager.setTemporaryScreen(Analytics.Screen.WENT_WRONG_FEEDBACK);
                    analyticsManager.trackPageView();
                })
                .compose(bindToLifecycle())
                .subscribe();

        // Submit uses the latest rating and issue list. Issues start empty so submit still emits
        // when no toggle changed. withLatestFrom drops any submit that arrives before getRating
        // has emitted.
        viewModel.getSubmitEvent()
                .withLatestFrom(
                        viewModel.getRating(),
                        viewModel.getIssues().startWith(Collections.<Feedback.Issue>emptyList()),
                        (unit, rating, issues) -> {
                            // For example, rating 3 is low, so the issues are stored as the
                            // ANSWERS tag and SUBMIT_WENT_WRONG_FEEDBACK is returned. Rating 4
                            // returns SUBMIT_FEEDBACK.
                            Boolean isLow = rating <= 3;
                            if (isLow) {
                                analyticsManager.setTempTag(Analytics.TempKey.ANSWERS, AnalyticsHelper.fromFeedbackIssues(issues));
                            }
                            return isLow ?
                                    Analytics.Action.SUBMIT_WENT_WRONG_FEEDBACK :
                                    Analytics.Action.SUBMIT_FEEDBACK;
                        })
                .doOnNext(action -> analyticsManager.trackAction(action))
                .compose(bindToLifecycle())
                .subscribe();
    }

    /**
     * LOW and MEDIUM show a plain snackbar. HIGH shows one with an action that shares the app each
     * time it is tapped, until source emits. Any other rating type shows nothing.
     */
    private static void presentFeedBackSnackBar(ISnackbarPresenter presenter, Context context, FeedbackViewModel.RatingType ratingType, ObservableSource<?> source, IUiConfig uiConfig) {
        if (ratingType == FeedbackViewModel.RatingType.LOW
                || ratingType == FeedbackViewModel.RatingType.MEDIUM) {
            presenter.presentSnackbar(context.getString(R.string.and_feedback_snack_bar_title), uiConfig, ILDSnackbar.SnackbarClass.Primary);
        } else if (ratingType == FeedbackViewModel.RatingType.HIGH) {
            presenter.presentSnackbar(context.getString(R.string.and_feedback_high_rating_snack_bar_title), context.getString(R.string.and_feedback_high_rating_snack_bar_cta), uiConfig, ILDSnackbar.SnackbarClass.Primary)
                    .doOnNext(unit -> IntentUtils.shareApp(context))
                    .takeUntil(source)
                    .subscribe();
        }
    }

    @NonNull
    @Override
    public Observable<Object> getBackClickedAsObservable() {
        return backClicked;
    }

    @Override
    public boolean onBackPressed() {
        backClicked.onNext(com.allelin.common.util.Object.NULL);
        return super.onBackPressed();
    }

    private void setIssueState() {
        headerTextView.setVisibility(View.GONE);
        rateInAppStoreButton.setVisibility(View.GONE);
        doNotRateInAppStoreButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        issuesView.setVisibility(View.VISIBLE);
        commentViewGroup.setVisibility(View.GONE);
        subHeaderTextView.setVisibility(View.VISIBLE);
        subHeaderTextView.setText(R.string.and_feedback_experience_improve_title);
        subHeaderTextView.setTextStyle(ILDTextWidget.TextStyle.Bold);
        subHeaderTextView.invalidateStyle();
    }

    private void setCommentIssueState() {
        // Starts from the issue layout, then reveals the comment panel on top of it.
        setIssueState();

        commentViewGroup.setVisibility(View.VISIBLE);
        // The zero-duration step snaps the panel to transparent, offset and slightly shrunk. The
        // following 400 ms animation fades it in, moves it to translationY -INITIAL_Y_OFFSET and
        // gives the scale back.
        commentViewGroup.animate()
                .setDuration(0)
                .alpha(0)
                .translationY(INITIAL_Y_OFFSET)
                .scaleXBy(-INITIAL_SCALE)
                .scaleYBy(-INITIAL_SCALE)
                .start();

        commentViewGroup.animate()
                .setDuration(400)
                .alpha(1)
                .translationY(-INITIAL_Y_OFFSET)
                .scaleXBy(INITIAL_SCALE)
                .scaleYBy(INITIAL_SCALE)
                .start();
    }

    /**
     * Shows only the header, clears the rating to 0 and clears issues and comment, so returning to
     * INITIAL starts from an empty form.
     */
    private void setInitialState() {
        // Show the header, hide the rest.
        headerTextView.setVisibility(View.VISIBLE);
        rateInAppStoreButton.setVisibility(View.GONE);
        doNotRateInAppStoreButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        commentViewGroup.setVisibility(View.GONE);
        issuesView.setVisibility(View.GONE);
        subHeaderTextView.setVisibility(View.GONE);

        // Reset data
        ratingBar.setRating(0f);
        discardIssues();
    }

    /**
     * Hides the issue and comment panels and clears their data, so an app-store prompt never
     * carries stale issue choices.
     */
    private void setExternalRatingState() {
        // Show the app store buttons, hide the rest.
        headerTextView.setVisibility(View.GONE);
        rateInAppStoreButton.setVisibility(View.VISIBLE);
        doNotRateInAppStoreButton.setVisibility(View.VISIBLE);

        submitButton.setVisibility(View.GONE);
        issuesView.setVisibility(View.GONE);
        commentViewGroup.setVisibility(View.GONE);

        // Set subheader
        subHeaderTextView.setVisibility(View.VISIBLE);
        subHeaderTextView.setText(R.string.feedback_experience_message_play_store);
        subHeaderTextView.setTextStyle(ILDTextWidget.TextStyle.Bold);
        subHeaderTextView.invalidateStyle();

        discardIssues();
    }

    /**
     * Unchecking every toggle makes getIssueChanges emit an empty list; the comment text is
     * cleared too.
     */
    private void discardIssues() {
        // Reset data
        LDList.enumerate(feedbackButtons, button -> button.setChecked(false));
        commentEditText.setText(null);
    }

    /**
     * tags must have at least as many entries as there are buttons, otherwise get(i) throws
     * IndexOutOfBoundsException; extra tags are ignored. The tag stored on each button is what
     * getIssueChanges reads back.
     */
    private void updateIssues(List<Feedback.Issue> tags) {
        // Assumes there is a tag for every button
                for (int i = 0; i < feedbackButtons.size(); ++i) {
                LDToggleButton button = feedbackButtons.get(i);
                Feedback.Issue issue = tags.get(i);

                button.setTag(issue);
                button.setText(getIssueDescriptionResource(issue));
                }
    }

    /**
     * OTHER and any unlisted issue fall to the generic "other" string; a null issue makes the
     * switch throw NullPointerException.
     */
    private static Integer getIssueDescriptionResource(Feedback.Issue issue) {
        switch (issue) {
            case ADD_TO_CART: return R.string.order_feedback_type_add_to_cart;
            case FIND_PRODUCT: return R.string.order_feedback_type_finding_product;
            case APP_CANNOT_FIND_PRODUCT: return R.string.order_feedback_type_app_cannot_find_product;
            case APP_CONFUSING: return R.string.order_feedback_type_app_confusing;
            case CHECKOUT: return R.string.order_feedback_type_checkout;
            case FIND_STORE: return R.string.order_feedback_type_finding_store;
            case PRODUCT_SCANNING: return R.string.order_feedback_type_product_scanning;
            case PRODUCT_INSTRUCTIONS: return R.string.and_feedback_issue_product_instructions;
            case SLOW_APP: return R.string.order_feedback_type_slow_app;
            case OTHER: default: return R.string.and_feedback_issue_other;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_feedback;
    }
}
