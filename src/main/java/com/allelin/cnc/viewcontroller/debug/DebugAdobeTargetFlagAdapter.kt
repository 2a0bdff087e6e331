/*
 * Lists every AdobeTargetFlag in enum order as a debug row, showing a readable title, the stored
 * minimum build version and whether the experience is active. The rows are styled as one card: the
 * first has rounded top corners, the last has rounded bottom corners, and every row but the last
 * shows a separator. Tapping a row flips the flag's stored active state and resets its minimum
 * build version to 0. It then rebinds that row so the new value shows.
 */
package com.allelin.cnc.viewcontroller.debug

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.util.StateListResource
import com.teldara.pcxcore.utils.dp
import com.allelin.cnc.R
import com.allelin.cnc.databinding.ViewHolderDebugAdobeTargetBinding
import com.allelin.common.util.AdobeTargetFlag
import com.allelin.common.util.LDRxPreferences

class DebugAdobeTargetFlagAdapter(val context: Context) : RecyclerView.Adapter<DebugAdobeTargetFlagAdapter.ViewHolder>() {
    private val preferences = LDRxPreferences.instance
    private val cardCornerRadius = 5.dp(context)
    /**
     * Only the empty state set is given, so white applies in every state.
     */
    private val backgroundColor = StateListResource.Builder()
        .append(intArrayOf(), R.color.white)
        .build()
        .toColorStateList(context)
    private val topBackground = GradientDrawable().apply {
        setColor(backgroundColor)
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners round.
        cornerRadii = floatArrayOf(
            cardCornerRadius, cardCornerRadius,
            cardCornerRadius, cardCornerRadius,
            0f, 0f,
            0f, 0f
        )
    }
    private val bottomBackground = GradientDrawable().apply {
        setColor(backgroundColor)
        cornerRadii = floatArrayOf(
            0f, 0f,
            0f, 0f,
            cardCornerRadius, cardCornerRadius,
            cardCornerRadius, cardCornerRadius
        )
    }
    private val background = GradientDrawable().apply {
        setColor(backgroundColor)
    }

    /**
     * Inflates against parent without attaching, so RecyclerView adds the row itself.
     */
    class ViewHolder(parent: ViewGroup, val binding: ViewHolderDebugAdobeTargetBinding = ViewHolderDebugAdobeTargetBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    /**
     * Position n maps to the nth enum constant in declaration order.
     */
    override fun getItemCount() = AdobeTargetFlag.values().size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val flag = AdobeTargetFlag.values()[position]
        val flagExperience = preferences.getExperience(flag)
        // With a single flag, position 0 is both first and last. The when below picks
        // topBackground because first is tested first, and the separator is hidden.
        val first = position == 0
        val last = position == itemCount - 1

        holder.binding.apply {
            title.text = flag.getTitle()
            subtitle.text = flagExperience.minBuildVersion.toString()
            value.text = if (flagExperience.active) "Enabled" else "Disabled"
            root.apply {
                elevation = 3.dp(context)
                background = when {
                    first -> topBackground
                    last -> bottomBackground
                    else -> this.background
                }
            }
            separator.visibility = if (last) View.GONE else View.VISIBLE
        }
        holder.binding.root.setOnClickListener {
            // Reads the position and the preference again when the tap happens, since the holder
            // may have been rebound since binding.
            val clickFlag = AdobeTargetFlag.values()[holder.adapterPosition]
            val clickFlagExperience = preferences.getExperience(clickFlag)
            clickFlagExperience.apply {
                // Negates the value captured at bind time. For example, a row bound as Disabled
                // writes active = true, and notifyItemChanged rebinds it to show Enabled.
                active = !flagExperience.active
                minBuildVersion = 0
            }
            preferences.putExperience(clickFlag, clickFlagExperience)
            notifyItemChanged(holder.adapterPosition)
        }
    }

    /**
     * This when is used as a value, so a new AdobeTargetFlag constant won't compile until it gets
     * a title here.
     */
    private fun AdobeTargetFlag.getTitle() =
        when (this) {
            AdobeTargetFlag.NEW_CART_INFRASTRUCTURE -> "New Cart Infrastructure"
            AdobeTargetFlag.MARKET_PLACE_CART_UI -> "Marketplace Cart UI"
            AdobeTargetFlag.ADOBE_TARGET_STATIC_HOMEPAGE_TILE_ENABLED -> "Static Homepage Tile"
            AdobeTargetFlag.ADOBE_TARGET_CHECKOUT_MESSAGE_ENABLED -> "Checkout Message"
            AdobeTargetFlag.LEGACY_CART_MARKETPLACE_BANNER_ENABLE -> "Marketplace Banner Legacy Cart"
            AdobeTargetFlag.MEDALLIA_ENABLED -> "Medallia"
            AdobeTargetFlag.ADOBE_TARGET_TIMESLOT_EXPIRATION_MSG_ENABLED -> "Timeslot Expiration Message"
            AdobeTargetFlag.PCO_REDEMPTION_CHECKOUT -> "PCO Redemption Checkout"
            AdobeTargetFlag.PRODUCT_FACADE_SEARCH -> "Product Facade Search"
            AdobeTargetFlag.NEWS_AND_UPDATES -> "News and Updates"
        }
}
