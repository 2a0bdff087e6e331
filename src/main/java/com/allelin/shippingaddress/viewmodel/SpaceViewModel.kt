/*
 * A stateless singleton SelectShippingAddressModel with no data, so every use shares one instance.
 */
package com.allelin.shippingaddress.viewmodel

object SpaceViewModel: SelectShippingAddressModel()
