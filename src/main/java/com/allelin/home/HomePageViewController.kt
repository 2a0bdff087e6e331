/*
 * Android view controller for the home page that inflates its data-binding layout and hands the
 * root view to the PcxViewController base class.
 */
package com.allelin.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allelin.home.databinding.ViewControllerHomePageBinding
import com.allelin.pcxcore.PcxViewController

class HomePageViewController(context: Context, val viewModel: HomePageViewModel) :
    PcxViewController(context) {

    /**
     * Lazy, so the layout is inflated once on first access and onCreateView always returns that
     * same view hierarchy.
     */
    val binding by lazy {
        ViewControllerHomePageBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(context: Context, container: ViewGroup?): View {
        return binding.root
    }

}
