/*
 * Builds the streams the news screen reads. Repository entries get the banner URL applied to their
 * redirect links, a formatted date, a newest-first sort, filtering by per-banner restrictions, and
 * an empty-state item when nothing remains. init must be called before any of the three lateinit
 * streams is read. The mapped stream is shared, so content and analytics draw from one upstream
 * subscription while both are subscribed.
 */
package com.allelin.newsandupdates

import com.allelin.newsandupdatesdomain.NewsAndUpdatesRepository
import com.allelin.newsandupdatesdomain.NewsEmpty
import com.allelin.newsandupdatesdomain.NewsEntry
import com.allelin.newsandupdatesdomain.NewsListModel
import com.allelin.newsandupdatesdomain.NewsLoading
import com.allelin.pcxcore.replaceAll
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.newsandupdates.analytics.getAnalyticsComponent

import io.reactivex.Observable

import java.text.SimpleDateFormat

class NewsAndUpdatesViewModel(
    val bannerID: String,
    val bannerUrl: String,
    val repository: NewsAndUpdatesRepository,
    val analyticsController: PcxAnalyticsController?
) {
    lateinit var newsEntries: Observable<List<NewsListModel>>
    lateinit var newsEntryClicked: Observable<NewsEntry>
    lateinit var trackAnalyticsEvent: Observable<PcxAnalyticsComponent>

    private val MONTH_DAY_YEAR = "MMMM dd, yyyy"
    private val BANNER_URL_KEY = "bannerURL"

    fun init(view: INewsAndUpdatesViewController) {
        // Each mapper changes the NewsEntry objects in place through apply, so the repository's
        // objects carry the new URL and date.
        val sideEffect: Observable<List<NewsListModel>> = repository.newsEntries()
            .map(::mapRedirectUrl)
            .map(::mapDisplayDate)
            .map(::mapRestrictions)
            .map(::mapToNewsListModel)
            .map(::mapEmptyState)
            .share()

        val clicks: Observable<NewsEntry> = view.newsEntryClicked.share()

        // If the repository fails, the UI gets a single empty item instead of an error, and
        // loading is shown before the first result.
        val content: Observable<List<NewsListModel>> = sideEffect
            .onErrorReturn { listOf(NewsEmpty()) }
            .startWith(listOf(NewsLoading()))

        newsEntries = content

        // This has no onErrorReturn, so a repository error reaches the subscriber of this stream;
        // analytics are tracked only while it is subscribed.
        val trackingEvent =
            Observable.merge(sideEffect.map { it.getAnalyticsComponent() }, clicks.map { it.getAnalyticsComponent() })
                .doOnNext { analyticsController?.track(it) }

        newsEntryClicked = clicks

        trackAnalyticsEvent = trackingEvent
    }

    private fun mapRedirectUrl(newsEntries: List<NewsEntry>): List<NewsEntry> =
        newsEntries.map {
            it.apply {
                // A null redirect stays null; otherwise the bannerURL key and this banner's URL
                // are passed to replaceAll.
                urlRedirect = it.urlRedirect?.replaceAll(BANNER_URL_KEY to bannerUrl)
            }
        }

    private fun mapDisplayDate(newsEntries: List<NewsEntry>): List<NewsEntry> =
        newsEntries.map {
            it.apply {
                // Each entry gets its own formatter with the default locale, giving a full month
                // name, a two-digit day and a four-digit year; sorting by the raw date then puts
                // the newest first.
                dateString = SimpleDateFormat(MONTH_DAY_YEAR).format(it.date)
            }
        }.sortedByDescending { it.date }

    // A restrictions list, when present, decides visibility instead of the display flag.
    private fun mapRestrictions(newsEntries: List<NewsEntry>): List<NewsEntry> =
        newsEntries.filter {
            val shouldShowByDefault = it.display ?: true
            // Examples: a list with a matching banner and value true shows the entry; an empty or
            // non-matching list hides it even if display is true; a null list falls back to
            // display, and a null display shows it.
            it.restrictionsList?.any { it.banner == bannerID && it.value == true }
                ?: shouldShowByDefault
        }


    /**
     * Only widens the element type; the entries are unchanged.
     */
    private fun mapToNewsListModel(items: List<NewsEntry>): List<NewsListModel> = items.map { it }

    private fun mapEmptyState(items: List<NewsListModel>): List<NewsListModel> {
        // Keeps the list non-empty so the screen always has a row to render.
        return if (items.isEmpty()) listOf(NewsEmpty()) else items
    }
}
