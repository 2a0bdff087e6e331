package com.allelin.pcxbrowse.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.pcxbrowse.R
import com.allelin.pcxbrowse.viewmodel.INavigationNode
import com.bumptech.glide.Glide
import io.reactivex.subjects.PublishSubject

/**
 * A category card: the node's name and image. The image is the node's picture when it has one,
 * else its default drawable. A tap reports the node to the adapter's click subject.
 */
class L1CategoryCardViewHolder(itemView: View) : L1CategoryViewHolder<INavigationNode>(itemView) {

    private val name: PcExpressTextView = itemView.findViewById(R.id.l1_category_name)
    private val image: ImageView = itemView.findViewById(R.id.l1_category_image)

    fun bind(node: INavigationNode, context: Context, nodeClickedSubject: PublishSubject<INavigationNode>) {
        name.text = node.title
        val nodeImage = node.image
        if (nodeImage.isPresent) {
            val request = Glide.with(context).load(nodeImage.get())
            nodeImage.default?.let { request.placeholder(it) }
            request.into(image)
        } else {
            nodeImage.default?.let { image.setImageResource(it) } ?: image.setImageDrawable(null)
        }
        itemView.setOnClickListener { nodeClickedSubject.onNext(node) }
    }
}
