/*
 * Stands in for the app's backend: the marketplace orchestration endpoints ("marketplace/v1/...",
 * "v1/customers/{pcid}/shipping-addresses") that the product discovery, shipping option and
 * shipping address services declare, some at paths holding zero-width spaces exactly as the app
 * sends them. Marketplace products are the catalogue's products, one variant and one offer each.
 */
package backend;

import backend.BackendData.Category;
import backend.BackendData.Customer;
import backend.BackendData.Product;
import backend.BackendServer.Call;
import backend.BackendServer.HttpError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MarketplaceRoutes {

    private static final String ZWSP = "\u200B";
    /** The shipping rates: carrier service, name, free from (standard only), cost, business days. */
    private static final String[][] RATES = {{"standard", "Standard shipping", "35.00", "9.99", "5-7"},
            {"expedited", "Expedited shipping", null, "19.99", "2-3"}};
    private final BackendData data;
    /** Shipping addresses by customer pcid. */
    private final Map<String, List<JsonObject>> addresses = new LinkedHashMap<>();

    MarketplaceRoutes(BackendData data) {
        this.data = data;
    }

    void register(BackendServer s) {
        s.route("GET", "marketplace/v1/categories", c -> {
            JsonArray array = new JsonArray();
            boolean withCount = Boolean.parseBoolean(c.query("withCount"));
            for (Category category : data.topCategories) {
                JsonObject o = new JsonObject();
                o.addProperty("categoryId", category.code);
                o.addProperty("categoryName", category.name);
                o.addProperty("count", withCount ? data.search(null, data.categoryAndBelow(category.code), false).size() : 0);
                array.add(o);
            }
            return array;
        });
        s.route("GET", "marketplace/v1/products" + ZWSP + "/typeahead", c -> {
            JsonArray array = new JsonArray();
            String q = c.query("query");
            for (Product p : data.search(q, null, false)) {
                if (array.size() == 8) break;
                JsonObject o = new JsonObject();
                o.addProperty("suggestion", p.name);
                o.addProperty("categoryName", data.categories.get(p.category).name);
                o.addProperty("categoryId", p.category);
                array.add(o);
            }
            return array;
        });
        s.route("GET", "marketplace/v1/products/{productId}", c -> product(product(c.path("productId"))));
        s.route("GET", "marketplace/v1/banners/{bannerId}/products/productList", c -> productList(c));
        s.route("GET", "marketplace/v1/banners/{bannerId}/products/{productId}", c -> product(product(c.path("productId"))));
        s.route("GET", "marketplace/v1/banners/{bannerId}/products", this::search);
        s.route("GET", ZWSP + "/marketplace/v1/products", this::search);
        s.route("GET", ZWSP + "/marketplace/v1/products/productList", this::productList);
        s.route("GET", ZWSP + "/marketplace/v1/offers/{offerId}", c -> offerWithVariant(product(offerProduct(c.path("offerId")))));
        s.route("GET", "marketplace/v1/offers", c -> {
            JsonArray array = new JsonArray();
            for (String id : String.valueOf(c.query("offerIdList")).split(",")) {
                if (!id.trim().isEmpty()) array.add(offerWithVariant(product(offerProduct(id.trim()))));
            }
            return array;
        });
        s.route("POST", "marketplace/v1" + ZWSP + "/loyalty" + ZWSP + "/points", this::points);
        s.route("GET", "marketplace/v1/shipping/rates", c -> {
            JsonArray options = new JsonArray();
            for (String[] r : RATES) options.add(shippingOption(r[0], r[1], r[2], r[3], r[4] + " business days"));
            JsonObject configuration = new JsonObject();
            configuration.add("shippingOptions", options);
            JsonObject o = new JsonObject();
            o.add("configuration", configuration);
            return o;
        });
        s.route("GET", "v1/customers/{pcid}/shipping-addresses", c -> addresses(c));
        s.route("POST", "v1/customers/{pcid}/shipping-addresses", c -> {
            List<JsonObject> list = addressesOf(c);
            JsonObject request = c.json();
            requireFields(request);
            JsonObject address = new JsonObject();
            address.addProperty("id", UUID.randomUUID().toString());
            boolean makeDefault = list.isEmpty() || (request.has("defaultAddress") && request.get("defaultAddress").getAsBoolean());
            if (makeDefault) for (JsonObject other : list) other.addProperty("defaultAddress", false);
            address.addProperty("defaultAddress", makeDefault);
            address.add("shippingAddress", shippingAddress(request));
            list.add(address);
            return addresses(c);
        });
        s.route("PUT", "v1/customers/{pcid}/shipping-addresses/{shippingAddressId}", c -> {
            JsonObject address = address(c);
            JsonObject request = c.json();
            requireFields(request);
            if (request.has("defaultAddress") && request.get("defaultAddress").getAsBoolean()) {
                for (JsonObject other : addressesOf(c)) other.addProperty("defaultAddress", false);
                address.addProperty("defaultAddress", true);
            }
            address.add("shippingAddress", shippingAddress(request));
            return addresses(c);
        });
        s.route("DELETE", "v1/customers/{pcid}/shipping-addresses/{shippingAddressId}", c -> {
            List<JsonObject> list = addressesOf(c);
            JsonObject address = address(c);
            list.remove(address);
            if (address.get("defaultAddress").getAsBoolean() && !list.isEmpty()) list.get(0).addProperty("defaultAddress", true);
            return addresses(c);
        });
    }

    private Product product(String productId) {
        return data.product(productId);
    }

    /** Offer ids are "O-" and the product code. */
    private String offerProduct(String offerId) {
        if (!offerId.startsWith("O-")) throw new HttpError(404, "OfferNotFound", "no offer " + offerId);
        return offerId.substring(2);
    }

    private Object search(Call c) {
        String category = c.query("filter.category");
        List<Product> found = data.search(c.query("query"),
                category == null || category.isEmpty() ? null : data.categoryAndBelow(category),
                Boolean.parseBoolean(c.query("filter.promotions")));
        String brands = c.query("filter.brands");
        if (brands != null && !brands.isEmpty()) {
            List<Product> kept = new ArrayList<>();
            for (Product p : found) {
                for (String brand : brands.split(",")) if (brand.trim().equalsIgnoreCase(p.brand)) kept.add(p);
            }
            found = kept;
        }
        String sort = c.query("sort");
        BackendData.sort(found, sort == null ? null : sort.toLowerCase().replace('_', '-'));
        int pageSize = Math.max(1, c.queryInt("pageSize", 24));
        int page = Math.max(0, c.queryInt("pageNumber", 0));
        JsonArray results = new JsonArray();
        for (int i = page * pageSize; i < Math.min(found.size(), (page + 1) * pageSize); i++) results.add(product(found.get(i)));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("pageNumber", page);
        pagination.addProperty("pageSize", pageSize);
        pagination.addProperty("totalResults", found.size());
        JsonObject o = new JsonObject();
        o.addProperty("query", c.query("query"));
        o.add("sorts", new JsonArray());
        o.add("pagination", pagination);
        o.add("availableFilters", new JsonArray());
        o.add("appliedFilters", new JsonArray());
        o.add("results", results);
        return o;
    }

    private Object productList(Call c) {
        JsonArray array = new JsonArray();
        for (String id : String.valueOf(c.query("productIdList")).split(",")) {
            if (!id.trim().isEmpty()) array.add(product(product(id.trim())));
        }
        return array;
    }

    private JsonObject offer(Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("offerId", "O-" + p.code);
        o.addProperty("productId", p.code);
        o.addProperty("variantId", "V-" + p.code);
        o.addProperty("sellerId", "S-1");
        o.addProperty("sellerTypeId", "1P");
        o.addProperty("sellerName", p.brand);
        o.addProperty("status", "ACTIVE");
        o.addProperty("price", p.price);
        o.addProperty("salePrice", p.dealPrice);
        o.addProperty("wasPrice", p.dealPrice != null ? p.price : null);
        JsonObject fulfillment = new JsonObject();
        fulfillment.addProperty("type", "delivery");
        // shipped by the seller at each of the rates that marketplace/v1/shipping/rates lists
        fulfillment.addProperty("leadTime", 1);
        fulfillment.addProperty("shippingLength", "30");
        fulfillment.addProperty("shippingWidth", "20");
        fulfillment.addProperty("shippingHeight", "10");
        fulfillment.addProperty("shippingWeight", "1");
        fulfillment.addProperty("rateType", "fixed");
        JsonArray rates = new JsonArray();
        for (String[] r : RATES) {
            JsonObject rate = new JsonObject();
            rate.addProperty("unit", "days");
            rate.addProperty("name", "delivery");
            rate.addProperty("carrierService", r[0]);
            rate.addProperty("isFreight", false);
            rate.addProperty("duration", r[4]);
            rates.add(rate);
        }
        fulfillment.add("rates", rates);
        o.add("fulfillment", fulfillment);
        return o;
    }

    private JsonObject product(Product p) {
        JsonObject variant = new JsonObject();
        variant.addProperty("variantId", "V-" + p.code);
        JsonObject theme = new JsonObject();
        theme.addProperty("size", p.packageSize);
        variant.add("variantTheme", theme);
        JsonArray offers = new JsonArray();
        offers.add(offer(p));
        variant.add("offers", offers);
        if (p.specifications != null) variant.add("customSpecifications", p.specifications);
        JsonArray variants = new JsonArray();
        variants.add(variant);
        Category category = data.categories.get(p.category);
        JsonObject o = new JsonObject();
        o.addProperty("productType", "GROCERY");
        o.addProperty("productId", p.code);
        o.addProperty("categoryId", p.category);
        o.addProperty("categoryName", category.name);
        o.addProperty("categoryPath", (category.parent == null ? "" : category.parent + "/") + category.code);
        o.addProperty("title", p.name);
        o.addProperty("shortDescription", p.packageSize);
        o.addProperty("longDescription", p.description);
        o.addProperty("brand", p.brand);
        o.add("variants", variants);
        o.add("attributes", new JsonArray());
        return o;
    }

    private JsonObject offerWithVariant(Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("brand", p.brand);
        o.addProperty("shortDescription", p.packageSize);
        o.addProperty("title", p.name);
        o.add("offer", offer(p));
        JsonObject theme = new JsonObject();
        theme.addProperty("size", p.packageSize);
        o.add("variantTheme", theme);
        return o;
    }

    /** Points for a cart item: 10 points per whole dollar, and an offer's reward when it applies. */
    private Object points(Call c) {
        JsonObject request = c.json();
        String offerId = GroceryRoutes.string(request, "offerId");
        Product p = product(offerProduct(offerId));
        int quantity = request.get("quantity").getAsInt();
        BigDecimal total = request.get("totalPrice").getAsBigDecimal();
        int points = total.setScale(0, RoundingMode.DOWN).intValue() * 10;
        JsonArray pointsArray = new JsonArray();
        for (JsonObject offer : data.offers.values()) {
            boolean applies = false;
            for (JsonElement code : offer.getAsJsonArray("products")) applies |= code.getAsString().equals(p.code);
            if (!applies || quantity < offer.get("threshold").getAsInt() || !"UNITS".equals(offer.get("units").getAsString())) continue;
            JsonObject promotion = new JsonObject();
            promotion.addProperty("campaignId", offer.get("id").getAsString());
            promotion.addProperty("dollarThreshold", 0);
            promotion.addProperty("rewardPoints", offer.get("rewardPoints").getAsInt());
            promotion.addProperty("limit", 1);
            JsonObject earned = new JsonObject();
            earned.add("promotion", promotion);
            earned.addProperty("qualifyingAmount", total);
            earned.addProperty("pointsEarned", offer.get("rewardPoints").getAsInt());
            earned.addProperty("countApplied", 1);
            pointsArray.add(earned);
            points += offer.get("rewardPoints").getAsInt();
        }
        JsonObject o = new JsonObject();
        o.addProperty("offerId", offerId);
        o.addProperty("quantity", quantity);
        o.addProperty("totalPrice", total);
        o.addProperty("totalPoints", points);
        o.add("points", pointsArray);
        o.addProperty("pointsEarned", points);
        o.addProperty("countApplied", pointsArray.size());
        return o;
    }

    private static JsonObject shippingOption(String type, String name, String cutOff, String cost, String eta) {
        JsonObject o = new JsonObject();
        o.addProperty("shippingCarrierOption", type);
        o.addProperty("shippingName", name);
        o.addProperty("cutOffCost", cutOff == null ? null : new BigDecimal(cutOff));
        o.addProperty("preCutOffShippingCost", new BigDecimal(cost));
        o.addProperty("postCutOffShippingCost", cutOff == null ? new BigDecimal(cost) : BigDecimal.ZERO);
        o.addProperty("estimatedDeliveryTime", eta);
        return o;
    }

    /** The signed-in customer's addresses; the path's pcid must be theirs. */
    private List<JsonObject> addressesOf(Call c) {
        Customer customer = data.requireCustomer(c);
        if (!customer.pcid.equals(c.path("pcid"))) throw new HttpError(403, "Forbidden", "not your account");
        return addresses.computeIfAbsent(customer.pcid, k -> new ArrayList<>());
    }

    private JsonArray addresses(Call c) {
        JsonArray array = new JsonArray();
        for (JsonObject a : addressesOf(c)) array.add(a);
        return array;
    }

    private JsonObject address(Call c) {
        for (JsonObject a : addressesOf(c)) {
            if (a.get("id").getAsString().equals(c.path("shippingAddressId"))) return a;
        }
        throw new HttpError(404, "AddressNotFound", "no address " + c.path("shippingAddressId"));
    }

    private static void requireFields(JsonObject request) {
        for (String field : new String[]{"firstName", "lastName", "streetAddress", "city", "postalCode", "region", "country"}) {
            if (GroceryRoutes.string(request, field) == null || GroceryRoutes.string(request, field).trim().isEmpty()) {
                throw new HttpError(400, "MissingField", field + " is required");
            }
        }
    }

    private static JsonObject shippingAddress(JsonObject request) {
        JsonObject o = new JsonObject();
        for (String field : new String[]{"firstName", "lastName", "country", "city", "postalCode", "region", "streetAddress", "unit", "phoneNumber", "deliveryInstructions"}) {
            o.addProperty(field, GroceryRoutes.string(request, field));
        }
        if (o.get("unit").isJsonNull()) o.addProperty("unit", "");
        return o;
    }
}
