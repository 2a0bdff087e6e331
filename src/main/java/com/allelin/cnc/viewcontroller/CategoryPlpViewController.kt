/*
 * Shows the product list for one navigation node and reports its analytics. The node is stored on
 * CategoryPlpViewModel at construction, and onStart then hands this controller to the view model,
 * the loading and product-layout binders and ProductTileRecyclerViewManager before bind()
 * subscribes the UI reactions. Products, loading state and errors come from the view model into
 * two recycler views, while sort, filter and load-more events go back out through the interface
 * overrides near the end. trackPageView works out the department, category levels and page
 * template from how deep the node's hierarchy is.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context
import android.view.View
import android.view.ViewGroup

import ca.allelin.pizazz.component.widget.PcExpressShimmer

import com.allelin.analytics.Analytics
import com.allelin.analytics.product.AddToCartAnalyticsContextData
import com.allelin.analytics.product.BrowseProductsAnalyticsContextData
import com.allelin.analytics.product.ProductTileAnalyticsContextData
import com.allelin.cnc.ProductTileRecyclerViewManager
import com.allelin.cnc.R
import com.allelin.cnc.adapters.CategoryPlpCarouselAdapter
import com.allelin.cnc.viewinterfaces.ICategoryPlpViewController
import com.allelin.cnc.viewinterfaces.IProductListErrorViewController
import com.allelin.cnc.viewinterfaces.IProductListViewController
import com.allelin.cnc.viewmodel.CategoryPlpViewModel
import com.allelin.common.LDApp
import com.allelin.common.analytics.AnalyticsHelper
import com.allelin.common.analytics.CrashlyticsManager
import com.allelin.common.api.models.product.Facet
import com.allelin.common.api.models.product.SearchProduct
import com.allelin.common.db.entity.NavigationNode
import com.allelin.common.ui.utils.LDLoadingView
import com.allelin.common.ui.widget.LDButton
import com.allelin.common.ui.widget.LDSortButton
import com.allelin.common.ui.widget.product.LDProductRecyclerView
import com.allelin.common.ui.widget.toolbars.LDToolbar
import com.allelin.common.ui.widget.toolbars.ToolbarButton
import com.allelin.common.view.product.ProductNoResults
import com.allelin.common.viewcontroller.bind
import com.allelin.pcx.models.api.SortOption
import com.allelin.pcxcore.PcxViewControllerAnimations
import com.allelin.pcxcore.rootPresentableViewController
import com.allelin.producttile.list.ProductTileListRecyclerView
import com.allelin.producttile.models.ProductTileEmptyState
import com.allelin.shimmer.layouts.ShimmerFrameLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.NavigationViewController
import teldara.viewcontroller.navigation.navigationViewController

/**
 * Implements three view interfaces so one instance can be passed to viewModel.init,
 * bindLoadingView, bindProductsLayout and ProductTileRecyclerViewManager.bind.
 */
class CategoryPlpViewController(context: Context, node: NavigationNode) : ToolBarViewController<LDToolbar>(context),
        ICategoryPlpViewController, IProductListViewController, IProductListErrorViewController {
    /**
     * One shimmer per controller, handed to ProductTileRecyclerViewManager in bind() and released
     * in onPause.
     */
    private val shimmer = PcExpressShimmer(context)

    // Views
    private val shimmerLayout: ShimmerFrameLayout by bind(R.id.shimmerLayout)
    /**
     * Two product lists are kept: a sort change scrolls both to the top, and either one can
     * trigger load-more.
     */
    private val productRecyclerView: LDProductRecyclerView by bind(R.id.product_recycler_view)
    private val productV2RecyclerView: ProductTileListRecyclerView by bind(R.id.product_v2_recycler_view)
    private val filterLayout: ViewGroup by bind(R.id.header_layout)
    private val productNoResults: ProductNoResults by bind(R.id.no_products_view)
    /**
     * These two ids come from a different R class than the other views.
     */
    private val filterButton: LDButton by bind(pc.express.grocery.pickup.R.id.btn_filters)
    private val sortButton: LDSortButton by bind(pc.express.grocery.pickup.R.id.btn_sort)
    private val loadingIndicator: LDLoadingView by bind(R.id.loading_view)

    // Adapters
    private val categoryCarouselAdapter = CategoryPlpCarouselAdapter()

    // ViewModel
    private val viewModel: CategoryPlpViewModel = LDApp.getAppComponent().createCategoryPlpViewModel()

    // ViewControllers
    private val filterViewController: ProductListFilterViewController

    // Mics
    private val layoutResId = R.layout.view_controller_category_plp
    private val crashlytics: CrashlyticsManager

    /**
     * These levels serve both as indices into node.hierarchy and as depth thresholds in
     * trackPageView.
     */
    private val DEPARTMENT_LEVEL = 1
    private val CATEGORY_LEVEL = 2
    private val SUB_CATEGORY_LEVEL = 3

    init {
        val appComponent = LDApp.getAppComponent()
        crashlytics = appComponent.crashlyticsManager

        // The node must be set here because trackPageView, bind() and getToolbarTitle all read
        // viewModel.node.
        viewModel.node = node
        // The filter screen is built once over the view model's facets and presented again on each
        // filter click.
        filterViewController = ProductListFilterViewController(context, viewModel.facets, Analytics.FilterSource.FromCategory)
    }

    override fun trackPageView() {
        val node = viewModel.node
        // With no hierarchy, nothing is tracked and the recycler views get no browse or
        // add-to-cart context.
        val nodeHierarchy = node.hierarchy ?: return
        val depth = nodeHierarchy.size
        // This default is kept only when depth is 1 or less, and pageTemplate then stays null.
        var department = AnalyticsHelper.fromDepartmentCode(node.categoryCode)
        var pageTemplate: Analytics.PageTemplate? = null
        val productHierarchyName: String
        val browseProductsAnalyticsContextData = BrowseProductsAnalyticsContextData()

        // The three blocks build on each other, and later ones overwrite earlier fields. For depth
        // 3, blocks one and two run: the department comes from hierarchy[1], the category becomes
        // hierarchy[2], the subcategory becomes the node's code, and the template ends as SCLP.
        if (depth > DEPARTMENT_LEVEL) {
            // Index 0 of the hierarchy is never read. The department code is lowercased before it
            // is mapped.
            department = node.hierarchy[DEPARTMENT_LEVEL].toLowerCase()
            department = AnalyticsHelper.fromDepartmentCode(department)
            pageTemplate = Analytics.PageTemplate.CLP

            analyticsManager.setTempTag(Analytics.TempKey.DEPARTMENT, department)
            analyticsManager.setTempTag(Analytics.TempKey.CATEGORY, node.categoryCode)
            analyticsManager.setPageTemplate(pageTemplate)

            browseProductsAnalyticsContextData.department = department
            browseProductsAnalyticsContextData.category = node.categoryCode
            browseProductsAnalyticsContextData.pageTemplate = pageTemplate
        }

        // This replaces the CATEGORY tag and category field set above with the hierarchy entry,
        // because the node itself is now one level deeper.
        if (depth > CATEGORY_LEVEL) {
            pageTemplate = Analytics.PageTemplate.SCLP

            analyticsManager.setTempTag(Analytics.TempKey.CATEGORY, node.hierarchy[CATEGORY_LEVEL])
            analyticsManager.setTempTag(Analytics.TempKey.SUBCATEGORY, node.categoryCode)
            analyticsManager.setPageTemplate(pageTemplate)

            browseProductsAnalyticsContextData.category = node.hierarchy[CATEGORY_LEVEL]
            browseProductsAnalyticsContextData.subcategory = node.categoryCode
            browseProductsAnalyticsContextData.pageTemplate = pageTemplate
        }

        // At depth 4 or more the node is treated as a sub-subcategory and the template becomes
        // PLP.
        if (depth > SUB_CATEGORY_LEVEL) {
            pageTemplate = Analytics.PageTemplate.PLP

            analyticsManager.setTempTag(Analytics.TempKey.SUBCATEGORY, node.hierarchy[SUB_CATEGORY_LEVEL])
            analyticsManager.setTempTag(Analytics.TempKey.SUBSUBCATEGORY, node.categoryCode)
            analyticsManager.setPageTemplate(pageTemplate)

            browseProductsAnalyticsContextData.subcategory = node.hierarchy[SUB_CATEGORY_LEVEL]
            browseProductsAnalyticsContextData.subsubcategory = node.categoryCode
            browseProductsAnalyticsContextData.pageTemplate = pageTemplate
        }

        // pageTemplate may still be null here when depth is 1 or less.
        productHierarchyName = AnalyticsHelper.getProductHierarchyName(department, pageTemplate)
        productRecyclerView.setBrowseAnalyticsData(browseProductsAnalyticsContextData)
        productRecyclerView.setAddToCartAnalyticsContextData(AddToCartAnalyticsContextData.create(
                AnalyticsHelper.convertDepartmentCodeToScreen(department),
                pageTemplate))

        // The main screen name must be set before trackPageView so the page view carries it.
        analyticsManager.setMainScreenAsString(productHierarchyName)
        analyticsManager.trackPageView()
    }

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)

        // The tile context is always PLP, whatever template trackPageView derives from the depth.
        val productTileAnalyticsContextData = ProductTileAnalyticsContextData()
        productTileAnalyticsContextData.component = Analytics.Component.PLP
        productTileAnalyticsContextData.pageTemplate = Analytics.PageTemplate.PLP
        productRecyclerView.setTileAnalyticsContextData(productTileAnalyticsContextData)

        loadingIndicator.setTitle(R.string.plp_loading_title)
        loadingIndicator.setSubtitle(R.string.plp_loading_subtitle)

        // getDimension returns pixels as a float, and toInt truncates them.
        var offsetX = context.resources.getDimension(R.dimen.plp_sort_window_offset_x).toInt()
        var offsetY = context.resources.getDimension(R.dimen.plp_sort_window_offset_y).toInt()
        sortButton.setPresentationOffsetX(offsetX)
        sortButton.setPresentationOffsetY(offsetY)
    }

    override fun onStart() {
        super.onStart()
        // The presenter and view model are set up before the bind calls below, which subscribe to
        // their streams.
        sortButton.setPresenter(activity, this)
        viewModel.init(this)

        bindLoadingView(loadingIndicator, this)
        bindProductsLayout(productRecyclerView, this)

        initErrorListener()

        // bind() runs last, after the view model and shared layouts are bound to this controller.
        bind()
    }

    override fun getPrimaryButton(): ToolbarButton {
        return ToolbarButton.Back
    }

    override fun getSecondaryButton(): ToolbarButton {
        return ToolbarButton.Cart
    }

    private fun bind() {
        val node = viewModel.node
        val analyticsComponent = Analytics.Component.PLP
        val analyticsPageTemplate = Analytics.PageTemplate.PLP

        // This single call wires both recycler views, the filter header, the empty state and the
        // shimmer to the view model.
        ProductTileRecyclerViewManager.bind(viewModel, this, productV2RecyclerView,
            productRecyclerView, filterLayout, productNoResults, crashlytics, analyticsComponent,
            analyticsPageTemplate,
            AnalyticsHelper.convertDepartmentCodeToScreen(
                    AnalyticsHelper.fromDepartmentCode(node.categoryCode)
            ),
            ProductTileEmptyState.SEARCH, shimmer, shimmerLayout)

        // The sort stream is also returned by getSelectedSortOptionAsObservable. This subscription
        // only resets scroll, and bindToLifecycle ends it with the controller's lifecycle.
        sortButton.getSortChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                productRecyclerView.scrollToPosition(0)
                productV2RecyclerView.scrollToPosition(0)
            }
            .compose(bindToLifecycle())
            .subscribe()

        viewModel.sortOptions.bindOnMainThread { sortOptions ->
            sortButton.setSource(sortOptions)
        }.subscribe()

        filterButton.getClickedAsObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Presents the shared filter controller from the top. Nothing happens if there is
                // no root presentable controller.
                rootPresentableViewController?.present(filterViewController, PcxViewControllerAnimations.slideTop, null)
            }
            .compose(bindToLifecycle())
            .subscribe()

        productNoResults.getActionClicked()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The no-results action closes this page by dismissing it from its navigation
                // controller.
                navigationViewController?.dismissViewController(true, null)
            }
            .compose(bindToLifecycle())
            .subscribe()

        categoryCarouselAdapter.itemClicked
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A carousel click opens a new page for the clicked node. The !! throws if
                    // this controller has no navigation controller.
                    navigationViewController!!.present(CategoryPlpViewController(context, it), ViewControllerAnimation.Default, null)
                }
                .compose(bindToLifecycle())
                .subscribe()

        // When flyerNoResults is true the whole filter/sort header is hidden; otherwise it is
        // shown.
        viewModel.flyerNoResults.map { if (it) View.GONE else View.VISIBLE }.bindOnMainThread {
            filterLayout.visibility = it ?: throw NullPointerException()
        }.subscribe()

        // The filter and sort buttons are shown or hidden separately, inside the header whose
        // visibility is set above.
        viewModel.hasFilters.map { if (it) View.VISIBLE else View.GONE }.bindOnMainThread {
            filterButton.visibility = it ?: throw NullPointerException()
        }.subscribe()

        viewModel.hasSort.map { if (it) View.VISIBLE else View.GONE }.bindOnMainThread {
            sortButton.visibility = it ?: throw NullPointerException()
        }.subscribe()
    }

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun getToolbarTitle(): String? {
        val node = viewModel.node
        return node.title
    }

    override fun getLoadMoreAsObservable(): Observable<Any> {
        // Merging lets whichever list is displayed request the next page through one stream.
        return Observable.merge(productRecyclerView.loadMore, productV2RecyclerView.loadMore)
    }

    override fun getFilterChanges(): Observable<List<Facet>> {
        // share() lets every subscriber use a single subscription to the filter controller's apply
        // events.
        return filterViewController.getApplyChanges().share()
    }

    override fun getProductChanges(): Observable<List<SearchProduct>> {
        return viewModel.products
    }

    override fun getProductListActionPresenter(): NavigationViewController? {
        // The safe cast yields null when the navigation controller is not a
        // NavigationViewController.
        return navigationViewController as? NavigationViewController
    }

    override fun getLoadingEvents(): Observable<Boolean> {
        return viewModel.loading
    }

    override fun getLoadingView(): LDLoadingView {
        return loadingIndicator
    }

    override fun getSelectedSortOptionAsObservable(): Observable<SortOption> {
        return sortButton.getSortChanges()
    }

    override fun getDisplayErrorModalAsObservable(): Observable<Unit> {
        return viewModel.showFetchProductsError
    }

    override fun onPause() {
        // Shimmer registrations are released before the base class handles the pause.
        shimmer.unregisterAll()
        super.onPause()
    }
}
