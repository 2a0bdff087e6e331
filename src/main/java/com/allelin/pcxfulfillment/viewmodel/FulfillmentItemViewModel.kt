package com.allelin.pcxfulfillment.viewmodel

/**
 * One row of the choose-fulfillment list: pickup or one of the delivery states. Sealed, so the
 * adapter's when over the rows stays exhaustive.
 */
sealed class FulfillmentItemViewModel
