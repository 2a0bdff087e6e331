/*
 * Stands in for the app's backend: the marketplace cart and checkout endpoints
 * ("marketplace/v1/carts/..."), the customer's cart list ("v1/customers/{pcid}/carts"), the
 * fulfilment serviceability check and the grocery product facade search ("product-facade/v2|v3")
 * that the pcx services declare. A marketplace cart holds grocery entries for pickup (keyed by
 * product code) and marketplace offers for delivery (keyed by offer id, "O-" and the code); its
 * orders are those entries grouped by fulfilment method, the shipped ones by seller too.
 */
package backend;

import backend.BackendData.Category;
import backend.BackendData.Customer;
import backend.BackendData.Product;
import backend.BackendData.Slot;
import backend.BackendData.Store;
import backend.BackendServer.Call;
import backend.BackendServer.HttpError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class OrchestrationRoutes {

    /** The marketplace services' date form: local time of this machine, no zone. */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /** Standard shipping is free once the cart's shipped items (all sellers) come to this, as the app estimates it (see marketplace/v1/shipping/rates). */
    private static final BigDecimal FREE_SHIPPING_FROM = new BigDecimal("35.00");
    /** A cart-level error: an empty cart has no item for the item errors to name. */
    private static final String CART_EMPTY = "0002";
    private static final String ITEM_INVALID = "0014";
    private static final String PRODUCT_NOT_FOUND = "0015";
    private static final String SHIPPING_ADDRESS_NOT_FOUND = "0016";
    private static final String ITEM_OUT_OF_STOCK = "0018";
    private static final String PICKUP_LOCATION_UPDATE_ERROR = "0004";
    private static final String DELIVERY_CAPACITY_EXCEEDED = "0038";

    private final BackendData data;
    private final Map<String, MpCart> carts = new LinkedHashMap<>();
    /** Each live order's cart as last read, by id: the shipped items added to it are kept there (see liveOrder). */
    private final Map<String, MpCart> liveCarts = new LinkedHashMap<>();
    private int orderSequence = 500000;

    private static final class MpEntry {
        String id;
        Product product;
        int quantity;
        String method;
        Boolean substitutionAllowed;
        String substitutionComment;
        Date created = new Date();
    }

    private static final class MpCart {
        String id, bannerId, pcid, status = "OPEN", paymentToken, pickupComment;
        Boolean bringOwnBags, allowOnShelf;
        Date modified = new Date();
        final LinkedHashMap<String, MpEntry> entries = new LinkedHashMap<>();
        final List<JsonObject> vouchers = new ArrayList<>();
        Store store;
        Slot slot;
        /** Grocery delivery: the delivering store, its window and the address it goes to. */
        Store courierStore;
        Slot courierSlot;
        JsonObject courierAddress;
        JsonObject shippingAddress;
        /** Each shipped order's shipping option by its internalOrderId, as the app's sync names it; standard if unset. */
        final Map<String, String> shippingOptions = new LinkedHashMap<>();
        /** Placed orders' numbers by order key (see orderKey). */
        final Map<String, String> placedOrderIds = new LinkedHashMap<>();
        /** A checkout was created since the cart last changed: its delivery order is CALCULATED. */
        boolean calculated;
    }

    OrchestrationRoutes(BackendData data) {
        this.data = data;
    }

    void register(BackendServer s) {
        s.route("POST", "marketplace/v1/carts", c -> {
            Customer customer = data.requireCustomer(c);
            String bannerId = GroceryRoutes.string(c.json(), "bannerId");
            if (bannerId == null || bannerId.isEmpty()) throw new HttpError(400, "MissingField", "bannerId is required");
            MpCart cart = new MpCart();
            cart.id = UUID.randomUUID().toString();
            cart.bannerId = bannerId;
            cart.pcid = customer.pcid;
            // like a grocery cart, a new cart is booked at the customer's store, with no timeslot yet
            if (customer.preferredStore != null) cart.store = data.store(customer.preferredStore);
            carts.put(cart.id, cart);
            return cart(cart);
        });
        s.route("GET", "marketplace/v1/carts/{cartId}", c -> {
            Customer customer = data.requireCustomer(c);
            MpCart live = liveOrder(customer);
            if (live != null && live.id.equals(c.path("cartId"))) return cart(live);
            // a placed cart stays readable by its customer: the app reads it back once the order is placed
            MpCart placed = carts.get(c.path("cartId"));
            if (placed != null && placed.pcid.equals(customer.pcid) && !"OPEN".equals(placed.status)) return cart(placed);
            // the customer has one cart: its pickup order holds what the grocery cart routes put in it (the app clears
            // its stored grocery cart's entries when that order comes without them)
            return cart(withGroceryEntries(copy(cartOf(c)), customer));
        });
        s.route("GET", "marketplace/v1/carts/{cartId}/heartbeat", c -> {
            MpCart cart = cartOf(c);
            JsonObject o = new JsonObject();
            o.addProperty("lastModifiedTime", format(cart.modified));
            o.addProperty("cartId", cart.id);
            return o;
        });
        s.route("POST", "marketplace/v1/carts/{cartId}/sync", c -> sync(cartOf(c), c.json(), false));
        s.route("POST", "marketplace/v1/carts/{cartId}/sync/dry-run", c -> sync(withGroceryEntries(copy(cartOf(c)), data.requireCustomer(c)), c.json(), true));
        s.route("POST", "marketplace/v1/carts/{cartId}/checkout", c -> {
            try {
                return createCheckout(cartOf(c));
            } catch (HttpError e) {
                // the app reads a checkout's error body as a checkout (CreateCheckoutResponse), removedEntries and all
                ((JsonObject) e.body).add("removedEntries", new JsonObject());
                throw e;
            }
        });
        s.route("POST", "marketplace/v1/carts/{cartId}/checkout/complete", c -> completeCheckout(cartOf(c)));
        s.route("GET", "v1/customers/{pcid}/carts", c -> {
            Customer customer = data.requireCustomer(c);
            if (!customer.pcid.equals(c.path("pcid"))) throw new HttpError(403, "Forbidden", "not your account");
            JsonArray open = new JsonArray();
            JsonArray live = new JsonArray();
            for (MpCart cart : carts.values()) {
                if (!cart.pcid.equals(customer.pcid) || !cart.bannerId.equals(c.query("bannerId"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", cart.id);
                o.addProperty("modifiedTime", format(cart.modified));
                ("OPEN".equals(cart.status) ? open : live).add(o);
            }
            MpCart liveOrder = liveOrder(customer);
            if (liveOrder != null && liveOrder.bannerId.equals(c.query("bannerId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", liveOrder.id);
                o.addProperty("modifiedTime", format(liveOrder.modified));
                open.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("carts", open);
            o.add("liveOrders", live);
            return o;
        });
        s.route("POST", "marketplace/v1/fulfillment/serviceability", c -> serviceability(c.json()));
        s.route("POST", "product-facade/v2/products/search", c -> facadeSearch(c.json()));
        s.route("POST", "product-facade/v3/products/search", c -> facadeSearch(c.json()));
        s.route("POST", "product-facade/v2/products/search/typeahead", c -> {
            JsonObject request = c.json();
            int size = request.has("size") && !request.get("size").isJsonNull() ? request.get("size").getAsInt() : 8;
            JsonArray suggestions = new JsonArray();
            for (Product p : data.search(GroceryRoutes.string(request, "term"), null, false)) {
                if (suggestions.size() == size) break;
                JsonObject o = new JsonObject();
                o.addProperty("suggestion", p.name);
                o.addProperty("categoryName", data.categories.get(p.category).name);
                o.addProperty("categoryId", p.category);
                suggestions.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("requestId", UUID.randomUUID().toString());
            o.add("suggestions", suggestions);
            return o;
        });
    }

    // ---- carts -----------------------------------------------------------------------------

    /**
     * The signed-in customer's open cart named by the path, or their live order, which the carts list names among
     * their open carts (the app takes it as its cart and changes it until its cut-off); a placed or foreign cart is
     * not found.
     */
    private MpCart cartOf(Call c) {
        Customer customer = data.requireCustomer(c);
        MpCart live = liveOrder(customer);
        if (live != null && live.id.equals(c.path("cartId"))) return live;
        MpCart cart = carts.get(c.path("cartId"));
        if (cart == null || !"OPEN".equals(cart.status) || !cart.pcid.equals(customer.pcid)) {
            HttpError notFound = new HttpError(404, "0010", "cart not found: " + c.path("cartId"));
            // the app reads a missing cart's code at the top of the body (NotFoundErrorResponse), then looks its cart up again
            ((JsonObject) notFound.body).addProperty("code", "0010");
            throw notFound;
        }
        return cart;
    }

    /**
     * The customer's grocery order placed and not yet past its cut-off, which stays their cart
     * (see BackendData.checkout): read as a marketplace cart, its pickup order SUBMITTED under the
     * order's number and paid with its card, beside the shipped items added to it since (open orders, one per
     * seller, with their shipping address and options, kept from its last read); null when there is none.
     */
    private MpCart liveOrder(Customer customer) {
        BackendData.Cart placed = customer.cartId == null ? null : data.carts.get(customer.cartId);
        if (placed == null || !"SUBMITTED".equals(placed.status)) return null;
        if (!data.now().isBefore(BackendData.cutOff(data.orders.get(placed.orderNumber)))) return null;
        MpCart cart = of(customer, placed);
        cart.status = "SUBMITTED";
        cart.modified = placed.modified;
        cart.placedOrderIds.put("pickup", placed.orderNumber);
        MpCart kept = liveCarts.put(cart.id, cart);
        if (kept != null) {
            for (MpEntry e : kept.entries.values()) if ("delivery".equals(e.method)) cart.entries.put(e.id, e);
            cart.shippingAddress = kept.shippingAddress;
            cart.shippingOptions.putAll(kept.shippingOptions);
            kept.placedOrderIds.forEach(cart.placedOrderIds::putIfAbsent);
            cart.calculated = kept.calculated;
            if (kept.modified.after(cart.modified)) cart.modified = kept.modified;
        }
        return cart;
    }

    /**
     * A cancelled order's cart, open again (see BackendData.cancel): the marketplace cart of the
     * same id holds its lines, store and timeslot, as the grocery cart does.
     */
    void reopen(Customer customer, BackendData.Cart cancelled) {
        carts.put(cancelled.id, of(customer, cancelled));
    }

    /** A grocery cart read as an open marketplace cart: its lines for pickup, its booking, card and vouchers. */
    private static MpCart of(Customer customer, BackendData.Cart placed) {
        MpCart cart = new MpCart();
        cart.id = placed.id;
        cart.bannerId = placed.booking.store.bannerId;
        cart.pcid = customer.pcid;
        cart.paymentToken = GroceryRoutes.string(placed.paymentInfo, "subscriptionId");
        cart.store = placed.booking.store;
        cart.slot = placed.booking.slot;
        for (BackendData.Entry e : placed.entries.values()) {
            MpEntry entry = new MpEntry();
            entry.id = e.product.code;
            entry.product = e.product;
            entry.quantity = e.quantity;
            entry.method = "pickup";
            entry.substitutionAllowed = e.substitutionAllowed;
            entry.substitutionComment = e.substitutionComment;
            cart.entries.put(entry.id, entry);
        }
        cart.vouchers.addAll(placed.vouchers);
        return cart;
    }

    /** A detached copy for dry runs: the same contents, nothing reserved or stored. */
    private static MpCart copy(MpCart cart) {
        MpCart copy = new MpCart();
        copy.id = cart.id;
        copy.bannerId = cart.bannerId;
        copy.pcid = cart.pcid;
        copy.paymentToken = cart.paymentToken;
        copy.pickupComment = cart.pickupComment;
        copy.bringOwnBags = cart.bringOwnBags;
        copy.allowOnShelf = cart.allowOnShelf;
        copy.modified = cart.modified;
        for (MpEntry e : cart.entries.values()) {
            MpEntry entry = new MpEntry();
            entry.id = e.id;
            entry.product = e.product;
            entry.quantity = e.quantity;
            entry.method = e.method;
            entry.substitutionAllowed = e.substitutionAllowed;
            entry.substitutionComment = e.substitutionComment;
            entry.created = e.created;
            copy.entries.put(entry.id, entry);
        }
        copy.vouchers.addAll(cart.vouchers);
        copy.store = cart.store;
        copy.slot = cart.slot;
        copy.courierStore = cart.courierStore;
        copy.courierSlot = cart.courierSlot;
        copy.courierAddress = cart.courierAddress;
        copy.shippingAddress = cart.shippingAddress;
        copy.shippingOptions.putAll(cart.shippingOptions);
        return copy;
    }

    /**
     * The customer has one cart: what the grocery cart routes put in it (the product tiles) counts
     * in a dry run too, as pickup entries the copy does not hold yet.
     */
    private MpCart withGroceryEntries(MpCart copy, Customer customer) {
        BackendData.Cart grocery = customer.cartId == null ? null : data.carts.get(customer.cartId);
        if (grocery == null) return copy;
        for (BackendData.Entry e : grocery.entries.values()) {
            if (e.quantity <= 0 || copy.entries.containsKey(e.product.code)) continue;
            MpEntry entry = new MpEntry();
            entry.id = e.product.code;
            entry.product = e.product;
            entry.quantity = e.quantity;
            entry.method = "pickup";
            entry.substitutionAllowed = e.substitutionAllowed;
            entry.substitutionComment = e.substitutionComment;
            copy.entries.put(entry.id, entry);
        }
        return copy;
    }

    /**
     * Applies a sync request section by section; a section that cannot be applied is reported in
     * errors and the rest still applies. A booking of the stored cart, not of a dry run's copy,
     * books the customer's grocery cart too, which reserves the slot.
     */
    private JsonObject sync(MpCart cart, JsonObject request, boolean dryRun) {
        JsonArray errors = new JsonArray();
        if (request.has("entries") && request.get("entries").isJsonObject()) {
            for (Map.Entry<String, JsonElement> item : request.getAsJsonObject("entries").entrySet()) {
                JsonObject change = item.getValue().getAsJsonObject();
                String method = GroceryRoutes.string(change, "fulfillmentMethod");
                int quantity = change.has("quantity") ? change.get("quantity").getAsInt() : 0;
                Product product = entryProduct(item.getKey(), method);
                if (product == null) {
                    errors.add(error(PRODUCT_NOT_FOUND, "no product " + item.getKey(), item.getKey()));
                } else if (quantity < 0) {
                    errors.add(error(ITEM_INVALID, "quantity must not be negative", item.getKey()));
                } else if (quantity == 0) {
                    if (!dryRun && !"delivery".equals(method)) groceryLine(cart.pcid, product, 0, change);
                    cart.entries.remove(item.getKey());
                } else if (cart.store != null && "pickup".equals(method) && cart.store.unavailableProducts.contains(product.code)) {
                    errors.add(error(ITEM_OUT_OF_STOCK, product.name + " is not carried at " + cart.store.name, item.getKey()));
                } else {
                    if (!dryRun && !"delivery".equals(method)) {
                        try {
                            groceryLine(cart.pcid, product, quantity, change);
                        } catch (HttpError refused) {
                            errors.add(error(ITEM_INVALID, refused.getMessage(), item.getKey()));
                            continue;
                        }
                    }
                    MpEntry entry = cart.entries.get(item.getKey());
                    if (entry == null) {
                        entry = new MpEntry();
                        entry.id = item.getKey();
                        entry.product = product;
                        cart.entries.put(entry.id, entry);
                    }
                    entry.quantity = quantity;
                    entry.method = method;
                    if (change.has("substitutionAllowed") && !change.get("substitutionAllowed").isJsonNull()) {
                        entry.substitutionAllowed = change.get("substitutionAllowed").getAsBoolean();
                    }
                    if (GroceryRoutes.string(change, "substitutionComment") != null) entry.substitutionComment = GroceryRoutes.string(change, "substitutionComment");
                }
            }
        }
        if (request.has("booking") && request.get("booking").isJsonObject()) {
            JsonObject booking = request.getAsJsonObject("booking");
            try {
                Store store = data.store(GroceryRoutes.string(booking, "pickupLocationId"));
                Slot slot = null;
                String start = GroceryRoutes.string(booking, "pickupStartTime");
                if (start != null) {
                    Date at = parse(start);
                    for (Slot candidate : data.slots(store)) {
                        if (candidate.start.toInstant().toEpochMilli() == at.getTime()) slot = candidate;
                    }
                    if (slot == null) throw new HttpError(400, PICKUP_LOCATION_UPDATE_ERROR, "no timeslot at " + start);
                    if (slot != cart.slot && !slot.available(data.now())) {
                        throw new HttpError(409, PICKUP_LOCATION_UPDATE_ERROR, "the timeslot is no longer available");
                    }
                }
                // the customer's grocery cart (the drawer, the cart screen and its badge) moves too and holds the slot
                if (!dryRun) bookGroceryCart(cart.pcid, store, slot);
                cart.store = store;
                cart.slot = slot;
            } catch (HttpError e) {
                errors.add(error(PICKUP_LOCATION_UPDATE_ERROR, e.getMessage(), "booking"));
            }
        }
        if (request.has("delivery") && request.get("delivery").isJsonObject()) {
            JsonObject delivery = request.getAsJsonObject("delivery");
            if (delivery.has("shippingAddress") && delivery.get("shippingAddress").isJsonObject()) {
                cart.shippingAddress = delivery.getAsJsonObject("shippingAddress");
            }
            if (delivery.has("shippingCarrierOptions") && delivery.get("shippingCarrierOptions").isJsonObject()) {
                for (Map.Entry<String, JsonElement> option : delivery.getAsJsonObject("shippingCarrierOptions").entrySet()) {
                    cart.shippingOptions.put(option.getKey(), option.getValue().getAsString());
                }
            }
        }
        if (request.has("courier") && request.get("courier").isJsonObject()) {
            JsonObject courier = request.getAsJsonObject("courier");
            try {
                Store store = data.store(GroceryRoutes.string(courier, "fulfillmentLocationId"));
                if (!store.delivers) throw new HttpError(400, PICKUP_LOCATION_UPDATE_ERROR, store.name + " does not deliver");
                Slot slot = null;
                String start = GroceryRoutes.string(courier, "startTime");
                if (start != null) {
                    for (Slot candidate : data.slots(store)) {
                        if (candidate.start.toInstant().toEpochMilli() == parse(start).getTime()) slot = candidate;
                    }
                    if (slot == null || slot != cart.courierSlot && !slot.available(data.now())) {
                        throw new HttpError(409, DELIVERY_CAPACITY_EXCEEDED, "no open delivery window at " + start);
                    }
                }
                // the grocery order goes over to delivery: the grocery cart's booking moves to the delivering store,
                // letting the pickup store and its timeslot go
                if (!dryRun) bookGroceryCart(cart.pcid, store, slot);
                cart.courierStore = store;
                cart.courierSlot = slot;
                if (courier.has("deliveryAddress") && courier.get("deliveryAddress").isJsonObject()) cart.courierAddress = courier.getAsJsonObject("deliveryAddress");
                cart.store = null;
                cart.slot = null;
                for (MpEntry e : cart.entries.values()) if ("pickup".equals(e.method)) e.method = "courier";
            } catch (HttpError e) {
                errors.add(error(((JsonObject) e.body).get("error").getAsString(), e.getMessage(), "courier"));
            }
        }
        if (request.has("pickupInstructions") && request.get("pickupInstructions").isJsonObject()) {
            JsonObject instructions = request.getAsJsonObject("pickupInstructions");
            if (instructions.has("bringOwnBags") && !instructions.get("bringOwnBags").isJsonNull()) cart.bringOwnBags = instructions.get("bringOwnBags").getAsBoolean();
            if (instructions.has("allowItemOnTopOrBottomShelf") && !instructions.get("allowItemOnTopOrBottomShelf").isJsonNull()) {
                cart.allowOnShelf = instructions.get("allowItemOnTopOrBottomShelf").getAsBoolean();
            }
            if (GroceryRoutes.string(instructions, "comment") != null) cart.pickupComment = GroceryRoutes.string(instructions, "comment");
        }
        if (GroceryRoutes.string(request, "paymentToken") != null) cart.paymentToken = GroceryRoutes.string(request, "paymentToken");
        String voucher = GroceryRoutes.string(request, "voucher");
        if (voucher != null) {
            JsonObject found = data.voucherCodes.get(voucher.trim().toUpperCase(Locale.ROOT));
            if (found == null) errors.add(error(ITEM_INVALID, "unknown voucher " + voucher, "voucher"));
            else if (!cart.vouchers.contains(found)) cart.vouchers.add(found);
        }
        String release = GroceryRoutes.string(request, "releaseVoucher");
        if (release != null) cart.vouchers.removeIf(v -> v.get("code").getAsString().equalsIgnoreCase(release.trim()));
        if (!dryRun) {
            cart.modified = new Date();
            cart.calculated = false;
        }
        JsonObject o = new JsonObject();
        o.add("cart", cart(cart));
        o.add("errors", errors);
        return o;
    }

    /**
     * A time booked through the grocery booking route (the app's timeslot screen, which then reads
     * this cart): the customer's open carts take it, as the delivery window where the grocery order
     * is delivered from that store, else as the pickup booking. The grocery cart's booking holds the
     * slot's one reservation for all the customer's carts.
     */
    void book(String pcid, Store store, Slot slot) {
        for (MpCart cart : carts.values()) {
            if (!cart.pcid.equals(pcid) || !"OPEN".equals(cart.status)) continue;
            if (cart.courierStore == store) {
                cart.courierSlot = slot;
            } else if (cart.courierStore == null) {
                cart.store = store;
                cart.slot = slot;
            }
            cart.modified = new Date();
        }
    }

    /**
     * Books the customer's open grocery cart (made if they have none) at the store and slot: the
     * one booking that holds the slot's reservation for all their carts. A placed order's cart
     * stays as it is.
     */
    private void bookGroceryCart(String pcid, Store store, Slot slot) {
        for (Customer customer : data.customers.values()) {
            if (!customer.pcid.equals(pcid)) continue;
            BackendData.Cart grocery = customer.cartId == null ? null : data.carts.get(customer.cartId);
            if (grocery == null) grocery = data.newCart(customer);
            if ("OPEN".equals(grocery.status)) data.book(grocery, store.id, slot == null ? null : BackendData.iso(slot.start));
        }
    }

    /**
     * A product that the grocery cart routes (the product tiles) changed: the customer has one cart, so their open
     * carts here hold it too, for pickup (or courier, where the grocery order is delivered) at the grocery quantity.
     */
    void groceryEntry(String pcid, BackendData.Cart grocery, Product product) {
        BackendData.Entry changed = grocery.entries.get(product.code);
        for (MpCart cart : carts.values()) {
            if (!cart.pcid.equals(pcid) || !"OPEN".equals(cart.status)) continue;
            MpEntry entry = cart.entries.get(product.code);
            if (changed == null) {
                cart.entries.remove(product.code);
            } else {
                if (entry == null) {
                    entry = new MpEntry();
                    entry.id = product.code;
                    entry.product = product;
                    entry.method = cart.courierStore != null ? "courier" : "pickup";
                    cart.entries.put(entry.id, entry);
                }
                entry.quantity = changed.quantity;
                if (changed.substitutionAllowed != null) {
                    entry.substitutionAllowed = changed.substitutionAllowed;
                    entry.substitutionComment = changed.substitutionComment;
                }
            }
            cart.modified = new Date();
        }
    }

    /**
     * A grocery line (pickup, or courier where the grocery order is delivered) changed through these routes: the
     * customer has one cart, so their grocery cart (the tiles, the badge and the cart screen read it) takes the
     * quantity and the instruction too, and their other open carts follow it.
     */
    private void groceryLine(String pcid, Product product, int quantity, JsonObject change) {
        for (Customer customer : data.customers.values()) {
            if (!customer.pcid.equals(pcid)) continue;
            BackendData.Cart grocery = customer.cartId == null ? null : data.carts.get(customer.cartId);
            if (grocery == null) grocery = data.newCart(customer);
            data.setEntry(grocery, product.code, quantity, null);
            BackendData.Entry line = grocery.entries.get(product.code);
            if (line != null && change.has("substitutionAllowed") && !change.get("substitutionAllowed").isJsonNull()) {
                line.substitutionAllowed = change.get("substitutionAllowed").getAsBoolean();
            }
            if (line != null && GroceryRoutes.string(change, "substitutionComment") != null) line.substitutionComment = GroceryRoutes.string(change, "substitutionComment");
            groceryEntry(pcid, grocery, product);
        }
    }

    /** The product an entry id names: a product code for pickup, an offer id for delivery. */
    private Product entryProduct(String id, String method) {
        String code = !"pickup".equals(method) && id.startsWith("O-") ? id.substring(2) : id;
        return data.products.get(code);
    }

    /**
     * Checks the cart before payment: pickup entries the booked store does not carry are removed
     * and named in removedEntries; missing bookings or shipping addresses are errors. Any finding
     * answers 400 with the same body, as the app reads it from the error.
     */
    private Object createCheckout(MpCart cart) {
        JsonObject removed = new JsonObject();
        JsonArray errors = new JsonArray();
        if (cart.entries.isEmpty()) errors.add(error(CART_EMPTY, "the cart is empty", "entries"));
        boolean pickup = false;
        boolean delivery = false;
        for (MpEntry e : new ArrayList<>(cart.entries.values())) {
            if ("pickup".equals(e.method)) {
                pickup = true;
                if (cart.store != null && cart.store.unavailableProducts.contains(e.product.code)) {
                    cart.entries.remove(e.id);
                    removed.addProperty(e.id, e.method);
                }
            } else {
                delivery = true;
            }
        }
        if (pickup && (cart.store == null || cart.slot == null)) errors.add(error(PICKUP_LOCATION_UPDATE_ERROR, "book a pickup timeslot first", "booking"));
        if (delivery && cart.shippingAddress == null) errors.add(error(SHIPPING_ADDRESS_NOT_FOUND, "add a shipping address first", "delivery"));
        if (removed.size() > 0) cart.modified = new Date();
        cart.calculated = removed.size() == 0 && errors.size() == 0;
        JsonObject o = new JsonObject();
        o.add("cart", cart(cart));
        o.add("removedEntries", removed);
        o.add("errors", errors);
        if (removed.size() > 0 || errors.size() > 0) return new BackendServer.Raw(400, "application/json", BackendServer.GSON.toJson(o));
        return o;
    }

    /**
     * Places the cart's orders: each order (see orderKey) is placed with its own number. A
     * group that cannot be placed (pickup without a slot still ahead, grocery below the minimum,
     * delivery without an address) is skipped with its error; the cart is closed once any order
     * is placed.
     */
    private JsonObject completeCheckout(MpCart cart) {
        if (cart.paymentToken == null || cart.paymentToken.isEmpty()) throw new HttpError(400, "0039", "no payment method on the cart");
        JsonArray successful = new JsonArray();
        JsonArray skipped = new JsonArray();
        int pickupCount = 0;
        int deliveryCount = 0;
        for (String key : orderKeys(cart)) {
            // a booking alone (a pickup order with no item in it) has nothing to place
            if (cart.entries.values().stream().noneMatch(e -> orderKey(e).equals(key))) continue;
            String method = method(key);
            String problem = null;
            if ("pickup".equals(method)) {
                if (cart.slot == null || !cart.slot.start.isAfter(data.now())) problem = "book a pickup timeslot still ahead";
                else if (subTotal(cart, method).compareTo(data.minCartValue) < 0) {
                    problem = "grocery orders start at $" + data.minCartValue.setScale(2, RoundingMode.HALF_UP);
                }
            } else if (cart.shippingAddress == null) {
                problem = "add a shipping address first";
            }
            JsonObject placed = new JsonObject();
            placed.addProperty("internalOrderId", cart.id + "-" + key);
            placed.addProperty("fulfillmentType", method);
            if (problem != null) {
                placed.add("orderId", null);
                placed.add("error", error("pickup".equals(method) ? PICKUP_LOCATION_UPDATE_ERROR : SHIPPING_ADDRESS_NOT_FOUND, problem, method));
                skipped.add(placed);
            } else {
                String orderId = String.valueOf(++orderSequence);
                cart.placedOrderIds.put(key, orderId);
                placed.addProperty("orderId", orderId);
                placed.add("error", null);
                successful.add(placed);
                if ("pickup".equals(method)) pickupCount++;
                else deliveryCount++;
            }
        }
        if (successful.size() > 0) {
            cart.status = "SUBMITTED";
            cart.modified = new Date();
        }
        JsonObject o = new JsonObject();
        o.addProperty("cartId", cart.id);
        o.add("successful", successful);
        o.addProperty("pickupPlacedOrderCount", pickupCount);
        o.addProperty("deliveryPlacedOrderCount", deliveryCount);
        o.add("skipped", skipped);
        return o;
    }

    private static Set<String> orderKeys(MpCart cart) {
        Set<String> keys = new LinkedHashSet<>();
        // the pickup order holds the booking, so a chosen store makes one before any item is in it
        if (cart.store != null) keys.add("pickup");
        if (cart.courierStore != null) keys.add("courier");
        for (MpEntry e : cart.entries.values()) keys.add(orderKey(e));
        return keys;
    }

    /**
     * The order an entry is in, which its internalOrderId ends with: one for pickup and one for courier, and for
     * shipped entries one per seller (the product's brand, the offers' sellerName), as the app keeps them.
     */
    private static String orderKey(MpEntry e) {
        return "delivery".equals(e.method) ? "delivery-" + e.product.brand.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") : e.method;
    }

    private static String method(String orderKey) {
        return orderKey.startsWith("delivery") ? "delivery" : orderKey;
    }

    private static BigDecimal subTotal(MpCart cart, String method) {
        BigDecimal total = BigDecimal.ZERO;
        for (MpEntry e : cart.entries.values()) {
            if (e.method.equals(method)) total = total.add(e.product.sellingPrice().multiply(BigDecimal.valueOf(e.quantity)));
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    /** The cart in the app's CartResponse shape, with one order per fulfilment method (and seller, for shipped items). */
    private JsonObject cart(MpCart cart) {
        JsonArray orders = new JsonArray();
        // the orders add up by state: the placed ones as the cart's live orders, the others (a live order's
        // shipped items too) as its open ones
        Map<String, BigDecimal[]> sumsByState = new LinkedHashMap<>();
        sumsByState.put("OPEN".equals(cart.status) ? "open" : "live", java.util.Collections.nCopies(6, BigDecimal.ZERO).toArray(new BigDecimal[0]));
        // a cart booked at a store shows its pickup order (the booking) before it has pickup items
        Set<String> orderKeys = new LinkedHashSet<>();
        if (cart.store != null) orderKeys.add("pickup");
        orderKeys.addAll(orderKeys(cart));
        for (String key : orderKeys) {
            JsonObject order = order(cart, key);
            orders.add(order);
            BigDecimal[] sums = sumsByState.computeIfAbsent(cart.placedOrderIds.containsKey(key) ? "live" : "open",
                    state -> java.util.Collections.nCopies(6, BigDecimal.ZERO).toArray(new BigDecimal[0]));
            JsonObject totals = order.getAsJsonObject("totals");
            String[] keys = {"subTotal", "totalDiscounts", "totalPrice", "totalTax", "totalShippingFee", "totalPickupFee"};
            for (int i = 0; i < keys.length; i++) sums[i] = sums[i].add(totals.get(keys[i]).getAsBigDecimal());
        }
        JsonObject aggregations = new JsonObject();
        sumsByState.forEach((state, sums) -> {
            JsonObject aggregate = new JsonObject();
            aggregate.addProperty("subTotal", sums[0]);
            aggregate.addProperty("totalDiscounts", sums[1]);
            aggregate.addProperty("totalPrice", sums[2]);
            aggregate.addProperty("totalTax", sums[3]);
            aggregate.addProperty("totalShippingFee", sums[4]);
            aggregate.addProperty("totalPickupFee", sums[5]);
            aggregate.addProperty("totalLoyaltyPoints", sums[2].setScale(0, RoundingMode.DOWN).multiply(BigDecimal.TEN));
            aggregate.addProperty("additionalFees", BigDecimal.ZERO);
            aggregate.addProperty("totalCourierFee", BigDecimal.ZERO);
            JsonObject aggregation = new JsonObject();
            aggregation.add("totals", aggregate);
            aggregations.add(state, aggregation);
        });
        Customer customer = null;
        for (Customer c : data.customers.values()) if (c.pcid.equals(cart.pcid)) customer = c;
        JsonObject owner = new JsonObject();
        owner.addProperty("pcid", cart.pcid);
        owner.addProperty("name", customer == null ? null : customer.firstName + " " + customer.lastName);
        owner.addProperty("email", customer == null ? null : customer.email);
        JsonObject o = new JsonObject();
        o.addProperty("id", cart.id);
        o.addProperty("modifiedTime", format(cart.modified));
        o.addProperty("status", cart.status);
        o.addProperty("bannerId", cart.bannerId);
        o.add("customer", owner);
        o.add("orders", orders);
        o.addProperty("minCartValue", data.minCartValue);
        o.add("orderAggregations", aggregations);
        return o;
    }

    private JsonObject order(MpCart cart, String key) {
        boolean pickup = "pickup".equals(key);
        JsonArray entries = new JsonArray();
        BigDecimal subTotal = BigDecimal.ZERO;
        BigDecimal regular = BigDecimal.ZERO;
        for (MpEntry e : cart.entries.values()) {
            if (!orderKey(e).equals(key)) continue;
            BigDecimal quantity = BigDecimal.valueOf(e.quantity);
            BigDecimal sale = e.product.sellingPrice().multiply(quantity).setScale(2, RoundingMode.HALF_UP);
            BigDecimal full = e.product.price.multiply(quantity).setScale(2, RoundingMode.HALF_UP);
            subTotal = subTotal.add(sale);
            regular = regular.add(full);
            entries.add(entry(e, sale, full));
        }
        BigDecimal voucherOff = BigDecimal.ZERO;
        if (pickup) {
            for (JsonObject voucher : cart.vouchers) {
                if (subTotal.compareTo(voucher.get("minimumSubtotal").getAsBigDecimal()) >= 0) voucherOff = voucherOff.add(voucher.get("amountOff").getAsBigDecimal());
            }
            if (voucherOff.compareTo(subTotal) > 0) voucherOff = subTotal;
        }
        boolean courier = "courier".equals(key);
        BigDecimal pickupFee = pickup && cart.slot != null ? cart.store.slotCharge : BigDecimal.ZERO;
        BigDecimal courierFee = courier && cart.courierSlot != null ? cart.courierStore.slotCharge : BigDecimal.ZERO;
        BigDecimal shippingFee = BigDecimal.ZERO;
        String shippingOption = cart.shippingOptions.getOrDefault(cart.id + "-" + key, "standard");
        // the cart's shipping is one charge, on its first shipped order at the option chosen for it
        if (key.equals(orderKeys(cart).stream().filter(k -> k.startsWith("delivery")).findFirst().orElse(null))) {
            shippingFee = "expedited".equals(shippingOption) ? new BigDecimal("19.99")
                    : subTotal(cart, "delivery").compareTo(FREE_SHIPPING_FROM) >= 0 ? BigDecimal.ZERO : new BigDecimal("9.99");
        }
        BigDecimal taxable = subTotal.subtract(voucherOff).add(pickupFee).add(courierFee).add(shippingFee);
        BigDecimal tax = taxable.multiply(data.taxRate).setScale(2, RoundingMode.HALF_UP);
        JsonObject totals = new JsonObject();
        totals.addProperty("totalPrice", taxable.add(tax).setScale(2, RoundingMode.HALF_UP));
        totals.addProperty("totalTax", tax);
        totals.addProperty("subTotal", subTotal.setScale(2, RoundingMode.HALF_UP));
        totals.addProperty("totalDiscounts", regular.subtract(subTotal).add(voucherOff).setScale(2, RoundingMode.HALF_UP));
        totals.addProperty("totalShippingFee", shippingFee);
        totals.addProperty("totalPickupFee", pickupFee);
        totals.addProperty("totalCourierFee", courierFee);
        JsonObject fulfillment = new JsonObject();
        fulfillment.addProperty("type", method(key));
        if (pickup && cart.store != null) {
            JsonObject location = new JsonObject();
            location.addProperty("id", cart.store.id);
            location.addProperty("name", cart.store.name);
            location.add("baggingOptions", new JsonArray());
            location.addProperty("orderContactNumber", cart.store.phone);
            JsonObject booking = new JsonObject();
            booking.addProperty("id", cart.id + "-booking");
            booking.addProperty("pickupStartTime", cart.slot == null ? null : format(Date.from(cart.slot.start.toInstant())));
            booking.addProperty("pickupEndTime", cart.slot == null ? null : format(Date.from(cart.slot.end.toInstant())));
            booking.addProperty("charge", pickupFee);
            booking.add("pickupLocation", location);
            booking.addProperty("slotType", "STANDARD");
            booking.addProperty("cutOffDate", cart.slot == null ? null : format(Date.from(cart.slot.start.minusHours(24).toInstant())));
            fulfillment.add("pickupBooking", booking);
        }
        if (pickup) {
            JsonObject instructions = new JsonObject();
            instructions.addProperty("bringOwnBags", cart.bringOwnBags);
            instructions.addProperty("comment", cart.pickupComment);
            instructions.addProperty("allowItemOnTopOrBottomShelf", cart.allowOnShelf);
            fulfillment.add("pickupInstructions", instructions);
        } else if (courier) {
            JsonObject window = new JsonObject();
            window.addProperty("startTime", cart.courierSlot == null ? null : format(Date.from(cart.courierSlot.start.toInstant())));
            window.addProperty("endTime", cart.courierSlot == null ? null : format(Date.from(cart.courierSlot.end.toInstant())));
            window.addProperty("cutOffDate", cart.courierSlot == null ? null : format(Date.from(cart.courierSlot.start.minusHours(24).toInstant())));
            JsonObject details = new JsonObject();
            details.add("deliveryAddress", cart.courierAddress);
            details.addProperty("courierFee", courierFee);
            details.addProperty("fulfillmentLocationId", cart.courierStore.id);
            details.add("timeWindow", window);
            details.addProperty("maxItemsAllowed", data.site.get("maxItemsAllowed").getAsInt());
            fulfillment.add("courier", details);
        } else {
            JsonObject delivery = new JsonObject();
            delivery.add("shippingAddress", cart.shippingAddress);
            delivery.addProperty("shippingCarrierOption", shippingOption);
            delivery.addProperty("shippingCost", shippingFee);
            delivery.addProperty("estimatedDeliveryTime", "expedited".equals(shippingOption) ? "2-3 business days" : "5-7 business days");
            fulfillment.add("delivery", delivery);
        }
        JsonArray vouchers = new JsonArray();
        if (pickup) {
            for (JsonObject voucher : cart.vouchers) {
                boolean applies = subTotal.compareTo(voucher.get("minimumSubtotal").getAsBigDecimal()) >= 0;
                JsonObject v = new JsonObject();
                v.addProperty("id", voucher.get("code").getAsString());
                v.addProperty("appliedDiscount", applies ? voucher.get("amountOff").getAsBigDecimal() : BigDecimal.ZERO);
                v.addProperty("code", voucher.get("code").getAsString());
                v.addProperty("name", voucher.get("code").getAsString());
                v.addProperty("description", voucher.get("description").getAsString());
                vouchers.add(v);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("internalOrderId", cart.id + "-" + key);
        o.addProperty("orderId", cart.placedOrderIds.get(key));
        o.addProperty("status", cart.placedOrderIds.containsKey(key) ? "SUBMITTED" : cart.calculated && "delivery".equals(method(key)) ? "CALCULATED" : "OPEN");
        // the app shows a shipped order's vendorId as its seller's name ("Sold & shipped by ..."), as the cart names it
        o.addProperty("vendorId", pickup ? cart.bannerId : cart.entries.values().stream().filter(e -> orderKey(e).equals(key)).map(e -> e.product.brand).findFirst().orElse("S-1"));
        o.add("entries", entries);
        o.add("totals", totals);
        o.add("taxEntries", new JsonArray());
        o.add("fulfillment", fulfillment);
        o.add("vouchers", vouchers);
        o.addProperty("loyaltyPoints", subTotal.setScale(0, RoundingMode.DOWN).intValue() * 10);
        o.addProperty("modifiedTime", format(cart.modified));
        if (cart.paymentToken != null) {
            JsonObject payment = new JsonObject();
            payment.addProperty("paymentToken", cart.paymentToken);
            o.add("payment", payment);
        }
        return o;
    }

    private JsonObject entry(MpEntry e, BigDecimal sale, BigDecimal full) {
        Product p = e.product;
        Category category = data.categories.get(p.category);
        JsonObject product = new JsonObject();
        product.addProperty("id", p.code);
        product.addProperty("name", p.name);
        product.addProperty("description", p.description);
        product.addProperty("baseUnit", p.unit);
        product.addProperty("brand", p.brand);
        product.addProperty("primaryImage", data.imageBase + p.code + ".png");
        product.addProperty("weighted", p.weighted);
        product.addProperty("sizeLabel", p.packageSize);
        product.addProperty("aisleCategoryCode", p.category);
        product.addProperty("aisleName", category == null ? "" : category.name);
        JsonArray methods = new JsonArray();
        methods.add(e.method);
        JsonObject vendor = new JsonObject();
        vendor.addProperty("id", "pickup".equals(e.method) ? null : "S-1");
        vendor.addProperty("name", "pickup".equals(e.method) ? null : p.brand);
        JsonObject offer = new JsonObject();
        offer.addProperty("id", e.id);
        offer.addProperty("status", "ACTIVE");
        offer.addProperty("regularPrice", p.price);
        offer.addProperty("wasPrice", p.price);
        offer.addProperty("sellingIncrement", 1);
        offer.addProperty("sellingUnit", p.unit);
        offer.addProperty("sellingType", p.weighted ? "SOLD_BY_EACH_PRICED_BY_WEIGHT" : "SOLD_BY_EACH");
        offer.add("fulfillmentMethods", methods);
        offer.add("promotions", new JsonArray());
        offer.add("vendor", vendor);
        offer.add("product", product);
        offer.addProperty("maxOrderQuantity", 99);
        offer.addProperty("minOrderQuantity", 1);
        JsonObject prices = new JsonObject();
        prices.addProperty("totalRegularPrice", full);
        prices.addProperty("totalSalePrice", sale);
        prices.addProperty("salePrice", p.sellingPrice());
        JsonObject o = new JsonObject();
        o.addProperty("quantity", e.quantity);
        o.addProperty("numberOfItems", e.quantity);
        o.add("offer", offer);
        o.add("prices", prices);
        if (e.substitutionAllowed != null) {
            JsonObject substitution = new JsonObject();
            substitution.addProperty("substitutionAllowed", e.substitutionAllowed);
            substitution.addProperty("comment", e.substitutionComment == null ? "" : e.substitutionComment);
            o.add("substitutionPreference", substitution);
        }
        o.addProperty("creationTime", format(e.created));
        return o;
    }

    private static JsonObject error(String code, String message, String fieldName) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("typeName", null);
        o.addProperty("fieldName", fieldName);
        o.addProperty("timestamp", format(new Date()));
        return o;
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ROOT).format(date);
    }

    private static Date parse(String value) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ROOT);
            format.setLenient(false);
            return format.parse(value);
        } catch (ParseException e) {
            return BackendData.parseDate(value);
        }
    }

    // ---- fulfilment --------------------------------------------------------------------------

    /**
     * The pickup locations serving a delivery address: delivering stores in the address's postal district
     * (the postal code's first letter), those in its forward sortation area (first three
     * characters) first.
     */
    private JsonObject serviceability(JsonObject request) {
        JsonObject address = request.has("deliveryAddress") && request.get("deliveryAddress").isJsonObject() ? request.getAsJsonObject("deliveryAddress") : null;
        String postalCode = address == null ? null : GroceryRoutes.string(address, "postalCode");
        if (postalCode == null || postalCode.trim().isEmpty()) throw new HttpError(400, "MissingField", "deliveryAddress.postalCode is required");
        String code = postalCode.replace(" ", "").toUpperCase(Locale.ROOT);
        List<JsonObject> near = new ArrayList<>();
        List<JsonObject> district = new ArrayList<>();
        for (Store store : data.stores.values()) {
            String storeCode = store.postalCode.replace(" ", "").toUpperCase(Locale.ROOT);
            if (!store.delivers || storeCode.charAt(0) != code.charAt(0)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", store.id);
            o.addProperty("banner", store.bannerId);
            (code.length() >= 3 && storeCode.startsWith(code.substring(0, 3)) ? near : district).add(o);
        }
        near.addAll(district);
        JsonObject o = new JsonObject();
        o.add("pickupLocations", BackendData.array(near));
        return o;
    }

    // ---- product facade --------------------------------------------------------------------

    /**
     * Search or category listing: the term's matches within the category (and below) and the
     * filter, sorted, one page ("pagination.from" is the page number, from 0); stock follows the
     * request's store.
     */
    private JsonObject facadeSearch(JsonObject request) {
        JsonObject filter = request.has("filter") && request.get("filter").isJsonObject() ? request.getAsJsonObject("filter") : new JsonObject();
        Set<String> inCategories = null;
        String categoryId = GroceryRoutes.string(request, "categoryId");
        List<String> categories = strings(filter, "categories");
        if (categoryId != null) categories.add(categoryId);
        if (!categories.isEmpty()) {
            inCategories = new LinkedHashSet<>();
            for (String category : categories) inCategories.addAll(data.categoryAndBelow(category));
        }
        boolean dealsOnly = filter.has("promotionalProductsOnly") && !filter.get("promotionalProductsOnly").isJsonNull()
                && filter.get("promotionalProductsOnly").getAsBoolean();
        List<Product> found = data.search(GroceryRoutes.string(request, "term"), inCategories, dealsOnly);
        List<String> brands = strings(filter, "brand");
        if (!brands.isEmpty()) {
            List<Product> kept = new ArrayList<>();
            for (Product p : found) {
                for (String brand : brands) if (brand.equalsIgnoreCase(p.brand)) kept.add(p);
            }
            found = kept;
        }
        JsonObject sort = request.has("sort") && request.get("sort").isJsonObject() ? request.getAsJsonObject("sort") : new JsonObject();
        String selectedSort = null;
        for (String field : new String[]{"price", "name", "title"}) {
            String direction = GroceryRoutes.string(sort, field);
            if (direction != null) selectedSort = ("price".equals(field) ? "price" : "name") + "-" + direction.toLowerCase(Locale.ROOT);
        }
        BackendData.sort(found, selectedSort);
        JsonObject pagination = request.has("pagination") && request.get("pagination").isJsonObject() ? request.getAsJsonObject("pagination") : new JsonObject();
        int page = pagination.has("from") && !pagination.get("from").isJsonNull() ? Math.max(0, pagination.get("from").getAsInt()) : 0;
        int size = pagination.has("size") && !pagination.get("size").isJsonNull() ? Math.max(1, pagination.get("size").getAsInt()) : 20;
        Store store = data.stores.get(GroceryRoutes.string(request, "storeId"));
        JsonArray results = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) results.add(result(found.get(i), store));
        JsonObject responsePagination = new JsonObject();
        responsePagination.addProperty("pageNumber", page);
        responsePagination.addProperty("pageSize", size);
        responsePagination.addProperty("totalResults", found.size());
        JsonArray sorts = new JsonArray();
        for (String[] option : new String[][]{{"price-asc", "Price (low to high)"}, {"price-desc", "Price (high to low)"}, {"name-asc", "Name (A-Z)"}, {"name-desc", "Name (Z-A)"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("code", option[0]);
            o.addProperty("name", option[1]);
            o.addProperty("selected", option[0].equals(selectedSort));
            sorts.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("query", GroceryRoutes.string(request, "term"));
        o.addProperty("requestId", UUID.randomUUID().toString());
        o.add("correctedQuery", null);
        o.add("results", results);
        o.add("pagination", responsePagination);
        o.add("sorts", sorts);
        o.add("filterGroups", new JsonArray());
        o.add("breadcrumbs", new JsonArray());
        return o;
    }

    private static List<String> strings(JsonObject o, String name) {
        List<String> values = new ArrayList<>();
        if (o.has(name) && o.get(name).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(name)) values.add(e.getAsString());
        }
        return values;
    }

    private JsonObject result(Product p, Store store) {
        JsonObject image = new JsonObject();
        for (String size : new String[]{"smallUrl", "mediumUrl", "largeUrl", "smallRetinaUrl", "mediumRetinaUrl", "largeRetinaUrl"}) {
            image.addProperty(size, data.imageBase + p.code + ".png");
        }
        JsonArray images = new JsonArray();
        images.add(image);
        JsonObject price = new JsonObject();
        price.addProperty("value", p.sellingPrice());
        price.addProperty("unit", p.unit);
        price.addProperty("quantity", 1);
        JsonObject prices = new JsonObject();
        prices.add("price", price);
        if (p.dealPrice != null) {
            JsonObject was = new JsonObject();
            was.addProperty("value", p.price);
            was.addProperty("unit", p.unit);
            was.addProperty("quantity", 1);
            prices.add("wasPrice", was);
        }
        prices.add("comparisonPrices", new JsonArray());
        JsonObject units = new JsonObject();
        units.addProperty("type", p.weighted ? "SOLD_BY_EACH_PRICED_BY_WEIGHT" : "SOLD_BY_EACH");
        units.addProperty("unit", p.unit);
        units.addProperty("interval", 1);
        units.addProperty("minOrderQuantity", 1);
        units.addProperty("maxOrderQuantity", 99);
        units.addProperty("weighted", p.weighted);
        JsonObject badges = new JsonObject();
        if (p.dealPrice != null) {
            JsonObject deal = new JsonObject();
            deal.addProperty("type", "SALE");
            deal.addProperty("text", "SAVE $" + p.price.subtract(p.dealPrice).setScale(2, RoundingMode.HALF_UP));
            deal.addProperty("expiryDate", p.dealEnds > 0 ? format(new Date(p.dealEnds)) : null);
            badges.add("dealBadge", deal);
        }
        Category category = data.categories.get(p.category);
        JsonArray breadcrumbs = new JsonArray();
        if (category != null) {
            JsonObject crumb = new JsonObject();
            crumb.addProperty("categoryCode", category.code);
            crumb.addProperty("name", category.name);
            crumb.addProperty("url", "/c/" + category.code);
            breadcrumbs.add(crumb);
        }
        JsonArray upcs = new JsonArray();
        if (p.upc != null) upcs.add(p.upc);
        boolean carried = store == null || !store.unavailableProducts.contains(p.code);
        JsonObject o = new JsonObject();
        o.addProperty("code", p.code);
        o.addProperty("name", p.name);
        o.addProperty("description", p.description);
        o.addProperty("brand", p.brand);
        o.addProperty("link", "/p/" + p.code);
        o.add("imageAssets", images);
        o.addProperty("packageSize", p.packageSize);
        o.addProperty("shoppable", carried);
        o.add("prices", prices);
        o.add("pricingUnits", units);
        o.add("badges", badges);
        o.add("breadcrumbs", breadcrumbs);
        o.add("averageWeight", null);
        o.addProperty("stockStatus", carried ? "OK" : "OUT_OF_STOCK");
        o.add("upcs", upcs);
        o.addProperty("articleNumber", p.code);
        o.add("ingredients", null);
        o.add("promotions", new JsonArray());
        o.add("nutritionFacts", new JsonArray());
        return o;
    }
}
