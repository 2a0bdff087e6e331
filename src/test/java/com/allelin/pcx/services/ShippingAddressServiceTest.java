package com.allelin.pcx.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import backend.BackendData;
import backend.BackendServer;

import com.allelin.common.api.services.AuthService;
import com.allelin.pcx.models.api.ShippingAddressResponse;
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
 * Signs in through the app's AuthService and keeps shipping addresses through its
 * ShippingAddressService, both built as the app's modules build them, against the backend
 * stand-in on 127.0.0.1 (the address BuildConfig holds).
 */
public class ShippingAddressServiceTest {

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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String signIn(String email, String password) {
        return retrofit.create(AuthService.class).auth("password", "", "", email, password).blockingFirst().getAuthToken();
    }

    @Test
    public void signInIsRefusedForAWrongPasswordOrAnUnknownCustomer() {
        for (String[] login : new String[][]{{"jane.doe@example.com", "wrong"}, {"nobody@example.com", "Groceries#2024"}}) {
            try {
                signIn(login[0], login[1]);
                fail("signed in as " + login[0]);
            } catch (HttpException e) {
                assertEquals(401, e.code());
            }
        }
    }

    @Test
    public void addressesAreKeptPerCustomerWithOneDefault() {
        token = signIn("jane.doe@example.com", "Groceries#2024");
        ShippingAddressService service = retrofit.create(ShippingAddressService.class);
        List<ShippingAddressResponse> list = service.createShippingAddress(JANE_PCID, address("1 King St W", false)).blockingGet();
        assertEquals(1, list.size());
        assertTrue(list.get(0).getDefaultAddress());

        list = service.createShippingAddress(JANE_PCID, address("2 Queen St E", true)).blockingGet();
        assertFalse(list.get(0).getDefaultAddress());
        assertEquals("2 Queen St E", list.get(1).getShippingAddress().getStreetAddress());
        assertTrue(list.get(1).getDefaultAddress());

        list = service.deleteShippingAddress(JANE_PCID, list.get(1).getId()).blockingGet();
        assertEquals(1, list.size());
        assertTrue(list.get(0).getDefaultAddress());

        try {
            service.getShippingAddress("a1b2c3d4-0002").blockingGet();
            fail("read another customer's addresses");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }

    private static ShippingAddressApiRequest address(String street, boolean makeDefault) {
        return new ShippingAddressApiRequest("Jane", "Doe", "CA", "Toronto", "M5V 1A1", "ON", street,
                "4165550123", null, makeDefault, null);
    }
}
