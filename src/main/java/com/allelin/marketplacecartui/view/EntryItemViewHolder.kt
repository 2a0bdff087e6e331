/*
 * Binds a cart entry row and exposes the user's actions on it as observables. The row is a
 * swipeable layout with a product surface on top. A remove request can come from the remove button
 * or from a full leftward swipe, and both are merged into one stream; instruction, favourites and
 * surface clicks are passed through directly. update fills the common fields, points the quantity
 * button at the stepper, then sets field visibility for a pickup or a delivery entry. Both
 * branches set the same six views, so a recycled row does not keep the other kind's layout.
 */
package com.allelin.marketplacecartui.view

import android.graphics.Paint
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.allelin.marketplacecartui.R
import com.allelin.marketplacecartui.viewmodel.CartRowType
import com.allelin.pcxcore.ext.bind

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import ru.rambler.libs.swipe_layout.SwipeLayout
import ru.rambler.libs.swipe_layout.SwipeLayout.OnSwipeListener

class EntryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val layout = bind<SwipeLayout>(R.id.cart_item_parent_layout)
    private val surfaceLayout = bind<ConstraintLayout>(R.id.cart_item_surface_layout)
    private val image = bind<ImageView>(R.id.image)
    private val title = bind<TextView>(R.id.title)
    private val variant = bind<TextView>(R.id.variant)
    private val quantityDescription = bind<TextView>(R.id.quantity_description)
    private val estimatedDelivery = bind<TextView>(R.id.estimated_delivery)
    private val price = bind<TextView>(R.id.price)
    private val wasPrice = bind<TextView>(R.id.was_price)
    private val cart = bind<TextView>(R.id.cart)
    private val stepper = bind<Stepper>(R.id.stepper)
    private val favourites = bind<Button>(R.id.favourites)
    private val remove = bind<Button>(R.id.remove)
    private val instructions = bind<ImageButton>(R.id.add_instructions)
    private val instructionsIcon = bind<View>(R.id.instructions_icon)
    private val hasInstructions = bind<View>(R.id.has_instructions)
    /**
     * Turns swipe callbacks into Rx events; it is exposed only through hide(), so subscribers
     * cannot push events into it.
     */
    private val removeSwiped = PublishSubject.create<Unit>()

    /**
     * Subscribers get one remove stream whether the user tapped remove or swiped the row fully to
     * the left.
     */
    val removeClicked = Observable.merge(remove.clicks(), removeSwiped.hide())
    val instructionsClicked = instructions.clicks()
    val favouritesClicked = favourites.clicks()
    val itemClicked = surfaceLayout.clicks()

    init {
        // ORs in the strike-through flag so the existing paint flags are kept and the previous
        // price shows crossed out.
        wasPrice.paintFlags = wasPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        layout.setLeftSwipeEnabled(false)
        layout.setOnSwipeListener(object : OnSwipeListener {
            override fun onBeginSwipe(swipeLayout: SwipeLayout?, moveToRight: Boolean) = Unit
            override fun onSwipeClampReached(swipeLayout: SwipeLayout?, moveToRight: Boolean) {
                // A full swipe to the left counts as a remove request
                if(!moveToRight) {
                    removeSwiped.onNext(Unit)
                    // Resetting after the event is emitted returns the row to its resting position
                    // instead of leaving it swiped open.
                    layout.reset()
                }
            }

            override fun onRightStickyEdge(swipeLayout: SwipeLayout?, moveToRight: Boolean) = Unit
            override fun onLeftStickyEdge(swipeLayout: SwipeLayout?, moveToRight: Boolean) = Unit
        })
    }

    fun update(dataModel: CartRowType.EntryItem<*>) {
        // The listener is replaced on every bind, so a tap triggers the stepper with the currently
        // bound entry's stepper item, not one from an earlier bind.
        cart.setOnClickListener {
            stepper.trigger(dataModel.item.stepperItem)
        }

        stepper.entryId = dataModel.item.backingEntryID

        Glide.with(itemView.context)
            .load(dataModel.item.image)
            .into(image)
        title.text = dataModel.item.name
        // Hidden by default; only the delivery branch below shows it again.
        estimatedDelivery.visibility = GONE
        quantityDescription.text = dataModel.item.quantityDescription
        price.text = dataModel.item.price
        wasPrice.text = dataModel.item.previousPrice
        cart.text = dataModel.item.quantity

        // For an EntryItem that is neither pickup nor delivery, no branch runs and these views
        // keep whatever visibility the last bind gave them.
        if (dataModel is CartRowType.EntryItem.PickupItem) {
            variant.visibility = GONE
            estimatedDelivery.visibility = GONE
            instructions.visibility = VISIBLE
            instructionsIcon.visibility = VISIBLE
            favourites.visibility = GONE
            // The marker shows only when the entry already has instructions.
            if (dataModel.item.hasInstructions) {
                hasInstructions.visibility = VISIBLE
            } else {
                hasInstructions.visibility = GONE
            }
        } else if (dataModel is CartRowType.EntryItem.DeliveryItem) {
            estimatedDelivery.text = dataModel.item.deliveryInformation
            estimatedDelivery.visibility = VISIBLE
            variant.text = dataModel.item.variationDescription
            // An empty variation description hides the line instead of leaving a blank gap.
            variant.visibility = if(dataModel.item.variationDescription.isNotEmpty()) VISIBLE else GONE
            instructions.visibility = GONE
            instructionsIcon.visibility = GONE
            hasInstructions.visibility = GONE
            favourites.visibility = GONE
        }
    }
}
