/*
 * Builds the reactive streams behind a product's substitution-instructions screen. initWith loads
 * the product from the repository, exposes its saved substitution flag and comment, and combines
 * the screen's toggle and comment inputs into SubstitutionData. Each save click takes the latest
 * input, product and fulfillment type, turns them into a cart substitution modification and sends
 * it to the repository. A parallel stream turns the same click into an analytics page-view event.
 * initWith must run before any lateinit property is read.
 */
package com.allelin.productioninstruction.viewmodels

import android.text.InputFilter
import com.teldara.pcxcore.utils.IsLoadingObservable
import com.allelin.cart.isDefault
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.modifications.CartEntrySubstitutionModification
import com.allelin.onlinecart.modifications.OnlineCartModification
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.pdp.interfaces.IGroceryProductDetails
import com.allelin.productioninstruction.analytics.InstructionsAnalyticsKeys
import com.allelin.productioninstruction.analytics.InstructionsAnalyticsUerEvent
import com.allelin.productioninstruction.analytics.ProductAnalyticsKeys
import com.allelin.pdp.viewmodels.IGroceryProductRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class ProductInstructionViewModel(val repository: IGroceryProductRepository, private val analyticsController: PcxAnalyticsController) {
    val isLoading = IsLoadingObservable()

    fun initWith(source: IProductInstructionDataSource, productId: String) {
        // Keeps the first element of a non-empty result, and only if it is IGroceryProductDetails;
        // otherwise nothing is emitted and every stream derived from product stays silent. share()
        // lets the several subscribers reuse one repository subscription.
        val product = repository.getProductByID(productId)
            .filter { it.isNotEmpty() }
            .map { it[0] }
            .filter { it is IGroceryProductDetails }
            .map { it as IGroceryProductDetails }
            .share()

        val substitutionDataSource = product
            .map { it.substitutionData }
            .share()

        // combineLatest emits only after both the toggle and comment streams have emitted once,
        // then again on every change of either.
        val substitutionDataObservable = Observable.combineLatest(source.substitutionChange, source.comments,
            BiFunction { substitutionAllowed: Boolean, comment: CharSequence -> SubstitutionData(substitutionAllowed, comment.toString()) })
            .share()

        // Read once here, not tracked later; if instructionsMax holds no LengthFilter, first()
        // throws and initWith fails.
        val textMaxLength = source.instructionsMax
            .filterIsInstance<InputFilter.LengthFilter>()
            .first().max

        hasHadInstructions = product.map { it.substitutionData.isDefault }

        comments = substitutionDataSource.map { it.comment }
        substitutionChange = substitutionDataSource.map { it.substitutionAllowed }
        // A non-empty comment with substitution allowed gives NoteAdded, a null or empty comment
        // with substitution allowed gives NoteNotAdded, and disallowed substitution gives
        // SubstitutionReset whatever the comment. For example, ("", true) maps to NoteNotAdded.
        val instructionsCase = substitutionDataObservable.map { when {
            it.comment?.isNotEmpty() == true && it.substitutionAllowed -> SubstitutionCase.NoteAdded
            it.comment?.isEmpty() ?: true && it.substitutionAllowed -> SubstitutionCase.NoteNotAdded
            else -> SubstitutionCase.SubstitutionReset
        } }

        // Shared so the cart update and the analytics event both hang off a single click
        // subscription.
        val saveClick = source.saveClicked.share()

        // withLatestFrom drops any click that arrives before all three other sources have emitted;
        // a null comment is sent as an empty string.
        val substitutionModificationObservable = saveClick.withLatestFrom(substitutionDataObservable, product, repository.getFulfillmentType(),
            io.reactivex.functions.Function4<Unit, SubstitutionData, IGroceryProductDetails, FulfillmentType, OnlineCartModification<IOnlineCart>> { _, substitutionData, _product, fulfillmentType ->
                CartEntrySubstitutionModification(
                    id = productId,
                    fulfillmentType = fulfillmentType,
                    quantity = _product.quantity,
                    substitutionAllowed = substitutionData.substitutionAllowed,
                    substitutionComment = substitutionData.comment ?: "")
            })

        // switchMap drops the result of a pending update when a newer save arrives. Errors are
        // swapped for never(), so a failed update emits nothing and does not terminate saveClick;
        // later clicks still work.
        this.saveClick = substitutionModificationObservable.switchMap {
            isLoading.bind(repository.update(it))
                .onErrorResumeNext(Observable.never())
        }

        showInstructions = source.showInstructions

        // Emits the remaining character count; for example, a max of 250 and a 40-character
        // comment give 210.
        commentsLength = source.comments
            .map { textMaxLength - it.length }

        val instructionsEvent = saveClick.withLatestFrom(product, instructionsCase, io.reactivex.functions.Function3<Unit, IGroceryProductDetails, SubstitutionCase, PcxAnalyticsComponent> { _, _product, _instructionCase ->
            getInstructionsEvent(_product, _instructionCase)
        })

        // Tracking is a side effect on the computation scheduler and runs only while something
        // subscribes to this stream.
        trackAnalyticsComponents = instructionsEvent
            .observeOn(Schedulers.computation())
            .doOnNext { analyticsController.track(it) }
            .map {  }
    }

    /**
     * These properties are assigned only in initWith; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hasHadInstructions: Observable<Boolean>

    lateinit var comments: Observable<CharSequence>

    lateinit var substitutionChange: Observable<Boolean>

    lateinit var saveClick: Observable<IOnlineCart>

    lateinit var showInstructions: Observable<Unit>

    lateinit var commentsLength: Observable<Int>

    lateinit var trackAnalyticsComponents: Observable<Unit>

}

/**
 * NoteAdded sets SetSubstitution and AddNote true, NoteNotAdded only SetSubstitution, and
 * SubstitutionReset sets ResetSubstitution and EditNote true; product fields are merged in
 * afterwards.
 */
internal fun getInstructionsEvent(
    product: IGroceryProductDetails,
    substitutionCase: SubstitutionCase
): PcxAnalyticsComponent {
    val map = HashMap<IAnalyticsKey, Any?>()
    when (substitutionCase) {
        SubstitutionCase.NoteAdded -> {
            map[InstructionsAnalyticsKeys.SetSubstitution] = true
            map[InstructionsAnalyticsKeys.ResetSubstitution] = false
            map[InstructionsAnalyticsKeys.AddNote] = true
            map[InstructionsAnalyticsKeys.EditNote] = false
        }

        SubstitutionCase.NoteNotAdded -> {
            map[InstructionsAnalyticsKeys.SetSubstitution] = true
            map[InstructionsAnalyticsKeys.ResetSubstitution] = false
            map[InstructionsAnalyticsKeys.AddNote] = false
            map[InstructionsAnalyticsKeys.EditNote] = false
        }

        SubstitutionCase.SubstitutionReset -> {
            map[InstructionsAnalyticsKeys.SetSubstitution] = false
            map[InstructionsAnalyticsKeys.ResetSubstitution] = true
            map[InstructionsAnalyticsKeys.AddNote] = false
            map[InstructionsAnalyticsKeys.EditNote] = true
        }

        else -> {}
    }
    map.putAll(getProductData(product))
    return PcxAnalyticsComponent.PageView(
        InstructionsAnalyticsUerEvent.Substitution,
        map,
        true
    )
}

/**
 * Adds the product's name and brand, and a fixed catalog value of "grocery".
 */
private fun getProductData(product: IGroceryProductDetails): HashMap<IAnalyticsKey, Any?> {
    val map = HashMap<IAnalyticsKey, Any?>()
    map[ProductAnalyticsKeys.ProductName] = product.name
    map[ProductAnalyticsKeys.ProductBrand] = product.brand
    map[ProductAnalyticsKeys.ProductCatalog] = "grocery"
    return map
}
