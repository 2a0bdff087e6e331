package pco.offers.views

import com.google.gson.Gson
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pco.offers.models.IPcoOffer
import pco.offers.models.PcoOffer
import pco.offers.utils.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseOfferTileTest {

    private val context = RuntimeEnvironment.getApplication()

    init {
        Logger.init(context.applicationInfo, "PCO")
        // The app's provider that hands Picasso its context does not start here; set once a run.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(context).build()) }
    }

    /** Noon, [days] from today, in the API's UTC form. */
    private fun apiDay(days: Int): String {
        val day = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, days)
            set(Calendar.HOUR_OF_DAY, 12)
        }
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(day.time)
    }

    private fun offer(id: String, startDays: Int): IPcoOffer = Gson().fromJson(
        """{"id":"$id","startDate":"${apiDay(startDays)}","endDate":"${apiDay(20)}","type":"COUPON","imageUrl":"http://127.0.0.1/{size}.png",
           "reward":{"value":500,"units":"POINTS"},"offerText":{"productText":"$id"}}""",
        PcoOffer::class.java
    )

    @Test
    fun aComingOfferFillsATileWithoutABadgeButton() {
        val tile = StandardOfferTile(context, offer("soon", 3))
        // as a layout without the badge button leaves it
        tile.offerBadge = null
        tile.setBadgeStyle(null)
    }

    @Test
    fun aSecondOfferReplacesTheFirstInTheTile() {
        val tile = StandardOfferTile(context, offer("first", 0))
        tile.setOffer(offer("second", 0))
        assertEquals(1, tile.childCount)
        assertEquals(tile.getChildAt(0).findViewById(pco.offers.R.id.tv_offer_copy), tile.offerCopy)
    }
}
