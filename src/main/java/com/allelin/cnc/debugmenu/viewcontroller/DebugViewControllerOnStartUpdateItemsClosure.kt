/*
 * Function object that hands each list of debug items it receives to the adapter's updateItems
 * method.
 */
package com.allelin.cnc.debugmenu.viewcontroller

import com.allelin.cnc.debugmenu.model.DebugItemModel

internal class DebugViewControllerOnStartUpdateItemsClosure(private val adapter: DebugViewController.DebugRecyclerAdapter) : (List<DebugItemModel>) -> Unit {
    override fun invoke(items: List<DebugItemModel>) {
        adapter.updateItems(items)
    }
}
