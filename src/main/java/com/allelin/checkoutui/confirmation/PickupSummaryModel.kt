/*
 * Holds the pickup order summary for the confirmation screen and exposes its two button actions as
 * streams. Views call orderDetailsClicked() or callStoreClicked(), which push into private
 * subjects. Consumers subscribe through hidden Observables, so they cannot emit events themselves.
 * The nested progress model maps a cart status to a progress step.
 */
package com.allelin.checkoutui.confirmation

import com.allelin.cart.CartStatus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.Date

data class PickupSummaryModel(
    val total: BigDecimal,
    val pickupStartDate: Date?,
    val pickupEndDate: Date?,
    val type:OrderType,
    val totalItems:Int,
    val bannerLogo:Int,
    val phoneNumber:String? = null,
    val pickupProgress:PickupProgressModel? = null
) : OrderConfirmationModel() {

    /**
     * Because these subjects are declared in the body, they are not part of equals, hashCode or
     * copy. A copy gets new subjects that earlier subscribers never hear.
     */
    private val orderDetailsClickedSubject: PublishSubject<Unit> = PublishSubject.create()
    val orderDetailsClicked: Observable<Unit> = orderDetailsClickedSubject.hide()

    private val callStoreClickedSubject: PublishSubject<String> = PublishSubject.create()
    val callStoreClicked: Observable<String> = callStoreClickedSubject.hide()

    fun orderDetailsClicked() {
        orderDetailsClickedSubject.onNext(Unit)
    }

    fun callStoreClicked() {
        // A missing phone number still emits an event, as an empty string, so subscribers must
        // handle that case.
        callStoreClickedSubject.onNext(phoneNumber ?: "")
    }

    data class PickupProgressModel(
        val status: Status,
        val editCutoffTime:Date?
    ) {
        enum class Status {
            live,
            preparing,
            pickup;

            companion object {
                @Throws(NotImplementedError::class)
                fun from(status: CartStatus):Status? {
                    var cartStatus : Status? = null
                    when(status) {
                        CartStatus.SUBMITTED -> {
                            cartStatus = Status.live
                        }
                        CartStatus.READY_FOR_ACTION -> {
                            cartStatus = Status.preparing
                        }
                        CartStatus.READY_FOR_PICK_UP -> {
                            cartStatus = Status.pickup
                        }
                        // These statuses leave cartStatus unset, so OPEN, CLOSED, COMPLETED and
                        // CALCULATED all return null.
                        CartStatus.OPEN, CartStatus.CLOSED, CartStatus.COMPLETED, CartStatus.CALCULATED -> {

                        }
                        CartStatus.NO_MORE_SUBSTITUTION_REJECTIONS -> {
                            throw NotImplementedError()
                        }
                    }
                    return cartStatus
                }
            }
        }
    }

    enum class OrderType {
        sns,
        pick_up,
        courier
    }
}
