/*
 * Gives a product tile a long-press menu, which can serve as an accessibility alternative to its
 * separate buttons. The menu offers four actions: cart, deals, favourites and item details.
 * Picking one replays the click on the matching view, so its existing listener does the work.
 */
package com.allelin.producttile.viewholders

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View

import com.allelin.producttile.R
import com.allelin.producttile.models.ProductTileModel

internal class ProductTileViewHolderBindLongClickMenuClosure(private val holder: ProductTileViewHolder,
                                                private val model: ProductTileModel) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        AlertDialog.Builder(holder.binding.root.context)
            .setItems(arrayOf(holder.binding.root.context.getString(R.string.accessibility_label_cart_button),
                holder.binding.root.context.getString(R.string.accessibility_label_deals_button),
                holder.binding.root.context.getString(R.string.accessibility_label_favourites_button),
                holder.binding.root.context.getString(R.string.accessibility_value_show_item_details)),
                DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        // Indices follow the order of the items array above; changing that order
                        // without changing these branches would send a choice to the wrong view.
                        0 -> holder.binding.stepper.binding.cart.callOnClick()
                        1 -> holder.binding.dealsOpen.callOnClick()
                        2 -> {
                            holder.binding.favourite.callOnClick()
                            // Runs after the favourite click so the refreshed description is built
                            // once that listener has acted.
                            holder.updateTileDescription(model)
                        }
                        3 -> holder.binding.root.callOnClick()
                    }
                })
            .show()

        // Returning true marks the long press as handled.
        return true
    }
}
