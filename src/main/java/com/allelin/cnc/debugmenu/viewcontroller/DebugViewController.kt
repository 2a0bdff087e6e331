package com.allelin.cnc.debugmenu.viewcontroller

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allelin.cnc.R
import com.allelin.cnc.databinding.RecyclerviewDebugItemBinding
import com.allelin.cnc.databinding.ViewControllerDebugListBinding
import com.allelin.cnc.debugmenu.model.DebugItemModel
import com.allelin.cnc.debugmenu.viewinterface.IDebugViewController
import com.allelin.cnc.debugmenu.viewmodel.DebugViewModel
import com.allelin.cnc.viewcontroller.ApiSelectionViewController
import com.allelin.cnc.viewcontroller.StoreLocatorViewController
import com.allelin.cnc.viewcontroller.debug.DebugAdobeTargetFlagAdapter
import com.allelin.cnc.viewcontroller.debug.DebugButtonStylesViewController
import com.allelin.cnc.viewcontroller.debug.DebugProductTileLocationsViewController
import com.allelin.common.Banner
import com.allelin.common.LDApp
import com.allelin.common.view.MainActivity
import com.allelin.pcxcore.PcxViewController
import teldara.viewcontroller.IViewController
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

/**
 * Developer menu: one row per debug item the current access level allows, showing its title and
 * current value and running its action when tapped, above a sample marketplace product carousel
 * and the refresh token.
 */
class DebugViewController(context: Context) : PcxViewController(context), IDebugViewController {

    override fun getLayoutResId(): Int = R.layout.view_controller_debug_list

    /**
     * Bound lazily because the layout view exists only after inflation.
     */
    private val binding by lazy { ViewControllerDebugListBinding.bind(getView()) }

    private val viewModel: DebugViewModel = LDApp.getAppComponent().createDebugViewModel()

    private val adapter = DebugRecyclerAdapter()

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        // The view model's streams exist only after init, so it runs before onStart subscribes.
        viewModel.init(context)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.carousel.setAdapterViewModel(viewModel.adapterViewModel)
    }

    override fun onStart() {
        super.onStart()
        viewModel.getItemsAsObservable(this)
            .bindOnMainThread(DebugViewControllerOnStartClosure(adapter))
            .subscribe()
        viewModel.refreshToken.bindOnMainThread { binding.refreshToken.text = it }.subscribe()
        viewModel.product.bindOnMainThread { binding.carousel.bind(it) }.subscribe()
        viewModel.showSelectSnsStoreDialog.bindOnMainThread { showSelectSnsStoreDialog() }.subscribe()
        viewModel.showShopAndScanOnboarding.bindOnMainThread { showShopScanOnboarding(it.first, it.second) }.subscribe()
    }

    override fun showAdobeTargetView() {
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DebugAdobeTargetFlagAdapter(context)
        }
        AlertDialog.Builder(context)
            .setTitle("Adobe Target")
            .setView(list)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showRuntimeApiSelectionView() = present(ApiSelectionViewController(context))

    override fun showButtonStyles() = present(DebugButtonStylesViewController(context))

    override fun showShopScanOnboarding(currentBanner: Banner, locationBanner: Banner?) {
        (activity as MainActivity).showShopScanOnboarding(currentBanner, locationBanner)
    }

    /**
     * Tells that the store in use has no Scan and Go, and offers the store locator to pick one.
     */
    override fun showSelectSnsStoreDialog() {
        AlertDialog.Builder(context)
            .setTitle("Shop and Scan")
            .setMessage("The selected store does not offer Shop and Scan. Select a store that does.")
            .setPositiveButton("Select store") { _, _ -> present(StoreLocatorViewController(context)) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showProductTileLocations() = present(DebugProductTileLocationsViewController(context))

    private fun present(viewController: IViewController) {
        navigationViewController?.present(viewController, ViewControllerAnimation.Default, null)
    }

    /**
     * Rows of title and value; a tap runs the item's action.
     */
    class DebugRecyclerAdapter : RecyclerView.Adapter<DebugRecyclerAdapter.ViewHolder>() {
        private var items: List<DebugItemModel> = emptyList()

        class ViewHolder(val binding: RecyclerviewDebugItemBinding) : RecyclerView.ViewHolder(binding.root)

        fun updateItems(newItems: List<DebugItemModel>) {
            items = newItems
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(RecyclerviewDebugItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.itemTitle.text = item.title
            holder.binding.itemValue.text = item.description
            holder.binding.root.setOnClickListener(item.actionHandler)
        }
    }
}
