/*
 * Shows a product tile's quantity stepper: an add-to-cart button, plus and minus buttons and a
 * quantity label, with widths taken from the display. setUp must be called with an item. It first
 * styles the stepper through setStepper, then returns an Observable that merges the three click
 * streams into a running, clamped quantity. Each value updates the label at once, goes to the item
 * after a debounce, and after a further pause triggers animateStepper. The flags bAnimation and
 * notAdded are shared between the click filters, setStepper and the animation code.
 */
package com.allelin.pdp.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.CycleInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.allelin.pizazz.component.widget.PcExpressButton
import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.jakewharton.rxbinding3.view.clicks
import com.allelin.pdp.R
import com.allelin.pdp.interfaces.IPDStepperItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class PcExpressProductTileStepper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * True from animation start until it ends or is cancelled; every click stream filters on it,
     * so taps during an animation add nothing to the quantity.
     */
    private var bAnimation = false
    private var initDone = false
    /**
     * True while the background is red (quantity zero); setStepper sets it for a zero quantity and
     * animateStepper flips it each time it animates the colour.
     */
    private var notAdded = false
    private var hasInstruction = false
    /**
     * When true, a non-zero stepper uses the half width, and colour changes also animate the
     * width.
     */
    private var substitutable = false

    private var currentItem: IPDStepperItem? = null
    private var stepperFullWidth = 0
    private var stepperHalfWidth = 0

    init {
        inflate(context, R.layout.widget_pdp_product_tile_stepper, this)

        isClickable = true
        isFocusable = true

        // set stepper widths from the display size
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay

        val size = Point()
        display.getSize(size)
        stepperFullWidth = size.x

        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        // `shr 1` halves the screen width, and 16 dp is then added: on a 1080 px screen at density
        // 2.75 this gives 540 + 44 = 584 px.
        stepperHalfWidth = (stepperFullWidth shr 1) + (metrics.density * 16).toInt()
    }

    // Stepper Children
    private val stepper = findViewById<ConstraintLayout>(R.id.bg_stepper)
    private val subtract = findViewById<ImageButton>(R.id.stepper_subtract)
    private val add = findViewById<ImageButton>(R.id.stepper_add)
    private val success = findViewById<ImageView>(R.id.stepper_success)
    private val quantity = findViewById<PcExpressTextView>(R.id.stepper_quantity)
    private val addToCart = findViewById<PcExpressButton>(R.id.pcx_add_to_cart)

    /**
     * scan starts from item.quantity, and skip(1) drops that seed so subscribers see only
     * click-driven values. debounce waits 350 ms after the last change before calling
     * updateQuantity. switchMap then holds each value 2500 ms and drops the pending one if a newer
     * value arrives, so only the final value starts an animation.
     */
    fun <T: IPDStepperItem> setUp(item: T): Observable<Int> {

        // setStepper writes layoutParams.width, so the view must already have layout params from
        // its parent when setUp is called.
        setStepper(item)
        currentItem = item
        // Add to cart button
        val addClicked = addToCart
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { addToCart.visibility = View.GONE }
                .map { item.minOrderQuantity }
                .filter { !bAnimation }

        // Increment button
        val addStepper = add
                .clicks()
                .filter { !bAnimation }
                .map { item.interval }

        // Decrement button
        val subStepper = subtract
                .clicks()
                .filter { !bAnimation }
                .map { item.interval * -1 }

        // emit value only when there is activity on stepper
        return addClicked
                .mergeWith(addStepper)
                .mergeWith(subStepper)
                .scan(item.quantity, { x: Int, y: Int ->
                        (x + y).let {
                            // Clamp example with quantity 3, interval 1 and max 3: a tap on plus
                            // gives 4, which becomes 3. With min 2 and quantity 2, a tap on minus
                            // gives 1, which drops to 0. From 0, the add-to-cart button adds
                            // minOrderQuantity and yields exactly the minimum.
                            when {
                                it > item.maxOrderQuantity -> item.maxOrderQuantity
                                it < item.minOrderQuantity -> 0
                                else -> it
                        }
                    }
                })
                .skip(1)
                .doOnNext { quantity.text = item.formattedQuantityValue(it) }
                .debounce(350, TimeUnit.MILLISECONDS)
                .doOnNext{ i: Int -> item.updateQuantity(i) }
                .switchMap { Observable.just(it).delay(2500, TimeUnit.MILLISECONDS) }
                .doOnNext{ i: Int -> animateStepper(i == 0) }
    }

    private fun setStepper(item: IPDStepperItem) {
        // set stepper
        val stepperBackground = ContextCompat.getDrawable(context, R.drawable.stepper_background)!!.mutate() as GradientDrawable
        hasInstruction = item.hasInstruction
        substitutable = item.substitutable
        layoutParams.width = stepperFullWidth

        // Zero shows the red, full-width stepper with add-to-cart on top. Any other quantity shows
        // the green stepper with its label, narrowed to half width when substitutable.
        when (item.quantity) {
            0 -> {
                addToCart.visibility = View.VISIBLE
                stepperBackground.setColor(ContextCompat.getColor(context, R.color.pdp_stepper_red))
                stepper.background = stepperBackground
                notAdded = true
            }

            else -> {
                stepperBackground.setColor(ContextCompat.getColor(context, R.color.pdp_stepper_green))
                stepper.background = stepperBackground
                addToCart.visibility = View.GONE
                quantity.text = item.formattedQuantityValue(item.quantity)

                // if substitutable is true, use the half width
                if (substitutable) {
                    layoutParams.width = stepperHalfWidth
                }
            }
        }

        initDone = true
        stepper.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    /**
     * red is true when the settled quantity is 0.
     */
    private fun animateStepper(red: Boolean) {
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                bAnimation = true
            }

            override fun onAnimationEnd(animation: Animator?) {
                onAnimationDone()
            }

            override fun onAnimationCancel(animation: Animator?) {
                onAnimationDone()
            }

            override fun onAnimationRepeat(animation: Animator?) {}

            // Runs on both end and cancel, so clicks are re-enabled and, for a zero quantity, the
            // add-to-cart button returns even if the animation is interrupted.
            private fun onAnimationDone() {
                bAnimation = false

                if (red) {
                    addToCart.visibility = View.VISIBLE
                }
            }
        })

        // fade to success
        val fade = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(2500)
        // The cycle interpolator runs the value 1→0→1 over the first 1250 ms, so at 625 ms the
        // controls are hidden and the check mark fully shown. In the second half the value rises
        // above 1 and comes back to 1, so the animation ends with the controls opaque and the
        // check mark transparent.
        fade.interpolator = CycleInterpolator(1.0f)
        fade.addUpdateListener {
            val value = it.animatedValue as Float
            success.alpha = 1.0f - value
            subtract.alpha = value
            add.alpha = value
            quantity.alpha = value
        }

        // if stepper is colored and wants to turn red, or stepper is red and wants to turn
        // colored; change color of stepper accordingly
        val animateColor = red != notAdded
        val colorChange = if (animateColor) {
            notAdded = !notAdded
            val colorAnimation = ValueAnimator.ofInt(ContextCompat.getColor(context, if (red) R.color.pdp_stepper_green else R.color.pdp_stepper_red),
                    ContextCompat.getColor(context, if (red) R.color.pdp_stepper_red else R.color.pdp_stepper_green))
                    .setDuration(300)
            // Without ArgbEvaluator, ofInt would interpolate the packed colour integers
            // numerically and pass through unrelated colours.
            colorAnimation.setEvaluator(ArgbEvaluator())
            colorAnimation.interpolator = LinearInterpolator()
            colorAnimation.addUpdateListener {
                val color = it.animatedValue as Int
                val background = stepper.background as GradientDrawable
                background.setColor(color)
            }

            colorAnimation
        } else {
            null
        }
        val widthChange: ValueAnimator?

        if (substitutable && animateColor) {
            // Turning red widens half→full, matching setStepper's full width for zero; turning
            // green narrows full→half.
            val width = if (red) stepperFullWidth else stepperHalfWidth
            widthChange = ValueAnimator.ofInt(if (red) stepperHalfWidth else stepperFullWidth , width).setDuration(300)
            widthChange.interpolator = LinearInterpolator()
            widthChange.addUpdateListener {
                layoutParams.width = it.animatedValue as Int
                requestLayout()
            }
            animatorSet.playTogether(widthChange, colorChange, fade)

        } else if (animateColor) {
            animatorSet.playTogether(colorChange, fade)

        } else {
            animatorSet.playSequentially(fade)
        }

        // The delay and debounce operators emit on a background scheduler, so the start is posted
        // to the main looper, where the animators and view updates must run.
        Handler(Looper.getMainLooper()).post{
            animatorSet.start()
        }
    }
}
