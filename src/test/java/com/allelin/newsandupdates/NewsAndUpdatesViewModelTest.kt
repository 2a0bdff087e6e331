package com.allelin.newsandupdates

import com.allelin.newsandupdatesdomain.BannerRestriction
import com.allelin.newsandupdatesdomain.INewsAndUpdatesService
import com.allelin.newsandupdatesdomain.NewsAndUpdatesRepository
import com.allelin.newsandupdatesdomain.NewsEmpty
import com.allelin.newsandupdatesdomain.NewsEntry
import com.allelin.newsandupdatesdomain.NewsLoading
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class NewsAndUpdatesViewModelTest {

    private fun entry(id: String, time: Long, display: Boolean? = null, restrictions: List<BannerRestriction>? = null,
                      url: String? = null) =
        NewsEntry(id, "Headline $id", display, "Body", url, Date(time), null, restrictions)

    private fun listFrom(entries: Observable<List<NewsEntry>>) =
        NewsAndUpdatesViewModel("banner1", "https://shop.test", NewsAndUpdatesRepository(object : INewsAndUpdatesService {
            override fun getNewsEntries() = entries
        }), null).apply {
            init(object : INewsAndUpdatesViewController {
                override val newsEntryClicked = Observable.never<NewsEntry>()
            })
        }.newsEntries.test().values()

    @Test
    fun listShowsVisibleEntriesNewestFirstWithTheBannerUrl() {
        val values = listFrom(Observable.just(listOf(
            entry("old", 1_000_000_000_000, url = "{bannerURL}/news"),
            entry("hidden", 1_600_000_000_000, display = false),
            entry("otherBanner", 1_600_000_000_000, display = true, restrictions = listOf(BannerRestriction("banner2", null, true))),
            entry("new", 1_500_000_000_000, display = false, restrictions = listOf(BannerRestriction("banner1", null, true)))
        )))

        assertTrue(values[0].single() is NewsLoading)
        val shown = values[1].map { it as NewsEntry }
        assertEquals(listOf("new", "old"), shown.map { it.id })
        assertEquals("https://shop.test/news", shown[1].urlRedirect)
        assertTrue(shown.all { it.dateString != null })
    }

    @Test
    fun emptyOrFailedLoadShowsTheEmptyRow() {
        assertTrue(listFrom(Observable.just(emptyList())).last().single() is NewsEmpty)
        assertTrue(listFrom(Observable.error(RuntimeException("offline"))).last().single() is NewsEmpty)
    }
}
