/*
 * Hosts the main navigation screen, a constraint layout that can slide a popover over its content
 * with a dark tint behind it. Opening swaps in the constraints from the open-state layout under an
 * automatic transition. Closing loads the base layout's constraints and runs a bounds-and-fade
 * transition, and its end callback clears the popover's views and the opened flag. A counter
 * shared by the open and close paths makes a close transition do nothing if a newer open happened
 * while it ran. Back presses and taps on the tint both go through closePopover, and on resume the
 * view model's debug-menu stream presents a debug screen.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Scene;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.debugmenu.viewcontroller.DebugViewController;
import com.allelin.cnc.viewinterfaces.IMainNavigationViewController;
import com.allelin.cnc.viewmodel.MainNavigationViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.util.IMotionEvent;
import com.allelin.common.viewcontroller.RxNavigationViewController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.ViewControllerAnimation;

public class MainNavigationViewController extends RxNavigationViewController implements IMainNavigationViewController {
    /**
     * Obtained from the app component when the controller is built; it is initialized with this
     * controller again on every resume.
     */
    private MainNavigationViewModel viewModel = LDApp.getAppComponent().createMainNavigationViewModel();

    @BindView(R.id.popover_content)
    FrameLayout popoverContent;

    @BindView(R.id.popover_dark_tint_view)
    View popoverDarkView;

    @BindView(R.id.main_navigation_root)
    ConstraintLayout mainLayout;

    /**
     * Set true as soon as openPopover runs, but reset only when a close transition ends with no
     * newer open in between, so it stays true while the close animation plays.
     */
    boolean popoverOpened = false;

    /**
     * Counts calls to openPopover, so a close transition can tell whether a popover was opened
     * after it began.
     */
    private int popoverOpenCount = 0;

    public boolean isPopoverOpened() {
        return popoverOpened;
    }

    public MainNavigationViewController(Context context, IViewController controller) {
        super(context, controller);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);

        // Must run before the listener below, because popoverDarkView is null until the views are
        // bound.
        ButterKnife.bind(this, view);

        // A tap on the dark tint behind the popover closes it; closePopover ignores the tap when
        // nothing is open.
        popoverDarkView.setOnClickListener(v -> {
            closePopover();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the view model is re-initialized each time the screen returns
        // to the foreground.
        viewModel.init(this);

        // Each emission builds a new debug controller and presents it on the main thread;
        // bindToLifecycle disposes the subscription according to this controller's lifecycle.
        viewModel.getShowDebugMenu()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(unit -> {
                    DebugViewController debugMenuVC = new DebugViewController(getContext());
                    present(debugMenuVC, ViewControllerAnimation.Default.INSTANCE, null);
                })
                .compose(bindToLifecycle())
                .subscribe();
    }

    @Override
    public View onCreateView(Context context, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params and the view is
        // returned unattached.
        return LayoutInflater.from(context)
                .inflate(R.layout.view_controller_main_navigation, viewGroup, false);
    }

    public void openPopover(View v) {
        // Cancels any view animation on the root before the new content is added and the open
        // transition starts.
        mainLayout.clearAnimation();
        popoverContent.addView(v);
        openPopover();
    }

    public void openPopover() {
        // The open state comes from a separate layout resource; only its constraints are loaded
        // and applied to the existing root.
        ConstraintSet newConstraints = new ConstraintSet();
        newConstraints.load(getContext(), R.layout.view_controller_main_navigation_state_open);
        // Must come before applyTo so that the constraint change is captured and animated rather
        // than applied instantly.
        android.transition.TransitionManager.beginDelayedTransition(mainLayout);
        newConstraints.applyTo(mainLayout);
        popoverOpened = true;
        // Marks a new open so a close transition already running sees a changed count and skips
        // its cleanup. Example: a close starts while the count is 3, openPopover makes it 4, and
        // the close's end check sees 4 != 3, leaving the new content and the opened flag alone.
        popoverOpenCount++;
    }

    private void hidePopover(TransitionListener listener) {
        mainLayout.clearAnimation();
        ConstraintSet reverseConstraints = new ConstraintSet();
        reverseConstraints.load(getContext(), R.layout.view_controller_main_navigation);
        // Snapshot of the open count at the moment this close begins, compared when the transition
        // ends.
        final int openCount = popoverOpenCount;
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new Fade());
        transitionSet.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // A newer open happened during this close, so the cleanup is skipped and the new
                // popover content is kept.
                if (openCount != popoverOpenCount) {
                    return;
                }
                if (listener != null) {
                    listener.onTransitionComplete();
                }
                popoverOpened = false;
            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }
        });
        // Ends any transition still running on the root, such as an unfinished open, so the close
        // starts from settled positions.
        TransitionManager.endTransitions(mainLayout);
        // A Scene wrapping the same root captures the current state; the constraints applied next
        // are then animated with the bounds and fade transitions.
        TransitionManager.go(new Scene(mainLayout), transitionSet);
        reverseConstraints.applyTo(mainLayout);
    }

    public void closePopover() {
        // Does nothing when no popover is open, so extra taps or back presses while closed have no
        // effect.
        if (popoverOpened) {
            hidePopover(() -> {
                // Runs only after the hide animation ends, so the content stays visible while it
                // animates out.
                popoverContent.removeAllViews();
            });
        }
    }

    @Override
    public Observable<IMotionEvent> getScreenTapGestureDidInitiate() {
        // Each call creates a new touch stream on this controller's root view that maps every
        // event to its pointer count; share lets the subscribers of one returned Observable use a
        // single listener.
        return RxView.touches(getView(null))
                .map(p -> IMotionEvent.from(p.getPointerCount()))
                .share();
    }

    @Override
    public boolean onBackPressed() {
        // With a popover open, back closes it and consumes the event; otherwise the parent class
        // handles it.
        if (popoverOpened) {
            closePopover();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public int getContentViewId() {
        // Id of the content root view inside the main navigation layout.
        return R.id.main_navigation_content_root;
    }

    /**
     * Callback that hidePopover runs once the close transition ends, and only if no newer open
     * happened.
     */
    interface TransitionListener {
        void onTransitionComplete();
    }
}
