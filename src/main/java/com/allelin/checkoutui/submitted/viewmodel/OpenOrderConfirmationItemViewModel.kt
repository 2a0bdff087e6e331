/*
 * Sealed base type shared by the open-order confirmation item view models.
 */
package com.allelin.checkoutui.submitted.viewmodel

sealed class OpenOrderConfirmationItemViewModel
