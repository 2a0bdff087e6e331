/*
 * Shows the children of one navigation node as a divided list and opens the next screen when a row
 * is tapped. onCreate sets up the recycler view and fills the adapter from the constructor's node,
 * keeping only children available in grocery. Each row's click handler pushes the tapped node into
 * one of two subjects: nodes without children go to the product list subject, all others to the
 * category listing subject. bind(), run from onStart, subscribes to both streams on the main
 * thread and presents CategoryPlpViewController or CategoryListingViewController for each emitted
 * node.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.analytics.Analytics
import com.allelin.cnc.R
import com.allelin.cnc.adapters.LDAdapter
import com.allelin.cnc.viewinterfaces.ICategoryListViewController
import com.allelin.common.analytics.AnalyticsHelper
import com.allelin.common.db.entity.NavigationNode
import com.allelin.common.ui.utils.LineDividerItemDecoration
import com.allelin.common.ui.widget.LDLinearLayoutManager
import com.allelin.common.viewcontroller.bind as viewControllerBind
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

class L2CategoryViewController(context: Context, node: NavigationNode) : BaseViewController(context), ICategoryListViewController {

    var node: NavigationNode = node

    private val recyclerView by viewControllerBind<RecyclerView>(R.id.categories_recycler_view)
    private val toolbar by viewControllerBind<Toolbar>(R.id.toolbar)

    /**
     * Emits tapped nodes that have no children; read through showPlpObservable().
     */
    private var itemClickedPlp: PublishSubject<NavigationNode> = PublishSubject.create()
    /**
     * Emits tapped nodes that have at least one child; read through showClpObservable().
     */
    private var itemClickedClp: PublishSubject<NavigationNode> = PublishSubject.create()

    private var categoriesAdapter = CategoryAdapter()
    override fun getLayoutResId(): Int = R.layout.view_controller_category_list

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)

        val mDivider = LineDividerItemDecoration(context)
        mDivider.paddingLeft = context.resources.getDimension(R.dimen.l1_category_separator_padding).toInt()
        mDivider.paddingRight = context.resources.getDimension(R.dimen.l1_category_separator_padding).toInt()
        mDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        mDivider.setColor(ContextCompat.getColor(context, R.color.default_muted_grey))
        mDivider.ignoreLastItem = true

        recyclerView.layoutManager = LDLinearLayoutManager(context)
        recyclerView.addItemDecoration(mDivider)
        recyclerView.adapter = categoriesAdapter

        // The rows come from the node at creation time, so assigning the node property later does
        // not refresh the list unless setCategories is called again.
        setCategories(node)
    }

    override fun onStart() {
        super.onStart()
        // Taps push into the subjects at any time, but nothing is presented until these
        // subscriptions exist, so the rows only navigate once onStart has run.
        bind()
    }

    override fun setupToolbar() {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.let {
            it.title = node.title
            it.setDisplayHomeAsUpEnabled(true)
        }

        toolbar.setNavigationOnClickListener {
            // When no navigation controller is present, the up button does nothing.
            navigationViewController?.dismissViewController(true, null)
        }
    }

    private fun bind() {
        // observeOn moves the present call onto the main thread, whichever thread emitted the
        // node.
        showPlpObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { node ->
                    val navigationViewController = navigationViewController
                    navigationViewController?.present(CategoryPlpViewController(context, node), ViewControllerAnimation.Default.Parallax, null)
                }
                .compose(bindToLifecycle())
                .subscribe()

        showClpObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext { node ->
                    val navigationViewController = navigationViewController
                    navigationViewController?.present(CategoryListingViewController(context, node), ViewControllerAnimation.Default.Parallax, null)
                }
                .compose(bindToLifecycle())
                .subscribe()
    }

    override fun setCategories(node: NavigationNode) {
        // For example, a node with five children, two of them not available in grocery, yields
        // three rows; a node with no children yields an empty list.
        categoriesAdapter.updateItems(node.children
                .filter { it.availableInGrocery }
                .map { Category.CategoryViewModel(it) })
    }

    override fun getCategoryNode(): NavigationNode {
        return node
    }

    /**
     * hide() returns the subject as a plain Observable, so callers can subscribe but cannot push
     * nodes into it.
     */
    override fun showPlpObservable(): Observable<NavigationNode> = itemClickedPlp.hide()
    override fun showClpObservable(): Observable<NavigationNode> = itemClickedClp.hide()

    override fun trackPageView() {
        // The department is derived from the category code of this controller's node, and it also
        // feeds the main screen name.
        val department = AnalyticsHelper.fromDepartmentCode(getCategoryNode().categoryCode)

        analyticsManager.setTempTag(Analytics.TempKey.DEPARTMENT, department)
        analyticsManager.setMainScreenAsString(AnalyticsHelper.getProductHierarchyName(department, null))
        analyticsManager.trackPageView()
    }

    override fun createMenu(menu: Menu): Boolean {
        MenuInflater(context).inflate(R.menu.cart, menu)
        // The qualified super picks the BaseViewController implementation after the cart menu has
        // been inflated.
        return super<BaseViewController>.createMenu(menu)
    }

    inner class CategoryAdapter : LDAdapter<Category, CategoryAdapter.CategoryViewHolder>() {

        /**
         * The view type is the view model's layout id; onCreateViewHolder expects it to equal
         * R.layout.adapter_base_category.
         */
        override fun getItemViewType(position: Int): Int {
            val category = getItems()[position]
            return when (category) {
                is Category.CategoryViewModel -> category.layout
            }
        }

        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem == newItem
        }

        override fun areItemContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            // Two items count as having the same contents when their nodes share a title, whatever
            // their other fields hold.
            return oldItem.navigationNode.title == newItem.navigationNode.title
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
                if (viewType == R.layout.adapter_base_category) {
                    BaseCategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_base_category, parent, false))

                } else {
                    // Any other view type gets a holder around an empty View; onBindViewHolder
                    // casts every CategoryViewModel holder to BaseCategoryViewHolder, so view
                    // models must report the base category layout.
                    CategoryViewHolder(View(context))
                }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val category = getItems()[position]

            if (category is Category.CategoryViewModel) {
                (holder as BaseCategoryViewHolder).bindView(category)
            }
        }

        open inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        inner class BaseCategoryViewHolder(itemView: View) : CategoryViewHolder(itemView) {
            val textView: PcExpressTextView = itemView.findViewById(R.id.base_category_text_view)

            fun bindView(viewModel: Category.CategoryViewModel) {
                textView.text = viewModel.node.title

                itemView.setOnClickListener {
                    // The node is looked up at click time by the holder's current position, not
                    // taken from the view model passed to bindView, so it matches the list as it
                    // is when tapped.
                    val node = getItems()[adapterPosition].navigationNode

                    when {
                        node.children.isEmpty() -> itemClickedPlp.onNext(node)
                        else -> itemClickedClp.onNext(node)
                    }
                }
            }
        }
    }
}
