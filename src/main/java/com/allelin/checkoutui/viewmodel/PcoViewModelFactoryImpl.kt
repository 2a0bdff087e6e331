/*
 * Concrete factory that only inherits the interface's default build logic.
 */
package com.allelin.checkoutui.viewmodel

class PcoViewModelFactoryImpl : PcoViewModelFactory
