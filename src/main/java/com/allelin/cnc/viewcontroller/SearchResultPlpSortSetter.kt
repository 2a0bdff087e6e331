/*
 * Wraps one LDSortButton as a one-argument Kotlin function whose invoke hands a list of sort
 * options to the button's setSource. FunctionReference keeps the button as its bound receiver. The
 * name, owner and signature overrides supply the reflection data that a callable reference
 * carries.
 */
package com.allelin.cnc.viewcontroller

import com.allelin.common.ui.widget.LDSortButton
import com.allelin.pcx.models.api.SortOption
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to LDSortButton.setSource, bound to the given button.
internal class SearchResultPlpSortSetter(button: LDSortButton) : FunctionReference(1, button), Function1<List<SortOption>, Any?> {
    /**
     * Casts the stored receiver back to LDSortButton; it is always the button given to the
     * constructor.
     */
    override fun invoke(sortOptions: List<SortOption>) {
        (this.receiver as LDSortButton).setSource(sortOptions)
    }

    override val name: String get() = "setSource"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(LDSortButton::class.java)

    /**
     * JVM descriptor: takes a java.util.List and returns void.
     */
    override fun getSignature(): String = "setSource(Ljava/util/List;)V"

}
