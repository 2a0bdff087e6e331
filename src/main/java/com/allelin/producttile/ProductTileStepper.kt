/*
 * A FrameLayout widget that shows a cart button for a product tile and expands it into a quantity
 * stepper with add and subtract controls. setUp binds a ProductTileStepperViewModel and wires
 * click listeners that change the model's quantity, refresh the quantity text and cart label, and
 * emit on the three PublishSubjects. openStepper and closeStepper switch between the collapsed and
 * expanded states by toggling child visibility and re-anchoring the stepper's start constraint
 * inside a delayed transition. When TalkBack is off, attaching to a window starts a chain on the
 * merged subjects: once clicks pause, it shows a success state and later closes the stepper. All
 * subscriptions end when the view detaches.
 */
package com.allelin.producttile

import android.content.Context
import android.graphics.Rect
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.detaches
import com.teldara.pcxcore.utils.dp
import com.allelin.pcxcore.LDAccessibilityUtil
import com.allelin.pcxcore.replaceAll
import com.allelin.producttile.databinding.WidgetTileStepperBinding
import com.allelin.producttile.interfaces.IProductTileStepper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class ProductTileStepper : FrameLayout, IProductTileStepper {

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this view, and
     * binding.root is the ConstraintLayout that the transitions and ConstraintSet calls below
     * operate on.
     */
    val binding: WidgetTileStepperBinding by lazy {
        WidgetTileStepperBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    /**
     * Timings are read once from integer resources and used as milliseconds.
     */
    private val buttonDebounce = resources.getInteger(R.integer.stepper_button_debounce_milliseconds).toLong()
    private val successDuration = resources.getInteger(R.integer.stepper_success_duration_milliseconds).toLong()
    private val widthDuration = resources.getInteger(R.integer.stepper_width_transition_duration_milliseconds).toLong()
    private val quantityFadeInDuration = resources.getInteger(R.integer.stepper_quantity_fade_in_duration_milliseconds).toLong()
    private val iconsFadeInDuration = resources.getInteger(R.integer.stepper_icons_fade_in_duration_milliseconds).toLong()
    private val iconsFadeOutDuration = resources.getInteger(R.integer.stepper_icons_fade_out_duration_milliseconds).toLong()

    /**
     * addClicked carries no value, while subtractClicked carries the quantity after the decrement
     * and cartClicked carries the quantity before any change.
     */
    override val addClicked: PublishSubject<Unit> = PublishSubject.create()
    override val subtractClicked: PublishSubject<Int> = PublishSubject.create()
    override val cartClicked: PublishSubject<Int> = PublishSubject.create()

    /**
     * setCartQuantity picks one of these two values as the cart button's horizontal padding.
     */
    private val largeCartButtonPadding = resources.getDimension(R.dimen.stepper_large_padding)
    private val smallCartButtonPadding = resources.getDimension(R.dimen.stepper_small_padding)

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // inflate the layout right away
        binding.root
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With TalkBack on, neither subscription is made, so the stepper never closes by itself
        // and shade taps do nothing.
        if (!LDAccessibilityUtil.isTalkbackEnabled(context)) {
            // debounce runs on a background scheduler and lets one event through only after
            // buttonDebounce ms with no click from any of the three subjects. For example, three
            // add taps 100 ms apart give a single success after the last tap. delay also leaves
            // the main thread, so each observeOn brings the view work back to it. A new chain is
            // built on every attach and ends on detach.
            Observable.merge(cartClicked, addClicked, subtractClicked)
                .debounce(buttonDebounce, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { showSuccess() }
                .delay(successDuration, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { closeStepper() }
                .takeUntil(detaches()).subscribe()

            binding.shade
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { closeStepper() }
                .takeUntil(detaches()).subscribe()
        }
    }

    fun setUp(item: ProductTileStepperViewModel) {
        // The model is initialised before any of its quantity values are read below, and the
        // stepper always starts collapsed.
        item.init(this)
        closeStepper()

        // extend hitbox
        binding.root.post {
            // The hit-box work is posted so that it runs after layout, when getHitRect returns
            // real bounds in the parent's coordinates. The rectangle grows by 11dp on each side,
            // and the root forwards touches inside it to the cart.
            val parentRect = Rect()
            binding.cart.getHitRect(parentRect)
            11.dp(context).toInt().also {
                parentRect.top -= it
                parentRect.bottom += it
                parentRect.left -= it
                parentRect.right += it
            }
            binding.root.touchDelegate = TouchDelegate(parentRect, binding.cart)
        }

        binding.cart.isVisible = item.isShoppable

        // set stored quantity to view
        binding.quantity.text = item.formattedQuantity(item.quantity.coerceAtLeast(item.minQuantity))
        setCartQuantity(item)

        // set cart click listener
        binding.cart.setOnClickListener {
            // Tapping an empty cart simulates an add tap, which increments the quantity, updates
            // the text and emits addClicked, before the stepper opens.
            cartClicked.onNext(item.quantity)
            if (item.quantity == 0) {
                binding.addHitbox.callOnClick()
                setCartQuantity(item)
            }
            openStepper()
        }

        binding.addHitbox.setOnClickListener {
            // formattedQuantity() with no argument is used here, unlike the coerced value set at
            // setup.
            item.incrementQuantity()
            binding.quantity.text = item.formattedQuantity()
            setCartQuantity(item)
            addClicked.onNext(Unit)
        }

        binding.subtractHitbox.setOnClickListener {
            item.decrementQuantity()

            binding.quantity.text = item.formattedQuantity()
            setCartQuantity(item)

            subtractClicked.onNext(item.quantity)
        }

        // On accessibility focus, the description lines from the model are joined, each followed
        // by a newline, and the key_quantity placeholder is replaced with the quantity currently
        // shown. The add hitbox passes true.
        ViewCompat.setAccessibilityDelegate(binding.addHitbox, object : AccessibilityDelegateCompat() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onPopulateAccessibilityEvent(host, event)

                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    var contentDescription = ""
                    item.buildAccessibilityDescription(true).forEach {
                        contentDescription += "${it.get(context)}\n"
                    }
                    binding.addHitbox.contentDescription = contentDescription.replaceAll(context.getString(R.string.key_quantity) to binding.quantity.text.toString())
                }
            }
        })

        // Same as the add delegate, but the model builds the description with false.
        ViewCompat.setAccessibilityDelegate(binding.subtractHitbox, object : AccessibilityDelegateCompat() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onPopulateAccessibilityEvent(host, event)

                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    var contentDescription = ""
                    item.buildAccessibilityDescription(false).forEach {
                        contentDescription += "${it.get(context)}\n"
                    }
                    binding.subtractHitbox.contentDescription = contentDescription.replaceAll(context.getString(R.string.key_quantity) to binding.quantity.text.toString())
                }
            }
        })

        // Subscribing here lets trackAnalyticsComponents run its side effects until the view
        // detaches.
        item.trackAnalyticsComponents
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(detaches())
            .subscribe()
    }

    private fun openStepper() {
        OpenStepperManager.getInstance().bind(this)
        // beginDelayedTransition must come before the constraint and visibility changes, so that
        // the next layout pass animates them. ChangeBounds animates the stepper's bounds, while
        // the fades apply to the cart and the controls, and removeTarget keeps the stepper out of
        // both fades.
        TransitionManager.beginDelayedTransition(binding.root, TransitionSet()
            .addTransition(
                ChangeBounds()
                    .addTarget(binding.stepper)
                    .setDuration(widthDuration)
            )
            .addTransition(
                Fade(Fade.OUT)
                    .addTarget(binding.cart)
                    .removeTarget(binding.stepper)
                    .setDuration(iconsFadeOutDuration)
            )
            .addTransition(
                Fade(Fade.IN)
                    .addTarget(binding.add)
                    .addTarget(binding.subtract)
                    .addTarget(binding.quantity)
                    .addTarget(binding.shade)
                    .removeTarget(binding.stepper)
                    .setDuration(iconsFadeInDuration)
            )
        )

        ConstraintSet().let {
            it.clone(binding.root)
            // Pins the stepper's start edge to the parent's start with an 8dp margin, which
            // ChangeBounds animates.
            it.connect(binding.stepper.id, START, PARENT_ID, START, 8.dp(context).toInt())
            it.applyTo(binding.root)
        }
        // INVISIBLE rather than GONE keeps the cart in the layout, which matters because
        // closeStepper anchors the stepper back to it.
        binding.cart.visibility = INVISIBLE
        binding.add.visibility = VISIBLE
        binding.subtract.visibility = VISIBLE
        binding.addHitbox.visibility = VISIBLE
        binding.subtractHitbox.visibility = VISIBLE
        binding.quantity.visibility = VISIBLE
        binding.shade.visibility = VISIBLE
        binding.success.visibility = GONE
    }

    /**
     * Called from setUp, from shade taps and at the end of the success chain. The untargeted Fade
     * covers every view whose visibility changes below.
     */
    fun closeStepper() {
        TransitionManager.beginDelayedTransition(binding.root, TransitionSet()
            .addTransition(
                ChangeBounds()
                    .addTarget(binding.stepper)
                    .setDuration(widthDuration)
            )
            .addTransition(
                Fade()
                    .setDuration(quantityFadeInDuration)
            )
        )

        binding.add.visibility = GONE
        binding.subtract.visibility = GONE
        binding.addHitbox.visibility = GONE
        binding.subtractHitbox.visibility = GONE
        binding.quantity.visibility = GONE
        binding.cart.visibility = VISIBLE
        binding.shade.visibility = GONE
        binding.success.visibility = GONE

        ConstraintSet().let {
            it.clone(binding.root)
            // Re-anchors the stepper's start to the cart's start with no margin, undoing the 8dp
            // parent anchor set in openStepper.
            it.connect(binding.stepper.id, START, binding.cart.id, START, 0)
            it.applyTo(binding.root)
        }
    }

    private fun showSuccess() {
        // The default transition animates this swap, and the success view stays visible until
        // closeStepper hides it.
        TransitionManager.beginDelayedTransition(binding.root)

        binding.add.visibility = GONE
        binding.subtract.visibility = GONE
        binding.quantity.visibility = GONE
        binding.success.visibility = VISIBLE
    }

    private fun setCartQuantity(item: ProductTileStepperViewModel) {
        // A non-zero quantity shows its formatted text on a rounded background. Zero shows empty
        // text with the add-to-cart drawable as the background.
        if (item.quantity != 0) {
            binding.cart.text = item.formattedQuantity(item.quantity)
            binding.cart.background = ContextCompat.getDrawable(context, R.drawable.rounded_stepper_background)
        } else {
            binding.cart.text = ""
            binding.cart.background = ContextCompat.getDrawable(context, R.drawable.ic_add_to_cart)
        }

        ((if (item.formattedQuantity().length > 2) largeCartButtonPadding else smallCartButtonPadding).toInt()).let {
            binding.cart.setPadding(it, binding.cart.paddingTop, it, binding.cart.paddingBottom)
        }
    }
}
