/*
 * Turns one PDPDescriptionModel into an ordered list of row models through chained stages:
 * description and number, an optional origin, icon rows, then reordering. initWith must be called
 * before description or originIconClicked is read, since description is lateinit. Origin clicks
 * travel through a subject shared with each origin row.
 */
package com.allelin.productdescription.viewmodels

import com.allelin.pdp.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject

class ProductDescriptionViewModel {
  lateinit var description: Observable<PDPDescriptionModel>
  /**
   * Stays empty until initWith replaces it.
   */
  var entries: Observable<List<ProductDescriptionItemViewModel>> = Observable.empty()

  /**
   * Passed into each ProductOriginModel so that clicks on its row reach originIconClicked.
   */
  var originIconClickedSubject: PublishSubject<Unit> = PublishSubject.create()

  fun initWith(productDescription: PDPDescriptionModel) {
    description = Observable.just(productDescription)
    // The product number row is always added, so the list is never empty when the last stage
    // indexes it.
    entries = description.map { pdpDescription ->
      listOf<ProductDescriptionItemViewModel>()
          .let { items ->
            // first seller description and item number will be displayed
            (if (!pdpDescription.description.isNullOrEmpty())
              items + ProductDescriptionModel(pdpDescription.description)
            else items) + ProductNumberModel(R.string.product_number, pdpDescription.number)
          }
          .let { items ->
            // origin icon and description will be displayed
            if (!pdpDescription.origin.isNullOrEmpty())
              // The header is added only together with the origin row, just before it.
              items + HeaderModel() + ProductOriginModel(pdpDescription.origin, originIconClickedSubject)
            else items
          }
          .let { items ->
            // Collect the listed items
            val iconTextList = arrayListOf<ItemModel>()

            pdpDescription.safety?.let {
              if (!it.isNullOrEmpty()) {
                it.forEach { icon ->
                  iconTextList.add(
                      ItemModel(
                          when {
                            // Paths matching none of the three icons give -1, meaning no drawable.
                            icon.icon == Icon.PREP_ICON.path -> R.drawable.ic_prep_icon
                            icon.icon == Icon.SAFETY_ICON.path -> R.drawable.ic_safety_icon
                            icon.icon == Icon.STORAGE_ICON.path -> R.drawable.ic_storage_icon
                            else -> -1
                          },
                          icon.title,
                          icon.description
                      )
                  )
                }
              }
            }

            // health icons or certifications will be displayed
            pdpDescription.health?.let {
              if (!it.isNullOrEmpty()) {
                it.forEach { icon ->
                  iconTextList.add(
                      ItemModel(-1, icon.name, null)
                  )
                }
              }
            }
            // Safety rows come before health rows, and they are appended only when at least one
            // exists.
            if (!iconTextList.isEmpty()) {
              items + iconTextList
            } else {
              items
            }
          }
          .let { items ->
            // product number is moved to the end if there is no description
            if (items[0] !is ProductDescriptionModel && items[0] is ProductNumberModel) {
              // For example, [Number, Header, Origin] becomes [Header, Origin, Number]; a list
              // holding only the number stays unchanged.
              items.toMutableList().let { list ->
                list[0].apply {
                  // Inside apply, this is the removed first element, so the same object is
                  // appended at the end.
                  list.removeAt(0)
                  list.add(this)
                }
                list.toList()
              }
            } else items
          }
    }
  }

  /**
   * Each read builds a new stream that pairs every click with the latest description and emits its
   * origin, which may be null.
   */
  val originIconClicked: Observable<String>
    get() = originIconClickedSubject.withLatestFrom(description).map { it.second.origin }
}
