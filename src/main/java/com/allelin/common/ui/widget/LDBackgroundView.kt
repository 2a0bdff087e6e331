/*
 * Implements the ILDWidget contract as a plain View whose only visible effect is its background
 * color, which applyStyling sets. Each instance registers with the app component's banner view
 * manager while it is being constructed.
 */
package com.allelin.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.allelin.cnc.R
import com.allelin.common.LDApp
import com.allelin.common.ui.utils.LDBannerViewManager
import com.allelin.common.ui.widget.configs.IUiConfig
import com.allelin.common.ui.widget.interfaces.ILDWidget
import com.allelin.common.ui.widget.theming.StyleSet

class LDBackgroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs,
    defStyleAttr
), ILDWidget {

    init {
        // Runs during construction, so the view is bound before any caller can style it or change
        // its state.
        LDApp.getAppComponent().bannerViewManager.bind(this, this)
    }

    override fun getDefaultStyleSet(): StyleSet = TODO("No-op")

    override fun getMarketStyleSet(): StyleSet = TODO("No-op")

    override fun getSnsStyleSet(): StyleSet = TODO("No-op")

    override fun getDiscountStyleSet(): StyleSet = TODO("No-op")

    override fun getHardDiscountStyleSet(): StyleSet = TODO("No-op")

    override fun setSelected(selected: Boolean) {
        setWidgetState(if (selected) ILDWidget.State.Selected else ILDWidget.State.None)
    }

    override fun updateFromStyleSet(styleSet: StyleSet) = TODO("No-op")

    override fun applyStyling(config: IUiConfig?) {
        // The config returns a color resource id, which is resolved through the context; a null
        // config falls back to the black resource.
        setBackgroundColor(context.getColor(if (config != null) config.getColor(ILDWidget.WidgetColor.Tertiary) else R.color.black))
    }

    override fun getBannerManager(): LDBannerViewManager<*, *> = TODO("No-op")

    override fun setWidgetState(newState: ILDWidget.State) {
        // No-op
    }
}
