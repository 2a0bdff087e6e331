/*
 * Shows a product description screen with a toolbar that dismisses the screen and a vertical list
 * of description entries. In onCreate the toolbar and the RecyclerView are set up, and the adapter
 * is attached before any data arrives. In onStart the view model is first given the description,
 * and then its entries stream feeds the adapter on the main thread. Clicks on the origin icon open
 * a dialog that shows the emitted text.
 */
package com.allelin.pcx.pdp

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.extension.showPcExpressDialog
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.common.LDApp
import com.allelin.common.viewcontroller.bind
import com.allelin.pcx.R
import com.allelin.productdescription.adapter.ProductDescriptionAdapter
import com.allelin.productdescription.viewmodels.PDPDescriptionModel
import com.allelin.productdescription.viewmodels.ProductDescriptionViewModel
import teldara.viewcontroller.navigation.navigationViewController

class PcxProductDescriptionViewController(
    context: Context,
    val description: PDPDescriptionModel
) : BaseViewController(context) {

    override fun getLayoutResId(): Int =
        com.allelin.cnc.R.layout.view_controller_pcx_product_description

    override fun getStatusBarColor(): Int = com.allelin.pcx.R.color.default_white

    private val viewModel: ProductDescriptionViewModel = LDApp.getAppComponent().createProductDescriptionViewModel()

    val toolbar: Toolbar by bind(com.allelin.cnc.R.id.toolbar)

    val recycleView: RecyclerView by bind(com.allelin.cnc.R.id.product_description_items)

    val adapter = ProductDescriptionAdapter()

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        // The toolbar becomes the activity's action bar, so the title and back icon are set
        // through supportActionBar.
        with(activity) {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_mkpl_back)
                title = context.getString(R.string.pdp_product_description_title)
            }
        }

        toolbar.setNavigationOnClickListener {
            // When there is no navigation controller, the safe call means the click does nothing.
            navigationViewController?.dismissViewController(true, null)
        }

        recycleView.apply {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@PcxProductDescriptionViewController.adapter
        }
    }

    override fun onStart() {
        super.onStart()

        // The view model is given the description before the streams are subscribed.
        viewModel.initWith(description)

        viewModel.entries.bindOnMainThread {
            adapter.updateItems(it)
        }.subscribe()

        viewModel.originIconClicked.bindOnMainThread {
            val builder = AlertDialog.Builder(context)
            with(builder) {
                builder.setTitle(context.getString(R.string.pdp_country_of_origin_label))
                builder.setMessage(it)
                // The button handler is empty, so pressing it only closes the dialog.
                builder.setPositiveButton(context.getString(R.string.pdp_positive_button)) { _, _ -> }
                val dialog = builder.create()
                dialog.showPcExpressDialog()
            }
        }.subscribe()
    }
}
