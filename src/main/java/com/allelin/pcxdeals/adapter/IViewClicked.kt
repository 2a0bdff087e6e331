/*
 * Callback that receives the deal tile whose view was clicked.
 */
package com.allelin.pcxdeals.adapter

import com.allelin.pcxdeals.viewmodel.DealTile

interface IViewClicked {
    fun onClick(deal: DealTile)
}
