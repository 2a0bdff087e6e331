/*
 * Fills an entry row with the headline and date text. It also wires a click on the row to emit
 * that entry on the subject the adapter passes in.
 */
package com.allelin.newsandupdates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allelin.newsandupdates.databinding.ViewHolderNewsEntryBinding
import com.allelin.newsandupdatesdomain.NewsEntry
import io.reactivex.subjects.PublishSubject

class NewsEntryViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * View binding is retrieved manually from the item view
     */
    fun bind(newsEntry: NewsEntry, newsEntryClicked: PublishSubject<NewsEntry>) = with(ViewHolderNewsEntryBinding.bind(itemView)) {
        newsTitle.text = newsEntry.headline
        newsDate.text = newsEntry.dateString
        // The listener is set again on each bind, so a recycled row emits only the entry it was
        // last bound to.
        newsLayout.setOnClickListener { newsEntryClicked.onNext(newsEntry) }
    }
}
