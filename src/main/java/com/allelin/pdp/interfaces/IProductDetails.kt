/*
 * Base fields shared by grocery and marketplace details; stepperItem is the only mutable member.
 */
package com.allelin.pdp.interfaces

import com.allelin.cart.ProductPrice

interface IProductDetails {
	val number: String
	val images: List<String>
	val productPrice: ProductPrice
	val name: String
	val description: String
	val brand: String
	var stepperItem: IPDStepperItem?
	val quantity: Int
}
