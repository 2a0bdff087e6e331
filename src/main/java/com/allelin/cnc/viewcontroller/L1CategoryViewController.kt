/*
 * Shows the browse tab as a grid of navigation nodes that come from L1CategoryViewModel and are
 * drawn by L1CategoryAdapter. onCreate hands the controller to the view model and attaches the
 * adapter. onStart wires the loading view and refreshes, and onResume subscribes. The adapter's
 * node clicks are exposed through nodeClickedAsObservable. The view model's category-list stream
 * pushes an L2CategoryViewController for the emitted node.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.widget.PcExpressButton
import com.jakewharton.rxbinding3.view.clicks
import com.allelin.cnc.DrawerManager
import com.allelin.cnc.R
import com.allelin.cnc.viewinterfaces.IL1ViewController
import com.allelin.common.LDApp
import com.allelin.common.db.entity.NavigationNode
import com.allelin.common.ui.utils.LDLoadingView
import com.allelin.common.ui.widget.LDGridLayoutManager
import com.allelin.common.viewcontroller.bind
import com.allelin.pcxbrowse.adapter.L1CategoryAdapter
import com.allelin.pcxbrowse.viewmodel.INavigationNode
import com.allelin.pcxbrowse.viewmodel.INodeClickedObservable
import com.allelin.pcxbrowse.viewmodel.L1CategoryViewModel
import com.allelin.pcxcore.ext.setHomeAsUpIndicator
import io.reactivex.Observable
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

class L1CategoryViewController(context: Context) : BaseViewController(context), IL1ViewController, INodeClickedObservable {
    override fun getLayoutResId(): Int =
        R.layout.view_controller_l1_category

    private val toolbar by bind<Toolbar>(R.id.toolbar)
    private val items by bind<RecyclerView>(R.id.l1_category_recycler_view)
    private val loadingView by bind<LDLoadingView>(R.id.l1_category_loading_view)
    private val errorView by bind<ConstraintLayout>(R.id.l1_category_error_view)
    private val reloadButton by bind<PcExpressButton>(R.id.l1_category_error_reload_button)

    val adapter: L1CategoryAdapter = L1CategoryAdapter()
    val viewModel: L1CategoryViewModel = LDApp.getAppComponent().createL1CategoryViewModel()

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        // Passes this controller, which implements INodeClickedObservable with the adapter's click
        // stream, before bind() subscribes to anything.
        viewModel.init(this)

        items.layoutManager = LDGridLayoutManager(context, 2)
        items.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        bindLoadingView(loadingView, this)
        // Called on every start, so the category nodes are requested again each time the screen
        // returns.
        viewModel.refreshNavigationInfo()
    }

    override fun onResume() {
        super.onResume()
        // Subscriptions are made on resume, after onStart has already started a refresh.
        bind()
    }

    override fun setupToolbar() {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            setTitle(R.string.and_tab_browse)
            setHomeAsUpIndicator(context, R.drawable.ic_menu_alt, R.color.black)
        }
        toolbar.setNavigationOnClickListener {
            DrawerManager.openDrawer()
        }
    }

    fun bind() {
        viewModel.navigationNodeObservable
            .bindOnMainThread {
                // Node lists reach the adapter through bindOnMainThread, because RecyclerView
                // adapters must be changed on the main thread.
                adapter.updateItems(it)
            }
            .subscribe()

        // map only triggers a refresh on each tap, and the result is discarded; this is the retry
        // path while the error view is shown.
        reloadButton.clicks()
            .map { viewModel.refreshNavigationInfo() }
            .compose(bindToLifecycle())
            .subscribe()


        viewModel.showCategoryListObservable
            .bindOnMainThread { node ->
                navigationViewController?.let {
                    // The emitted node must be a NavigationNode, or the cast throws. Unlike the
                    // deals screen, it is presented with the Parallax animation.
                    it.present(L2CategoryViewController(context, node as NavigationNode), ViewControllerAnimation.Default.Parallax, null)
                }
            }
            .subscribe()
    }

    /**
     * Forwards the view model's loading flag, the stream behind the controller passed to
     * bindLoadingView in onStart.
     */
    override val loadingEvents: Observable<Boolean>
        get() = viewModel.isLoading

    /**
     * Satisfies INodeClickedObservable by returning the adapter's stream each time the property is
     * read.
     */
    override val nodeClickedAsObservable: Observable<INavigationNode>
        get() = adapter.getNodeClickedObservable()

    /**
     * Inflates the cart menu and then returns whatever super.createMenu returns; let discards
     * inflate's Unit.
     */
    override fun createMenu(menu: Menu) = MenuInflater(context).inflate(R.menu.cart, menu).let {
        super.createMenu(menu)
    }

}
