/*
 * A toolbar cart button that inflates its own layout and, once attached to a window, runs three Rx
 * pipelines that each end when the view detaches. The first shows or hides the whole button based
 * on app mode and whether the cart can be shopped. The second sums the cart entry quantities into
 * the badge text and accessibility label, and announces changes. The third swaps the badge for a
 * progress bar while a cart sync runs. The last announcement is kept in a static subject, so every
 * instance shares it.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cnc.R;
import com.allelin.common.AppModeManager;
import com.allelin.common.LDApp;
import com.allelin.common.db.CartSyncManager;
import com.allelin.common.util.LDTranformers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

public class LDCartToolbarButtonLayout extends ConstraintLayout {

    /**
     * Holds the last formatted accessibility label that was announced, across all instances and
     * re-attaches, so a newly attached button does not announce a count that is already known.
     */
    private static BehaviorSubject<String> lastAnnouncedQuantity = BehaviorSubject.create();

    @BindView(R.id.cart_toolbar_btn)
    LDImageButton cartBtn;

    @BindView(R.id.cart_quantity)
    LDTextView quantity;

    @BindView(R.id.cart_sync_progress)
    LDProgressBar progressBar;

    public LDImageButton getCartBtn() {
        return cartBtn;
    }

    public LDTextView getQuantity() { return quantity; }

    public LDCartToolbarButtonLayout(Context context) {
        super(context);
        init(null);
    }

    public LDCartToolbarButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LDCartToolbarButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The button is hidden when the mode is CNC_DISABLED or the cart is not shoppable.
        // startWith(GONE) keeps it hidden until both sources have emitted, and
        // distinctUntilChanged skips repeated setVisibility calls.
        Observable.combineLatest(
                LDApp.getAppComponent().getAppModeManager().getAppModeObservable(),
                LDApp.getDb().getCartManager().isCartShoppable(),
                Pair::new
        )
                .observeOn(AndroidSchedulers.mainThread())
                .map(appModeCartShoppablePair -> appModeCartShoppablePair.first.equals(AppModeManager.AppMode.CNC_DISABLED) || !appModeCartShoppablePair.second)
                .map(disabled -> disabled ? GONE : VISIBLE)
                .startWith(GONE)
                .distinctUntilChanged()
                .doOnNext(this::setVisibility)
                .takeUntil(RxView.detaches(this))
                .subscribe();

        // The total is the sum of requireQuantity over every entry. startWith(0) makes an empty
        // list reduce to 0 instead of an empty Maybe, which flatMapMaybe would drop. For example,
        // quantities 2 and 3 give 0+2+3 = 5, shown as "5".
        LDApp.getDb().getCartManager().getEntriesAsFlowable()
                .toObservable()
                .flatMapMaybe(entries -> Observable.fromIterable(entries)
                        .map(ICartEntryKt::requireQuantity)
                        .startWith(0)
                        .reduce((i1, i2) -> i1 + i2))
                .distinctUntilChanged()
                .map(i -> "" + i)
                .observeOn(AndroidSchedulers.mainThread())
                // Update the displayed quantity
                .doOnNext(quantity::setText)
                // Update accessibility text
                .map(str -> String.format(getContext().getString(R.string.and_cart_button_acc_label_format), str))
                .doOnNext(quantity::setContentDescription)
                // Determine if this is a different number than last announcement
                .compose(LDTranformers.filterWithLatestFrom(lastAnnouncedQuantity.startWith(""), (curr, last) -> !curr.equals(last)))
                // For changed quantities, send announcement to accessibility service
                .doOnNext(str -> quantity.announceForAccessibility(str))
                .doOnNext(str -> lastAnnouncedQuantity.onNext(str))
                .takeUntil(RxView.detaches(this))
                .subscribe();

        // While a sync is active, the quantity text is replaced by the progress bar.
        CartSyncManager.getCartSyncActive()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::setCartSyncing)
                .takeUntil(RxView.detaches(this))
                .subscribe();
    }

    private void setCartSyncing(boolean syncing) {
        quantity.setVisibility(syncing ? GONE : VISIBLE);
        progressBar.setVisibility(syncing ? VISIBLE : GONE);
    }

    /**
     * The layout must be inflated before binding, because binding looks up the child views inside
     * it. attrs is not read.
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.button_cart_toolbar, this);
        ButterKnife.bind(this);
    }
}
