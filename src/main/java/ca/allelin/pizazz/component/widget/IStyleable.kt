/*
 * Implemented by views that re-apply their styling from a given StyleSheet.
 */
package ca.allelin.pizazz.component.widget

import ca.allelin.pizazz.StyleSheet

interface IStyleable {
    fun invalidate(styleSheet: StyleSheet)
}
