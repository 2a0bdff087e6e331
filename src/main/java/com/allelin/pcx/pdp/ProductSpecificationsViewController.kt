/*
 * A full screen listing product specifications, with a close icon in the toolbar that dismisses
 * this controller through the navigation controller, animated. The controller owns the adapter and
 * passes itself to it, so rows are built as inner holders that use the controller's context.
 * onCreate attaches the adapter and a vertical divider, then loads the items given at
 * construction.
 */
package com.allelin.pcx.pdp

import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.common.viewcontroller.bind
import com.allelin.pcxcore.ext.setHomeAsUpIndicator
import com.allelin.pdp.viewmodels.Specification
import teldara.viewcontroller.navigation.navigationViewController

class ProductSpecificationsViewController constructor(context: Context, val items: List<Specification>) : BaseViewController(context) {

    /**
     * recyclerView reads the delegate's value on every access instead of holding the view itself.
     */
    private val recyclerViewDelegate = bind<RecyclerView>(R.id.items)

    private val recyclerView: RecyclerView
        get() = recyclerViewDelegate.value


    private val adapter: ProductSpecificationsAdapter = ProductSpecificationsAdapter(this)


    override fun setupToolbar() {
        val toolbar: Toolbar? = view?.findViewById(R.id.toolbar)
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(
                context,
                com.allelin.pcx.R.drawable.ic_mkpl_close,
                com.allelin.pcx.R.color.black
            )
            title = context.getString(com.allelin.pcx.R.string.pdp_product_specifications_title)
        }
        toolbar?.setNavigationOnClickListener {
            navigationViewController?.dismissViewController(true)
        }

    }

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The items are loaded once here, and items is a val, so the screen shows the same rows
        // for its whole life.
        adapter.updateItems(items)

    }

    inner class ProductSpecificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(model: Specification) {
            // The title goes through formattedTitle with the controller's context, while the value
            // is shown as given.
            itemView.findViewById<PcExpressTextView>(com.allelin.pcx.R.id.title).text = model.formattedTitle(context)
            itemView.findViewById<PcExpressTextView>(R.id.value).text = model.value
        }
    }

    override fun getLayoutResId(): Int = R.layout.view_controller_product_specifications

    override fun getStatusBarColor(): Int {
        return com.allelin.pcx.R.color.default_white
    }


}
