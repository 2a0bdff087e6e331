/*
 * Shows product-list filter groups as collapsible headers, each holding one checkbox row per
 * non-disabled value, and reports checkbox clicks through filterValueClicks. setFilters builds the
 * header and child items and hands them to FlexibleAdapter. Each child's ViewHolder forwards
 * clicks to an OnFilterItemChanged callback built in setFilters, which, for single-select groups,
 * clears sibling checkboxes and their Value state before emitting. The header counter shows how
 * many values are selected: setFilters computes it, updateHeaderForValue adjusts it, and reset or
 * a single-select check zeroes it. The adapter changes the Value objects it is given in place.
 */
package com.allelin.cnc.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.allelin.cnc.R
import com.allelin.cnc.databinding.AdapterDepartmentsFacetHeaderBinding
import com.allelin.cnc.databinding.AdapterDepartmentsFacetItemBinding
import com.allelin.common.ui.widget.LDCheckBox
import com.allelin.pcx.models.api.FilterGroups
import com.allelin.pcx.models.api.Value

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder

import io.reactivex.subjects.PublishSubject

import java.text.MessageFormat

class PLPFilterAdapter : FlexibleAdapter<AbstractFlexibleItem<*>>(arrayListOf()) {

    /**
     * Emits (value, checked) for every user click on a value checkbox, whether it checks or
     * unchecks; as a PublishSubject it delivers only to observers subscribed at that moment.
     */
    val filterValueClicks: PublishSubject<Pair<Value, Boolean>> = PublishSubject.create()

    init {
        // The registered listener returns false for every click and does nothing else; header
        // expansion is driven by the header ViewHolder's own onClick.
        addListener(FlexibleAdapter.OnItemClickListener { view, position -> false })
    }

    /**
     * Rebuilds the whole list: one collapsed header per group, in input order, with a child for
     * each value whose disabled flag is null or false.
     */
    fun setFilters(filterGroupsList: List<FilterGroups>) {
        val items = mutableListOf<AbstractFlexibleItem<*>>()

        filterGroupsList.forEach { filterGroups ->
            val header = FilterHeaderItem(filterGroups.name).apply {
                isExpanded = false
            }
            var headerCount = 0

            filterGroups.values.forEach { valueData ->
                if (valueData.disabled?.not() != false) {
                    header.addSubItem(
                        FilterValueItem(
                            header,
                            valueData,
                            object : FilterValueItem.OnFilterItemChanged {

                                override fun onFilterItemChanged(
                                    item: FilterValueItem,
                                    checked: Boolean,
                                    view: LDCheckBox
                                ) {
                                    if (checked) {
                                        // First the views: every bound value row under the same
                                        // header, except the clicked one, is unchecked on screen.
                                        allBoundViewHolders.forEach {
                                            if (it is FilterValueItem.ViewHolder) {
                                                if (it.binding.itemCheckbox !== view &&
                                                    (getItem(it.flexibleAdapterPosition) as? FilterValueItem)?.header === header) {
                                                    // multiSelect null counts as single-select: only an
                                                    // explicit true keeps other boxes checked; otherwise
                                                    // every other bound checkbox under this header is
                                                    // cleared.
                                                    if (filterGroups.multiSelect?.not() != false) {
                                                        it.binding.itemCheckbox.isChecked = false
                                                    }
                                                }
                                            }
                                        }
                                        // Then the model: sibling Values lose selected and have
                                        // their count zeroed, so rows bound later also show them
                                        // unchecked.
                                        header.subItems.forEach { filterValue ->
                                            if (filterValue !== item) {
                                                if (filterGroups.multiSelect?.not() != false) {
                                                    filterValue.value.selected = false
                                                    filterValue.value.count = 0
                                                }
                                            }
                                        }
                                        // The header counter drops to 0 here; for example, a group
                                        // showing (2) shows no counter after a single-select check
                                        // until updateHeaderForValue adds 1 for the new value.
                                        if (filterGroups.multiSelect?.not() != false) {
                                            header.count = 0
                                        }
                                    }
                                    // Emitted for single- and multi-select groups alike, and for
                                    // unchecking too, always after the clearing above.
                                    filterValueClicks.onNext(item.value to checked)
                                }
                            })
                    )
                    // Set selected count
                    headerCount += if (valueData.selected) 1 else 0
                }
            }
            // Example: A selected, B unselected and C selected but disabled give a count of 1,
            // because C never becomes a child.
            header.count = headerCount
            items.add(header)
        }
        updateDataSet(items)
    }

    /**
     * Adds 1 to the matching header's count when value.selected is true and subtracts 1 otherwise,
     * so selected must already hold the new state; count 2 with selected false becomes 1. Only the
     * first match is updated, and currentItems holds only children of expanded headers, so a value
     * under a collapsed header changes nothing.
     */
    fun updateHeaderForValue(value: Value) {
        // Walk through to see if there is a child item for this value
        currentItems.forEach {
            if (it is FilterValueItem && it.value == value) {
                // Get header and update count
                it.header?.count = it.header?.count!! + if (value.selected) 1 else -1
                // Rebinds only the header row, so its counter text and visibility refresh.
                notifyItemChanged(this.getGlobalPositionOf(it.header))
                return
            }
        }
    }

    /**
     * Zeroes every header counter and rebinds all rows; Value.selected flags are left as they are,
     * so rebound checkboxes still reflect them.
     */
    fun reset() {
        currentItems.forEach {
            if (it is FilterHeaderItem) {
                it.count = 0
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Expandable group header; two headers are equal when their titles match, whatever their
     * counts.
     */
    class FilterHeaderItem(
        private val title: String?
    ) : AbstractExpandableHeaderItem<FilterHeaderItem.ViewHolder, FilterValueItem>() {
        var count : Int = 0

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + count
            return result
        }

        override fun getLayoutRes(): Int {
            return R.layout.adapter_departments_facet_header
        }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>?>
        ): ViewHolder {
            return ViewHolder(
                view,
                adapter
            )
        }

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any?>
        ) {
            // The expansion state is read from the adapter, so a recycled holder shows the correct
            // arrow.
            holder.bind(title, count, adapter.isExpanded(position))
        }

        override fun equals(other: Any?): Boolean {
            return other is FilterHeaderItem &&
                    other.title == title
        }

        class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : ExpandableViewHolder(view, adapter) {

            private val binding by lazy { AdapterDepartmentsFacetHeaderBinding.bind(view) }

            /**
             * super.onClick toggles the expansion; the arrow is then redrawn from the adapter's
             * new state.
             */
            override fun onClick(view: View) {
                super.onClick(view)
                if (isViewExpandableOnClick) {
                    setExpanded(mAdapter.isExpanded(adapterPosition))
                }
            }

            fun bind(text: String?, count: Int, expanded: Boolean) {
                binding.text.text = text
                // A zero count hides the counter entirely.
                binding.counter.visibility = if (count > 0) View.VISIBLE else View.GONE
                // MessageFormat applies locale number formatting, so 3 shows as (3) and 1234 as
                // (1,234) in an English locale.
                binding.counter.text = MessageFormat.format("({0})", count)
                setExpanded(expanded)
            }

            private fun setExpanded(expanded: Boolean) {
                binding.image.setImageDrawable(
                    itemView.context.getDrawable(if (expanded) R.drawable.ic_dropup else R.drawable.ic_dropdown)
                )
            }
        }

    }

    /**
     * A checkbox row for one Value, placed in a section under its header; equality depends on the
     * Value alone.
     */
    class FilterValueItem(
        header: FilterHeaderItem,
        val value: Value,
        private val onChangeListener: OnFilterItemChanged
    ) : AbstractSectionableItem<FilterValueItem.ViewHolder, FilterHeaderItem>(header) {

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + (onChangeListener.hashCode())
            return result
        }

        override fun getLayoutRes(): Int {
            return R.layout.adapter_departments_facet_item
        }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>?>
        ): ViewHolder {
            return ViewHolder(
                view,
                adapter
            )
        }

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // A new callback is built on every bind, and it passes the holder's own checkbox so
            // the adapter can tell the clicked row from its siblings.
            holder.bind(
                value, object : ViewHolder.OnItemCheckedListener {
                    override fun onItemCheckChanged(checked: Boolean) {
                        onChangeListener.onFilterItemChanged(this@FilterValueItem, checked, holder.binding.itemCheckbox)
                    }

                }
            )
        }

        override fun equals(other: Any?): Boolean {
            return other is FilterValueItem &&
                    other.value == value
        }

        class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : ExpandableViewHolder(view, adapter) {

            val binding by lazy { AdapterDepartmentsFacetItemBinding.bind(view) }

            fun bind(value: Value, callback: OnItemCheckedListener) {
                binding.itemCheckbox.text = value.name
                binding.itemCheckbox.isChecked = value.selected
                // The callback is tied to clicks, so the isChecked assignment above and the
                // sibling clearing in the adapter do not invoke it; it passes isChecked as read
                // inside the click handler.
                binding.itemCheckbox.setOnClickListener {
                    callback.onItemCheckChanged(binding.itemCheckbox.isChecked)
                }
            }

            interface OnItemCheckedListener {
                fun onItemCheckChanged(checked: Boolean)
            }
        }

        /**
         * Receives the row item, its checked state and the checkbox view that was clicked.
         */
        interface OnFilterItemChanged {
            fun onFilterItemChanged(item: FilterValueItem, checked: Boolean, view: LDCheckBox)
        }
    }

}
