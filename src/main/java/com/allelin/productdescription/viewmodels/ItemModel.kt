/*
 * One list row pairing an icon resource id, a title and optional description.
 */
package com.allelin.productdescription.viewmodels

class ItemModel(val icon: Int, val title: String, val description: String?) : ProductDescriptionItemViewModel()
