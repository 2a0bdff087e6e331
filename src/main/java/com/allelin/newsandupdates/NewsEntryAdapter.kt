/*
 * Shows a list of news rows of three kinds (entry, loading, empty) in a RecyclerView and exposes
 * clicks on entry rows as a stream. The caller pushes a new list through updateItems.
 * getItemViewType maps each row's model class to a ViewType ordinal, and onCreateViewHolder
 * inflates the layout for that ordinal. onBindViewHolder fills only entry rows and hands each one
 * the shared click subject.
 */
package com.allelin.newsandupdates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelin.newsandupdatesdomain.NewsEmpty
import com.allelin.newsandupdatesdomain.NewsEntry
import com.allelin.newsandupdatesdomain.NewsListModel
import com.allelin.newsandupdatesdomain.NewsLoading
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class NewsEntryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<NewsListModel> = listOf()

    /**
     * Every bound entry holder pushes its entry here on click. Reassigning this subject leaves
     * holders bound earlier, and any existing subscribers, on the old subject.
     */
    var newsEntryClicked: PublishSubject<NewsEntry> =
        PublishSubject.create()
    /**
     * A read-only view of the click subject, so subscribers cannot emit. Each read wraps whichever
     * subject is current at that moment.
     */
    val newsEntryClickedHidden: Observable<NewsEntry>
        get() = newsEntryClicked.hide()

    fun updateItems(newsList: List<NewsListModel>) {
        items = newsList
        // The whole list is redrawn because no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it must cover every NewsListModel subtype; adding a new
        // subtype means adding a ViewType and a case here.
        return when (items[position]) {
            is NewsEntry -> ViewType.NEWS_ENTRY.ordinal
            is NewsLoading -> ViewType.NEWS_LOADING.ordinal
            is NewsEmpty -> ViewType.NEWS_EMPTY.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ViewType.NEWS_ENTRY.ordinal -> {
                NewsEntryViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_holder_news_entry,
                        parent,
                        false
                    )
                )
            }
            ViewType.NEWS_LOADING.ordinal -> {
                NewsLoadingViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_holder_news_loading,
                        parent,
                        false
                    )
                )
            }
            ViewType.NEWS_EMPTY.ordinal -> {
                NewsEmptyViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_holder_news_empty,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Unknown view types fall back to the entry row layout.
                NewsEntryViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_holder_news_entry,
                        parent,
                        false
                    )
                )
            }
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading and empty holders need no data. The cast relies on getItemViewType having picked
        // the entry type for this position.
        when (holder) {
            is NewsEntryViewHolder -> {
                (items[position] as NewsEntry)
                    .let { model ->
                        holder.bind(model, newsEntryClicked)
                    }
            }
        }
    }

    private enum class ViewType {
        NEWS_ENTRY,
        NEWS_LOADING,
        NEWS_EMPTY
    }
}
