package pco.offers.models

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import pco.offers.utils.DateUtils
import pco.offers.utils.Logger
import pco.offers.utils.stringReplacement.PcoStringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PcoOfferTest {

    init {
        // The offers library logs through a logger the app sets up when it starts.
        Logger.init(RuntimeEnvironment.getApplication().applicationInfo, "PCO")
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

    private fun offer(startDays: Int, endDays: Int, allowDefer: Boolean = true) = Gson().fromJson(
        """{"id":"o1","startDate":"${apiDay(startDays)}","endDate":"${apiDay(endDays)}","type":"COUPON",
           "reward":{"value":500,"units":"POINTS"},"progress":{"current":2,"goal":4,"units":"VISITS"},
           "offerSubcopy":{"value":20,"units":"PERCENT"},"details":{"allowDefer":$allowDefer,"allowReject":false}}""",
        PcoOffer::class.java
    )

    @Test
    fun anOfferReadFromTheApiKeepsItsUnitsAndDates() {
        val offer = offer(0, 1)
        assertEquals(IPcoOfferReward.PcoRewardUnit.POINTS, offer.reward.units)
        assertEquals(IPcoOfferProgress.PcoOfferProgressUnit.VISITS, offer.progress.unit)
        assertEquals("%", offer.offerSubcopy.unitString)
        assertEquals(IPcoOffer.Type.COUPON, offer.type)
        assertEquals(1L, DateUtils.getDateDifferenceInDaysTimeMin(
            Calendar.getInstance().apply { time = offer.endDate }, Calendar.getInstance()))
        // Dates in other API forms parse too, and one in none of them is an error.
        assertEquals(PcoStringUtils.parseDateFromAPI("2024-03-05T10:00:00.000Z"), PcoStringUtils.parseDateFromAPI("2024-03-05T10:00:00Z"))
        assertTrue(runCatching { PcoStringUtils.parseDateFromAPI("soon") }.isFailure)
    }

    @Test
    fun theStatusRulesFollowTheOfferWindowInDays() {
        assertTrue(PcoOfferUtil.isFlashSale(offer(0, 1)))
        assertTrue(PcoOfferUtil.isExpiring(offer(-5, 1)))
        assertFalse(PcoOfferUtil.isExpiring(offer(-5, 10)))
        assertFalse(PcoOfferUtil.isFlashSale(offer(-5, 10)))
        assertTrue(PcoOfferUtil.isExpired(offer(-5, -1)))
        assertTrue(PcoOfferUtil.isComingSoon(offer(1, 10)))
        assertFalse(PcoOfferUtil.isComingSoon(offer(0, 10)))
        assertTrue(PcoOfferUtil.canDefer(offer(-1, 10)))
        assertFalse(PcoOfferUtil.canDefer(offer(-1, 10, allowDefer = false)))
        assertFalse(PcoOfferUtil.canDefer(offer(-5, -1)))
    }

    @Test
    fun aNegativeDollarAmountIsShownInDollars() {
        assertEquals("-$5.00", PcoStringUtils.formatCurrency(-5.0, true))
    }
}
