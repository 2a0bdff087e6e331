/*
 * Represents one selectable points amount: a tap emits that amount on its own stream and also
 * builds a redeem-points message pushed into a behavior subject passed in from outside.
 */
package com.allelin.checkoutui.viewmodel

import android.content.Context

import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.style.WidgetTextStyle
import ca.allelin.pizazz.component.widget.PcxAttributedText

import com.allelin.checkoutui.R
import com.allelin.pcxcore.replaceAll

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class PCOPointsItemViewModel(
    val points: String,
    private val redeemPointsSubject: BehaviorSubject<String>
) : CheckoutPCOItemViewModel() {

    private val pointsSubject: PublishSubject<String> = PublishSubject.create()
    val onPointsClick: Observable<String> = pointsSubject.hide()
    /**
     * The points argument, not the points field, is what gets emitted and put into the message.
     */
    fun pointsClicked(points: String, context: Context) {
        pointsSubject.onNext(points)
        // The redeem-points template goes through replaceAll with an attributed text built from
        // the points, dark colour and body style.
        val pco = context.getString(R.string.pco_redeem_points).replaceAll(PcxAttributedText(
            context,
            com.teldara.pcxcore.R.string.key_value,
            points,
            WidgetTextColor.DARK,
            WidgetTextStyle.BODY1
        ))
        // Only the plain string reaches the shared subject, which as a BehaviorSubject replays the
        // latest message to new subscribers.
        redeemPointsSubject.onNext(pco.toString())
    }
}
