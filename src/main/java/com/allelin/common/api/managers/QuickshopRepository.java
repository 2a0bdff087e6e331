/*
 * Serves quick shop aisle data. cache() subscribes to the aisle call once and replays its
 * responses to both the error stream and the aisle stream. aisleProductsAsObservable pages through
 * an aisle's products and turns each non-empty page into product tile models. loadMore() pushes
 * into one subject that every open product stream listens to, and each push requests the next
 * page.
 */
package com.allelin.common.api.managers;

import android.util.Pair;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.models.ProductLoadingData;
import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.QuickShopSearchResult;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.util.LDTranformers;
import com.allelin.producttile.models.PcxProductTileModel;
import com.allelin.producttile.models.ProductTileEmptyState;
import com.allelin.quickshop.models.QuickShopAisleResponse;
import com.allelin.quickshop.viewmodels.IQuickShopRepository;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class QuickshopRepository implements IQuickShopRepository {

    private final PublishSubject<Integer> loadMore = PublishSubject.create();
    private final QuickShopServiceApi.getAisleProducts getAisleProducts;
    private final Observable<Response<QuickShopAisleResponse>> responseObservable;


    public QuickshopRepository(
            QuickShopServiceApi.getAisles getAisles,
            QuickShopServiceApi.getAisleProducts getAisleProducts
    ) {
        this.getAisleProducts = getAisleProducts;
        this.responseObservable = getAisles.asObservable()
                .cache();
    }

    @Override
    public Observable<Boolean> isErrorAsObservable() {

        // Emits true only for a failed response; a successful response emits nothing.
        return responseObservable
                .map(response -> !response.isSuccessful())
                .filter(aBoolean -> aBoolean);

    }

    @Override
    public Observable<QuickShopAisleResponse> getAislesAsObservable() {

        return responseObservable
                .filter(Response::isSuccessful)
                .map(Response::getResult);
    }

    @Override
    public Observable<List<PcxProductTileModel>> aisleProductsAsObservable(String aisleId) {

        // Pages come from startWith giving 0 and then scan adding one per loadMore(), ignoring the
        // pushed value: 0, 1, 2 and so on, with each subscription counting from 0. switchMap drops
        // a page request still in flight when the next page is asked for.
        return loadMore
                .startWith(0)
                .scan((integer, integer2) -> integer + 1)
                .switchMap(page -> getAisleProducts.asObservable(aisleId, page))
                .filter(Response::isSuccessful)
                .map(Response::getResult)
                .filter(quickShopSearchResult -> quickShopSearchResult.getQuickShopData().isPresent())
                .map(quickShopSearchResult -> Pair.create(
                        quickShopSearchResult.getQuickShopData().get(),
                        quickShopSearchResult.getPagination()))
                .filter(pair -> !pair.first.isEmpty())
                .map(listOptionalPair -> {
                    // More pages are reported while the products up to and including this page,
                    // counted from its page number and size, are below the total; with no
                    // pagination, no more pages are reported.
                    if (listOptionalPair.second.isPresent() &&
                            listOptionalPair.second.get().currentPage * listOptionalPair.second.get().pageSize
                                    + listOptionalPair.first.get(0).getProducts().size() <
                                    listOptionalPair.second.get().totalNumberOfResults) {
                        // Worked case: page 0 with page size 20, 20 products and a total of 45
                        // gives 0*20+20=20, below 45, so more is reported. Page 2 with 5 products
                        // gives 45, which is not below 45.
                        return new ProductLoadingData(
                                listOptionalPair.first.get(0).getProducts(),
                                true,
                                true);
                    } else {
                        // Only the products of the first list item are used, in either branch.
                        return new ProductLoadingData(
                                listOptionalPair.first.get(0).getProducts(),
                                false,
                                true);
                    }
                })
                .compose(LDTranformers.provideProductTileModelList(ProductTileEmptyState.SEARCH));

    }

    @Override
    public void loadMore() {

        // The value is ignored by the scan. Only the push counts, and it reaches every open
        // product stream.
        loadMore.onNext(0);

    }
}
