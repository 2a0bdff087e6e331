package com.allelin.pcx.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import backend.BackendData;
import backend.BackendServer;

import com.allelin.common.api.services.AuthService;
import com.allelin.paymentservice.interfaces.CardType;
import com.allelin.paymentservice.interfaces.PaymentPlatform;
import com.allelin.paymentservice.interfaces.WalletType;
import com.allelin.pcx.models.api.AddPaymentCardRequest;
import com.allelin.pcx.models.api.AddPaymentCardResponse;
import com.allelin.pcx.models.api.BillingAddress;
import com.allelin.pcx.models.api.CustomerPaymentCardResponse;
import com.allelin.pcx.models.api.DeliveryAddress;
import com.allelin.pcx.models.api.FulfillmentPickupLocation;
import com.allelin.pcx.models.api.Pagination;
import com.allelin.pcx.models.api.ProductSearchRequest;
import com.allelin.pcx.models.api.ProductSearchResult;
import com.allelin.pcx.models.api.RemovePaymentCardRequest;
import com.allelin.pcx.models.api.ServiceabilityRequest;
import com.allelin.pcx.models.api.Sort;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Drives the payment, fulfilment and product facade services, built as their modules build them
 * (plain Gson, RxJava 2 adapter), against the backend stand-in on 127.0.0.1.
 */
public class OrchestrationServicesTest {

    private static final String JANE_PCID = "a1b2c3d4-0001";
    private BackendServer server;
    private Retrofit retrofit;
    private String token = "";

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(BackendData.load()).start(BackendServer.PORT);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .addHeader("Authorization", "Bearer " + token).build()))
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(BackendServer.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        token = retrofit.create(AuthService.class).auth("password", "", "", "jane.doe@example.com", "Groceries#2024")
                .blockingFirst().getAuthToken();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void paymentCardsAreSavedListedAndRemovedPerCustomer() {
        PaymentService service = retrofit.create(PaymentService.class);
        AddPaymentCardResponse added = service.addPaymentCard(JANE_PCID, "cart-1", "shopfour", card("4111111111111111")).blockingFirst();
        assertEquals(1, added.getSavedCards().size());
        assertEquals("1111", added.getSavedCards().get(0).getCardNumber());
        assertTrue(added.getSavedCards().get(0).getPrimaryCardFlag());
        assertFalse(added.getSavedCards().get(0).getCardExpired());

        CustomerPaymentCardResponse listed = service.getCards(JANE_PCID, "cart-1", "shopfour").blockingFirst();
        assertEquals(CardType.visa, listed.getCards().get(0).getCardType());
        assertEquals("Toronto", listed.getCards().get(0).getAddress().getTown());

        String subscriptionId = listed.getCards().get(0).getSubscriptionId();
        assertTrue(service.removePaymentCard(JANE_PCID, new RemovePaymentCardRequest(subscriptionId)).blockingFirst().getCards().isEmpty());
        try {
            service.getCards("a1b2c3d4-0002", "cart-1", "shopfour").blockingFirst();
            fail("read another customer's cards");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }

    @Test
    public void serviceabilityListsTheDeliveringStoresOfTheAddressDistrict() {
        FulfillmentApiService service = retrofit.create(FulfillmentApiService.class);
        List<FulfillmentPickupLocation> locations = service.checkServiceability(new ServiceabilityRequest(
                new DeliveryAddress("1 King St W", null, "Toronto", "ON", "M5V 2B2", "CA"))).blockingFirst().getFulfillmentPickupLocations();
        assertEquals(1, locations.size());
        assertEquals("1001", locations.get(0).getId());
        // the district's stores that only serve pickup, and a district without stores
        assertTrue(service.checkServiceability(new ServiceabilityRequest(
                new DeliveryAddress("1 Lakeshore Rd", null, "Mississauga", "ON", "L5H 2A2", "CA"))).blockingFirst().getFulfillmentPickupLocations().isEmpty());
        assertTrue(service.checkServiceability(new ServiceabilityRequest(
                new DeliveryAddress(null, null, null, null, "V6B 1A1", "CA"))).blockingFirst().getFulfillmentPickupLocations().isEmpty());
    }

    @Test
    public void productSearchListsACategoryPageByPageInTheAskedOrder() {
        ProductFacadeV2Service service = retrofit.create(ProductFacadeV2Service.class);
        ProductSearchResult first = service.search(request(0)).blockingFirst();
        ProductSearchResult second = service.search(request(1)).blockingFirst();
        assertEquals(Integer.valueOf(10), first.getPagination().getTotalResults());
        assertEquals(4, first.getResults().size());
        assertEquals(4, second.getResults().size());
        float last = 0;
        for (ProductSearchResult page : new ProductSearchResult[]{first, second}) {
            for (com.allelin.pcx.models.api.Result result : page.getResults()) {
                assertTrue(result.getPrices().getPrice().getValue() >= last);
                last = result.getPrices().getPrice().getValue();
            }
        }
    }

    private static ProductSearchRequest request(int page) {
        return new ProductSearchRequest(null, "01122026", "1001", "en", "cart-1", "STORE", "shopfour", JANE_PCID, null,
                new Pagination(page, 4), null, true, true, null, new Sort("ASC", null, null, null, null), "fruits-vegetables");
    }

    private static AddPaymentCardRequest card(String number) {
        BillingAddress address = new BillingAddress("CA", "Toronto", "M5V 1A1", null, "ON", "1 King St W", null);
        return new AddPaymentCardRequest(address, "Jane Doe", true, null, null, WalletType.none, null, "411111",
                PaymentPlatform.global, number, "12", "2030", CardType.visa);
    }
}
