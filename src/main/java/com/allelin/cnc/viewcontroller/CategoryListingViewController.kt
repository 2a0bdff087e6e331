/*
 * Shows a listing screen for one navigation node and opens the next screen when the user picks an
 * item or taps show-all. onCreate builds the section adapter and attaches it to the RecyclerView.
 * onStart then initialises the view model with the node and this controller as its event source,
 * and binds the view model's models to the adapter and its navigation events to presenting a new
 * controller. onStop clears the adapter's subscriptions and onPause unregisters the shimmer, so
 * onStart binds again each time the screen returns.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.widget.PcExpressShimmer
import ca.allelin.pizazz.component.widget.PcExpressToolbar

import com.allelin.cnc.R
import com.allelin.cnc.adapters.CategoryPlpSectionAdapter
import com.allelin.cnc.viewmodel.CategoryListingViewModel
import com.allelin.cnc.viewmodel.ICategoryListingEventSource
import com.allelin.common.LDApp
import com.allelin.common.db.entity.NavigationNode
import com.allelin.common.viewcontroller.bind
import com.allelin.shimmer.layouts.ShimmerFrameLayout

import io.reactivex.Observable

import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

class CategoryListingViewController(context: Context, val node: NavigationNode) : BaseViewController(context), ICategoryListingEventSource {
    override fun getLayoutResId(): Int = R.layout.view_controller_category_listing

    private val categoryListingRecyclerView by bind<RecyclerView>(R.id.category_listing_recycler_view)
    private val toolbar by bind<PcExpressToolbar>(R.id.toolbar)

    private val shimmer = PcExpressShimmer(context)

    private val shimmerLayout by bind<ShimmerFrameLayout>(R.id.shimmerLayout)

    private lateinit var clpAdapter: CategoryPlpSectionAdapter

    private val viewModel = LDApp.getAppComponent().createCategoryListingViewModel()

    /**
     * Lazy because clpAdapter is assigned only in onCreate; reading this stream earlier throws for
     * the uninitialised lateinit.
     */
    override val itemClicked: Observable<NavigationNode> by lazy {
        clpAdapter.carouselAdapter.itemClicked
    }

    override val showAllClicked: Observable<NavigationNode> by lazy {
        clpAdapter.showAllClicked
    }

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)

        clpAdapter = CategoryPlpSectionAdapter(this, viewModel.adapterViewModel, shimmer, shimmerLayout)

        categoryListingRecyclerView.adapter = clpAdapter
        categoryListingRecyclerView.setHasFixedSize(true)
        categoryListingRecyclerView.itemAnimator = null
        categoryListingRecyclerView.itemAnimator?.changeDuration = 0
        // Sets the pool limit for views of the section layout type to zero, so those views are not
        // kept for reuse.
        categoryListingRecyclerView.recycledViewPool.setMaxRecycledViews(R.layout.adapter_plp_section, 0)
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreate, so the lazy click streams this controller exposes can be read once
        // the adapter exists.
        viewModel.init(node, this)

        viewModel.models.bindOnMainThread {
            clpAdapter.updateItems(it)
        }.subscribe()

        viewModel.navigation.bindOnMainThread {
            // Each event type maps to its own controller built for the event's node; a category
            // listing event pushes another instance of this screen.
            val controller: BaseViewController = when (it) {
                is CategoryListingViewModel.NavigationEvent.L4PlpListing -> L4PlpViewController(context, it.node)
                is CategoryListingViewModel.NavigationEvent.PlpListing -> CategoryPlpViewController(context, it.node)
                is CategoryListingViewModel.NavigationEvent.CategoryListing -> CategoryListingViewController(context, it.node)
            }
            val navigationViewController = navigationViewController
            // When no navigation controller is attached, the event is dropped without presenting
            // anything.
            navigationViewController?.present(controller, ViewControllerAnimation.Default, null)
        }.subscribe()
    }

    override fun onPause() {
        shimmer.unregisterAll()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()

        // Drops the adapter's subscriptions so they do not outlive the stopped screen.
        clpAdapter.disposables.clear()
    }


    override fun setupToolbar() {
        // The support action bar is available only after this call, hence the null check before
        // setting the title and up arrow.
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar
        if (actionBar != null) {
            actionBar.title = node.title
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        toolbar.setNavigationOnClickListener {
            // Up navigation dismisses this controller through the navigation stack.
            navigationViewController?.dismissViewController(true, null)
        }
    }

    override fun createMenu(menu: Menu): Boolean {
        // Adds the cart menu before the base class handles the rest.
        MenuInflater(context).inflate(R.menu.cart, menu)

        return super.createMenu(menu)
    }
}
