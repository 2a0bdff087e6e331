/*
 * Declares the checkout screen's input streams and error modals, and maps each cart state to its
 * checkout sections and each section to a view id. CartState.getCheckoutSections copies one of
 * three fixed EnumSets into a new list, which comes out in enum declaration order. getLayoutId
 * then resolves each section to its view. The default getCheckoutSections method only delegates to
 * the CartState.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.cnc.R;
import com.allelin.common.api.errors.LDError;
import com.allelin.pcxcore.IContextProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import teldara.rx_and_view_controller.IRxViewController;

public interface ICheckoutViewController extends IRxViewController, IContextProvider {

    Observable<Object> getUpClickedAsObservable();
    Observable<Object> getBackClickedAsObservable();
    Observable<Object> getPlaceOrderClickedAsObservable();
    Observable<Boolean> getReceiveTextUpdatesChangesAsObservable();
    Observable<String> getPhoneNumberAsObservable();
    Observable<String> getPhoneNumberSaveClickedAsObservable();
    Observable<Integer> getBarcodeHeightAsObservable();
    Observable<Integer> getBarcodeWidthAsObservable();
    Observable<Object> showTryAgainErrorModal(LDError error);
    String getPickupInstructions();
    Observable<Object> showExitAppErrorModal();

    /**
     * Each state picks one section set; a state added without a case falls to the default and gets
     * an empty list, so no sections appear.
     */
    enum CartState {
        ShopScan,
        ClickCollect,
        ClickCollectLive;

        public List<CheckoutSection> getCheckoutSections() {
            switch (this) {
                case ClickCollect:
                    // Copying means a caller that edits the returned list cannot change the shared
                    // static set.
                    return new ArrayList<>(CheckoutSection.clickAndCollectSections);
                case ShopScan:
                    return new ArrayList<>(CheckoutSection.shopScanSections);
                case ClickCollectLive:
                    return new ArrayList<>(CheckoutSection.liveOrderSections);
                default:
                    return new ArrayList<>();
            }
        }
    }

    enum CheckoutSection {
        BARCODE, PICKUP_LOCATION_TIME, PAYMENT, CONTACT_INFO, ORDER_SUMMARY, ORDER_DETAILS,
        LOCATION_DETAILS, ADDITIONAL_INSTRUCTIONS, PLACE_ORDER, DONE;

        protected static final Set<CheckoutSection> shopScanSections =
                EnumSet.of(BARCODE, ORDER_SUMMARY, ORDER_DETAILS);

        protected static final Set<CheckoutSection> clickAndCollectSections =
                EnumSet.of(PICKUP_LOCATION_TIME, PAYMENT, CONTACT_INFO, ORDER_SUMMARY, ORDER_DETAILS,
                        ADDITIONAL_INSTRUCTIONS, PLACE_ORDER);

        /**
         * EnumSet ignores the order passed to of(): this set iterates PAYMENT, ORDER_SUMMARY,
         * ORDER_DETAILS, LOCATION_DETAILS, ADDITIONAL_INSTRUCTIONS, DONE, because LOCATION_DETAILS
         * is declared after ORDER_DETAILS.
         */
        protected static final Set<CheckoutSection> liveOrderSections =
                EnumSet.of(LOCATION_DETAILS, PAYMENT, ORDER_SUMMARY, ORDER_DETAILS, ADDITIONAL_INSTRUCTIONS, DONE);

        /**
         * Every constant has a case, so the default returning 0 is reached only if a constant is
         * added without a matching case.
         */
        public int getLayoutId() {
            switch (this) {
                case BARCODE:
                    return R.id.sns_header;
                case PICKUP_LOCATION_TIME:
                    return R.id.checkout_pickup_section;
                case PAYMENT:
                    return R.id.checkout_payment_section;
                case ORDER_SUMMARY:
                    return R.id.checkout_order_summary_section;
                case ORDER_DETAILS:
                    return R.id.checkout_order_details_section;
                case LOCATION_DETAILS:
                    return R.id.checkout_location_details_section;
                case ADDITIONAL_INSTRUCTIONS:
                    return R.id.checkout_additional_instructions_section;
                case PLACE_ORDER:
                    return R.id.checkout_place_order_layout;
                case DONE:
                    return R.id.checkout_done_layout;
                case CONTACT_INFO:
                    return R.id.checkout_contact_section;
                default:
                    return 0;
            }
        }
    }

    /**
     * Each call returns a new mutable list for the given state.
     */
    default List<CheckoutSection> getCheckoutSections(CartState cartState) {
        return cartState.getCheckoutSections();
    }

}
