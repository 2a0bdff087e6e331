/*
 * Wraps one experience with its field name and exposes two click streams. toggleExperience flips
 * active, zeroes minBuildVersion and emits this model, while toggleAllClicked emits Unit. The
 * subjects stay private and are exposed through hide(), so outside code can only observe them.
 */
package com.allelin.cnc.viewcontroller.debug

import com.allelin.common.analytics.adobe.experience.AdobeExperience

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Equality and copy use only experience and name, and each copy gets fresh subjects.
 */
data class ProductTileV2DebugModel(
        val experience: AdobeExperience,
        val name: String
) {
    private val toggleExperienceSubject = PublishSubject.create<ProductTileV2DebugModel>()
    val experienceToggled: Observable<ProductTileV2DebugModel> = toggleExperienceSubject.hide()

    private val toggleAllClicked = PublishSubject.create<Unit>()
    val toggleAll: Observable<Unit> = toggleAllClicked.hide()

    fun toggleExperience() {
        experience.active = !experience.active
        experience.minBuildVersion = 0
        toggleExperienceSubject.onNext(this)
    }

    fun toggleAllClicked() {
        toggleAllClicked.onNext(Unit)
    }

}
