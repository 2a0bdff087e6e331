/*
 * A quantity stepper view. Calling trigger ties the add and subtract buttons to a BehaviorSubject
 * for one item and opens the view by scaling up its background. The formatted quantity is shown on
 * every change. After 3 seconds without a change, the quantity is pushed to the item, a success
 * icon is shown, and the view closes 2 seconds later. Both open and close do their work in a
 * runnable posted to the main looper and flip isOpen, which makes a repeated call return early.
 * Attached instances are kept in StepperTree.visibleSteppers.
 */
package com.allelin.marketplacecartui.view

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.PaintDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.allelin.marketplacecartui.R
import com.allelin.marketplacecartui.util.StepperTree

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class Stepper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

  var isOpen = false
  var entryId : String? = null
    set

  /**
   * Holds a color resource id, not a color int. The setter resolves it and paints background_view
   * with a drawable that has 2.5dp rounded corners, so it needs the layout to be inflated already.
   */
  var stepperColor = 0
    get() = field
    set(value) {
      val backgroundPaint =
          PaintDrawable(ContextCompat.getColor(context, value))
      backgroundPaint.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, resources.displayMetrics))
      findViewById<View>(R.id.background_view).background = backgroundPaint
      field = value
    }

  init {
    ConstraintLayout.inflate(getContext(), R.layout.view_stepper, this)
    // This runs the setter above, which looks up background_view, so it must come after the
    // inflate call.
    stepperColor = R.color.tomato
    isClickable = true
    isFocusable = true

    //  Default state is invisible, opening this view is done through progammatically scaling background view.
    visibility = View.INVISIBLE
  }

  fun <T> trigger(stepperItem: T, isAddingInstructions: Boolean? = null) where T : IStepperItem {
    // Starts from the larger of the two values. For example, effective 0 and minimum 2 gives 2.
    val initialQuantityToSync = if (stepperItem.effectiveQuantity > stepperItem.minOrderQuantity) {
      stepperItem.effectiveQuantity
    } else stepperItem.minOrderQuantity

    val currentQuantity = BehaviorSubject.createDefault(initialQuantityToSync)

    // Each trigger call replaces both listeners, so the buttons only feed the newest subject.
    findViewById<ImageButton>(R.id.add).setOnClickListener {
      currentQuantity.onNext(increment(currentQuantity.value, stepperItem))
    }

    findViewById<ImageButton>(R.id.subtract).setOnClickListener {
      currentQuantity.onNext(decrement(currentQuantity.value, stepperItem))
    }

    open()

    // The first doOnNext updates the text for every tap. Debounce and delay run off the main
    // thread, which is why observeOn follows each of them. take(1) disposes the chain after the
    // first close, so this subject syncs at most once.
    Observable.just(Unit)
        .switchMap { currentQuantity }
        .doOnNext { qty ->
          val quantityText = stepperItem.getFormattedQuantityForValue(qty)
          findViewById<TextView>(R.id.quantity_text).text = quantityText
        }
        .debounce(3, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { qty ->
          stepperItem.updateQuantity(qty)
        }
        .doOnNext { showSuccess() }
        .delay(2, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          close()
        }.take(1)
        .subscribe()

  }


  private fun open() {
    if (isOpen) return

    // isOpen only changes when this runnable runs, not when open is called.
    Handler(Looper.getMainLooper()).post(Runnable {

      isOpen = true
      //show background
      val animator = findViewById<View>(R.id.background_view).animate()
          .scaleYBy(200f)
          .scaleXBy(200f)
      animator.interpolator = DecelerateInterpolator(1.5f)
      animator.duration = 500
      animator.setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {

        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {
          // The view starts out INVISIBLE, so it is shown as soon as the growth begins.
          this@Stepper.visibility = View.VISIBLE
        }

      })
      animator.start()
      toggleInitialWidgetVisibility(true)
      // Records which entry's stepper opened last.
      StepperTree.currentActiveStepper = entryId
    })
  }

  fun close() {
    if (!isOpen) return

    Handler(Looper.getMainLooper()).post(Runnable {

      isOpen = false
      //hide background
      val animator = findViewById<View>(R.id.background_view).animate()
          .scaleYBy(-200f)
          .scaleXBy(-200f)
      animator.interpolator = DecelerateInterpolator(3f)
      animator.duration = 500
      animator.setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {
          // The view is hidden only after the shrink finishes, so the collapse stays visible.
          this@Stepper.visibility = View.INVISIBLE
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }

      })
      animator.start()
      toggleInitialWidgetVisibility(false)
    })
  }

  /**
   * Only swaps the widgets. Closing is left to the delayed step in trigger.
   */
  private fun showSuccess() {
    toggleInitialWidgetVisibility(false)
  }

  private fun <T> increment(qty: Int?, stepperItem: T): Int where T : IStepperItem {
    // A null value counts as 1, and the result is capped at the maximum. For example, 4 plus
    // interval 3 with a maximum of 6 gives 6.
    return Math.min((qty ?: 1) + stepperItem.interval, stepperItem.maxOrderQuantity)
  }

  private fun <T> decrement(qty: Int?, stepperItem: T): Int where T : IStepperItem {
    // A null value counts as the minimum, and the result never drops below it. For example, 5
    // minus 3 with a minimum of 3 gives 3.
    return Math.max((qty ?: stepperItem.minOrderQuantity) - stepperItem.interval, stepperItem.minOrderQuantity)
  }

  /**
   * False fades out the controls and text and shows the success icon. True hides the icon and
   * fades the controls back in after 150ms.
   */
  internal fun toggleInitialWidgetVisibility(visible: Boolean) {
    if (!visible) {
      findViewById<ImageButton>(R.id.subtract).animate().alpha(0.0f).start()
      findViewById<ImageButton>(R.id.add).animate().alpha(0.0f).start()
      findViewById<ImageView>(R.id.stepper_success).animate().alpha(1.0f).start()
      findViewById<TextView>(R.id.quantity_text).animate().alpha(0.0f).start()
    } else {
      findViewById<ImageView>(R.id.stepper_success).animate().alpha(0.0f).start()
      findViewById<ImageButton>(R.id.subtract).animate().alpha(1.0f).setStartDelay(150).start()
      findViewById<ImageButton>(R.id.add).animate().alpha(1.0f).setStartDelay(150).start()
      findViewById<TextView>(R.id.quantity_text).animate().alpha(1.0f).setStartDelay(150).start()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Pairs with onAttachedToWindow, so visibleSteppers holds only attached steppers.
    StepperTree.visibleSteppers.remove(this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    StepperTree.visibleSteppers.add(this)
  }

}
