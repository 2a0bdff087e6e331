/*
 * Assembles the pickup restriction screen as one list of row view models and passes the view's
 * continue and cancel clicks through as streams. init fills all three lateinit streams, so it must
 * run before any of them is read.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.RestrictedProduct
import io.reactivex.Observable

open class PickupRestrictionsViewModel(private val repository: IOnlineCartRepository) {
  lateinit var restrictedViewItems: Observable<List<PickupRestrictionsItemViewModel>>
  lateinit var removeItemsObservable: Observable<Unit>
  lateinit var dismissViewObservable: Observable<Unit>

  fun init(view: IPickupRestrictionsViewController) {
    val header = Observable.just<PickupRestrictionsItemViewModel>(PickupRestrictionsHeaderViewModel())
    val subHeader = Observable.just<PickupRestrictionsItemViewModel>(PickupRestrictionsSubHeaderViewModel())
    val continueButton = Observable.just<PickupRestrictionsItemViewModel>(PickupRestrictionsContinueButtonViewModel())
    val cancelButton = Observable.just<PickupRestrictionsItemViewModel>(PickupRestrictionsCancelButtonViewModel())

    // Empty product lists are dropped, so no title or product rows are built for them.
    val unavailableItems = repository.unavailableProducts.filter { items -> true }.filter { items -> items.isNotEmpty() }

    val title = unavailableItems
      .map { it.count() }
      .map { PickupRestrictionsProductTitleViewModel("${it} items") }

    // Only the final product gets the true flag; with three products, that is the third.
    val lastItem = unavailableItems.switchMap { items ->
      Observable.just(
        PickupRestrictionsProductViewModel(
          items.last().name,
          items.last().price,
          items.last().image,
          true
        )
      )
    }

    // Needs at least two products: with three, the first two get rows flagged false, and a single
    // product yields nothing here.
    val items = unavailableItems
      .filter { items -> items.count() > 1 }
      .switchMap { items ->
        Observable.fromIterable(items.dropLast(1))
          .map {
            PickupRestrictionsProductViewModel(
              it.name,
              it.price,
              it.image,
              false
            )
          }
          .toList().toObservable()
      }

    // concatWith subscribes to each part only after the previous one completes, and toList emits
    // once at the end, so nothing is emitted unless the product stream completes.
    restrictedViewItems = header
      .concatWith(subHeader)
      .concatWith(title)
      .concatWith(items.flatMapIterable { it })
      .concatWith(lastItem)
      .concatWith(continueButton)
      .concatWith(cancelButton).toList().toObservable()

    removeItemsObservable = view.getContinueClicked
    dismissViewObservable = view.getCancelClicked
  }
}
