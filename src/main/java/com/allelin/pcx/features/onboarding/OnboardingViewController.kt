package com.allelin.pcx.features.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.jakewharton.rxbinding3.view.clicks
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.common.LDApp
import com.allelin.common.viewcontroller.bind
import com.allelin.pcx.R

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import teldara.viewcontroller.navigation.navigationViewController

/**
 * Pages through the introduction screens. The main button moves to the next page and, on the
 * last page, finishes; skip finishes from any page. Finishing records that onboarding was seen
 * and closes the screen.
 */
class OnboardingViewController(context: Context) : BaseViewController(context), IOnboardingViewController {

    private val viewModel = OnboardingViewModel(LDApp.getAppComponent().preferences)

    val pager: ViewPager2 by bind(R.id.onboarding_pager)
    val skip: Button by bind(R.id.onboarding_skip)
    val cta: Button by bind(R.id.onboarding_cta)

    private val selectedPageSubject = BehaviorSubject.createDefault(0)

    private val ctaClicks: Observable<Unit> by lazy { cta.clicks().share() }

    override val getSelectedPageAsObservable: Observable<Int>
        get() = selectedPageSubject.hide()

    override val getNextClickedAsObservable: Observable<Unit>
        get() = ctaClicks.filter { pager.currentItem < PAGES.size - 1 }

    override val getFinishClickedAsObservable: Observable<Unit>
        get() = Observable.merge(skip.clicks(), ctaClicks.filter { pager.currentItem == PAGES.size - 1 })

    override fun getLayoutResId() = R.layout.view_controller_pcx_onboarding

    override fun getStatusBarColor() = R.color.pcx_status_bar_color

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        pager.adapter = PageAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedPageSubject.onNext(position)
            }
        })
        viewModel.init(this)
    }

    override fun onStart() {
        super.onStart()

        viewModel.buttonText.bindOnMainThread {
            cta.text = it.get(context)
        }.subscribe()

        viewModel.showSkip.bindOnMainThread {
            skip.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }.subscribe()

        viewModel.showNextPage.bindOnMainThread {
            pager.currentItem = pager.currentItem + 1
        }.subscribe()

        viewModel.onboardingFinished.bindOnMainThread {
            navigationViewController?.dismissViewController(true, null)
        }.subscribe()
    }

    private class PageAdapter : RecyclerView.Adapter<PageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_pcx_onboarding_page, parent, false)
        )

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            holder.title.setText(PAGES[position].first)
            holder.body.setText(PAGES[position].second)
        }

        override fun getItemCount() = PAGES.size
    }

    private class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.onboarding_page_title)
        val body: TextView = view.findViewById(R.id.onboarding_page_body)
    }

    companion object {
        /** Title and text of each page, in order. */
        private val PAGES = listOf(
            R.string.pcx_onboarding_page_1_title to R.string.pcx_onboarding_page_1_body,
            R.string.pcx_onboarding_page_2_title to R.string.pcx_onboarding_page_2_body,
            R.string.pcx_onboarding_page_3_title to R.string.pcx_onboarding_page_3_body
        )
    }
}
