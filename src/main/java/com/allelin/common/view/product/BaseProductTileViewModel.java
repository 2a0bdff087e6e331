/*
 * Base for tile view models that keep the current product in a BehaviorSubject and derive display
 * streams from it. setProduct pushes a product, and init builds imageUrl and averageWeight from
 * the subject. Both fields stay null until init runs, and late subscribers still receive the
 * latest product.
 */
package com.allelin.common.view.product;

import com.allelin.cart.IProduct;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.api.models.product.IEntityProduct;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseProductTileViewModel<T extends IEntityProduct,V extends IProductTile<T>> implements IProductTileViewModel {

    protected BehaviorSubject<T> product = BehaviorSubject.create();

    public void setProduct(T product) {
        this.product.onNext(product);
    }

    public BaseProductTileViewModel() {
    }

    public Observable<String> imageUrl;
    public Observable<String> averageWeight;

    public void init(V view) {
        // RxJava 2 does not allow map to return null, so the URL is wrapped in an Optional here
        // and RxOptional.unwrap converts it back.
        this.imageUrl = this.product.map(p -> Optional.create(p.getPrimaryImage())).compose(RxOptional.unwrap());
        // Only weighted products pass the filter, so averageWeight emits nothing for other
        // products.
        this.averageWeight = this.product.filter(IProduct::getWeighted).map(p -> p.getFormattedAverageWeight());
    }
}
