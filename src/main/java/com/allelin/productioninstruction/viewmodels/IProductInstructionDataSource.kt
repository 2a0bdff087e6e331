/*
 * Declares the values a product instruction source exposes: InputFilters for instruction input and
 * RxJava streams of show, save, substitution and comment events.
 */
package com.allelin.productioninstruction.viewmodels

import android.text.InputFilter
import io.reactivex.Observable

interface IProductInstructionDataSource {

    val instructionsMax : Array<InputFilter>

    val showInstructions: Observable<Unit>

    val saveClicked: Observable<Unit>

    val substitutionChange : Observable<Boolean>

    val comments: Observable<CharSequence>
}
