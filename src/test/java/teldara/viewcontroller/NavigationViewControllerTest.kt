package teldara.viewcontroller

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import teldara.viewcontroller.navigation.NavigationViewController
import teldara.viewcontroller.navigation.navigationViewController
import teldara.viewcontroller.tab.TabbedViewController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationViewControllerTest {

    class Screen(context: Context) : ViewController(context) {
        override fun onCreateView(context: Context, container: ViewGroup?): View = FrameLayout(context)
    }

    class Tabs(context: Context) : TabbedViewController(context) {
        override val contentView: ViewGroup by lazy { FrameLayout(context) }
        override fun onCreateView(context: Context, container: ViewGroup?): View = contentView
    }

    class HostActivity : RootViewActivity() {
        lateinit var navigation: NavigationViewController
        lateinit var root: Screen
        override fun onCreateViewController(): IViewController {
            root = Screen(this)
            navigation = NavigationViewController(this, root)
            return navigation
        }
    }

    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun presentPushesOnTopAndDismissPopsBackToTheScreenUnderneath() {
        val navigation = activity.navigation
        val first = Screen(activity)
        var presented = false
        navigation.present(first, ViewControllerAnimation.Default, { presented = true })
        settle()

        assertTrue(presented)
        assertSame(first, navigation.topViewController)
        assertSame(navigation, first.navigationViewController)
        assertTrue(first.isResumed)
        assertTrue(activity.root.isPaused)

        navigation.dismissViewController(false)
        assertSame(activity.root, navigation.topViewController)
        assertTrue(activity.root.isResumed)
        assertTrue(first.isStopped)
        assertNull(first.presentingViewController)
        // An empty stack leaves the back press to the activity.
        assertFalse(navigation.onBackPressed())
    }

    @Test
    fun aBackStackGoesUnderThePresentedScreenAndPopToRootStopsEveryScreen() {
        val navigation = activity.navigation
        val a = Screen(activity)
        val b = Screen(activity)
        val top = Screen(activity)
        navigation.present(top, ViewControllerAnimation.None, null, listOf(a, b))
        settle()
        assertSame(top, navigation.topViewController)

        // The first back-stack entry sits directly under the presented screen.
        assertTrue(navigation.onBackPressed())
        settle()
        assertSame(a, navigation.topViewController)
        assertTrue(a.isResumed)

        navigation.popToRootViewController(false)
        assertSame(activity.root, navigation.topViewController)
        assertTrue(a.isStopped && b.isStopped && top.isStopped)
        assertTrue(activity.root.isResumed)
    }

    @Test
    fun tabsShowOnlyTheSelectedScreenAndMoveTheResumeWithTheSelection() {
        val tabs = Tabs(activity)
        activity.navigation.present(tabs, ViewControllerAnimation.None)
        settle()
        val first = Screen(activity)
        val second = Screen(activity)
        tabs.setViewControllers(listOf(first, second), 1)

        assertEquals(1, tabs.contentView.childCount)
        assertSame(second.getView(), tabs.contentView.getChildAt(0))
        assertTrue(second.isResumed)
        assertTrue(first.isStarted && !first.isResumed)

        tabs.selectedIndex = 0
        assertSame(first.getView(), tabs.contentView.getChildAt(0))
        assertTrue(first.isResumed)
        assertTrue(second.isPaused)
    }
}
