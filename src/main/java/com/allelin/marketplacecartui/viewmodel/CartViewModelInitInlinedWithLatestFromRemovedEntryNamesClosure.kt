package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.analytics.getEntry
import com.allelin.onlinecart.analytics.getName

import io.reactivex.functions.BiFunction

// Lists the names of removed entries still found in the cart, one per line.
class CartViewModelInitInlinedWithLatestFromRemovedEntryNamesClosure : BiFunction<Map<String, *>, IOnlineCart, String> {
    override fun apply(removedEntriesMap: Map<String, *>, cart: IOnlineCart): String {
        var names = ""
        // Keys with no matching cart entry are skipped, so an empty map or no matches yields an
        // empty string. Two found entries give "- A\n- B\n".
        removedEntriesMap.forEach {
            cart.getEntry(it.key)?.let { entry ->
                names += "- ${entry.getName()}\n"
            }
        }
        return names
    }
}
