/*
 * Binds timeslot suggestions to rows showing title, distance and pickup time, and turns row taps
 * into a stream of suggestion ids. Each view holder created is appended to a BehaviorSubject.
 * itemClicked switches to the merged clicks of all holders recorded so far and maps each click,
 * through the holder's current adapter position, into the items list. updateItems swaps the list
 * and rebinds every row, and click lookups read that same field.
 */
package com.allelin.cnc.feature.timeslot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.widget.PcExpressTextView
import ca.allelin.pizazz.component.widget.PcxAttributedText

import com.jakewharton.rxbinding3.view.clicks
import com.allelin.cnc.R
import com.allelin.pcxcore.exhaustive
import com.allelin.pcxcore.replaceAll

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class TimeslotSuggestionAdapter : RecyclerView.Adapter<TimeslotSuggestionAdapter.TimeslotSuggestionViewHolder>() {
    /**
     * Empty until updateItems is called, so the item count starts at zero.
     */
    private var items: List<TimeslotSuggestion> = emptyList()
    /**
     * Gains one holder per onCreateViewHolder call, and nothing in this class removes holders; the
     * empty default lets the !! in onCreateViewHolder succeed on the first call.
     */
    private val entriesSubject = BehaviorSubject.createDefault<List<TimeslotSuggestionViewHolder>>(emptyList())
    /**
     * switchMap drops the previous holder list's subscriptions and subscribes to every holder in
     * the newest list. The filter drops clicks whose adapterPosition is NO_POSITION (-1) or past
     * the end of a list that updateItems has just shortened, instead of throwing; for example,
     * with 3 items, position 3 is dropped.
     */
    val itemClicked: Observable<String> = entriesSubject
            .switchMap { entries ->
                Observable
                        .fromIterable(entries)
                        .flatMap { entry ->
                            entry.itemClicked
                                    .filter { entry.adapterPosition in 0 until items.size }
                                    .map { items[entry.adapterPosition] }
                        }
            }
            .map { it.id }

    /**
     * Set from the parent in onCreateViewHolder and read in onBindViewHolder.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeslotSuggestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holderView = inflater.inflate(R.layout.adapter_timeslot_suggestion, parent, false)
        context = parent.context
        val viewHolder = TimeslotSuggestionViewHolder(holderView)
        // Emitting the enlarged list makes itemClicked resubscribe, so this holder's clicks are
        // included.
        entriesSubject.onNext(entriesSubject.value!! + viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TimeslotSuggestionViewHolder, position: Int) {
        holder.title.text = items[position].title
        // The distance is formatted to one decimal place, so 2.46f becomes "2.5", and is passed to
        // replaceAll under the key_number key.
        holder.distance.text = context.resources.getString(R.string.slot_suggestions_distance).replaceAll(PcxAttributedText(context, R.string.key_number, String.format("%.1f", items[position].distance)))
        val pickupTime = items[position].pickupTime
        // The loading indicator is hidden on every bind, whatever the pickup type.
        holder.loading.visibility = View.GONE
        // Every branch sets the text, the colour and both icons, so a recycled row keeps nothing
        // from its previous item. None shows the no-times message in muted grey with the none
        // icon; the others use dark text with the check icon.
        when (pickupTime) {
            PickupTimeType.None -> {
                holder.pickupTime.text = context.resources.getString(R.string.store_details_no_pickup_times_available)
                holder.pickupTime.widgetTextColor = WidgetTextColor.MUTED_GREY
                holder.iconCheck.visibility = View.INVISIBLE
                holder.iconNone.visibility = View.VISIBLE
            }

            PickupTimeType.Today -> {
                holder.iconCheck.visibility = View.VISIBLE
                holder.iconNone.visibility = View.INVISIBLE
                holder.pickupTime.widgetTextColor = WidgetTextColor.DARK
                holder.pickupTime.text = context.resources.getString(R.string.timeslot_pickup_today)
            }

            PickupTimeType.Tomorrow -> {
                holder.iconCheck.visibility = View.VISIBLE
                holder.iconNone.visibility = View.INVISIBLE
                holder.pickupTime.widgetTextColor = WidgetTextColor.DARK
                holder.pickupTime.text = context.resources.getString(R.string.timeslot_pickup_tomorrow)
            }

            is PickupTimeType.Other -> {
                holder.iconCheck.visibility = View.VISIBLE
                holder.iconNone.visibility = View.INVISIBLE
                holder.pickupTime.widgetTextColor = WidgetTextColor.DARK
                // formattedDate is inserted unchanged under the key_date key.
                holder.pickupTime.text = context.resources.getString(R.string.timeslot_pickup_date).replaceAll(PcxAttributedText(context, R.string.key_date, pickupTime.formattedDate))
            }
        }.exhaustive
    }

    /**
     * Replaces the list and rebinds all rows; later clicks resolve against this new list.
     */
    fun updateItems(suggestions: List<TimeslotSuggestion>) {
        this.items = suggestions
        notifyDataSetChanged()
    }

    class TimeslotSuggestionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val title: PcExpressTextView = view.findViewById(R.id.suggestion_title)
        val pickupTime: PcExpressTextView = view.findViewById(R.id.suggestion_pickup_time)
        val distance: PcExpressTextView = view.findViewById(R.id.suggestion_distance)

        val iconCheck: ImageView = view.findViewById(R.id.suggestion_icon_check)
        val iconNone: ImageView = view.findViewById(R.id.suggestion_icon_none)

        val loading: View = view.findViewById(R.id.suggestion_timeslot_loading)

        /**
         * This row's click stream, which itemClicked subscribes to through entriesSubject.
         */
        val itemClicked = view.clicks()
    }
}
