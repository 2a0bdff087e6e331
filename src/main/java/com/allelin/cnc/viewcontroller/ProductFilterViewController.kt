/*
 * Shows product filter groups in an expandable list and reports the user's choice back to the
 * caller. The view model is built from the incoming filters stream and reads its input from this
 * screen's value clicks and clear button. Tapping clear or apply takes the latest filters from the
 * view model, sends them through applyChanges, and then closes the screen. onCreate prepares the
 * view model and the list, and the streams are wired up in onStart.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator

import com.jakewharton.rxbinding3.view.clicks
import com.allelin.analytics.Analytics
import com.allelin.cnc.R
import com.allelin.cnc.adapters.PLPFilterAdapter
import com.allelin.cnc.databinding.ViewControllerProductFilterBinding
import com.allelin.common.analytics.AnalyticsHelper
import com.allelin.common.ui.utils.LineDividerItemDecoration
import com.allelin.common.ui.widget.toolbars.LDToolbarSearch
import com.allelin.common.ui.widget.toolbars.ToolbarButton
import com.allelin.common.util.LDTranformers
import com.allelin.pcx.models.api.FilterGroups
import com.allelin.pcx.models.api.Value
import com.allelin.search.viewmodels.IProductFilterView
import com.allelin.search.viewmodels.ProductFilterViewModel

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import teldara.viewcontroller.navigation.navigationViewController

import kotlin.Pair

/** View controller responsible for filtering products in the app. */
class ProductFilterViewController(
    context: Context,
    filters: Observable<List<FilterGroups>>,
    private val filterSource: Analytics.FilterSource
) : ToolBarViewController<LDToolbarSearch>(context), IProductFilterView {
    /**
     * Resolved on first use from getView(), so it must not be read before the layout exists.
     */
    private val binding: ViewControllerProductFilterBinding by lazy { ViewControllerProductFilterBinding.bind(getView()) }
    /**
     * A PublishSubject keeps nothing, so callers of getApplyChanges only receive clear or apply
     * results that happen after they subscribe.
     */
    private val applyChanges = PublishSubject.create<List<FilterGroups>>()

    private val adapter: PLPFilterAdapter = PLPFilterAdapter()
    val viewModel = ProductFilterViewModel(filters)

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        // Passing this lets the view model read filterValueChanges and clearChanges, which go
        // through the adapter and the binding, so this call comes after super.onCreate.
        viewModel.init(this)
        initializeRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        bind()
    }

    private fun initializeRecyclerView() {
        // Groups start expanded and opening one does not close the others; the animation limit is
        // raised to Integer.MAX_VALUE so large changes still animate.
        adapter
            .expandItemsAtStartUp()
            .setAutoCollapseOnExpand(false)
            .setAutoScrollOnExpand(true)
            .setAnimateToLimit(Integer.MAX_VALUE)
            .setNotifyMoveOfFilteredItems(true)
            .setAnimationOnForwardScrolling(true)
            .setAnimationOnReverseScrolling(true)

        // Because ignoreLastItem is false, a light grey divider is also drawn under the last row.
        val dividerItemDecoration = LineDividerItemDecoration(context).apply {
            setColor(ContextCompat.getColor(this@ProductFilterViewController.context, R.color.light_grey))
            ignoreLastItem = false
        }

        binding.recyclerViewFilter.layoutManager = SmoothScrollLinearLayoutManager(context)
        binding.recyclerViewFilter.addItemDecoration(dividerItemDecoration)
        binding.recyclerViewFilter.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewFilter.setHasFixedSize(true)
        binding.recyclerViewFilter.adapter = adapter
    }

    /**
     * withLatestFrom drops a clear or apply tap that comes before viewModel.filters has emitted
     * once, so neither the publish nor the dismiss happens for that tap.
     */
    private fun bind() {
        // Each filters emission replaces the adapter's content.
        viewModel.filters.bindOnMainThread(adapter::setFilters).subscribe()
        // Clear is tracked in analytics and resets the adapter. The same clicks also feed the
        // publish-and-close chain below.
        viewModel.clearChanges.bindOnMainThread {
            analyticsManager.trackAction(Analytics.Action.FILTER_CLEAR)
            adapter.reset()
        }.subscribe()
        // Updates a group header when a value inside it is checked or unchecked.
        viewModel.filterValueCheckChanges.bindOnMainThread(adapter::updateHeaderForValue).subscribe()

        // Clearing or applying publishes the latest filters and closes the screen
        Observable.merge(viewModel.clearChanges, binding.applyButton.clicks())
            .withLatestFrom(viewModel.filters, BiFunction { _: Unit, filters: List<FilterGroups> -> filters })
            .compose(LDTranformers.bind(applyChanges))
            .bindOnMainThread {
                // The dismiss runs after the filters have gone through applyChanges; if there is
                // no navigationViewController, nothing is closed.
                this@ProductFilterViewController.navigationViewController
                    ?.dismissViewController(true, null)
            }
            .subscribe()
    }

    /**
     * hide() stops callers from casting back to the subject and emitting into it.
     */
    fun getApplyChanges(): Observable<List<FilterGroups>> = applyChanges.hide()

    /**
     * Each click emits a value together with its checked state.
     */
    override val filterValueChanges: PublishSubject<Pair<Value, Boolean>> get() = adapter.filterValueClicks

    override val clearChanges: Observable<Unit> get() = binding.clearButton.clicks()

    /**
     * The analytics screen depends on where the filter was opened from.
     */
    override fun getAnalyticsScreen(): Analytics.Screen = AnalyticsHelper.fromFilterSource(filterSource)

    override fun getPrimaryButton(): ToolbarButton = ToolbarButton.Close

    override fun getSecondaryButton(): ToolbarButton = ToolbarButton.Cart

    override fun getLayoutResId(): Int {
        return R.layout.view_controller_product_filter
    }

    override fun getToolbarTitleResId(): Int = R.string.and_department_filter_title
}
