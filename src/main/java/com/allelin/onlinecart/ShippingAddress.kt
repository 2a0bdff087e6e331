package com.allelin.onlinecart

/**
 * Represents the shipping address of an order
 */
data class ShippingAddress(val firstName: String?,val lastName: String?,val country: String?, val city:String?, val postalCode:String,val region: String?,val streetAddress:String?,val unit:String?, val phoneNumber:String?)
