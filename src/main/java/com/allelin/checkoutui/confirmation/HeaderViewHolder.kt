/*
 * Holder for the static header row; the adapter binds no data to it.
 */
package com.allelin.checkoutui.confirmation

import android.view.View

class HeaderViewHolder(itemView: View) : OrderConfirmationViewHolder(itemView)
