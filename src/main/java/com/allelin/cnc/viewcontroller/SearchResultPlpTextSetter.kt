/*
 * Wraps one LDTextView as a one-argument Kotlin function that assigns its text, keeping the view
 * as the bound receiver of a FunctionReference, with reflection metadata naming setText.
 */
package com.allelin.cnc.viewcontroller

import com.allelin.common.ui.widget.LDTextView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to LDTextView.setText, bound to the given view.
internal class SearchResultPlpTextSetter(view: LDTextView) : FunctionReference(1, view), Function1<CharSequence?, Any?> {
    /**
     * The receiver cast cannot fail, because the constructor only accepts an LDTextView.
     */
    override fun invoke(text: CharSequence?) {
        (this.receiver as LDTextView).text = text
    }

    override val name: String get() = "setText"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(LDTextView::class.java)

    override fun getSignature(): String = "setText(Ljava/lang/CharSequence;)V"

}
