/*
 * Maps repository streams to aisles-screen state: each response becomes rows led by a header, and
 * row clicks feed aisleClicked and switchToPlp.
 */
package com.allelin.quickshop.viewmodels

import com.jakewharton.rx.ReplayingShare

class QuickShopAislesListViewModel(
    repository: IQuickShopRepository
) {

    /**
     * Every flag, true or false, becomes a bare Unit event.
     */
    val isError = repository
            .isErrorAsObservable()
            .map { }

    /**
     * ReplayingShare gives all derived streams one shared upstream subscription and replays the
     * latest list to new subscribers.
     */
    val aisles = repository.getAislesAsObservable()
            .map {
                    it.quickShopData
                    .asSequence()
                    .map { it.aisle }
                    .map { AislesModel(it.name, it.aisleCategoryCode) }
                    .map { it as QuickShopAislesModel }
                    .toMutableList()
        }
            .map {
                if(it.isNotEmpty()){it.add(0, HeaderModel)}
                it.toList()} // add the header at the head of a non-empty list
            .compose(ReplayingShare.instance())


    /**
     * Fires only for responses with no aisles, since the header is added only to non-empty lists.
     */
    val isEmpty = aisles
            .filter { it.isEmpty() }
            .map { }

    val aisleClicked = aisles.map {
        it.filterIsInstance<AislesModel>() }
            .flatMapIterable { it }
            .flatMap { it.clicked }

    val switchToPlp = aisles.map { it.filterIsInstance<HeaderModel>() }
        .flatMapIterable { it }
        .switchMap { it.clicked }

}
