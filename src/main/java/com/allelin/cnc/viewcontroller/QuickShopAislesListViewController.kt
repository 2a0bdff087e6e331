/*
 * Shows the quick-shop aisles list as a tab. onCreate sets up the RecyclerView with a linear
 * layout, a styled divider and the adapter. onStart subscribes to the view model's streams. Aisle
 * lists go to the adapter. Aisle clicks, the switch signal, errors and empty results become
 * navigation events on the coordinator's launcher. The adapter must be attached in onCreate before
 * onStart starts feeding it items.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allelin.cnc.R
import com.allelin.cnc.databinding.ViewControllerQuickshopAislesListBinding
import com.allelin.cnc.viewinterfaces.ITabbedViewController
import com.allelin.common.LDApp
import com.allelin.common.ui.utils.LineDividerItemDecoration
import com.allelin.coordinator.Coordinator
import com.allelin.pcx.navigation.QuickshopNavigationEvent
import com.allelin.pcxcore.PcxViewController
import com.allelin.quickshop.adapters.QuickShopAislesAdapter
import com.allelin.quickshop.viewmodels.QuickShopAislesListViewModel

internal class QuickShopAislesListViewController constructor(
        context: Context,
        val coordinator: Coordinator<QuickshopNavigationEvent>
) : PcxViewController(context), ITabbedViewController {

    /**
     * The view model comes from the app component when this controller is built, so each
     * controller holds its own instance.
     */
    private val viewModel: QuickShopAislesListViewModel = LDApp.getAppComponent().createQuickShopAislesListViewModel()

    /**
     * This one adapter instance is attached to the list in onCreate and refilled in onStart by
     * updateItems.
     */
    private var aislesAdapter = QuickShopAislesAdapter()

    override fun getLayoutResId(): Int = R.layout.view_controller_quickshop_aisles_list

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        val divider = LineDividerItemDecoration(context)
        // The same dimension sets both side paddings. toInt truncates it, so 16.7 px becomes 16.
        divider.paddingLeft = context.resources.getDimension(R.dimen.l1_category_separator_padding).toInt()
        divider.paddingRight = context.resources.getDimension(R.dimen.l1_category_separator_padding).toInt()
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        divider.setColor(ContextCompat.getColor(context, R.color.default_muted_grey))
        divider.startFrom = 1
        divider.ignoreLastItem = true

        binding.quickshopAislesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.quickshopAislesRecyclerView.addItemDecoration(divider)
        binding.quickshopAislesRecyclerView.adapter = aislesAdapter
    }

    override fun onStart() {
        super.onStart()
        // Each emitted aisle list replaces the adapter's items. Nothing here filters or merges the
        // lists.
        viewModel.aisles.bindOnMainThread {
            aislesAdapter.updateItems(it)
        }.subscribe()
        viewModel.aisleClicked.bindOnMainThread {
            // The clicked value is wrapped in AislePlp, so the launcher receives the specific
            // aisle to open.
            coordinator.launcher.handleEvent(QuickshopNavigationEvent.AislePlp(it), coordinator)
        }.subscribe()
        viewModel.switchToPlp.bindOnMainThread {
            coordinator.launcher.handleEvent(QuickshopNavigationEvent.Plp, coordinator)
        }.subscribe()
        // Errors and empty results both send the same Empty event, so one empty-state screen
        // covers both cases.
        viewModel.isError.bindOnMainThread {
            coordinator.launcher.handleEvent(QuickshopNavigationEvent.Empty, coordinator)
        }.subscribe()
        viewModel.isEmpty.bindOnMainThread {
            coordinator.launcher.handleEvent(QuickshopNavigationEvent.Empty, coordinator)
        }.subscribe()
    }

    override fun createMenu(menu: Menu): Boolean {
        MenuInflater(context).inflate(R.menu.cart, menu)
        // The cart menu is inflated first. The PcxViewController implementation then handles the
        // menu and supplies the return value.
        return super<PcxViewController>.createMenu(menu)
    }

    override fun getTabTitle() = context.getString(R.string.quickshop_title_regulars)

    /**
     * Because the binding is lazy, getView() is only called on first use, in onCreate after super
     * has run.
     */
    private val binding by lazy { ViewControllerQuickshopAislesListBinding.bind(getView()) }
}
