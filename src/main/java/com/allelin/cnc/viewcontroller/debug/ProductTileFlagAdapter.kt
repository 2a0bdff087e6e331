package com.allelin.cnc.viewcontroller.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelin.cnc.databinding.ViewHolderDebugAdobeTargetBinding

/**
 * Debug list with one row per product tile v2 experience. Tapping a row flips that experience;
 * a long press flips every experience at once.
 */
class ProductTileFlagAdapter(val context: Context) : RecyclerView.Adapter<ProductTileFlagAdapter.ViewHolder>() {
    private var items: List<ProductTileV2DebugModel> = emptyList()

    class ViewHolder(parent: ViewGroup, val binding: ViewHolderDebugAdobeTargetBinding = ViewHolderDebugAdobeTargetBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    fun updateItems(newItems: List<ProductTileV2DebugModel>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        holder.binding.apply {
            title.text = model.name
            subtitle.text = model.experience.minBuildVersion.toString()
            value.text = if (model.experience.active) "Enabled" else "Disabled"
            // The last row hides its separator so no line is drawn under the list's bottom edge.
            separator.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            root.setOnClickListener { model.toggleExperience() }
            root.setOnLongClickListener {
                model.toggleAllClicked()
                true
            }
        }
    }
}
