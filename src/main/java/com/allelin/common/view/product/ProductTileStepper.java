/*
 * A quantity stepper laid over a product tile: add and subtract buttons change a quantity, a text
 * view shows it, and an add-instructions or edit-instructions button appears according to an
 * InstructionsAction. open and showAndPerformLocalCalculation each keep the working quantity in a
 * BehaviorSubject, rewire the buttons to step it by the product's interval within its order
 * limits, write it into the cart entry, and show the stepper through setUpView. open emits one
 * result, either once the quantity has stayed still for a debounce period or when closeAndSubmit
 * is called. It then plays hide's success animation if the quantity changed, or simply closes if
 * it did not. View changes are posted to the main looper, and the _closing flag shared by hide and
 * setUpView stops a second hide from restarting the fade and lets a new show cancel one that is
 * running.
 */
package com.allelin.common.view.product;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.IProduct;
import com.allelin.cart.InstructionsAction;
import com.allelin.cnc.R;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.ui.widget.LDButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import pco.offers.utils.AccessibilityUtils;

public class ProductTileStepper extends ConstraintLayout {

    /**
     * Delay before the success check fades in, and again before the whole stepper fades out, in
     * hide. It is also the base unit for open's debounce, multiplied by MULTIPLIER or
     * ACCESSIBILITY_MULTIPLIER.
     */
    private static final long STEPPER_TRANSITION_DELAY_MILLISECONDS = 500L;
    /**
     * The debounce in open is 500 × 4 = 2000 ms normally; with TalkBack enabled it is 500 × 12 =
     * 6000 ms before an unchanged quantity is emitted.
     */
    private static final long MULTIPLIER = 4;
    private static final long ACCESSIBILITY_MULTIPLIER = 12;

    @BindView(R.id.stepper_add) ImageButton add;
    @BindView(R.id.stepper_subtract) ImageButton subtract;
    @BindView(R.id.stepper_quantity) TextView stepperQuantity;
    @BindView(R.id.stepper_success) View successCheckbox;
    @BindView(R.id.edit_instructions) LDButton editInstructions;
    @BindView(R.id.add_instructions) LDButton addInstructions;

    /**
     * The handlers in showAndPerformLocalCalculation call these without a null check, so both must
     * be set before its buttons are tapped; init's default handlers skip them when null.
     */
    private OnClickListener decreaseClicked;
    private OnClickListener increaseClicked;
    /**
     * Picks which instructions button setUpView shows: Add shows addInstructions, Edit shows
     * editInstructions, and None hides both.
     */
    private InstructionsAction instructionsAction = InstructionsAction.None;

    /**
     * Emits when closeAndSubmit() is called; open flat-maps it to the current quantity so the
     * result is sent without waiting for the debounce.
     */
    private PublishSubject<com.allelin.common.util.Object> closeAndSubmit = PublishSubject.create();
    /**
     * True from the start of hide's animations until the final fade of the whole stepper ends.
     * hide ignores calls while it is set, and setUpView cancels the running animations when it is
     * set.
     */
    boolean _closing = false;

    public ProductTileStepper(Context context) {
        super(context);
        init();
    }

    public ProductTileStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductTileStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setInstructionsAction(@NonNull InstructionsAction instructionsAction) {
        this.instructionsAction = instructionsAction;
    }

    public void setDecreaseClicked(OnClickListener decreaseClicked) {
        this.decreaseClicked = decreaseClicked;
    }

    public void setIncreaseClicked(OnClickListener increaseClicked) {
        this.increaseClicked = increaseClicked;
    }

    /**
     * Inflates the stepper layout into this view and binds the child fields, so it must run before
     * any field is used; every constructor calls it. The default button handlers forward to
     * increaseClicked or decreaseClicked if set, and open and showAndPerformLocalCalculation
     * replace them.
     */
    public void init() {
        inflate(getContext(), R.layout.widget_product_tile_stepper, this);
        ButterKnife.bind(this);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.global_red));
        add.setOnClickListener(view -> {
            if (increaseClicked != null) increaseClicked.onClick(view);
        });
        subtract.setOnClickListener(view -> {
            if (decreaseClicked != null) decreaseClicked.onClick(view);
        });

        setClickable(true);
        setFocusable(true);
    }

    /**
     * Emits once per click on either instructions button; only the one made visible by setUpView
     * can be tapped.
     */
    public Observable<Object> instructionsClicked() {
        return Observable.merge(
                addInstructions.getClickedAsObservable(),
                editInstructions.getClickedAsObservable()
        );
    }

    public void setQuantityText(String quantityText) {
        stepperQuantity.setText(quantityText);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through ContextCompat.
     */
    public void setStepperBackgroundColor(int backgroundColor) {
        setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /**
     * Posted to the main looper, so it can be called from any thread. The quantity and both
     * buttons fade to transparent, and FadeListener then sets them GONE and restores their alpha
     * to 1. After a 500 ms delay the success check fades in, and when that ends the whole stepper
     * fades out after another 500 ms and is set GONE.
     */
    public void hide() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!_closing) {
                _closing = true;

                stepperQuantity.animate()
                        .alpha(0)
                        .setListener(new FadeListener(stepperQuantity))
                        .start();

                subtract.animate()
                        .alpha(0)
                        .setListener(new FadeListener(subtract))
                        .start();

                add.animate()
                        .alpha(0)
                        .setListener(new FadeListener(add))
                        .start();

                successCheckbox.animate()
                        .setStartDelay(STEPPER_TRANSITION_DELAY_MILLISECONDS)
                        .alpha(1)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                // An earlier hide leaves the check at alpha 1, so it is reset to 0
                                // before becoming visible so the fade starts from fully
                                // transparent.
                                successCheckbox.setAlpha(0);
                                successCheckbox.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // The FadeListener on the stepper itself sets it GONE and restores
                                // alpha 1, so a later setUpView shows it opaque.
                                animate()
                                        .alpha(0)
                                        .setStartDelay(STEPPER_TRANSITION_DELAY_MILLISECONDS)
                                        .setListener(new FadeListener(ProductTileStepper.this) {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                // _closing clears only at the very end of the
                                                // sequence, so any hide call during any stage is
                                                // ignored.
                                                _closing = false;
                                            }
                                        })
                                        .start();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        })
                        .start();
            }
        });
    }

    /**
     * Puts the stepper back into its editing state on the main looper. It cancels any hide
     * animation still running, hides the success check, shows the quantity and buttons, picks the
     * instructions button, and makes the stepper visible with a transition on the parent. The
     * stored instructionsAction is read inside the posted block, so the value current when the
     * block runs wins.
     */
    private void setUpView(InstructionsAction instructionsAction) {
        this.instructionsAction = instructionsAction;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (_closing) {
                stepperQuantity.animate().cancel();
                subtract.animate().cancel();
                add.animate().cancel();
                successCheckbox.animate().cancel();
                this.animate().cancel();
            }

            successCheckbox.setVisibility(GONE);
            stepperQuantity.setVisibility(VISIBLE);
            add.setVisibility(VISIBLE);
            subtract.setVisibility(VISIBLE);

            // A focus accessibility event on the quantity lets a screen reader announce it when
            // the stepper opens.
            stepperQuantity.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
            );
            addInstructions.setVisibility(this.instructionsAction == InstructionsAction.Add ? VISIBLE : GONE);
            editInstructions.setVisibility(this.instructionsAction == InstructionsAction.Edit ? VISIBLE : GONE);
            // The cast requires the parent to be a ViewGroup at the moment the posted block runs.
            TransitionManager.beginDelayedTransition((ViewGroup) getParent());
            setVisibility(VISIBLE);
        });
    }

    public void show(@NonNull InstructionsAction instructionsAction) {
        setUpView(instructionsAction);
    }

    /**
     * Steps the entry's quantity locally and emits the entry on every change, starting with the
     * initial value, with no debounce and no completion. The start is the rounded effective
     * quantity raised to at least the product's minimum order quantity; for example, 0.6 rounds to
     * 1, and with a minimum of 2 the stepper starts at 2. Each tap also forwards to
     * increaseClicked or decreaseClicked.
     */
    public Observable<ICartEntry> showAndPerformLocalCalculation(@NonNull ICartEntry entry, InstructionsAction instructionsAction) {
        int initialValue = (int) Math.round(ICartEntryKt.getEffectiveQuantity(entry));
        IProduct product = entry.getProduct();
        BigDecimal minOrderQuantity = BigDecimal.ZERO;
        if (product != null && product.getMinOrderQuantity() != null)
            minOrderQuantity = product.getMinOrderQuantity();

        // A BehaviorSubject gives a new subscriber the current quantity at once and gives
        // getValue() a value from the start.
        BehaviorSubject<Integer> quantitySubject = BehaviorSubject.createDefault(Math.max(initialValue, minOrderQuantity.intValue()));

        add.setOnClickListener(view -> {
            quantitySubject.onNext(increment(quantitySubject.getValue(), entry));
            increaseClicked.onClick(view);
        });
        subtract.setOnClickListener(view -> {
            quantitySubject.onNext(decrement(quantitySubject.getValue(), entry));
            decreaseClicked.onClick(view);
        });

        setUpView(instructionsAction);

        // Each quantity is passed to setEffectiveQuantity and the same entry object is emitted,
        // after the display text is updated. The last map only widens the type to ICartEntry.
        return quantitySubject.map(newQuantity -> {
            ICartEntryKt.setEffectiveQuantity(entry, newQuantity);
            return entry;
        }).doOnNext(newEntry -> stepperQuantity.setText(ICartEntryKt.getDisplayQuantity(newEntry)))
                .map(e -> e);
    }

    /**
     * Uses the same start-quantity rule as showAndPerformLocalCalculation. Taps only step the
     * local quantity, and the result is a single pair of the starting quantity and the updated
     * item.
     */
    public Observable<Pair<Integer, EntriesItem>> open(
            @NonNull EntriesItem item,
            InstructionsAction instructionsAction) {

        this.instructionsAction = instructionsAction;

        int initialValue = (int) Math.round(ICartEntryKt.getEffectiveQuantity(item));
        IProduct product = item.getProduct();
        BigDecimal minOrderQuantity = BigDecimal.ZERO;
        if (product != null && product.getMinOrderQuantity() != null)
            minOrderQuantity = product.getMinOrderQuantity();

        BehaviorSubject<Integer> quantitySubject = BehaviorSubject.createDefault(Math.max(initialValue, minOrderQuantity.intValue()));

        // These replace init's handlers, so increaseClicked and decreaseClicked are not called
        // while open's handlers are installed.
        add.setOnClickListener(view ->
                quantitySubject.onNext(increment(quantitySubject.getValue(), item))
        );
        subtract.setOnClickListener(view ->
                quantitySubject.onNext(decrement(quantitySubject.getValue(), item))
        );

        setUpView(instructionsAction);

        // Two sources race: the debounced quantity changes, and closeAndSubmit mapped to the
        // latest quantity. take(1) keeps whichever arrives first and disposes the other. The
        // BehaviorSubject's initial value also goes through the debounce, so with no taps the
        // starting quantity is emitted once the period passes.
        return Observable.merge(
                quantitySubject
                        .map(newQuantity -> {
                            ICartEntryKt.setEffectiveQuantity(item, newQuantity);
                            return item;
                        })
                        .doOnNext(newEntriesItem -> stepperQuantity.setText(
                                ICartEntryKt.getDisplayQuantity(newEntriesItem)))
                        .debounce(ProductTileStepper.STEPPER_TRANSITION_DELAY_MILLISECONDS *
                                        (AccessibilityUtils.isTalkbackEnabled(getContext()) ?
                                                ProductTileStepper.ACCESSIBILITY_MULTIPLIER :
                                                ProductTileStepper.MULTIPLIER),
                                TimeUnit.MILLISECONDS),
                closeAndSubmit
                        .flatMap(o -> quantitySubject)
                        .map(q -> {
                            ICartEntryKt.setEffectiveQuantity(item, q);
                            return item;
                        })
        )
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(newEntriesItem -> {
                    // Compares against the rounded starting quantity through BigDecimal. A change
                    // such as 1 to 3 plays hide's success animation, and so does a start of 0
                    // raised to a minimum of 2 with no taps, since 2 ≠ 0. An unchanged quantity
                    // only closes.
                    if (BigDecimal.valueOf(ICartEntryKt.getEffectiveQuantity(newEntriesItem))
                            .compareTo(BigDecimal.valueOf(initialValue)) != 0) {
                        hide();
                    } else {
                        close();
                    }
                })
                .doOnDispose(() -> {
                    // Disposing the subscription closes the stepper.
                    close();
                })
                .map(newEntriesItem -> Pair.create(initialValue, newEntriesItem));
    }

    /**
     * A null current quantity counts as 1. The product's interval is added and the sum is capped
     * at the maximum order quantity truncated to int; for example, 4 with interval 2 and maximum 5
     * gives min(6, 5) = 5. With no product or no interval the step is 0 and the quantity stays the
     * same.
     */
    private static Integer increment(Integer i, @NonNull ICartEntry item) {
        int quantity = i != null ? i : 1;

        int interval = 0;
        // With no product maximum the cap is Integer.MAX_VALUE, so the min leaves the sum
        // unchanged.
        BigDecimal maxOrderQuantity = BigDecimal.valueOf(Integer.MAX_VALUE);

        IProduct product = item.getProduct();
        if (product != null) {
            Integer productInterval = product.getInterval();
            if (productInterval != null)
                interval = productInterval;

            BigDecimal productMaxOrderQuantity = product.getMaxOrderQuantity();
            if (productMaxOrderQuantity != null)
                maxOrderQuantity = productMaxOrderQuantity;
        }

        return Math.min(quantity + interval, maxOrderQuantity.intValue());
    }

    /**
     * A null current quantity counts as 1. The interval is subtracted and the result floored at 0;
     * for example, 1 with interval 2 gives 0. The minimum order quantity is not applied here.
     */
    private static Integer decrement(Integer i, @NonNull ICartEntry item) {
        int quantity = i != null ? i : 1;
        int interval = 0;

        IProduct product = item.getProduct();
        Integer productInterval;
        if (product != null && (productInterval = product.getInterval()) != null)
            interval = productInterval;

        return Math.max(quantity - interval, 0);
    }

    /**
     * Posted to the main looper; hides the stepper with a transition on the parent, without the
     * success animation.
     */
    public void close() {
        new Handler(Looper.getMainLooper()).post(() -> {
            TransitionManager.beginDelayedTransition((ViewGroup) getParent());
            setVisibility(GONE);
        });
    }

    /**
     * Makes a pending open emit the current quantity at once; with no subscriber the
     * PublishSubject drops the signal.
     */
    public void closeAndSubmit() {
        closeAndSubmit.onNext(com.allelin.common.util.Object.NULL);
    }

    /**
     * Ends a fade-out by setting the view GONE and restoring alpha to 1, so the view is opaque the
     * next time it is made visible.
     */
    static class FadeListener extends AnimatorListenerAdapter {

        final View view;

        public FadeListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            view.setVisibility(GONE);
            view.setAlpha(1);
        }
    }
}
