/*
 * Pairs the pickup item rows of one order with its quantity text.
 */
package com.allelin.checkoutui.itemdetailsui.viewmodel

class PickupEntriesModel(override val entries: Array<PickupItemViewModel>, override val numberOfItems: String) :
        IBaseEntriesModel<PickupItemViewModel>
