package com.allelin.cnc.debugmenu.viewcontroller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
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
import teldara.viewcontroller.navigation.NavigationViewController
import teldara.viewcontroller.navigation.navigationViewController

/**
 * Developer menu: one row per debug item the current access level may see, with its current
 * value; tapping a row runs its action. Above the list it shows the refresh token and a sample
 * product carousel. On opening it checks the shopping state once: inside a Shop & Scan store it
 * shows that store's onboarding, elsewhere it asks for a Shop & Scan store.
 */
class DebugViewController(context: Context) : PcxViewController(context), IDebugViewController {

    private val viewModel: DebugViewModel = LDApp.getAppComponent().createDebugViewModel()
    private val adapter = DebugRecyclerAdapter()
    private lateinit var binding: ViewControllerDebugListBinding

    override fun getLayoutResId(): Int = R.layout.view_controller_debug_list

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        binding = ViewControllerDebugListBinding.bind(root)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.carousel.setAdapterViewModel(viewModel.adapterViewModel)
        viewModel.init(context)
    }

    override fun onStart() {
        super.onStart()
        viewModel.getItemsAsObservable(this)
            .bindOnMainThread(DebugViewControllerOnStartUpdateItemsClosure(adapter))
            .subscribe()

        viewModel.refreshToken.bindOnMainThread { binding.refreshToken.text = it }.subscribe()

        viewModel.product.bindOnMainThread { binding.carousel.bind(it) }.subscribe()

        viewModel.showSelectSnsStoreDialog.bindOnMainThread { showSelectSnsStoreDialog() }.subscribe()

        viewModel.showShopAndScanOnboarding
            .bindOnMainThread { showShopScanOnboarding(it.first, it.second) }
            .subscribe()
    }

    override fun showAdobeTargetView() {
        val flags = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DebugAdobeTargetFlagAdapter(context)
        }
        AlertDialog.Builder(context)
            .setView(flags)
            .setPositiveButton(R.string.alert_ok, null)
            .show()
    }

    override fun showRuntimeApiSelectionView() {
        present(ApiSelectionViewController(context))
    }

    override fun showButtonStyles() {
        present(DebugButtonStylesViewController(context))
    }

    override fun showShopScanOnboarding(currentBanner: Banner, locationBanner: Banner?) {
        (activity as? MainActivity)?.showShopScanOnboarding(currentBanner, locationBanner)
    }

    /**
     * The store the customer shops at has no Shop & Scan; the store locator lets them pick one.
     */
    override fun showSelectSnsStoreDialog() {
        AlertDialog.Builder(context)
            .setMessage("Select a store with Shop & Scan to see its onboarding.")
            .setPositiveButton(R.string.alert_ok) { _, _ ->
                present(NavigationViewController(context, StoreLocatorViewController(context)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showProductTileLocations() {
        present(DebugProductTileLocationsViewController(context))
    }

    private fun present(viewController: IViewController) {
        navigationViewController?.present(viewController, ViewControllerAnimation.Default, null)
    }

    /**
     * Rows of title and value; a tap runs the item's action.
     */
    class DebugRecyclerAdapter : RecyclerView.Adapter<DebugRecyclerAdapter.ViewHolder>() {

        private var items: List<DebugItemModel> = emptyList()

        fun updateItems(items: List<DebugItemModel>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            RecyclerviewDebugItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.itemTitle.text = item.title
            holder.binding.itemValue.text = item.description
            holder.binding.root.setOnClickListener(item.actionHandler)
        }

        override fun getItemCount() = items.size

        class ViewHolder(val binding: RecyclerviewDebugItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
