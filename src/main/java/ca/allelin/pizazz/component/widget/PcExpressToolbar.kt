/*
 * A Toolbar whose init block runs after the superclass has read the XML attributes. It then sets
 * the default_white background and the default title text appearance from this module's resources.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.Toolbar

import ca.allelin.pizazz.component.R

class PcExpressToolbar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

  init {
    setBackgroundColor(context.getColor(R.color.default_white))
    setTitleTextAppearance(context, R.style.DefaultToolbarTitleAppearance)
  }
}
