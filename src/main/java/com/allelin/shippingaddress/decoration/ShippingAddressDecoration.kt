/*
 * Draws a vertical-list divider between shipping address rows, using the app's separator drawable.
 */
package com.allelin.shippingaddress.decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import com.allelin.shippingaddress.R

class ShippingAddressDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
    init {
        setDrawable(context.resources.getDrawable(R.drawable.separator_shipping_address))
    }

}
