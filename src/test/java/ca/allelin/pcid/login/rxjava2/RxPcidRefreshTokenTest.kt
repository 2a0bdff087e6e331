package ca.allelin.pcid.login.rxjava2

import ca.allelin.pcid.login.internal.Environment
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RxPcidRefreshTokenTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun aRefreshWhoseTwoCallsBothFailEndsWithOneErrorAndThrowsNoOther() {
        // No stand-in answers for the identity host here, so the key set and the token calls both fail.
        val undelivered = CopyOnWriteArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { undelivered.add(it) }
        val observer = RxPcidRefreshToken.fetchAuth(Environment.LOWER, "the-refresh-token", "the-client", "the-secret").test()
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS)
        Thread.sleep(2_000)
        observer.assertError(Throwable::class.java)
        assertEquals(listOf<Throwable>(), undelivered)
    }
}
