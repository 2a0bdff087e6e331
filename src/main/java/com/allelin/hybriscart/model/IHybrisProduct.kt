package com.allelin.hybriscart.model

import com.allelin.cart.IProduct

/**
 * Interface that describes a product
 */
interface IHybrisProduct : IProduct
