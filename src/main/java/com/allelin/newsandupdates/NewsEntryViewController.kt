/*
 * Shows a single news entry on its own screen. The binding is inflated once and shared by view
 * creation and setup. Setup makes the toolbar the activity's action bar, with a back indicator
 * that dismisses this controller through its navigation controller. On start, the view model's
 * title, date and body values are each passed to bindOnMainThread with a setter for the matching
 * text view, and the result is subscribed.
 */
package com.allelin.newsandupdates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allelin.newsandupdates.databinding.ViewControllerNewsEntryBinding
import com.allelin.newsandupdatesdomain.NewsEntry
import com.allelin.pcxcore.PcxViewController
import teldara.viewcontroller.navigation.navigationViewController

class NewsEntryViewController(context: Context, newsEntry: NewsEntry) : PcxViewController(context) {
    /**
     * Being lazy, the binding is inflated on first access, so onCreateView and onCreate work on
     * the same view tree.
     */
    val binding: ViewControllerNewsEntryBinding by lazy {
        ViewControllerNewsEntryBinding.inflate(LayoutInflater.from(context))
    }
    val viewModel: NewsEntryViewModel = NewsEntryViewModel(newsEntry)

    override fun onCreateView(context: Context, container: ViewGroup?): View {
        return binding.root
    }

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)

        activity.let { appCompat ->
            appCompat.setSupportActionBar(binding.toolbar)
            // The title, up arrow and custom back icon are set only if the activity actually
            // reports an action bar.
            appCompat.supportActionBar?.let { actionBar ->
                actionBar.setTitle(R.string.news_and_updates_title)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.ic_news_back)
            }
        }

        // With no navigation controller above this one, the safe call makes the back tap do
        // nothing.
        binding.toolbar.setNavigationOnClickListener {
            navigationViewController?.dismissViewController(true, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // These bindings are made in onStart, so each restart subscribes them again.
        bindOnMainThread(viewModel.title) {
            binding.newsTitle.text = it
        }.subscribe()

        bindOnMainThread(viewModel.date) {
            binding.newsDate.text = it
        }.subscribe()

        bindOnMainThread(viewModel.body) {
            binding.newsBody.text = it
        }.subscribe()
    }
}
