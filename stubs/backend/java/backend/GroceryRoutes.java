/*
 * Stands in for the app's backend: the grocery e-commerce endpoints ("ecommerce/v2/...") that the
 * app's Retrofit services declare (site info, navigation, home, pickup locations and timeslots,
 * products, categories, carts, booking, checkout, orders, customers, loyalty offers, shopping
 * lists, quick shop), answering in the JSON shapes of the app's own model classes.
 */
package backend;

import backend.BackendData.Cart;
import backend.BackendData.Category;
import backend.BackendData.Customer;
import backend.BackendData.Entry;
import backend.BackendData.Order;
import backend.BackendData.Product;
import backend.BackendData.ShoppingList;
import backend.BackendData.Slot;
import backend.BackendData.Store;
import backend.BackendServer.Call;
import backend.BackendServer.HttpError;
import backend.BackendServer.Raw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class GroceryRoutes {

    private static final String V2 = "ecommerce/v2/";
    private final BackendData data;
    private final OrchestrationRoutes orchestration;

    GroceryRoutes(BackendData data, OrchestrationRoutes orchestration) {
        this.data = data;
        this.orchestration = orchestration;
    }

    void register(BackendServer s) {
        // site
        s.route("GET", V2 + "info", c -> appInfo());
        s.route("GET", "pages/{identifier}", this::page);
        s.route("GET", V2 + "{baseSiteId}/navigation", c -> navigation());
        s.route("GET", V2 + "{baseSiteId}/home", c -> home());
        s.route("POST", V2 + "{baseSiteId}/feedback", c -> feedback(c));

        // pickup locations
        s.route("GET", V2 + "pickup-locations", c -> {
            JsonArray array = new JsonArray();
            for (Store store : data.stores.values()) array.add(pickupLocation(store));
            return array;
        });
        s.route("GET", V2 + "pickup-locations/{id}", c -> pickupLocation(data.store(c.path("id"))));
        s.route("GET", V2 + "{baseSiteId}/pickup-locations/nextAvailableTimeslots", this::nextTimeslots);
        s.route("GET", V2 + "{baseSiteId}/pickup-locations/{id}/timeslots", c -> timeslots(data.store(c.path("id"))));

        // products
        s.route("GET", V2 + "{baseSiteId}/products/search/typeahead", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("query", c.query("q"));
            o.add("suggestions", strings(data.typeahead(searchText(c))));
            return o;
        });
        s.route("GET", V2 + "{baseSiteId}/products/search", c -> searchResults(c, searchText(c), null, false));
        s.route("GET", V2 + "{baseSiteId}/products", c -> {
            String type = c.query("type");
            if (!"DEALS".equalsIgnoreCase(type) && !"FLYER".equalsIgnoreCase(type)) throw new HttpError(400, "InvalidType", "type must be DEALS or FLYER");
            JsonObject results = searchResults(c, null, null, true);
            if ("FLYER".equalsIgnoreCase(type)) {
                String[] valid = FlyerRoutes.validDates(FlyerRoutes.current(data), data.now().toLocalDate());
                results.addProperty("flyerStartDate", valid[0]);
                results.addProperty("flyerEndDate", valid[1]);
            }
            return results;
        });
        s.route("GET", V2 + "{baseSiteId}/products/scan/{upc}", c -> product(data.product(c.path("upc"))));
        s.route("GET", V2 + "{baseSiteId}/products/{code}/recommendations", c -> recommendations(data.product(c.path("code"))));
        s.route("GET", V2 + "{baseSiteId}/products/{code}", c -> details(data.product(c.path("code"))));
        s.route("GET", V2 + "{baseSiteId}/categories/{categoryId}/products", c -> {
            if (!data.categories.containsKey(c.path("categoryId"))) throw new HttpError(404, "CategoryNotFound", "no category " + c.path("categoryId"));
            return searchResults(c, null, data.categoryAndBelow(c.path("categoryId")), false);
        });
        s.route("GET", V2 + "{baseSiteId}/cartstarter", c -> searchResults(c, null, null, true));

        // carts
        s.route("POST", V2 + "{baseSiteId}/carts", this::createCart);
        s.route("GET", V2 + "{baseSiteId}/carts/{cartId}", c -> cart(data.cartOf(c, c.path("cartId"))));
        s.route("PUT", V2 + "{baseSiteId}/carts/{cartId}", this::syncCart);
        s.route("DELETE", V2 + "{baseSiteId}/carts/{cartId}", c -> {
            Cart cart = data.cartOf(c, c.path("cartId"));
            if (cart.booking != null && cart.booking.slot != null) cart.booking.slot.reserved--;
            data.carts.remove(cart.id);
            Customer customer = cart.customerId == null ? null : data.customers.get(cart.customerId);
            if (customer != null && cart.id.equals(customer.cartId)) customer.cartId = null;
            return null;
        });
        s.route("GET", V2 + "{baseSiteId}/carts/{cartId}/heartbeat", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("lastModifiedTime", BackendData.iso(data.cartOf(c, c.path("cartId")).modified));
            return o;
        });
        s.route("POST", V2 + "{baseSiteId}/carts/{cartId}/voucher", c -> {
            Cart cart = data.cartOf(c, c.path("cartId"));
            data.applyVoucher(cart, c.query("discountCode"));
            return cart(cart);
        });
        s.route("DELETE", V2 + "{baseSiteId}/carts/{cartId}/voucher", c -> {
            Cart cart = data.cartOf(c, c.path("cartId"));
            data.removeVoucher(cart, c.query("discountCode"));
            return cart(cart);
        });
        s.route("PUT", V2 + "{baseSiteId}/carts/{cartId}/comments", c -> {
            Cart cart = data.cartOf(c, c.path("cartId"));
            JsonObject body = c.json();
            cart.comment = body.has("comment") && !body.get("comment").isJsonNull() ? body.get("comment").getAsString() : null;
            return cart(cart);
        });
        s.route("GET", V2 + "{baseSiteId}/carts/{cartId}/validate", c -> {
            Cart cart = data.cartOf(c, c.path("cartId"));
            JsonObject o = new JsonObject();
            JsonArray unavailable = new JsonArray();
            if (cart.booking != null) for (Entry e : data.unavailableAt(cart, cart.booking.store)) unavailable.add(entry(e));
            o.add("cart", cart(cart));
            o.add("unavailableItems", unavailable);
            return o;
        });
        s.route("POST", V2 + "{baseSiteId}/carts/{cartId}/booking", c -> {
            Cart cart = data.cartOf(c, c.path("cartId"));
            JsonObject body = c.json();
            data.book(cart, string(body, "pickupLocationId"), string(body, "pickupStartDate"));
            if (cart.customerId != null) orchestration.book(data.customers.get(cart.customerId).pcid, cart.booking.store, cart.booking.slot);
            return booking(cart.booking);
        });
        s.route("POST", V2 + "{baseSiteId}/carts/{cartId}/booking/validate", c -> {
            Cart cart = data.cartOf(c, c.path("cartId"));
            Store store = data.store(string(c.json(), "pickupLocationId"));
            JsonObject o = new JsonObject();
            JsonArray unavailable = new JsonArray();
            for (Entry e : data.unavailableAt(cart, store)) unavailable.add(entry(e));
            o.add("unavailableEntries", unavailable);
            return o;
        });
        s.route("PUT", V2 + "{baseSiteId}/carts/{cartId}/payment", c -> {
            Cart cart = data.cartOf(c, c.path("cartId"));
            JsonObject card = card(data.requireCustomer(c), string(c.json(), "subscriptionId"));
            // the cart pays with one of the customer's saved cards
            JsonObject payment = new JsonObject();
            payment.addProperty("id", card.get("subscriptionId").getAsString());
            payment.addProperty("subscriptionId", card.get("subscriptionId").getAsString());
            for (String field : new String[]{"accountHolderName", "cardNumber", "cardType", "expiryMonth", "expiryYear"}) payment.addProperty(field, string(card, field));
            cart.paymentInfo = payment;
            cart.modified = new Date();
            return payment;
        });
        s.route("POST", V2 + "{baseSiteId}/carts/{cartId}/checkout", c -> order(data.checkout(data.cartOf(c, c.path("cartId")))));
        s.route("POST", V2 + "{baseSiteId}/carts/{id}/finalize", c -> {
            Cart cart = data.cartOf(c, c.path("id"));
            return order(data.checkout(cart));
        });
        s.route("POST", V2 + "{baseSiteId}/carts/{cartId}/scan-go-checkout", c -> {
            Cart cart = data.cartOf(c, c.path("cartId"));
            cart.status = "READY_FOR_ACTION";
            return cart(cart);
        });
        s.route("POST", V2 + "{baseSiteId}/carts/{cartId}/rollback-scan-go-checkout", c -> {
            Cart cart = data.cartOf(c, c.path("cartId"));
            cart.status = "OPEN";
            return cart(cart);
        });

        // orders
        s.route("GET", V2 + "{baseSiteId}/orders/{orderNumber}", c -> order(data.order(data.customerOf(c), c.path("orderNumber"))));
        s.route("POST", V2 + "{baseSiteId}/orders/{orderNumber}/cancelOrder", c -> {
            Customer customer = data.requireCustomer(c);
            Order order = data.order(customer, c.path("orderNumber"));
            data.cancel(order);
            // the order's cart is the customer's open cart again, for the marketplace cart routes too
            orchestration.reopen(customer, order.cart);
            return cart(order.cart);
        });

        // customers
        s.route("GET", V2 + "{baseSiteId}/customers", c -> customer(data.requireCustomer(c)));
        // the live orders: the app shows each as an order in progress, and the first on the home page
        s.route("GET", V2 + "{baseSiteId}/customers/orders", c -> {
            JsonArray orders = new JsonArray();
            for (Order o : data.ordersOf(data.requireCustomer(c))) if (!"CANCELLED".equals(o.status) && !"COMPLETED".equals(o.status)) orders.add(order(o));
            JsonObject o = new JsonObject();
            o.add("orders", orders);
            return o;
        });
        s.route("GET", V2 + "customers/orders-all-banners/{orderNumber}", c -> orderSummary(data.order(data.requireCustomer(c), c.path("orderNumber"))));
        s.route("PUT", V2 + "{baseSiteId}/customers/profile", c -> {
            Customer customer = data.requireCustomer(c);
            JsonObject body = c.json();
            if (body.has("firstName")) customer.firstName = body.get("firstName").getAsString();
            if (body.has("lastName")) customer.lastName = body.get("lastName").getAsString();
            if (body.has("phoneNumber") && body.get("phoneNumber").isJsonPrimitive()) customer.phoneNumber = body.get("phoneNumber").getAsString();
            if (body.has("postalCode")) customer.postalCode = body.get("postalCode").getAsString();
            if (body.has("language")) customer.language = body.get("language").getAsString();
            return customer(customer);
        });
        s.route("POST", V2 + "{baseSiteId}/customers", c -> {
            JsonObject body = c.json();
            JsonElement phone = body.get("phoneNumber");
            Customer customer = data.register(string(body, "email"), string(body, "password"), string(body, "firstName"),
                    string(body, "lastName"), phone != null && phone.isJsonPrimitive() ? phone.getAsString() : null, string(body, "postalCode"));
            // One answer serves both callers: the customer's details and, for web sign-in, a token.
            JsonObject o = customer(customer);
            o.addProperty("access_token", data.issueToken(customer));
            return o;
        });
        s.route("POST", V2 + "{baseSiteId}/customers/forget-password", c -> {
            String email = string(c.json(), "email");
            for (Customer customer : data.customers.values()) {
                if (customer.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                    String resetToken = java.util.UUID.randomUUID().toString();
                    data.resetTokens.put(resetToken, customer.id);
                    // Stands in for the reset email.
                    System.out.println("Password reset token for " + customer.email + ": " + resetToken);
                    JsonObject o = new JsonObject();
                    o.addProperty("customerEmail", customer.email);
                    return o;
                }
            }
            throw new HttpError(404, "UnknownIdentifierError", "no account for " + email);
        });
        s.route("POST", V2 + "{baseSiteId}/customers/update-password", c -> {
            JsonObject body = c.json();
            String customerId = data.resetTokens.get(string(body, "updatePasswordToken"));
            if (customerId == null) throw new HttpError(400, "InvalidTokenError", "the reset link is not valid");
            data.checkPassword(string(body, "newPassword"));
            Customer customer = data.customers.get(customerId);
            customer.password = string(body, "newPassword");
            data.resetTokens.remove(string(body, "updatePasswordToken"));
            JsonObject o = new JsonObject();
            o.addProperty("access_token", data.issueToken(customer));
            return o;
        });
        s.route("GET", V2 + "{baseSiteId}/customers/cards", c -> cards(data.requireCustomer(c)));
        s.route("POST", V2 + "{baseSiteId}/customers/payment", c -> {
            Customer customer = data.requireCustomer(c);
            JsonObject body = c.json();
            JsonObject card = new JsonObject();
            String subscriptionId = string(body, "newSubscriptionId") != null ? string(body, "newSubscriptionId") : string(body, "subscriptionId");
            card.addProperty("subscriptionId", subscriptionId != null ? subscriptionId : java.util.UUID.randomUUID().toString());
            customer.cards.add(card);
            updateCard(customer, card, body);
            return cards(customer);
        });
        s.route("PUT", V2 + "{baseSiteId}/customers/payment", c -> {
            Customer customer = data.requireCustomer(c);
            JsonObject body = c.json();
            updateCard(customer, card(customer, string(body, "subscriptionId")), body);
            return cards(customer);
        });
        s.route("POST", V2 + "{baseSiteId}/customers/payment/remove", c -> {
            Customer customer = data.requireCustomer(c);
            JsonObject card = card(customer, string(c.json(), "subscriptionId"));
            customer.cards.remove(card);
            if (card.get("primaryCardFlag").getAsBoolean() && !customer.cards.isEmpty()) customer.cards.get(0).addProperty("primaryCardFlag", true);
            return cards(customer);
        });
        s.route("GET", "v1/customers/{pcid}/payment-cards", c -> paymentCards(cardOwner(c), "cards"));
        s.route("POST", "v1/customers/{pcid}/payment-cards", c -> {
            Customer customer = cardOwner(c);
            JsonObject body = c.json();
            String subscriptionId = string(body, "subscriptionId");
            JsonObject card = null;
            for (JsonObject saved : customer.cards) if (saved.get("subscriptionId").getAsString().equals(subscriptionId)) card = saved;
            if (card == null) {
                if (string(body, "cardNumber") == null) throw new HttpError(400, "MissingField", "cardNumber is required");
                card = new JsonObject();
                card.addProperty("subscriptionId", subscriptionId != null ? subscriptionId : java.util.UUID.randomUUID().toString());
                customer.cards.add(card);
            }
            updateCard(customer, card, body);
            card.addProperty("walletType", string(body, "walletType") != null ? string(body, "walletType") : "none");
            return paymentCards(customer, "savedCards");
        });
        s.route("POST", "v1/customers/{pcid}/payment-cards/remove", c -> {
            Customer customer = cardOwner(c);
            JsonObject card = card(customer, string(c.json(), "subscriptionId"));
            customer.cards.remove(card);
            if (card.get("primaryCardFlag").getAsBoolean() && !customer.cards.isEmpty()) customer.cards.get(0).addProperty("primaryCardFlag", true);
            return paymentCards(customer, "cards");
        });
        s.route("GET", V2 + "{baseSiteId}/customers/addresses", c -> {
            Customer customer = data.requireCustomer(c);
            // Billing addresses are those of the customer's saved cards, each listed once.
            JsonArray addresses = new JsonArray();
            for (JsonObject card : customer.cards) if (card.has("address") && !addresses.contains(card.get("address"))) addresses.add(card.get("address"));
            JsonObject o = new JsonObject();
            o.add("billingAddresses", addresses);
            return o;
        });
        s.route("GET", V2 + "{baseSiteId}/customers/preferences", c -> preferences(data.requireCustomer(c)));
        s.route("PUT", V2 + "{baseSiteId}/customers/preferences", c -> {
            Customer customer = data.requireCustomer(c);
            JsonObject body = c.json();
            if (string(body, "preferredLanguage") != null) customer.language = string(body, "preferredLanguage");
            if (string(body, "preferredPickupStoreId") != null) customer.preferredStore = data.store(string(body, "preferredPickupStoreId")).id;
            if (string(body, "preferredPostalCode") != null) customer.postalCode = string(body, "preferredPostalCode");
            if (string(body, "phoneNumber") != null) customer.phoneNumber = string(body, "phoneNumber");
            if (body.has("dealsAndNewsSubscriptionStatus") && !body.get("dealsAndNewsSubscriptionStatus").isJsonNull()) customer.newsAndDeals = body.get("dealsAndNewsSubscriptionStatus").getAsBoolean();
            if (body.has("emailNotificationStatus") && !body.get("emailNotificationStatus").isJsonNull()) customer.emailNotifications = body.get("emailNotificationStatus").getAsBoolean();
            if (body.has("textNotificationStatus") && !body.get("textNotificationStatus").isJsonNull()) customer.textNotifications = body.get("textNotificationStatus").getAsBoolean();
            return preferences(customer);
        });
        s.route("POST", V2 + "{baseSiteId}/customers/shop-scan-terms", c -> {
            data.requireCustomer(c);
            return new JsonObject();
        });

        // password policy (the app posts to its API host + "/password-policy-api/v1/credentials")
        s.route("POST", "password-policy-api/v1/credentials", c -> {
            JsonObject body = c.json();
            boolean check = body.has("checkPasswordExposure") && body.get("checkPasswordExposure").getAsBoolean();
            JsonObject o = new JsonObject();
            boolean weak = check && data.breached(string(body, "password"));
            o.addProperty("warning", weak ? "PASSWORD_POLICY_WEAK_PASSWORD" : null);
            o.addProperty("warningDescription", weak ? "This password has appeared in a data breach." : null);
            return o;
        });

        // loyalty
        s.route("GET", V2 + "{baseSiteId}/loyalty/offers", c -> offers(data.requireCustomer(c)));
        s.route("GET", V2 + "{baseSiteId}/loyalty/offers/{offerId}", c -> {
            Customer customer = data.requireCustomer(c);
            JsonObject o = new JsonObject();
            o.add("offer", offer(customer, data.offer(c.path("offerId"))));
            JsonArray products = new JsonArray();
            for (JsonElement code : data.offer(c.path("offerId")).getAsJsonArray("products")) products.add(product(data.product(code.getAsString())));
            o.add("relatedProducts", products);
            return o;
        });
        s.route("POST", V2 + "{baseSiteId}/loyalty/my-offer/{offerId}", c -> {
            Customer customer = data.requireCustomer(c);
            data.saveOffer(customer, c.path("offerId"), true);
            return offer(customer, data.offer(c.path("offerId")));
        });
        s.route("DELETE", V2 + "{baseSiteId}/loyalty/my-offer/{offerId}", c -> {
            Customer customer = data.requireCustomer(c);
            data.saveOffer(customer, c.path("offerId"), false);
            return offer(customer, data.offer(c.path("offerId")));
        });
        s.route("POST", V2 + "{baseSiteId}/loyalty/account", c -> {
            // enrols the customer in the loyalty programme
            data.requireCustomer(c).loyaltyMember = true;
            return c.json();
        });
        s.route("POST", V2 + "customers/update-token", c -> {
            Customer customer = data.customerOf(c);
            if (customer == null || customer.synced) return null;
            // a sign-in account with no customer yet: the answer carries the token that account sync takes
            customer.preAuthenticationToken = java.util.UUID.randomUUID().toString();
            HttpError notFound = new HttpError(400, "CustomSharedSignOnUserNotFoundException", "no customer for this sign-in");
            ((JsonObject) notFound.body).getAsJsonArray("errors").get(0).getAsJsonObject().addProperty("preAuthenticationToken", customer.preAuthenticationToken);
            throw notFound;
        });
        s.route("POST", V2 + "{baseSiteId}/customers/account-sync", c -> {
            JsonObject body = c.json();
            for (Customer customer : data.customers.values()) {
                if (customer.synced || customer.preAuthenticationToken == null || !customer.preAuthenticationToken.equals(string(body, "jwtToken"))) continue;
                if (!body.has("termsOfUse") || !body.get("termsOfUse").getAsBoolean()) throw new HttpError(400, "TermsNotAccepted", "the terms of use must be accepted");
                customer.firstName = string(body, "firstName");
                customer.lastName = string(body, "lastName");
                customer.newsAndDeals = body.has("newsAndDeals") && body.get("newsAndDeals").getAsBoolean();
                customer.synced = true;
                return null;
            }
            throw new HttpError(400, "InvalidToken", "the pre-authentication token is not valid");
        });

        // shopping lists
        s.route("GET", V2 + "{baseSiteId}/lists", c -> {
            JsonArray lists = new JsonArray();
            // every account has its default list
            if (data.listsOf(data.requireCustomer(c)).isEmpty()) data.createList(data.requireCustomer(c), "Favourites");
            for (ShoppingList l : data.listsOf(data.requireCustomer(c))) lists.add(listEntity(l));
            JsonObject o = new JsonObject();
            o.add("lists", lists);
            return o;
        });
        s.route("GET", V2 + "{baseSiteId}/lists/{listId}", c -> list(data.list(data.requireCustomer(c), c.path("listId"))));
        s.route("POST", V2 + "{baseSiteId}/lists", c -> list(data.createList(data.requireCustomer(c), string(c.json(), "name"))));
        s.route("PUT", V2 + "{baseSiteId}/lists/{listId}/products", c -> {
            ShoppingList list = data.list(data.requireCustomer(c), c.path("listId"));
            JsonArray ids = c.json().getAsJsonArray("productIds");
            if (ids == null) throw new HttpError(400, "InvalidBody", "productIds is required");
            for (JsonElement id : ids) {
                Product p = data.product(id.getAsString());
                if (!list.productCodes.contains(p.code)) list.productCodes.add(p.code);
            }
            list.modified = new Date();
            return listEntity(list);
        });
        s.route("DELETE", V2 + "{baseSiteId}/lists/{listId}/product/{productId}", c -> {
            ShoppingList list = data.list(data.requireCustomer(c), c.path("listId"));
            if (!list.productCodes.remove(data.product(c.path("productId")).code)) throw new HttpError(404, "ProductNotInList", "the product is not in the list");
            list.modified = new Date();
            return list(list);
        });

        // quick shop: built from the customer's past orders
        s.route("GET", V2 + "{baseSiteId}/quickshop/past-orders", c -> pastOrders(data.requireCustomer(c), null));
        s.route("GET", V2 + "{baseSiteId}/quickshop/past-orders/{orderNumber}/products", c -> pastOrders(data.requireCustomer(c), c.path("orderNumber")));
        s.route("GET", V2 + "{baseSiteId}/quickshop/regulars/products", c -> quickShop(c, bought(data.requireCustomer(c), 2), "REGULAR"));
        s.route("GET", V2 + "{baseSiteId}/quickshop/occasionals/products", c -> {
            Map<Product, Integer> once = bought(data.requireCustomer(c), 1);
            once.keySet().removeAll(bought(data.requireCustomer(c), 2).keySet());
            return quickShop(c, once, "OCCASIONAL");
        });
        s.route("GET", V2 + "{baseSiteId}/quickshop/aisles", c -> {
            Map<String, Integer> aisleSizes = new LinkedHashMap<>();
            for (Product p : bought(data.requireCustomer(c), 1).keySet()) aisleSizes.merge(p.category, 1, Integer::sum);
            JsonArray aisles = new JsonArray();
            aisleSizes.forEach((code, size) -> {
                JsonObject aisle = new JsonObject();
                aisle.addProperty("name", data.categories.get(code).name);
                aisle.addProperty("aisleCategoryCode", code);
                aisle.add("subCategoryCodes", new JsonArray());
                JsonObject byAisle = new JsonObject();
                byAisle.addProperty("aisleSize", size);
                byAisle.add("aisle", aisle);
                aisles.add(byAisle);
            });
            JsonObject o = new JsonObject();
            o.addProperty("type", "AISLE");
            o.add("quickShopData", aisles);
            return o;
        });
        s.route("GET", V2 + "{baseSiteId}/quickshop/aisles/{categoryCode}/products", c -> {
            Map<Product, Integer> bought = bought(data.requireCustomer(c), 1);
            bought.keySet().removeIf(p -> !p.category.equals(c.path("categoryCode")));
            return quickShop(c, bought, "AISLE");
        });
    }

    // ---- site ------------------------------------------------------------------------------

    private JsonObject appInfo() {
        JsonObject app = new JsonObject();
        JsonObject update = new JsonObject();
        JsonObject android = new JsonObject();
        android.addProperty("currentBuildNumber", 1);
        android.addProperty("forceUpdate", false);
        update.add("android", android);
        update.add("ios", android);
        app.add("update", update);
        JsonObject defaults = new JsonObject();
        defaults.addProperty("heartbeatIntervalSeconds", data.site.get("heartbeatIntervalSeconds").getAsInt());
        defaults.addProperty("passwordStrengthThreshold", 2);
        defaults.addProperty("nextAvailableStoreCountThreshold", 3);
        app.add("defaults", defaults);
        JsonObject features = new JsonObject();
        features.addProperty("checkBreachedCredentialsV1", false);
        features.addProperty("passwordPolicyV1", false);
        features.addProperty("maintenanceModeEnabled", false);
        features.addProperty("quickSearchV1", true);
        features.addProperty("quickReorderV1", true);
        features.addProperty("multiPackNutrientFlow", false);
        app.add("features", features);
        JsonArray banners = new JsonArray();
        for (JsonElement id : data.site.getAsJsonArray("banners")) {
            JsonObject banner = new JsonObject();
            banner.addProperty("identifier", id.getAsString());
            JsonObject available = new JsonObject();
            available.addProperty("android", true);
            banner.add("available", available);
            JsonObject bannerDefaults = new JsonObject();
            bannerDefaults.addProperty("pickupLocationId", data.stores.values().stream().filter(s -> s.bannerId.equals(id.getAsString())).findFirst().get().id);
            banner.add("defaults", bannerDefaults);
            // the banner's pages: the drawer's (menu) and the legal ones (other)
            banner.add("links", data.site.getAsJsonObject("links").deepCopy());
            banner.addProperty("contactUsPcxPhone", data.site.get("contactUsPhone").getAsString());
            JsonArray regions = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (Store store : data.stores.values()) {
                if (!seen.add(store.region)) continue;
                JsonObject region = new JsonObject();
                region.addProperty("isocode", "CA-" + store.region);
                region.addProperty("isocodeShort", store.region);
                region.addProperty("countryIso", "CA");
                region.addProperty("name", store.region);
                regions.add(region);
            }
            banner.add("regions", regions);
            // a banner delivers when one of its stores does
            banner.addProperty("deliveryEnabled", data.stores.values().stream().anyMatch(s -> s.delivers && s.bannerId.equals(id.getAsString())));
            banner.addProperty("instacartEnabled", false);
            banners.add(banner);
        }
        JsonObject o = new JsonObject();
        o.add("app", app);
        o.add("banners", banners);
        return o;
    }

    /** A banner page that the app info links to: its name as a heading. */
    private Object page(Call c) {
        for (String group : new String[]{"menu", "other"}) {
            for (JsonElement link : data.site.getAsJsonObject("links").getAsJsonArray(group)) {
                if (link.getAsJsonObject().get("identifier").getAsString().equals(c.path("identifier"))) {
                    String name = link.getAsJsonObject().get("localizedName").getAsString();
                    return new Raw(200, "text/html", "<!DOCTYPE html><html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>");
                }
            }
        }
        throw new HttpError(404, "NotFound", "no page " + c.path("identifier"));
    }

    private JsonObject navigation() {
        JsonObject root = new JsonObject();
        root.addProperty("title", "Shop by category");
        root.addProperty("type", "ROOT");
        JsonArray entries = new JsonArray();
        for (Category c : data.topCategories) entries.add(navigationNode(c));
        root.add("entries", entries);
        return root;
    }

    private JsonObject navigationNode(Category c) {
        JsonObject node = new JsonObject();
        node.addProperty("title", c.name);
        node.addProperty("type", c.children.isEmpty() ? "CATEGORY" : "PARENT");
        node.addProperty("categoryCode", c.code);
        JsonArray children = new JsonArray();
        for (Category child : c.children) children.add(navigationNode(child));
        node.add("children", children);
        JsonObject thumbnail = new JsonObject();
        thumbnail.addProperty("altText", c.name);
        thumbnail.addProperty("smallUrl", data.imageBase + c.code + ".png");
        node.add("categoryThumbnail", thumbnail);
        JsonObject availability = new JsonObject();
        availability.addProperty("isAvailableInGrocery", true);
        availability.addProperty("isAvailableInMarketPlace", false);
        node.add("categoryAvailability", availability);
        return node;
    }

    /** The home page: the booking view, then the deals and flyer collections the app loads by link. */
    private JsonObject home() {
        String site = data.site.get("baseSiteId").getAsString();
        JsonArray components = new JsonArray();
        JsonObject booking = new JsonObject();
        booking.addProperty("type", "BOOKING_VIEW");
        booking.addProperty("title", "Your pickup");
        components.add(booking);
        for (String[] collection : new String[][]{{"DEALS", "Deals this week"}, {"FLYER", "In this week's flyer"}}) {
            JsonObject c = new JsonObject();
            c.addProperty("type", "PRODUCT_COLLECTION");
            c.addProperty("title", collection[1]);
            c.addProperty("ctaText", "See all");
            c.addProperty("productsLink", "/ecommerce/v2/" + site + "/products?type=" + collection[0] + "&page=0&pageSize=12");
            components.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("components", components);
        o.add("notices", data.site.has("notice") ? data.site.get("notice") : JsonNull.INSTANCE);
        return o;
    }

    private Object feedback(Call c) {
        JsonObject body = c.json();
        if (string(body, "customerFeedbackText") == null && !body.has("customerFeedbackParams")) {
            throw new HttpError(400, "InvalidFeedback", "feedback needs a text or the issues picked");
        }
        data.feedback.add(body);
        JsonObject o = new JsonObject();
        o.addProperty("responseStatus", "SUCCESS");
        return o;
    }

    // ---- stores ----------------------------------------------------------------------------

    private JsonObject pickupLocation(Store store) {
        JsonObject o = new JsonObject();
        JsonObject address = new JsonObject();
        address.addProperty("id", store.id);
        address.addProperty("line1", store.line1);
        address.addProperty("town", store.town);
        address.addProperty("region", store.region);
        address.addProperty("postalCode", store.postalCode);
        address.addProperty("country", "CA");
        address.addProperty("name", store.name);
        address.addProperty("formattedAddress", store.line1 + ", " + store.town + ", " + store.region + " " + store.postalCode);
        o.add("address", address);
        o.addProperty("pickupLocationId", store.id);
        o.addProperty("visible", true);
        o.addProperty("locationType", "STORE");
        o.addProperty("timeZone", store.timeZone);
        JsonObject geo = new JsonObject();
        geo.addProperty("latitude", store.lat);
        geo.addProperty("longitude", store.lng);
        o.add("geoPoint", geo);
        o.addProperty("storeId", store.storeId);
        o.addProperty("pickupType", "STORE");
        o.addProperty("isShoppable", true);
        if (store.maxItems != null) o.addProperty("maxItemsPerStorageUnit", store.maxItems);
        o.addProperty("name", store.name);
        o.addProperty("storeBannerId", store.bannerId);
        o.addProperty("storeBannerName", store.bannerName);
        JsonObject features = new JsonObject();
        features.addProperty("scanAndGo", store.scanAndGo);
        features.addProperty("instoreModeAvailableToPublic", store.scanAndGo);
        o.add("features", features);
        JsonObject details = new JsonObject();
        details.addProperty("phoneNumber", store.phone);
        JsonArray hours = new JsonArray();
        for (String day : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
            JsonObject h = new JsonObject();
            h.addProperty("day", day);
            h.addProperty("hours", store.opens + " - " + store.closes);
            hours.add(h);
        }
        details.add("storeHours", hours);
        details.add("departments", new JsonArray());
        o.add("storeDetails", details);
        o.addProperty("open", true);
        o.addProperty("locationDescription", store.name + ", " + store.town);
        return o;
    }

    private JsonObject timeslots(Store store) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("MMM dd yyyy", Locale.CANADA);
        dayFormat.setTimeZone(java.util.TimeZone.getTimeZone(store.timeZone));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (Slot slot : data.slots(store)) {
            String day = dayFormat.format(Date.from(slot.start.toInstant()));
            JsonObject o = new JsonObject();
            o.addProperty("available", slot.available(data.now()));
            o.addProperty("startTime", BackendData.iso(slot.start));
            o.addProperty("endTime", BackendData.iso(slot.end));
            o.addProperty("charge", store.slotCharge);
            days.computeIfAbsent(day, d -> new JsonArray()).add(o);
        }
        JsonArray mapOfDay = new JsonArray();
        days.forEach((day, slots) -> {
            JsonObject o = new JsonObject();
            o.addProperty("day", day);
            o.add("slots", slots);
            mapOfDay.add(o);
        });
        JsonObject o = new JsonObject();
        o.add("mapOfDay", mapOfDay);
        return o;
    }

    private Object nextTimeslots(Call c) {
        List<String> ids = new ArrayList<>();
        for (String value : c.queryAll("pickupLocationIds")) {
            for (String id : value.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        JsonObject o = new JsonObject();
        for (String id : ids) {
            Store store = data.stores.get(id);
            if (store == null) continue;
            Slot next = data.nextAvailable(store);
            JsonObject slot = new JsonObject();
            // the app reads this time with a colon in its offset (-05:00)
            slot.addProperty("nextAvailableTimeSlot", next == null ? null : BackendData.iso(next.start).replaceFirst("(\\d\\d)(\\d\\d)$", "$1:$2"));
            o.add(id, slot);
        }
        return o;
    }

    // ---- products --------------------------------------------------------------------------

    JsonObject product(Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.code);
        o.addProperty("code", p.code);
        o.addProperty("articleNumber", p.code.substring(0, p.code.indexOf('_')));
        o.addProperty("productName", p.name);
        o.addProperty("name", p.name);
        o.addProperty("brand", p.brand);
        o.addProperty("description", p.description);
        o.addProperty("price", p.sellingPrice());
        o.addProperty("wasPrice", p.dealPrice != null ? p.price : null);
        o.addProperty("sellingType", p.weighted ? "SOLD_BY_WEIGHT" : "SOLD_BY_EACH");
        o.addProperty("isWeighted", p.weighted);
        o.addProperty("baseUnit", p.unit);
        o.addProperty("sellingUnit", p.unit);
        o.addProperty("formattedDisplayUOM", p.unit);
        o.addProperty("productTitleSizeDetail", p.packageSize);
        o.addProperty("netContent", p.packageSize);
        o.addProperty("primaryImage", data.imageBase + p.code + ".png");
        o.addProperty("link", "/p/" + p.code);
        o.addProperty("catalogType", "GROCERY");
        o.addProperty("minOrderQuantity", 1);
        o.addProperty("maxOrderQuantity", 24);
        o.addProperty("interval", 1);
        JsonArray upcs = new JsonArray();
        upcs.add(p.upc);
        o.add("upcs", upcs);
        o.addProperty("isShoppable", true);
        o.addProperty("isRestricted", false);
        o.addProperty("isEstimatedPrice", p.weighted);
        o.add("comparisonPrices", new JsonArray());
        // the loyalty programme's points: 10 for each whole dollar of the selling price
        o.addProperty("loyaltyPoints", p.sellingPrice().setScale(0, BigDecimal.ROUND_DOWN).intValue() * 10);
        JsonArray deals = new JsonArray();
        if (p.dealPrice != null) {
            JsonObject deal = new JsonObject();
            deal.addProperty("dealCode", "D-" + p.code);
            deal.addProperty("dealTitle", "Sale");
            deal.addProperty("offerText", "Save $" + p.price.subtract(p.dealPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
            deal.addProperty("dealPrice", p.dealPrice.toPlainString());
            deal.addProperty("savings", p.price.subtract(p.dealPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            deal.addProperty("dealTypeBadge", "SALE");
            deal.addProperty("dealType", "SALE");
            deal.addProperty("dealEndTime", p.dealEnds);
            deal.addProperty("pricingMethod", "UNIT");
            deals.add(deal);
        }
        o.add("deals", deals);
        return o;
    }

    /** The product details page: the product with its images and, where the data has one, its nutrition panel. */
    private JsonObject details(Product p) {
        JsonObject o = product(p);
        JsonObject primary = new JsonObject();
        JsonArray large = new JsonArray();
        large.add(data.imageBase + p.code + ".png");
        primary.add("largeUrl", large);
        JsonObject images = new JsonObject();
        images.add("primary", primary);
        o.add("images", images);
        JsonArray nutritions = new JsonArray();
        if (p.nutrition != null) nutritions.add(p.nutrition);
        o.add("nutrition", p.nutrition);
        o.add("productNutritions", nutritions);
        o.add("ingredients", p.nutrition != null ? p.nutrition.get("ingredients") : null);
        o.addProperty("isNutritionPanelVisible", p.nutrition != null);
        return o;
    }

    /** Products of the same category, as "customers also viewed". */
    private JsonObject recommendations(Product product) {
        JsonArray products = new JsonArray();
        for (Product p : data.products.values()) {
            if (p != product && p.category.equals(product.category)) products.add(details(p));
        }
        JsonObject viewed = new JsonObject();
        viewed.add("recommendedProducts", products);
        JsonObject o = new JsonObject();
        o.add("customersAlsoViewedProducts", viewed);
        return o;
    }

    /** The app form-encodes its search text before its client encodes the parameter: "old+cheddar" reads "old cheddar". */
    private static String searchText(Call c) {
        return c.query("q") == null ? null : URLDecoder.decode(c.query("q"), StandardCharsets.UTF_8);
    }

    /** A page of the products that match: the app's page numbers start at 0. */
    private JsonObject searchResults(Call c, String query, Set<String> categories, boolean dealsOnly) {
        List<Product> found = BackendData.filter(data.search(query, categories, dealsOnly), c.query("filters"));
        BackendData.sort(found, c.query("sort"));
        int pageSize = Math.max(1, c.queryInt("pageSize", 48));
        int page = Math.max(0, c.queryInt("page", 0));
        int pages = (found.size() + pageSize - 1) / pageSize;
        JsonArray products = new JsonArray();
        for (int i = page * pageSize; i < Math.min(found.size(), (page + 1) * pageSize); i++) products.add(product(found.get(i)));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", page);
        pagination.addProperty("numberOfPages", pages);
        pagination.addProperty("pageSize", pageSize);
        pagination.addProperty("totalNumberOfResults", found.size());
        JsonObject results = new JsonObject();
        results.add("products", products);
        results.add("pagination", pagination);
        results.add("facets", brandFacet(data.search(query, categories, dealsOnly), c.query("filters")));
        JsonArray sort = new JsonArray();
        for (String[] option : new String[][]{{"relevance", "Relevance"}, {"price-asc", "Price (low to high)"}, {"price-desc", "Price (high to low)"}, {"name-asc", "Name (A-Z)"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("code", option[0]);
            o.addProperty("name", option[1]);
            o.addProperty("selected", option[0].equals(c.query("sort") == null ? "relevance" : c.query("sort")));
            sort.add(o);
        }
        results.add("sort", sort);
        JsonObject o = new JsonObject();
        o.add("searchResults", results);
        o.addProperty("query", query);
        o.addProperty("correctedQuery", query);
        return o;
    }

    private JsonArray brandFacet(List<Product> found, String filters) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Product p : found) counts.merge(p.brand, 1, Integer::sum);
        JsonArray values = new JsonArray();
        counts.forEach((brand, count) -> {
            JsonObject v = new JsonObject();
            v.addProperty("code", brand);
            v.addProperty("name", brand);
            v.addProperty("count", count);
            v.addProperty("queryValue", "brand:" + brand);
            v.addProperty("selected", filters != null && filters.contains("brand:" + brand));
            v.addProperty("disable", false);
            values.add(v);
        });
        JsonObject facet = new JsonObject();
        facet.addProperty("code", "brand");
        facet.addProperty("name", "Brand");
        facet.addProperty("multiSelect", true);
        facet.addProperty("visible", true);
        facet.add("values", values);
        JsonArray facets = new JsonArray();
        facets.add(facet);
        return facets;
    }

    // ---- carts -----------------------------------------------------------------------------

    private Object createCart(Call c) {
        Customer customer = data.customerOf(c);
        JsonObject body = c.body == null || c.body.isEmpty() ? new JsonObject() : c.json();
        Cart cart;
        if (customer != null && "SCAN_GO".equals(string(body, "shoppingMode"))) {
            // an in-store cart is a second cart beside the pickup cart
            cart = data.scanCartOf(customer);
            if (cart == null) {
                String pickupCartId = customer.cartId;
                cart = data.newCart(customer);
                customer.cartId = pickupCartId;
            }
        } else {
            cart = customer != null && customer.cartId != null && data.carts.containsKey(customer.cartId)
                    ? data.carts.get(customer.cartId) : data.newCart(customer);
        }
        if (body.has("shoppingMode")) cart.shoppingMode = body.get("shoppingMode").getAsString();
        if (body.has("bookingRequest") && body.get("bookingRequest").isJsonObject()) {
            JsonObject booking = body.getAsJsonObject("bookingRequest");
            data.book(cart, string(booking, "pickupLocationId"), string(booking, "pickupStartDate"));
        }
        return cart(cart);
    }

    /** Sets each sent entry's quantity; the answer holds the cart and an error per refused entry. */
    private Object syncCart(Call c) {
        Cart cart = data.cartOf(c, c.path("cartId"));
        JsonArray entries = c.json().getAsJsonArray("entries");
        if (entries == null) throw new HttpError(400, "InvalidBody", "entries is required");
        JsonArray errors = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            String productId = string(entry, "productId");
            int quantity = entry.has("quantity") && !entry.get("quantity").isJsonNull() ? entry.get("quantity").getAsInt() : 0;
            Double weight = entry.has("weight") && !entry.get("weight").isJsonNull() ? entry.get("weight").getAsDouble() : null;
            try {
                data.setEntry(cart, productId, quantity, weight);
                if (cart.customerId != null) orchestration.groceryEntry(data.customers.get(cart.customerId).pcid, cart, data.product(productId));
            } catch (HttpError refused) {
                JsonObject error = new JsonObject();
                error.addProperty("code", ((JsonObject) refused.body).get("error").getAsString());
                error.addProperty("message", refused.getMessage());
                error.addProperty("fieldName", productId);
                errors.add(error);
            }
        }
        JsonObject o = new JsonObject();
        o.add("cart", cart(cart));
        o.add("errors", errors);
        return o;
    }

    JsonObject entry(Entry e) {
        JsonObject o = new JsonObject();
        o.addProperty("entryNumber", e.entryNumber);
        o.addProperty("quantity", e.quantity);
        o.addProperty("totalPrice", e.total());
        o.addProperty("unitPrice", e.product.sellingPrice());
        o.addProperty("totalPriceWithoutDiscount", e.totalWithoutDiscount());
        o.addProperty("originalTotalPrice", e.totalWithoutDiscount());
        o.addProperty("numberOfItems", e.weight != null ? e.weight : e.quantity);
        o.addProperty("numberOfItemsPerUnit", 1);
        o.addProperty("formattedDisplayUOM", e.product.unit);
        o.add("product", product(e.product));
        if (e.substitutionAllowed != null) {
            // the instruction given on the product page (through the marketplace cart) stays with the line
            JsonObject substitution = new JsonObject();
            substitution.addProperty("substitutionAllowed", e.substitutionAllowed);
            substitution.addProperty("comment", e.substitutionComment == null ? "" : e.substitutionComment);
            o.add("substitutionData", substitution);
        }
        return o;
    }

    JsonObject cart(Cart cart) {
        Map<String, BigDecimal> totals = data.totals(cart);
        JsonObject o = new JsonObject();
        o.addProperty("cartId", cart.id);
        o.addProperty("site", data.site.get("baseSiteId").getAsString());
        o.addProperty("status", cart.status);
        o.addProperty("shoppingMode", cart.shoppingMode);
        o.addProperty("orderNumber", cart.code);
        o.addProperty("modifiedTime", BackendData.iso(cart.modified));
        JsonArray entries = new JsonArray();
        for (Entry e : cart.entries.values()) entries.add(entry(e));
        o.add("entries", entries);
        o.addProperty("subTotal", totals.get("subTotal"));
        o.addProperty("totalDiscounts", totals.get("totalDiscounts"));
        o.addProperty("productDiscounts", totals.get("productDiscounts").toPlainString());
        o.addProperty("orderDiscounts", totals.get("orderDiscounts").toPlainString());
        o.addProperty("totalTax", totals.get("totalTax"));
        o.addProperty("totalPrice", totals.get("totalPrice"));
        o.addProperty("totalPriceWithTax", totals.get("totalPriceWithTax").toPlainString());
        // the loyalty programme's points: 10 for each whole dollar of the subtotal
        o.addProperty("loyaltyPoints", String.valueOf(totals.get("subTotal").setScale(0, BigDecimal.ROUND_DOWN).intValue() * 10));
        o.addProperty("totalItems", String.valueOf(cart.entries.size()));
        o.addProperty("totalUnitCount", String.valueOf(BackendData.itemCount(cart)));
        o.addProperty("maxItemsAllowed", data.site.get("maxItemsAllowed").getAsString());
        o.addProperty("minCartValue", data.minCartValue);
        o.addProperty("comment", cart.comment);
        o.addProperty("bringOwnBags", false);
        JsonArray vouchers = new JsonArray();
        for (JsonObject v : cart.vouchers) {
            JsonObject applied = new JsonObject();
            applied.addProperty("code", v.get("code").getAsString());
            applied.addProperty("voucherCode", v.get("code").getAsString());
            applied.addProperty("description", v.get("description").getAsString());
            // the amount it takes off: none while the subtotal is under its minimum, as the totals count it
            BigDecimal off = totals.get("subTotal").compareTo(v.get("minimumSubtotal").getAsBigDecimal()) >= 0 ? v.get("amountOff").getAsBigDecimal() : BigDecimal.ZERO;
            applied.addProperty("value", off);
            applied.addProperty("valueFormatted", "-$" + off.setScale(2, BigDecimal.ROUND_HALF_UP));
            vouchers.add(applied);
        }
        o.add("appliedVouchers", vouchers);
        JsonArray taxEntries = new JsonArray();
        JsonObject tax = new JsonObject();
        tax.addProperty("code", "HST");
        tax.addProperty("value", totals.get("totalTax"));
        taxEntries.add(tax);
        o.add("taxEntries", taxEntries);
        o.add("booking", cart.booking == null ? JsonNull.INSTANCE : booking(cart.booking));
        o.add("paymentInfo", cart.paymentInfo == null ? JsonNull.INSTANCE : cart.paymentInfo);
        Customer customer = cart.customerId == null ? null : data.customers.get(cart.customerId);
        if (customer != null) {
            JsonObject user = new JsonObject();
            user.addProperty("uid", customer.email);
            user.addProperty("name", customer.firstName + " " + customer.lastName);
            o.add("user", user);
        }
        return o;
    }

    JsonObject booking(BackendData.Booking booking) {
        JsonObject o = new JsonObject();
        o.addProperty("bookingId", booking.bookingId);
        o.add("pickupLocation", pickupLocation(booking.store));
        o.addProperty("charge", booking.slot == null ? BigDecimal.ZERO : booking.store.slotCharge);
        o.addProperty("pickupStartDate", booking.slot == null ? null : BackendData.iso(booking.slot.start));
        o.addProperty("pickupEndDate", booking.slot == null ? null : BackendData.iso(booking.slot.end));
        o.addProperty("bookingCreationTime", BackendData.iso(booking.created));
        o.addProperty("bookingModificationTime", BackendData.iso(booking.modified));
        o.addProperty("slotType", "PICKUP");
        return o;
    }

    JsonObject order(Order order) {
        Map<String, BigDecimal> totals = data.totals(order.cart);
        JsonObject o = new JsonObject();
        o.add("cart", cart(order.cart));
        o.addProperty("id", order.number);
        o.addProperty("created", BackendData.iso(order.created));
        o.addProperty("modifiedTime", BackendData.iso(order.cart.modified));
        o.addProperty("cutOffDate", BackendData.iso(BackendData.cutOff(order)));
        o.addProperty("statusDisplay", order.status);
        o.addProperty("deliveryStatus", order.status);
        o.addProperty("totalSavings", totals.get("totalDiscounts"));
        o.addProperty("pointsEarned", totals.get("subTotal").setScale(0, BigDecimal.ROUND_DOWN).multiply(BigDecimal.TEN));
        o.addProperty("pointsRedeemed", "0");
        return o;
    }

    private JsonObject orderSummary(Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("banner", data.site.get("baseSiteId").getAsString());
        JsonObject booking = new JsonObject();
        booking.addProperty("name", order.cart.booking.store.name);
        booking.addProperty("storeId", order.cart.booking.store.id);
        booking.addProperty("pickupStartDate", BackendData.iso(order.cart.booking.slot.start));
        booking.addProperty("pickupEndDate", BackendData.iso(order.cart.booking.slot.end));
        o.add("booking", booking);
        o.addProperty("cartId", order.cart.id);
        o.addProperty("cutOffDate", BackendData.iso(BackendData.cutOff(order)));
        o.addProperty("modifiedTime", BackendData.iso(order.cart.modified));
        o.addProperty("orderNumber", order.number);
        o.addProperty("status", order.status);
        o.addProperty("totalPrice", data.totals(order.cart).get("totalPriceWithTax"));
        return o;
    }

    // ---- customers, offers, lists ----------------------------------------------------------

    private JsonObject customer(Customer customer) {
        JsonObject o = new JsonObject();
        o.addProperty("cartId", customer.cartId);
        // the customer id is the one the app puts in "v1/customers/{pcid}/..." paths; the account id is the email
        o.addProperty("customerId", customer.pcid);
        o.addProperty("id", customer.email);
        o.addProperty("firstName", customer.firstName);
        o.addProperty("lastName", customer.lastName);
        o.addProperty("language", customer.language);
        o.addProperty("phoneNumber", customer.phoneNumber);
        o.addProperty("postalCode", customer.postalCode);
        o.addProperty("inPCOptimum", customer.loyaltyMember);
        o.addProperty("wasInPCPlus", false);
        o.addProperty("shopScanTermsAccepted", false);
        JsonArray live = new JsonArray();
        for (Order order : data.ordersOf(customer)) if (!"CANCELLED".equals(order.status) && !"COMPLETED".equals(order.status)) live.add(order.number);
        o.add("liveOrders", live);
        JsonObject points = new JsonObject();
        points.addProperty("balance", customer.pointsBalance);
        points.addProperty("dollarsRedeemable", customer.pointsBalance / 10000 * 10);
        JsonObject optimum = new JsonObject();
        optimum.addProperty("memberId", "M" + customer.id);
        optimum.addProperty("householdId", "H" + customer.id);
        optimum.add("points", points);
        o.add("pcOptimum", optimum);
        return o;
    }

    private static JsonObject card(Customer customer, String subscriptionId) {
        for (JsonObject card : customer.cards) {
            if (card.get("subscriptionId").getAsString().equals(subscriptionId)) return card;
        }
        throw new HttpError(404, "CardNotFound", "no saved card " + subscriptionId);
    }

    /** Saves the card's details; only the last four digits of its number are kept, the card number the app shows. */
    private static void updateCard(Customer customer, JsonObject card, JsonObject body) {
        String number = string(body, "cardNumber");
        if (number != null) card.addProperty("cardNumber", number.substring(Math.max(0, number.length() - 4)));
        for (String[] field : new String[][]{{"cardHolderName", "accountHolderName"}, {"binNumber", "binNumber"}, {"expiryMonth", "expiryMonth"},
                {"expiryYear", "expiryYear"}, {"cardType", "cardType"}, {"platform", "platform"}}) {
            if (string(body, field[0]) != null) card.addProperty(field[1], string(body, field[0]));
        }
        if (!card.has("platform")) card.addProperty("platform", "global");
        if (body.has("address") && body.get("address").isJsonObject()) {
            JsonObject a = body.getAsJsonObject("address");
            JsonObject address = new JsonObject();
            for (String f : new String[]{"line1", "line2", "postalCode", "region", "town"}) address.addProperty(f, string(a, f));
            // The app sends the country's short form ("CA", "US") and reads it back by its name (LocaleUtils.Countries.valueOf).
            String country = string(a, "country");
            address.addProperty("country", "CA".equalsIgnoreCase(country) ? "Canada" : "US".equalsIgnoreCase(country) ? "UnitedStates" : country);
            String line2 = string(a, "line2") == null || string(a, "line2").isEmpty() ? "" : string(a, "line2") + ", ";
            address.addProperty("formattedAddress", string(a, "line1") + ", " + line2 + string(a, "town") + ", " + string(a, "region") + " " + string(a, "postalCode"));
            card.add("address", address);
        }
        boolean primary = customer.cards.size() == 1 || (body.has("primaryCard") && !body.get("primaryCard").isJsonNull() && body.get("primaryCard").getAsBoolean());
        if (primary) for (JsonObject other : customer.cards) other.addProperty("primaryCardFlag", other == card);
        if (!card.has("primaryCardFlag")) card.addProperty("primaryCardFlag", false);
    }

    private static JsonObject cards(Customer customer) {
        JsonArray saved = new JsonArray();
        for (JsonObject card : customer.cards) saved.add(card);
        JsonObject o = new JsonObject();
        o.add("savedCards", saved);
        o.addProperty("preferEigenPlatform", false);
        return o;
    }

    /** The signed-in customer, who must be the one the path's pcid names. */
    private Customer cardOwner(Call c) {
        Customer customer = data.requireCustomer(c);
        if (!customer.pcid.equals(c.path("pcid"))) throw new HttpError(403, "Forbidden", "not your account");
        return customer;
    }

    /**
     * The saved cards in the marketplace payment shape, under the given list name: each says
     * whether it has expired (valid through the end of its expiry month), and the notice names
     * the cards that expire this month.
     */
    private JsonObject paymentCards(Customer customer, String listName) {
        LocalDate today = data.now().toLocalDate();
        JsonArray cards = new JsonArray();
        List<String> expiring = new ArrayList<>();
        for (JsonObject saved : customer.cards) {
            JsonObject card = saved.deepCopy();
            boolean expired = false;
            String month = string(saved, "expiryMonth");
            String year = string(saved, "expiryYear");
            if (month != null && year != null) {
                int y = Integer.parseInt(year.trim());
                LocalDate lastDay = LocalDate.of(y < 100 ? 2000 + y : y, Integer.parseInt(month.trim()), 1).plusMonths(1).minusDays(1);
                expired = lastDay.isBefore(today);
                if (!expired && lastDay.getYear() == today.getYear() && lastDay.getMonth() == today.getMonth()) {
                    String number = string(saved, "cardNumber");
                    expiring.add(number == null ? "" : number.substring(Math.max(0, number.length() - 4)));
                }
            }
            card.addProperty("cardExpired", expired);
            card.addProperty("validFlag", expired ? "N" : "Y");
            if (!card.has("walletType")) card.addProperty("walletType", "none");
            cards.add(card);
        }
        JsonObject o = new JsonObject();
        o.add(listName, cards);
        o.addProperty("cardAboutToExpireNotification", expiring.isEmpty() ? "" : "Cards ending in " + String.join(", ", expiring) + " expire this month");
        o.addProperty("platform", "global");
        o.addProperty("showMigrationMessage", false);
        o.addProperty("preferEigenPlatform", false);
        return o;
    }

    private JsonObject preferences(Customer customer) {
        JsonObject prefs = new JsonObject();
        prefs.addProperty("email", customer.email);
        prefs.addProperty("phoneNumber", customer.phoneNumber);
        prefs.addProperty("preferredLanguage", customer.language);
        prefs.addProperty("preferredPickupStoreId", customer.preferredStore);
        prefs.addProperty("preferredFulfillmentType", "PICKUP");
        prefs.addProperty("preferredPostalCode", customer.postalCode);
        prefs.addProperty("dealsAndNewsSubscriptionStatus", customer.newsAndDeals);
        prefs.addProperty("emailNotificationStatus", customer.emailNotifications);
        prefs.addProperty("textNotificationStatus", customer.textNotifications);
        JsonObject o = new JsonObject();
        o.add("customerPreferences", prefs);
        return o;
    }

    private JsonObject offers(Customer customer) {
        JsonArray bannerOffers = new JsonArray();
        for (JsonObject offer : data.offers.values()) bannerOffers.add(offer(customer, offer));
        JsonObject offers = new JsonObject();
        offers.add("bannerOffers", bannerOffers);
        offers.add("partnerOffers", new JsonArray());
        JsonObject points = new JsonObject();
        points.addProperty("balance", customer.pointsBalance);
        points.addProperty("dollarsRedeemable", customer.pointsBalance / 10000 * 10);
        JsonObject o = new JsonObject();
        o.add("points", points);
        o.add("offers", offers);
        return o;
    }

    private JsonObject offer(Customer customer, JsonObject offer) {
        String id = offer.get("id").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        JsonObject reward = new JsonObject();
        reward.addProperty("value", offer.get("rewardPoints").getAsInt());
        reward.addProperty("units", "POINTS");
        o.add("reward", reward);
        JsonObject text = new JsonObject();
        text.addProperty("qualificationTextPart1", "Buy");
        text.addProperty("qualificationThreshold", offer.get("threshold").getAsInt());
        text.addProperty("qualificationThresholdUnits", offer.get("units").getAsString());
        text.addProperty("productText", offer.get("productText").getAsString());
        o.add("offerText", text);
        o.addProperty("startDate", BackendData.iso(Date.from(data.now().minusDays(1).toInstant())));
        o.addProperty("endDate", BackendData.iso(Date.from(data.now().plusDays(offer.get("endsInDays").getAsLong()).toInstant())));
        o.addProperty("limit", 1);
        o.addProperty("status", data.offerStatus(customer, offer));
        o.addProperty("myList", customer.myOffers.contains(id));
        o.addProperty("isHero", false);
        o.addProperty("imageUrl", data.imageBase + id + ".png");
        o.addProperty("type", offer.get("type").getAsString());
        o.addProperty("offerFeedSection", "REGULAR");
        JsonObject details = new JsonObject();
        details.addProperty("allowDefer", false);
        details.addProperty("allowReject", false);
        details.addProperty("productTextLong", offer.get("productText").getAsString());
        details.addProperty("legalText", "One reward per member while the offer lasts.");
        o.add("details", details);
        return o;
    }

    private JsonObject listEntity(ShoppingList list) {
        JsonObject o = new JsonObject();
        o.addProperty("id", list.id);
        o.addProperty("name", list.name);
        o.addProperty("createdBy", list.customerId);
        o.addProperty("creationDate", BackendData.iso(list.created));
        o.addProperty("description", list.description);
        o.addProperty("lastModifiedDate", BackendData.iso(list.modified));
        o.addProperty("defaultList", list.defaultList);
        o.add("productIds", strings(list.productCodes));
        return o;
    }

    private JsonObject list(ShoppingList list) {
        JsonObject o = listEntity(list);
        o.remove("productIds");
        JsonArray products = new JsonArray();
        for (String code : list.productCodes) products.add(product(data.product(code)));
        o.add("products", products);
        return o;
    }

    /** Products the customer has ordered (orders not cancelled) in at least minOrders orders. */
    private Map<Product, Integer> bought(Customer customer, int minOrders) {
        Map<Product, Integer> counts = new LinkedHashMap<>();
        for (Order order : data.ordersOf(customer)) {
            if ("CANCELLED".equals(order.status)) continue;
            for (Entry e : order.cart.entries.values()) counts.merge(e.product, 1, Integer::sum);
        }
        counts.values().removeIf(n -> n < minOrders);
        return counts;
    }

    private JsonObject quickShop(Call c, Map<Product, Integer> bought, String type) {
        List<Product> products = new ArrayList<>(bought.keySet());
        int pageSize = Math.max(1, c.queryInt("pageSize", 48));
        int page = Math.max(0, c.queryInt("page", 0));
        JsonArray array = new JsonArray();
        for (int i = page * pageSize; i < Math.min(products.size(), (page + 1) * pageSize); i++) array.add(product(products.get(i)));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", page);
        pagination.addProperty("numberOfPages", (products.size() + pageSize - 1) / pageSize);
        pagination.addProperty("pageSize", pageSize);
        pagination.addProperty("totalNumberOfResults", products.size());
        JsonObject group = new JsonObject();
        group.add("products", array);
        group.addProperty("shoppableItemAvailable", array.size() > 0);
        group.addProperty("nonShoppableProductsAvailable", false);
        JsonArray quickShopData = new JsonArray();
        quickShopData.add(group);
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("pagination", pagination);
        o.add("quickShopData", quickShopData);
        return o;
    }

    private JsonObject pastOrders(Customer customer, String orderNumber) {
        JsonArray orders = new JsonArray();
        for (Order order : data.ordersOf(customer)) {
            if (orderNumber != null && !orderNumber.equals(order.number)) continue;
            if ("CANCELLED".equals(order.status)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("orderNumber", order.number);
            o.addProperty("created", BackendData.iso(order.created));
            o.addProperty("orderType", "PICKUP");
            o.addProperty("storeName", order.cart.booking.store.name);
            o.addProperty("nonShoppableProductsAvailable", false);
            JsonArray products = new JsonArray();
            for (Entry e : order.cart.entries.values()) products.add(product(e.product));
            o.add("products", products);
            orders.add(o);
        }
        if (orderNumber != null && orders.size() == 0) throw new HttpError(404, "OrderNotFound", "no order " + orderNumber);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", 0);
        pagination.addProperty("numberOfPages", 1);
        pagination.addProperty("pageSize", orders.size());
        pagination.addProperty("totalNumberOfResults", orders.size());
        JsonObject o = new JsonObject();
        o.addProperty("type", "PAST_ORDERS");
        o.add("pagination", pagination);
        o.add("quickShopData", orders);
        return o;
    }

    // ---- helpers ---------------------------------------------------------------------------

    static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String v : values) array.add(v);
        return array;
    }

    static ZoneId zone(Store store) {
        return ZoneId.of(store.timeZone);
    }
}
