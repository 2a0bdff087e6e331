/*
 * Holds one order's delivery item rows, its item count as text and an optional seller.
 */
package com.allelin.checkoutui.itemdetailsui.viewmodel

class DeliveryEntriesModel(override val entries: Array<DeliveryItemViewModel>, override val numberOfItems: String, val seller: String?) : IBaseEntriesModel<DeliveryItemViewModel>
