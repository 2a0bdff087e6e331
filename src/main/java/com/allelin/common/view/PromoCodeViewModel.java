/*
 * Turns the view's click and text streams into streams the view renders: the toggle label and
 * visibility, the applied voucher list, a success flag for each apply, and error messages. init
 * must run before any public stream other than error and addCodeError is read, because init
 * assigns them. The promoCodes field is shared state: the database stream and successful apply and
 * delete responses overwrite it, and the toggle logic reads it to pick a label.
 */
package com.allelin.common.view;

import android.view.View;

import androidx.core.util.Pair;

import com.allelin.cnc.R;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.cart.AppliedVouchersItem;
import com.allelin.common.api.models.cart.CartResponse;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PromoCodeViewModel {
    public Observable<String> error;
    public Observable<String> addCodeError;
    public Observable<List<AppliedVouchersItem>> promoCodesObservable;
    public Observable<Pair<String, Integer>> actionState;
    public Observable<Pair<Boolean, String>> applyPromoCodeSuccessful;
    public Observable<Boolean> loading;
    private PublishSubject<String> errorSubject;
    private PublishSubject<String> addErrorSubject;
    private List<AppliedVouchersItem> promoCodes;
    private final CartServiceApi.applyVoucher applyVoucher;
    private final CartServiceApi.deleteVoucher deleteVoucher;
    private final LDDatabase database;

    @Inject
    public PromoCodeViewModel(final CartServiceApi.applyVoucher applyVoucher, final CartServiceApi.deleteVoucher deleteVoucher, final LDDatabase database) {
        super();

        this.errorSubject = PublishSubject.create();
        this.addErrorSubject = PublishSubject.create();
        this.promoCodes = new ArrayList<>();
        this.error = errorSubject.hide();
        this.addCodeError = addErrorSubject.hide();

        this.applyVoucher = applyVoucher;
        this.deleteVoucher = deleteVoucher;
        this.database = database;
    }

    public void init(IPromoCodeView iPromoCodeView) {
        // Each add-code click flips the form. If the layout is visible, it is hidden and the
        // button shows the add label, or the additional-code label when vouchers are already
        // applied. If it is hidden, it is shown and the button reads as cancel.
        this.actionState = iPromoCodeView.getActionClickedAsObservable().map(ignore -> {
            if (iPromoCodeView
                .promoLayoutVisibility() == View.VISIBLE) {
                if (promoCodes.isEmpty()) {
                    return new Pair<>(iPromoCodeView.getContext().getString(R.string.checkout_button_add_promo_code), View.GONE);
                }
                return new Pair<>(iPromoCodeView.getContext().getString(R.string.and_checkout_button_add_promo_code_additional_cta), View.GONE);
            }

            return new Pair<>(iPromoCodeView.getContext().getString(R.string.alert_cancel), View.VISIBLE);
        });

        Observable<List<AppliedVouchersItem>> deleteVouchersObservable = iPromoCodeView.getItemDeleteClickedAsObservable()
            .flatMap(voucher -> deleteVoucher.asObservable(voucher.getVoucherCode()))
            .map(response -> updateCart(response, true));

        // Trimming before the empty check drops blank submissions, so three spaces trigger no
        // request, while " SAVE10 " is sent as "SAVE10".
        Observable<String> codeObservable = iPromoCodeView.getInputtedPromoCodeAsObservable()
            .map(String::trim)
            .filter(code -> !code.isEmpty())
            .share();

        // share keeps the request chain to one per code, even though both the success stream and
        // the list stream read these responses.
        Observable<Response<CartResponse>> applyVoucherResponse = codeObservable.flatMap(applyVoucher::asObservable).share();

        // The success flag is paired with the most recently submitted code, which the view logs
        // for analytics.
        this.applyPromoCodeSuccessful = applyVoucherResponse.map(Response::isSuccessful).withLatestFrom(codeObservable, Pair::new);

        this.promoCodesObservable = Observable.merge(applyVoucherResponse.map(response -> updateCart(response, false)),
            database.getCartManager().getCart()
                .toObservable()
                .map(value -> value.get().getAppliedVouchers())
                .map(vouchers -> {
                    this.promoCodes = vouchers;

                    return vouchers;
                }), deleteVouchersObservable);
    }

    /**
     * A successful response saves the new cart and replaces promoCodes. A failure with a message
     * goes to the delete or the add error stream, depending on the flag, and a failure without a
     * message emits nothing. Either way the current list is returned, so a failed request re-emits
     * the unchanged list.
     */
    private List<AppliedVouchersItem> updateCart(Response<CartResponse> response, boolean isDeletingVoucher) {
        if (response.isSuccessful()) {
            this.database.getCartManager().update(Cart.from(response.getResult()));
            promoCodes = response.getResult().getAppliedVouchers();
        } else if (response.getError().getMessage() != null) {
            if (isDeletingVoucher) {
                errorSubject.onNext(response.getError().getMessage());
            } else {
                addErrorSubject.onNext(response.getError().getMessage());
            }
        }

        return promoCodes;
    }
}
