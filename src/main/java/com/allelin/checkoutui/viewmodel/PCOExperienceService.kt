/*
 * Declares a source that emits pairs of a flag and a string list.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable

import kotlin.Pair

interface PCOExperienceService {
    val pCOExperience: Observable<Pair<Boolean, List<String>>>
}
