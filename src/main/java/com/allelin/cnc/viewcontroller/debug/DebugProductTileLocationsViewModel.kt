package com.allelin.cnc.viewcontroller.debug

import com.allelin.common.analytics.adobe.experience.AdobeExperience
import com.allelin.common.analytics.adobe.experience.ProductTileV2Experience
import com.allelin.common.util.Flag
import com.allelin.common.util.IFlagManager

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class DebugProductTileLocationsViewModel(private val flagManager: IFlagManager) {

    /**
     * Lists every non-null field of the flag object whose type accepts an AdobeExperience, tagged
     * with its field name; replay(1).refCount() shares one mapping with the latest list for all
     * three subscribers.
     */
    val productTileExperiences: Observable<List<ProductTileV2DebugModel>> = flagManager.getAsObservable(Flag.ProductTileV2)
            .map { experience ->
                //go through past first level reflection fields and add all product tile flags
                //this gives us a big list of all the product tile experiences
                val fields = experience::class.java.declaredFields
                        .filter { it.type.isAssignableFrom(AdobeExperience::class.java) }
                        .onEach { it.isAccessible = true }
                        .filter { it.get(experience) != null }

                fields.map {
                    ProductTileV2DebugModel(it.get(experience) as AdobeExperience, it.name)
                }
            }.share().replay(1).refCount()

    //when any indiviual experience clicked, need to update the stored flag.
    val itemsClicked = productTileExperiences.switchMap { flags -> Observable.fromIterable(flags).flatMap { it.experienceToggled } }
            .withLatestFrom(flagManager.getAsObservable(Flag.ProductTileV2), BiFunction { debugModel: ProductTileV2DebugModel, tileExperience: ProductTileV2Experience ->
                //lets set the experiencemodel details on the corresponding spot in the productTileExperience
                //start by reflecting that original object
                val javaClass = tileExperience::class.java
                // The field name stored in the model must still exist on the flag class, or
                // getDeclaredField throws and ends the stream.
                val fieldToReplace = javaClass.getDeclaredField(debugModel.name)
                //overwrite whatever is in that spot with the updated experience.
                fieldToReplace.isAccessible = true
                // Writes into the latest flag object in place, then saves it, which emits a fresh
                // list and rebuilds the models.
                fieldToReplace.set(tileExperience, debugModel.experience)
                return@BiFunction tileExperience
            })
            .doOnNext { flagManager.set(Flag.ProductTileV2, it) }
            .map { }

    /**
     * Every model shares this path, so a click on any item's toggle-all flips all of them at once.
     */
    val toggleAllClicked = productTileExperiences.switchMap { flags -> Observable.fromIterable(flags).flatMap { it.toggleAll } }
            .withLatestFrom(flagManager.getAsObservable(Flag.ProductTileV2), BiFunction { _: Unit, tileExperience: ProductTileV2Experience ->
                //lets set the experiencemodel details on the corresponding spot in the productTileExperience
                //start by reflecting that original object
                //get all fields and set them all to the opposite

                tileExperience::class.java.declaredFields
                        .filter { it.type.isAssignableFrom(AdobeExperience::class.java) }
                        .onEach { it.isAccessible = true }
                        .forEach {
                            // Like the list above, null experiences are skipped and left as they
                            // are.
                            val adobeExp = it.get(tileExperience) as? AdobeExperience ?: return@forEach
                            // Flips each one on its own: a mix of active and inactive stays mixed,
                            // just reversed.
                            adobeExp.active = !adobeExp.active
                            adobeExp.minBuildVersion = 0
                            it.set(tileExperience, adobeExp)
                        }

                return@BiFunction tileExperience
            })
            .doOnNext { flagManager.set(Flag.ProductTileV2, it) }
            .map { }
}
