/*
 * Shows a paged product grid for one quick shop aisle. The first element of categoryInfo is used
 * as the toolbar title and the second is passed to the view model. onCreate builds the tile
 * adapter and layout manager, and onStart routes products, load-more scrolling and the
 * try-another-search signal. Both the toolbar's up button and tryAnotherSearch close the screen.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import ca.allelin.pizazz.component.widget.PcExpressShimmer

import com.allelin.cnc.R
import com.allelin.cnc.databinding.ViewControllerQuickShopAislePlpBinding
import com.allelin.common.LDApp
import com.allelin.pcxcore.PcxViewController
import com.allelin.producttile.ProductTileAdapter
import com.allelin.producttile.ProductTileLayoutManager

import teldara.viewcontroller.navigation.navigationViewController

import kotlin.Pair

/** Shows the products of a quick shop aisle. */
class QuickShopAislePLPViewController(context: Context, private val categoryInfo: Pair<String, String>) :
    PcxViewController(context) {
    /**
     * Obtained from the app component rather than built here.
     */
    private val viewModel =
        LDApp.getAppComponent().createQuickShopAislesPLPViewModel()
    /**
     * Bound lazily from getView(null), so it is only valid once the layout exists.
     */
    private val binding by lazy { ViewControllerQuickShopAislePlpBinding.bind(getView(null)) }

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        // The shimmer placeholder and the layout's shimmer container are handed to the adapter.
        val adapter = ProductTileAdapter(
            viewModel.productTileModel,
            PcExpressShimmer(context),
            binding.shimmerLayout
        )
        // The layout manager takes the adapter as well as the context.
        binding.quickShopAisleProductsRecyclerView.layoutManager = ProductTileLayoutManager(context, adapter)
        // Only the second element of categoryInfo reaches the view model.
        viewModel.init(categoryInfo.second)
        binding.quickShopAisleProductsRecyclerView.setProductTileAdapter(adapter)
    }

    override fun onStart() {
        super.onStart()

        viewModel.products.bindOnMainThread {
            binding.quickShopAisleProductsRecyclerView.updateProducts(it)
        }.subscribe()

        // When the view model asks for another search, this screen closes.
        viewModel.tryAnotherSearch.bindOnMainThread {
            this@QuickShopAislePLPViewController.navigationViewController?.dismiss(true, null)
        }.subscribe()

        // Each load-more signal from the list requests the next page, and the subscription is tied
        // to the lifecycle.
        binding.quickShopAisleProductsRecyclerView.getLoadMoreObservable()
            .doOnNext { viewModel.loadMore() }
            .compose(bindToLifecycle()).subscribe()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so this toolbar becomes the activity's action bar again whenever
        // the screen comes back to the front.
        setupToolbar()
    }

    fun setupToolbar() {
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.let { actionBar ->
            actionBar.title = categoryInfo.first
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener {
            this@QuickShopAislePLPViewController.navigationViewController?.dismiss(true, null)
        }
    }

    override fun createMenu(menu: Menu): Boolean {
        // The cart menu is inflated before the base class adds its own handling.
        MenuInflater(context).inflate(R.menu.cart, menu)
        return super.createMenu(menu)
    }

    override fun getLayoutResId() = R.layout.view_controller_quick_shop_aisle_plp
}
