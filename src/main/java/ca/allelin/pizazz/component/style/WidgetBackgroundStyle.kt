/*
 * The three background treatments a widget style can take: fill, outline or clear.
 */
package ca.allelin.pizazz.component.style

internal enum class WidgetBackgroundStyle {
      FILL,
      OUTLINE,
      CLEAR
}
