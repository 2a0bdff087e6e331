/*
 * Builds warning text from the latest label-text pair, and the Boolean trigger is only cast. The
 * label is then replaced with a PcxAttributedText styled DARK and BODY2_BOLD, built from the
 * source's view context.
 */
package com.allelin.checkoutui.viewmodel

import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.style.WidgetTextStyle
import ca.allelin.pizazz.component.widget.PcxAttributedText
import com.allelin.pcxcore.replaceAll
import io.reactivex.functions.BiFunction

class CheckoutViewModelWithLatestFromWarningText(private val source: IPromoCodeDataSource) : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any = run{
        val (label, text) = t2 as Pair<*, *>
        t1 as Boolean

        // The template wraps the label in braces before a newline and the text, so label L and
        // text T give "{L}", a newline, then "T".
        label as String
        "{$label}\n${text as String}".replaceAll(PcxAttributedText((source as IContextSource).viewContext, label, label, WidgetTextColor.DARK, WidgetTextStyle.BODY2_BOLD))
    }
}
