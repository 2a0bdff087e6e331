/*
 * Applies the held StyleSheetType's style sheet to views that implement IStyleable; bind leaves
 * any other view untouched.
 */
package ca.allelin.pizazz.component

import android.view.View
import ca.allelin.pizazz.component.stylesheet.StyleSheetType
import ca.allelin.pizazz.component.widget.IStyleable

/**
 * type is mutable, so each bind call reads whichever sheet it holds at that moment.
 */
class StyleViewProcessor(var type : StyleSheetType) {

    fun bind(view : View) {
        if (view is IStyleable) {
            view.invalidate(type.styleSheet)
        }
    }

    private fun attach(widget : View) {
        widget.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }
}
