/*
 * Debug screen that lists product tile experiences. onCreate attaches the adapter to the recycler
 * view, and onStart feeds each emitted list of debug models into the adapter and subscribes the
 * view model's two click streams.
 */
package com.allelin.cnc.viewcontroller.debug

import android.content.Context
import android.view.View

import com.allelin.cnc.R
import com.allelin.cnc.databinding.ViewControllerProductTileLocationsDebugBinding
import com.allelin.common.LDApp
import com.allelin.pcxcore.PcxViewController

class DebugProductTileLocationsViewController(context: Context) : PcxViewController(context) {

    override fun getLayoutResId(): Int = R.layout.view_controller_product_tile_locations_debug

    /**
     * Lazy, so bind(getView()) first runs in onCreate, after super.onCreate has been called.
     */
    private val binding by lazy { ViewControllerProductTileLocationsDebugBinding.bind(getView()) }

    val viewModel: DebugProductTileLocationsViewModel = LDApp.getAppComponent().createDebugProductTileLocationsViewModel()

    val adapter by lazy { ProductTileFlagAdapter(context) }

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        binding.recyclerView.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        viewModel.productTileExperiences.bindOnMainThread {
            adapter.updateItems(it)
        }.subscribe()

        // These streams write the flag only inside doOnNext, so no toggle is saved unless they are
        // subscribed here.
        viewModel.itemsClicked
                .compose(bindToLifecycle())
                .subscribe()

        viewModel.toggleAllClicked
                .compose(bindToLifecycle())
                .subscribe()
    }
}
