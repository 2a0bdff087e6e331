/*
 * Common base holder so that one adapter can return every confirmation row type.
 */
package com.allelin.checkoutui.confirmation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class OrderConfirmationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
