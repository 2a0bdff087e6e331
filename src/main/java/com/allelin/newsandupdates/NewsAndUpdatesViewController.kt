/*
 * Runs the news list screen. It inflates a layout binding, makes the binding's toolbar the action
 * bar with a back indicator that dismisses the screen, and feeds a RecyclerView through
 * NewsEntryAdapter. Through INewsAndUpdatesViewController it gives the adapter's click stream to
 * the view model. viewModel.init(this) runs in onCreate and must come before onStart, because
 * onStart reads the view model's lateinit streams. Each click that comes back opens either a
 * native detail screen or a web screen.
 */
package com.allelin.newsandupdates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.allelin.newsandupdates.databinding.ViewControllerNewsAndUpdatesBinding
import com.allelin.newsandupdatesdomain.NewsEntry
import com.allelin.pcxcore.PcxViewController
import com.allelin.viewcontroller.EmptyWebViewController

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController


class NewsAndUpdatesViewController(
    context: Context,
    val viewModel: NewsAndUpdatesViewModel
) : PcxViewController(context), INewsAndUpdatesViewController {

    /**
     * Lazy so that onCreateView and onCreate share one inflated instance, created on first access.
     */
    val binding by lazy { ViewControllerNewsAndUpdatesBinding.inflate(LayoutInflater.from(context)) }
    val adapter = NewsEntryAdapter()
    /**
     * Delegates to the adapter, so the view model's init subscribes to the adapter's own click
     * stream.
     */
    override val newsEntryClicked: Observable<NewsEntry>
        get() = adapter.newsEntryClicked

    override fun onCreateView(context: Context, container: ViewGroup?): View = binding.root

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.apply {
            setTitle(R.string.news_and_updates_title)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_news_back)
        }

        // The safe call means nothing happens if this screen has no enclosing navigation
        // controller.
        binding.toolbar.setNavigationOnClickListener {
            this@NewsAndUpdatesViewController.navigationViewController
                ?.dismissViewController(true, null)
        }

        binding.newsEntries.apply {
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@NewsAndUpdatesViewController.adapter
            layoutManager = LinearLayoutManager(context)
        }

        viewModel.init(this)
    }

    override fun onStart() {
        super.onStart()

        // Because the view model starts this stream with a loading item, the adapter first shows
        // loading, then the mapped list, or a single empty item if the repository fails.
        bindOnMainThread(viewModel.newsEntries) {
            adapter.updateItems(it)
        }.subscribeOn(Schedulers.io()).subscribe()

        // Subscribing is what runs the view model's doOnNext tracking, and the empty error handler
        // keeps errors from going any further.
        viewModel.trackAnalyticsEvent.subscribe({}, {})

        bindOnMainThread(viewModel.newsEntryClicked) { newsEntry ->
            when {
                // A null or empty redirect opens the native entry screen; otherwise the else
                // branch only ever sees a non-empty urlRedirect, so the !! holds.
                newsEntry.urlRedirect.isNullOrEmpty() -> {

                    navigationViewController?.present(
                        NewsEntryViewController(context, newsEntry),
                        ViewControllerAnimation.Default,
                        null
                    )
                }
                else -> {

                    navigationViewController?.present(
                        EmptyWebViewController(context, newsEntry.urlRedirect!!),
                        ViewControllerAnimation.Default,
                        null
                    )
                }
            }
        }.subscribe()
    }
}
