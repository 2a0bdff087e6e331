/*
 * Resolves a string resource id through the source's view context; the source must also be an
 * IContextSource.
 */
package com.allelin.checkoutui.viewmodel

class CheckoutViewModelInitGetString(private val source: IPromoCodeDataSource) : (Int) -> String {
    override fun invoke(resource: Int): String = run{
        (source as IContextSource).viewContext.getString(resource)
    }
}
