/*
 * Product list view controller contract that adds filter, loading and sort-option streams to the
 * product tile behaviour. bindLoadingView maps loading flags to the visibility of a bottom view,
 * and bindProductsLayout wires product updates, item clicks and instruction clicks of a product
 * recycler view on the main thread. Every binding is composed with the given controller's
 * bindToLifecycle, so it ends with that lifecycle.
 */
package com.allelin.cnc.viewinterfaces;

import android.view.View;
import android.view.ViewGroup;

import com.allelin.common.api.models.product.Facet;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.util.Either;
import com.allelin.pcx.models.api.SortOption;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import teldara.rx_and_view_controller.IRxViewController;
import teldara.rx_and_view_controller.LifeCycleEvent;

/**
 * A {@link IRxViewController} that has a product list on it
 */
public interface IProductListViewController extends IRxViewController, IProductTileViewController, IProductEventConsumerView {
    Observable<List<Facet>> getFilterChanges();

    Observable<Boolean> getLoadingEvents();

    LDLoadingView getLoadingView();

    Observable<SortOption> getSelectedSortOptionAsObservable();

    /**
     * true maps to VISIBLE and false to GONE, so each loading event shows or hides the list's
     * bottom view.
     */
    default void bindLoadingView(ViewGroup listBottomView, IRxViewController viewController) {
        getLoadingEvents()
                .map(loading -> loading ? View.VISIBLE : View.GONE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(listBottomView::setVisibility)
                .compose(viewController.bindToLifecycle())
                .subscribe();
    }

    @Override
    default void bindProductsLayout(LDProductRecyclerView productsView, IRxViewController viewController) {
        // Overrides the tile version so instruction clicks go through openProductInstructions; the
        // controller's STOP event is handed to the recycler view as its take-until source.
        productsView.setTakeUntilSource(viewController.observeLifecycleEvent(LifeCycleEvent.STOP));
        getProductChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(productsView::updateProducts)
                .compose(viewController.bindToLifecycle())
                .subscribe();
        // Item clicks open the product detail with the clicked product as the right side of the
        // Either, no add-to-cart callback and favourites management enabled.
        productsView.getItemClicked()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(searchProduct -> openProductDetail(getProductListActionPresenter(), productsView.getContext(), Either.right(searchProduct), null, true))
                .compose(viewController.bindToLifecycle()).subscribe();
        // Instruction clicks use this view's context, while item clicks use the recycler view's
        // context.
        productsView.getInstructionsClicked()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(instructions -> openProductInstructions(getContext(), instructions, getProductListActionPresenter()))
                .compose(viewController.bindToLifecycle()).subscribe();
    }
}
