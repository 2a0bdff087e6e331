package com.allelin.common.di.modules.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import backend.BackendData;
import backend.BackendServer;

import com.allelin.common.api.models.SyncCartRequest;
import com.allelin.common.api.models.booking.BookingRequest;
import com.allelin.common.api.models.cart.CartResponse;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.cart.PickupLocationTimeslotResponse;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.api.services.AuthService;
import com.allelin.common.api.services.BookingService;
import com.allelin.common.api.services.CartService;
import com.allelin.common.api.services.PickupLocationService;
import com.allelin.common.api.services.ProductService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * Drives the app's Retrofit services, built by ApiModule as the Dagger graph builds them (its
 * Gson, RxJava 2 adapter and BuildConfig base URL), against the backend stand-in on 127.0.0.1.
 */
public class ApiServicesTest {

    private static final String SITE = "shopfour";
    private static BackendServer server;
    private static Retrofit retrofit;
    private static String token;

    /** A new stand-in with its data file's state for each test, the customer signed in. */
    @Before
    public void startBackendAndSignIn() throws Exception {
        server = new BackendServer(BackendData.load()).start(BackendServer.PORT);
        ApiModule module = new ApiModule();
        // The app's HeadersInterceptor sends the signed-in token the same way.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .addHeader("Authorization", "Bearer " + (token == null ? "" : token)).build()))
                .build();
        retrofit = module.provideRetrofit(module.provideGson(), client);
        token = auth().auth("password", "", "", "jane.doe@example.com", "Groceries#2024").blockingFirst().getAuthToken();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private AuthService auth() {
        return new AuthApiModule().provideAuthService(retrofit);
    }

    @Test
    public void signInIsRefusedForAWrongPasswordOrAnUnknownCustomer() {
        assertNotNull(token);
        for (String[] login : new String[][]{{"jane.doe@example.com", "wrong"}, {"nobody@example.com", "Groceries#2024"}}) {
            try {
                auth().auth("password", "", "", login[0], login[1]).blockingFirst();
                fail("signed in as " + login[0]);
            } catch (HttpException e) {
                assertEquals(401, e.code());
            }
        }
    }

    @Test
    public void searchReturnsOnlyProductsMatchingTheQueryPageByPage() {
        ProductService products = new ProductApiModule().provideProductService(retrofit);
        ProductSearchResults first = products.search(SITE, "orange", "price-asc", null, 0, 2).blockingFirst();
        List<SearchProduct> page = first.getSearchResults().getProducts();
        assertEquals(2, page.size());
        assertEquals(3, first.getSearchResults().getPagination().get().totalNumberOfResults);
        assertTrue(page.get(0).getPrice().compareTo(page.get(1).getPrice()) <= 0);
        List<SearchProduct> last = products.search(SITE, "orange", null, null, 1, 2).blockingFirst().getSearchResults().getProducts();
        assertEquals(1, last.size());
        assertTrue(last.get(0).getProductName().toLowerCase(Locale.ROOT).contains("orange"));
        assertTrue(products.getTypeAhead(SITE, "ched").blockingFirst().getSuggestions().contains("Old Cheddar Cheese"));
    }

    @Test
    public void cartEntriesChangeAndTotalsFollow() {
        CartService carts = new CartApiModule().provideCartService(retrofit);
        CartResponse cart = carts.syncCart(SITE, sync("20001071_EA", 3, "20001092_EA", 2)).blockingFirst().getCart();
        // 3 x 5.29 milk + 2 x 5.99 cheddar on sale (was 7.99)
        assertEquals(new BigDecimal("27.85"), cart.getSubTotal());
        assertEquals(new BigDecimal("4.00"), cart.getTotalDiscounts());
        assertEquals(new BigDecimal("3.62"), cart.getTotalTax());

        cart = carts.syncCart(SITE, sync("20001071_EA", 1, "20001092_EA", 0)).blockingFirst().getCart();
        assertEquals(1, cart.getEntries().size());
        EntriesItem milk = cart.getEntries().iterator().next();
        assertEquals(Integer.valueOf(1), milk.getQuantity());
        assertEquals(new BigDecimal("5.29"), cart.getSubTotal());
        assertEquals(new BigDecimal("5.29"), carts.getCart(SITE).blockingFirst().getSubTotal());
    }

    @Test
    public void checkoutNeedsABookedTimeslotAndAPaymentCard() {
        CartService carts = new CartApiModule().provideCartService(retrofit);
        BookingService booking = new BookingApiModule().provideBookingService(retrofit);
        PickupLocationService locations = new PickupLocationApiModule().providePickupLocationService(retrofit);
        // Store 1003 has one place per slot.
        PickupLocationTimeslotResponse.TimeSlot slot = locations.getTimeslots(SITE, "1003").blockingGet().mapOfDay.get(2).getSlots().get(0);
        assertTrue(slot.isAvailable());

        carts.syncCart(SITE, sync("20001099_EA", 4, "20001183_EA", 3)).blockingFirst();
        assertCheckoutRefused(carts);
        assertEquals(slot.getStartTime(), booking.updateBooking(SITE, new BookingRequest("1003", slot.getStartTime(), slot.getEndTime()))
                .blockingFirst().getPickupStartTimeSlot());
        assertFalse(locations.getTimeslots(SITE, "1003").blockingGet().mapOfDay.get(2).getSlots().get(0).isAvailable());
        // booked, but no card chosen for the cart yet
        assertCheckoutRefused(carts);
    }

    private static void assertCheckoutRefused(CartService carts) {
        try {
            carts.checkout(SITE).blockingFirst();
            fail("checked out");
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
    }

    private static SyncCartRequest sync(Object... codesAndQuantities) {
        List<SyncCartRequest.SyncEntry> entries = new ArrayList<>();
        for (int i = 0; i < codesAndQuantities.length; i += 2) {
            SyncCartRequest.SyncEntry entry = new SyncCartRequest.SyncEntry();
            entry.setProductId((String) codesAndQuantities[i]);
            entry.setQuantity((Integer) codesAndQuantities[i + 1]);
            entries.add(entry);
        }
        return new SyncCartRequest(entries.isEmpty() ? Collections.emptyList() : entries);
    }
}
