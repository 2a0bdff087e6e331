/*
 * Shows a list of product facets that the user can tick, with clear and apply buttons, and hands
 * the resulting facets back through getApplyChanges. The view model is built from the incoming
 * facets stream and initialized with this controller as its view. This controller renders the view
 * model's facets, resets the adapter on clear, and updates headers when a value's check state
 * changes. A clear or an apply takes the latest facets from the view model, pushes them through
 * the apply subject and dismisses the screen. Subscriptions start in onStart, after onCreate has
 * bound the views and initialized the view model.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.adapters.PLPFacetsAdapter;
import com.allelin.cnc.viewinterfaces.IProductListFilterView;
import com.allelin.cnc.viewmodel.ProductListFilterViewModel;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.api.models.product.Facet;
import com.allelin.common.ui.utils.LineDividerItemDecoration;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.LDTranformers;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class ProductListFilterViewController extends ToolBarViewController<LDToolbar> implements IProductListFilterView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.apply_button)
    LDButton applyButton;

    @BindView(R.id.clear_button)
    LDButton clearButton;

    private final PLPFacetsAdapter adapter;
    /**
     * Backs getApplyChanges; it only emits when clear or apply fires.
     */
    private PublishSubject<List<Facet>> applyChanges = PublishSubject.create();
    private final ProductListFilterViewModel viewModel;

    /**
     * Read only to choose the analytics screen.
     */
    private Analytics.FilterSource filterSource;
    
    ProductListFilterViewController(Context context, Observable<List<Facet>> facetsList, Analytics.FilterSource filterSource) {
        super(context);
        this.filterSource = filterSource;
        // The view model and adapter are created at construction, so they exist before onCreate
        // binds the views and initializes the view model.
        viewModel = new ProductListFilterViewModel(facetsList);
        this.adapter = new PLPFacetsAdapter();
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);
        // Binding first ensures clearButton, which getClearChanges reads, is set before the view
        // model receives this controller.
        viewModel.init(this);

        initializeRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions are made on each start and are disposed through bindToLifecycle.
        bind();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Close;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    @Override
    public Observable<Pair<Facet.FacetValue, Boolean>> getFacetValueChanges() {
        return adapter.getFacetValueClicks();
    }

    @Override
    public Observable<Unit> getClearChanges() {
        // share lets several subscribers use one click stream from the button.
        return clearButton.getClickedAsObservable().share();
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return AnalyticsHelper.fromFilterSource(filterSource);
    }

    public Observable<List<Facet>> getApplyChanges() {
        // hide exposes the subject as a plain Observable, so callers cannot push values into it.
        return applyChanges.hide();
    }


    private void initializeRecyclerView() {
        // Groups start expanded, expanding one does not collapse the others, the list scrolls to
        // an expanded item, and the animation count is effectively unlimited.
        adapter.expandItemsAtStartUp()
                .setAutoCollapseOnExpand(false)
                .setAutoScrollOnExpand(true)
                .setAnimateToLimit(Integer.MAX_VALUE)
                .setNotifyMoveOfFilteredItems(true)
                .setAnimationOnForwardScrolling(true)
                .setAnimationOnReverseScrolling(true);


        LineDividerItemDecoration lineDividerItemDecoration = new LineDividerItemDecoration(getContext());
        lineDividerItemDecoration.setColor(ContextCompat.getColor(getContext(), R.color.light_grey));
        // The divider is drawn under the last item too.
        lineDividerItemDecoration.setIgnoreLastItem(false);

        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(lineDividerItemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Tells the RecyclerView that content changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
    }

    private void bind() {

        // Each facets emission replaces the adapter's contents on the main thread.
        viewModel.getFacets()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(adapter::setFacets)
                .compose(bindToLifecycle())
                .subscribe();


        // A clear logs the analytics action and resets the adapter; the merge below also
        // subscribes to this stream, so a clear applies and dismisses as well.
        viewModel.getClearChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(unit -> {
                    analyticsManager.trackAction(Analytics.Action.FILTER_CLEAR);
                    adapter.reset();

                })
                .compose(bindToLifecycle())
                .subscribe();


        // Each check change updates the adapter's header for that facet value.
        viewModel.getFacetValueCheckChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(adapter::updateHeaderForValue)
                .compose(bindToLifecycle())
                .subscribe();

        // Clearing or applying emits the latest facets and dismisses the filter screen
        Observable.<Unit>merge(
                viewModel.getClearChanges(),
                applyButton.getClickedAsObservable())
                .withLatestFrom(viewModel.getFacets(), (unit, facets) -> {
                    // The click value is dropped and the latest facets are emitted instead; a
                    // click that comes before the view model's facets have emitted is discarded,
                    // because withLatestFrom needs a value from both sources.
                    return facets;
                })
                .compose(LDTranformers.bind(applyChanges))
                .doOnNext(list -> {
                    // Runs for each emission after the compose step above, then dismisses this
                    // screen with animation through the enclosing navigation controller.
                    ViewControllerUtils.getNavigationViewController(this)
                            .dismissViewController(true, null);
                })
                .compose(bindToLifecycle())
                .subscribe();

    }


    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_product_list_filter;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.and_department_filter_title;
    }
}
