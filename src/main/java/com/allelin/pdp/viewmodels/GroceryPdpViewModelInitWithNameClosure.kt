/*
 * Maps a grocery product to its name as an Rx mapping step.
 */
package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IGroceryProductDetails

import io.reactivex.functions.Function

internal object GroceryPdpViewModelInitWithNameClosure : Function<IGroceryProductDetails,String>{
    override fun apply(it: IGroceryProductDetails)= it.name
}
