package com.allelin.common.api.managers;

import static org.junit.Assert.assertFalse;

import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.QuickShopSearchResult;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.producttile.models.PcxProductTileModel;
import com.allelin.producttile.models.ProductTileLoadingModel;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class QuickshopRepositoryTest {

    @Test
    public void lastPageOfAnAisleLoadsNoMore() {
        // three products, two a page: page 0 holds two, page 1 the last one
        QuickshopRepository repository = new QuickshopRepository(Observable::never,
                (aisleId, page) -> Observable.just(Response.success(page(page, page == 0 ? 2 : 1))));
        TestObserver<List<PcxProductTileModel>> lists = repository.aisleProductsAsObservable("juice").test();

        repository.loadMore();

        List<PcxProductTileModel> last = lists.values().get(lists.valueCount() - 1);
        assertFalse(last.toString(), last.stream().anyMatch(tile -> tile instanceof ProductTileLoadingModel));
    }

    private static QuickShopSearchResult page(int number, int products) {
        QuickShopSearchResult.QuickShopData data = QuickShopSearchResult.QuickShopData.empty();
        for (int i = 0; i < products; i++) {
            SearchProduct product = new SearchProduct();
            product.setIsShoppable(true);
            product.setIsEstimatedPrice(false);
            data.getProducts().add(product);
        }
        ProductSearchResults.Pagination pagination = new ProductSearchResults.Pagination();
        pagination.currentPage = number;
        pagination.pageSize = 2;
        pagination.totalNumberOfResults = 3;
        QuickShopSearchResult result = new QuickShopSearchResult();
        result.setQuickShopData(Optional.create(Collections.singletonList(data)));
        result.setPagination(Optional.create(pagination));
        return result;
    }
}
