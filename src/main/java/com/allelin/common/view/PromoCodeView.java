/*
 * Shows a collapsible promo-code entry form above a list of applied vouchers, and passes its
 * clicks and entered text to an injected view model whose streams this view renders. Construction
 * injects dependencies, inflates the layout and binds views. bind must then be called with a
 * lifecycle controller: it first lets the view model build its streams from this view's click
 * sources, then subscribes to them until the lifecycle ends. The nested adapter reads the view's
 * isEditable flag to decide whether rows show a delete icon, and sends delete taps to the view
 * model through a subject.
 */
package com.allelin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.models.cart.AppliedVouchersItem;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.interfaces.ILDButton;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.LDUtilities;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import teldara.rx_and_view_controller.IRxViewController;

import kotlin.Unit;

public class PromoCodeView extends LinearLayout implements IPromoCodeView {
    @Inject
    protected PromoCodeViewModel viewModel;
    @Inject
    protected AnalyticsManager analyticsManager;
    @BindView(R.id.promo_add_code)
    LDButton addCode;
    @BindView(R.id.promo_apply_button)
    LDButton applyButton;
    @BindView(R.id.promo_code_text)
    LDInputView promoCodeText;
    @BindView(R.id.promo_code_layout)
    LinearLayout promoLayout;
    @BindView(R.id.promo_code_list)
    RecyclerView promoCodesList;
    public Observable<String> error;
    private PromoCodeAdapter adapter = new PromoCodeAdapter();
    /**
     * Read by the adapter while binding each row, so a change only shows after a full rebind.
     */
    private boolean isEditable = true;

    public PromoCodeView(final Context context) {
        super(context);
        init();
    }

    public PromoCodeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromoCodeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PromoCodeView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Hides the apply and add buttons when not editable, and rebinds every row so each delete icon
     * follows the new flag.
     */
    public void setEnabledPromoCodeView(final boolean isEditable) {
        this.applyButton.setVisibility(isEditable ? VISIBLE : GONE);
        this.addCode.setVisibility(isEditable ? VISIBLE : GONE);

        this.isEditable = isEditable;
        this.adapter.notifyDataSetChanged();
    }

    public void bind(IRxViewController viewController) {
        // The view model assigns its streams inside init, so this call must come before any of
        // them is read below.
        this.viewModel.init(this);

        // Each toggle shows or hides the form, relabels the add button and opens or closes the
        // soft keyboard; clicks arrive on the main thread, so no scheduler switch is needed here.
        this.viewModel.actionState.doOnNext(data -> {
            promoLayout.setVisibility(data.second);
            addCode.setText(data.first);

            if (data.second == View.VISIBLE) {
                LDUtilities.showSoftKeyboard(getContext(), promoCodeText.getEditText());
            } else {
                LDUtilities.hideKeyboardFromWindow(promoCodeText.getEditText(), getContext());
            }
        }).filter(code -> Objects.requireNonNull(code.second).intValue() == VISIBLE)
            .doOnNext(code -> this.analyticsManager.trackAction(Analytics.Action.ADD_PROMO_CODE))
            .compose(viewController.bindToLifecycle())
            .subscribe();

        this.viewModel.promoCodesObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(code -> {
                adapter.items = code;
                adapter.notifyDataSetChanged();
            })
            .compose(viewController.bindToLifecycle())
            .subscribe();

        this.viewModel.applyPromoCodeSuccessful
            .doOnNext(code -> {
                Boolean wasSuccessful = Objects.requireNonNull(code.first);
                String promoCode = Objects.requireNonNull(code.second);

                // Only a successful apply clears the input; a rejected code stays in place for
                // editing.
                if (wasSuccessful) {
                    promoCodeText.setText(null);
                }

                // The three temporary tags are set before the apply action is tracked, so that
                // event carries whether this attempt succeeded and which code was tried.
                analyticsManager.setTempTag(Analytics.TempKey.CHECKOUT_PROMO_CODE_FAILURE, !wasSuccessful);
                analyticsManager.setTempTag(Analytics.TempKey.CHECKOUT_PROMO_CODE_SUCCESS, wasSuccessful);
                analyticsManager.setTempTag(Analytics.TempKey.CHECKOUT_PROMO_CODE, promoCode);
                analyticsManager.trackAction(Analytics.Action.CHECKOUT_APPLY_PROMO_CODE);
            })
            .compose(viewController.bindToLifecycle())
            .subscribe();

        // Exposes the view model's delete-error stream to outside subscribers, so error is null
        // until bind has run; this view does not render it itself.
        error = viewModel.error;
        // Show the error styling, then restore the default styling after five seconds
        this.viewModel.addCodeError
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(error -> {
                // The error text is shown on the input and the apply button switches to the
                // secondary background.
                promoCodeText.setError(error);
                applyButton.setButtonClass(ILDButton.ButtonClass.Flat);
                applyButton.setButtonBackground(ILDWidget.WidgetColor.Secondary);
                applyButton.setButtonForeground(ILDWidget.WidgetColor.Light);
                applyButton.invalidateStyle();
            })
            .flatMap(flat -> Observable.just(true)
                .delay(5, TimeUnit.SECONDS))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(error -> {
                promoCodeText.setError(null);

                applyButton.setButtonClass(ILDButton.ButtonClass.Flat);
                applyButton.setButtonBackground(ILDWidget.WidgetColor.Dark);
                applyButton.setButtonForeground(ILDWidget.WidgetColor.Light);
                applyButton.invalidateStyle();
            })
            .compose(viewController.bindToLifecycle())
            .subscribe();

    }

    private void init() {
        // Injection runs first, so viewModel and analyticsManager are set before anything can call
        // bind.
        LDApp.getAppComponent().inject(this);

        // The layout is inflated into this view before binding, because the bound ids are looked
        // up among this view's children.
        inflate(getContext(), R.layout.view_promo_code, this);
        ButterKnife.bind(this);

        promoCodesList.setLayoutManager(new LinearLayoutManager(getContext()));
        promoCodesList.setAdapter(adapter);
    }

    @Override
    public Integer promoLayoutVisibility() {
        return promoLayout.getVisibility();
    }

    @Override
    public Observable<Unit> getActionClickedAsObservable() {
        return RxView.clicks(addCode);
    }

    @Override
    public Observable<String> getInputtedPromoCodeAsObservable() {
        // The text is read at click time, so each click emits the input's current contents, still
        // untrimmed.
        return RxView.clicks(applyButton).map(ignored -> promoCodeText.getText().toString());
    }

    @Override
    public Observable<AppliedVouchersItem> getItemDeleteClickedAsObservable() {
        // hide exposes the subject only as an Observable, so subscribers cannot push items into
        // it.
        return adapter.deleteClicked.hide();
    }

    class PromoCodeAdapter extends RecyclerView.Adapter<PromoCodeAdapter.PromoCodeViewHolder> {
        /**
         * Multicasts delete taps to whoever subscribed through getItemDeleteClickedAsObservable;
         * taps made while nobody is subscribed are dropped.
         */
        PublishSubject<AppliedVouchersItem> deleteClicked = PublishSubject.create();
        /**
         * Replaced by reference with each list the view model emits, followed by a full rebind.
         */
        public List<AppliedVouchersItem> items = new ArrayList<>();

        @NonNull
        @Override
        public PromoCodeAdapter.PromoCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PromoCodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_promo_code, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PromoCodeAdapter.PromoCodeViewHolder viewHolder, int position) {
            viewHolder.promoCode.setText(items.get(position).getVoucherCode());
            viewHolder.promoDescription.setText(items.get(position).getDescription());
            viewHolder.promoCodeDiscount.setText(items.get(position).getValueFormatted());

            viewHolder.delete.setVisibility(isEditable ? View.VISIBLE : View.GONE);
            // The position is looked up at tap time rather than captured at bind time, so the
            // listener still finds the right voucher after rows move.
            viewHolder.delete.setOnClickListener(v -> deleteClicked.onNext(items.get(viewHolder.getAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class PromoCodeViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.promo_code_desc)
            LDTextView promoDescription;
            @BindView(R.id.promo_code)
            LDTextView promoCode;
            @BindView(R.id.promo_code_discount)
            LDTextView promoCodeDiscount;
            @BindView(R.id.promo_code_delete)
            ImageView delete;

            public PromoCodeViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
