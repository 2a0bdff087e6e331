/*
 * Origin row holding optional origin text and the view model's subject for origin icon clicks.
 */
package com.allelin.productdescription.viewmodels

import io.reactivex.subjects.PublishSubject

data class ProductOriginModel(
    val productOrigin: String?,
    val originIconClickedSubject: PublishSubject<Unit>
) : ProductDescriptionItemViewModel()
