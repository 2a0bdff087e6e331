/*
 * Binds a product recycler view to a stream of search products and opens detail or instruction
 * screens when tiles are clicked. Implementers supply the product stream and the navigation
 * controller used to present screens; bindProductsLayout wires three subscriptions on the main
 * thread, each ended by the controller's lifecycle.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.util.Either;
import com.allelin.pcx.pdp.PcxProductInstructionViewController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;

import teldara.rx_and_view_controller.IRxViewController;
import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;

/**
 * Description: Adds the ability for views to show the product results.
 */

public interface IProductTileViewController extends IProductEventConsumerView {
    Observable<List<SearchProduct>> getProductChanges();

    /**
     * Navigation controller from which both the detail and instruction screens are presented.
     */
    INavigationViewController getProductListActionPresenter();

    default void bindProductsLayout(LDProductRecyclerView productsView, IRxViewController viewController) {
        // The STOP lifecycle event is given to the recycler view as its take-until source.
        productsView.setTakeUntilSource(viewController.observeLifecycleEvent(LifeCycleEvent.STOP));
        getProductChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(productsView::updateProducts)
                .compose(viewController.bindToLifecycle())
                .subscribe();
        productsView.getItemClicked()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(searchProduct -> openProductDetail(getProductListActionPresenter(), productsView.getContext(), Either.right(searchProduct), null, true))
                .compose(viewController.bindToLifecycle()).subscribe();
        // Presents the instructions directly with the recycler view's context and an empty
        // trailing list, not through openProductInstructions.
        productsView.getInstructionsClicked()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(instructions -> getProductListActionPresenter().present(new PcxProductInstructionViewController(productsView.getContext(), instructions), ViewControllerAnimation.CoverVertical.INSTANCE, null, Collections.emptyList()))
                .compose(viewController.bindToLifecycle()).subscribe();
    }
}
