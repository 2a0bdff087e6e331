/*
 * Concrete factory that uses the interface's default build unchanged.
 */
package com.allelin.checkoutui.viewmodel

class GroceryDetailsViewModelFactoryImpl : GroceryDetailsViewModelFactory
