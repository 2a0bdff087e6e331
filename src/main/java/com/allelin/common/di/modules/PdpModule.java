/*
 * Wires the product detail screens. It adapts two ProductServiceApi calls into a ProductApi and
 * builds grocery and marketplace product repositories on top of it and the online cart. It also
 * creates the grocery, marketplace, instruction and description view models. Grocery data flows
 * from ProductApi through the singleton IGroceryProductRepository to GroceryPdpViewModel and
 * ProductInstructionViewModel. Marketplace data flows from IMarketplaceProductRepository through
 * the singleton MarketplaceProductService into MarketplacePDPProductRepository and
 * MarketplacePdpViewModel.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.models.product.ProductDetails;
import com.allelin.common.api.models.product.RecommendedProductsResult;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.ShoppingListManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.Flag;
import com.allelin.common.util.IFlagManager;
import com.allelin.discovery.repository.IMarketplaceProductRepository;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcx.pdp.GroceryProductRepository;
import com.allelin.pcx.pdp.MarketplacePDPProductRepository;
import com.allelin.pcx.pdp.MarketplaceProductService;
import com.allelin.pcx.pdp.ProductApi;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pdp.viewmodels.GroceryPdpViewModel;
import com.allelin.pdp.viewmodels.IGroceryProductRepository;
import com.allelin.pdp.viewmodels.IProductDetailsRepository;
import com.allelin.pdp.viewmodels.MarketplacePdpViewModel;
import com.allelin.productdescription.viewmodels.ProductDescriptionViewModel;
import com.allelin.productioninstruction.viewmodels.ProductInstructionViewModel;
import com.allelin.producttile.ProductTileAdapterViewModel;

import dagger.Provides;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

@dagger.Module
public class PdpModule {


    @Provides
    public ProductApi provideGetProductDetails(ProductServiceApi.getProductDetails productDetails, ProductServiceApi.getRecommendedProducts getRecommendedProducts) {
        // Each method forwards its id straight to the matching ProductServiceApi object's
        // asObservable, adding no caching or error handling.
        return new ProductApi() {
            @Override
            public Maybe<Response<ProductDetails>> get(String productSwuId) {
                return productDetails.asObservable(productSwuId);
            }

            @Override
            public Maybe<Response<RecommendedProductsResult>> getRecommendedProducts(String productId) {
                return getRecommendedProducts.asObservable(productId);
            }
        };
    }


    /**
     * The singleton scope means the grocery detail and instruction view models built here share
     * one repository instance within the component.
     */
    @Singleton
    @Provides
    public IGroceryProductRepository provideApiService(ProductApi api, IOnlineCartRepository onlineCartRepository, ShoppingListManager shoppingListManager) {
        return new GroceryProductRepository(api, onlineCartRepository, shoppingListManager);
    }

    @Provides
    public IProductDetailsRepository provideMarketplaceApiService(
        MarketplaceProductService marketplaceProductService,
        IOnlineCartRepository onlineCartRepository
    ) {
        return new MarketplacePDPProductRepository(marketplaceProductService, onlineCartRepository);
    }



    @Provides
    public GroceryPdpViewModel provideGroceryPDPViewModel(
        IGroceryProductRepository groceryProductRepository,
        IFlagManager flagManager,
        ProductTileAdapterViewModel adapterViewModel,
        LDDatabase database
    ) {

        // Only the first emission of the ProductTileV2 flag is taken, so later flag changes do not
        // reach the view model. It emits true only when the pdp part is present and active, so a
        // missing pdp section yields false.
        Observable<Boolean> pdpModule = flagManager.getAsObservable(Flag.ProductTileV2.INSTANCE)
            .take(1L)
            .map(res -> res.getPdp() != null && res.getPdp().getActive());

        return new GroceryPdpViewModel(
            groceryProductRepository,
            pdpModule,
            adapterViewModel,
            database.getCartManager().isCartShoppable().distinctUntilChanged());
    }

    @Provides
    public MarketplacePdpViewModel provideMarketplacePDPViewModel(
        IProductDetailsRepository repository,
        IBannerManager bannerManager
    ) {
        // The return policy URL is read from the current banner each time the lambda is called,
        // not once at construction.
        return new MarketplacePdpViewModel(repository, () -> bannerManager.getBanner().getReturnPolicyUrl());
    }

    @Provides
    public ProductInstructionViewModel provideProductInstructionViewModel(
        IGroceryProductRepository groceryProductRepository,
        PcxAnalyticsController analyticsController
    ) {
        return new ProductInstructionViewModel(
            groceryProductRepository,
            analyticsController
        );
    }

    @Provides
    public ProductDescriptionViewModel provideProductDescriptionDetailsViewModel() {
        return new ProductDescriptionViewModel();
    }

    @Singleton
    @Provides
    static MarketplaceProductService provideMarketplaceProductService(
        IMarketplaceProductRepository marketplaceProductRepository,
        NetworkRequestManager networkRequestManager
    ) {
        // Each product id gets a new stream. onErrorResumeNext ends the stream with no item when
        // the repository or network chain errors, and subscription happens on the io scheduler.
        return productId -> marketplaceProductRepository.getProduct(productId)
            .compose(networkRequestManager.marketplaceChain())
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(Schedulers.io());
    }

}
