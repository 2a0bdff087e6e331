package com.allelin.producttile

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OpenDealsManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun panel() = DealsPagerModel(ConstraintLayout(context), View(context), View(context),
        FrameLayout(context).apply { visibility = View.INVISIBLE }, ViewPager2(context), false)

    @Test
    fun onlyOneTileKeepsItsDealsOpen() {
        val manager = OpenDealsManager()
        val first = panel()
        val second = panel()

        manager.open(first)
        assertEquals(View.VISIBLE, first.dealsLayout.visibility)
        assertEquals(View.GONE, first.dealsOpenButton.visibility)

        manager.open(second)
        assertEquals(View.INVISIBLE, first.dealsLayout.visibility)
        assertEquals(View.VISIBLE, first.dealsOpenButton.visibility)
        assertEquals(View.VISIBLE, second.dealsLayout.visibility)

        manager.close()
        assertEquals(View.INVISIBLE, second.dealsLayout.visibility)
        assertEquals(View.VISIBLE, second.dealsOpenButton.visibility)
    }
}
