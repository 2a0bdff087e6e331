package com.allelin.pcx.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import backend.BackendData;
import backend.BackendServer;

import com.allelin.common.api.services.AuthService;
import com.allelin.common.api.typeadapters.OptionalTypeAdapter;
import com.allelin.pcx.models.api.CartErrorResponse;
import com.allelin.pcx.models.api.CartResponse;
import com.allelin.pcx.models.api.CartShippingAddress;
import com.allelin.pcx.models.api.CompleteCheckoutResponse;
import com.allelin.pcx.models.api.CreateCheckoutResponse;
import com.allelin.pcx.models.api.FulfillmentMethod;
import com.allelin.pcx.models.api.Order;
import com.allelin.pcx.models.api.SyncCartBookingUpdate;
import com.allelin.pcx.models.api.SyncCartDeliveryUpdate;
import com.allelin.pcx.models.api.SyncCartRequest;
import com.allelin.pcx.models.api.SyncCartResponse;
import com.allelin.pcx.models.api.UpdateSyncCartEntry;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Drives the marketplace cart, checkout and customer services, with the Gson their modules give
 * them, against the backend stand-in on 127.0.0.1: a cart of pickup and delivery entries from
 * creation to placed orders.
 */
public class MarketplaceCartServiceTest {

    private static final String JANE_PCID = "a1b2c3d4-0001";
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(OptionalTypeAdapter.FACTORY)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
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
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        token = retrofit.create(AuthService.class).auth("password", "", "", "jane.doe@example.com", "Groceries#2024")
                .blockingFirst().getAuthToken();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void entriesAreGroupedIntoOrdersAndADryRunChangesNothing() {
        CartService carts = retrofit.create(CartService.class);
        String id = carts.createCart(new CreateCartRequest("shopfour")).blockingFirst().getId();
        SyncCartResponse synced = carts.syncCart(id, entries(3)).blockingFirst();
        assertEquals(2, synced.getCart().getOrders().size());
        Order pickup = order(synced.getCart(), FulfillmentMethod.pickup);
        assertEquals(new BigDecimal("11.97"), pickup.getTotals().getSubTotal());
        assertEquals(new BigDecimal("3.00"), pickup.getTotals().getTotalDiscounts());
        assertEquals(new BigDecimal("9.99"), order(synced.getCart(), FulfillmentMethod.delivery).getTotals().getTotalShippingFee());

        assertEquals(5, order(carts.dryRunSync(id, entries(5)).blockingFirst().getCart(), FulfillmentMethod.pickup).getEntries().get(0).getQuantity());
        assertEquals(3, order(carts.getCart(id).blockingFirst(), FulfillmentMethod.pickup).getEntries().get(0).getQuantity());
    }

    @Test
    public void checkoutNeedsABookingAndAnAddressThenPlacesEveryOrder() throws Exception {
        CartService carts = retrofit.create(CartService.class);
        MarketplaceCheckoutService checkout = retrofit.create(MarketplaceCheckoutService.class);
        String id = carts.createCart(new CreateCartRequest("shopfour")).blockingFirst().getId();
        carts.syncCart(id, entries(10)).blockingFirst();
        try {
            checkout.createCheckout(id).blockingFirst();
            fail("checked out without a booking or an address");
        } catch (HttpException e) {
            Set<String> codes = new HashSet<>();
            for (CartErrorResponse error : gson.fromJson(e.response().errorBody().string(), CreateCheckoutResponse.class).getErrors()) {
                codes.add(error.getCode());
            }
            assertEquals(new HashSet<>(java.util.Arrays.asList("0004", "0016")), codes);
        }

        ZonedDateTime start = ZonedDateTime.of(LocalDate.now(ZoneId.of("America/Toronto")).plusDays(2), LocalTime.of(11, 0), ZoneId.of("America/Toronto"));
        CartShippingAddress address = new CartShippingAddress("Jane", "Doe", "CA", "Toronto", "M5V 1A1", "ON", "1 King St W", null, null, null);
        carts.syncCart(id, new SyncCartRequest(
                new SyncCartBookingUpdate(Date.from(start.toInstant()), Date.from(start.plusHours(2).toInstant()), "1001"),
                new SyncCartDeliveryUpdate(address, null), null, "token-1", null, null, null, null)).blockingFirst();
        assertEquals(0, checkout.createCheckout(id).blockingFirst().getErrors().size());
        CompleteCheckoutResponse placed = checkout.completeCheckout(id).blockingFirst();
        assertEquals(Integer.valueOf(1), placed.getPickupPlacedOrderCount());
        assertEquals(Integer.valueOf(1), placed.getDeliveryPlacedOrderCount());

        assertEquals(id, retrofit.create(PcxCustomerApiService.class).getCustomerCarts(JANE_PCID, "shopfour").blockingGet().getLiveOrders().get(0).getId());
        // a placed cart is read back by its customer, no longer open
        assertNotEquals("OPEN", carts.getCart(id).blockingFirst().getStatus());
    }

    private static SyncCartRequest entries(int groceries) {
        Map<String, UpdateSyncCartEntry> entries = new HashMap<>();
        entries.put("20001008_EA", new UpdateSyncCartEntry(groceries, FulfillmentMethod.pickup, true, null));
        entries.put("O-20001225_EA", new UpdateSyncCartEntry(2, FulfillmentMethod.delivery, null, null));
        return new SyncCartRequest(null, null, entries, null, null, null, null, null);
    }

    private static Order order(CartResponse cart, FulfillmentMethod method) {
        for (Order order : cart.getOrders()) {
            if (order.getFulfillment().getType() == method) return order;
        }
        throw new AssertionError("no " + method + " order");
    }
}
