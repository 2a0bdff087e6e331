package com.allelin.hybriscart.model

import com.allelin.cart.IBarcode

/**
 * Interface that describes the data for barcode
 */
interface IHybrisBarcode : IBarcode
