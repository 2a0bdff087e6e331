/*
 * A compound view that inflates the choose-location layout into itself and shows one of four
 * button states. setUp cross-fades to a state by hiding every child it manages and then showing
 * the ones that state needs. storeClicked exposes clicks from the two store buttons as one stream.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager

import ca.allelin.pizazz.component.R

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

class PcExpressChooseLocationView : LinearLayout {


    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Every other constructor delegates here, so the layout is inflated exactly once per
        // instance.
        View.inflate(context, R.layout.choose_location_button, this)
    }

    constructor(context: Context?) : this(context, null, 0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setUp(state: ButtonState) {
        // Starting the transition before the visibility changes lets the cross-fade animate every
        // change made below.
        TransitionManager.beginDelayedTransition(
            this,
            TransitionInflater
                .from(context)
                .inflateTransition(R.transition.cross_fade)
        )
        // All five children are hidden first so each state shows only its own views, whatever the
        // previous state was.
        findViewById<LinearLayout>(R.id.choose_location_loading)!!.visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.pickup_here)!!.visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.shop_here)!!.visibility = View.GONE
        findViewById<PcExpressButton>(R.id.store_details_browse_cta)!!.visibility = View.GONE
        findViewById<PcExpressButton>(R.id.store_details_cta)!!.visibility = View.GONE
        when (state) {
            ButtonState.Loading -> {
                findViewById<PcExpressButton>(R.id.store_details_cta)!!.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.choose_location_loading)!!.visibility = View.VISIBLE
            }
            ButtonState.PickupHere -> {
                findViewById<PcExpressButton>(R.id.store_details_cta)!!.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.pickup_here)!!.visibility = View.VISIBLE
                // A null message leaves date_text with whatever text it already had.
                if (state.message != null) {
                    findViewById<PcExpressTextView>(R.id.date_text)!!.text = state.message
                }
            }
            ButtonState.ShopHere -> {
                findViewById<PcExpressButton>(R.id.store_details_cta)!!.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.shop_here)!!.visibility = View.VISIBLE
            }
            ButtonState.Browse -> {
                findViewById<PcExpressButton>(R.id.store_details_browse_cta)!!.visibility =
                    View.VISIBLE
            }
        }
    }

    enum class ButtonState {
        Loading, PickupHere, ShopHere, Browse;

        /**
         * Stored on the enum constant itself, so one value is shared by every use of that constant
         * until it is changed; only PickupHere reads it in setUp.
         */
        var message: String? = null
    }

    fun storeClicked(): Observable<Unit> {
        // Emits Unit when either store button is clicked; setUp shows at most one of them at a
        // time.
        return Observable.merge(findViewById<PcExpressButton>(R.id.store_details_cta)!!.clicks(), findViewById<PcExpressButton>(R.id.store_details_browse_cta)!!.clicks())
    }
}
