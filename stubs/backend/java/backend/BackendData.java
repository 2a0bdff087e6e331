/*
 * Stands in for the app's backend: the in-memory state of the local stand-in (catalogue, stores
 * and their timeslots, customers, carts, bookings, orders, shopping lists, loyalty offers and
 * issued tokens), loaded at start from backend-data.json, with the rules the endpoints apply.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.stream.Collectors;

public final class BackendData {

    static final String DATA_FILE = "backend-data.json";
    static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    static final class Product {
        String code, name, brand, category, unit, packageSize, upc, description;
        boolean weighted;
        BigDecimal price;
        BigDecimal dealPrice;
        long dealEnds;
        /** The nutrition panel as the product details answer carries it, or null. */
        JsonObject nutrition;
        /** A marketplace product's specifications (name and value each), or null. */
        JsonArray specifications;

        /** The price a shopper pays per unit now: the deal price while a deal runs. */
        BigDecimal sellingPrice() {
            return dealPrice != null ? dealPrice : price;
        }
    }

    static final class Category {
        String code, name, parent;
        final List<Category> children = new ArrayList<>();
    }

    static final class Store {
        String id, storeId, name, bannerId, bannerName, line1, town, region, postalCode, timeZone, phone, opens, closes;
        double lat, lng;
        boolean scanAndGo;
        List<Integer> slotStartHours = new ArrayList<>();
        int slotLengthHours, slotCapacity, daysAhead;
        BigDecimal slotCharge;
        Set<String> unavailableProducts = new LinkedHashSet<>();
        /** Whether the store also delivers to addresses in its postal district. */
        boolean delivers;
        /** The items a pickup there holds at most (its lockers' space), or null where there is no limit. */
        Integer maxItems;
    }

    /** One pickup window of a store on one day. */
    static final class Slot {
        Store store;
        ZonedDateTime start, end;
        int reserved;

        /** The time after which a booking here can no longer change: a day before pickup. */
        ZonedDateTime cutOff() {
            return start.minusHours(24);
        }

        /** Bookable while it has room and its cut-off is still ahead (an order in it can be edited or cancelled until then). */
        boolean available(ZonedDateTime now) {
            return reserved < store.slotCapacity && cutOff().isAfter(now);
        }
    }

    static final class Customer {
        String id, pcid, email, password, firstName, lastName, phoneNumber, postalCode, language, preferredStore;
        int pointsBalance;
        String cartId;
        final Map<String, String> offerStatus = new HashMap<>();
        final Set<String> myOffers = new LinkedHashSet<>();
        final List<JsonObject> cards = new ArrayList<>();
        boolean newsAndDeals, emailNotifications = true, textNotifications;
        boolean loyaltyMember = true;
        /** False for a sign-in account the grocery API has no customer for yet (the app's account sync makes one). */
        boolean synced = true;
        String preAuthenticationToken;
    }

    static final class Entry {
        final Product product;
        int quantity;
        Double weight;
        int entryNumber;
        /** The customer's instruction for the picker (substitute or not, a note), null until one is given. */
        Boolean substitutionAllowed;
        String substitutionComment;

        Entry(Product product) {
            this.product = product;
        }

        BigDecimal amount() {
            return product.weighted && weight != null ? BigDecimal.valueOf(weight) : BigDecimal.valueOf(quantity);
        }

        BigDecimal total() {
            return product.sellingPrice().multiply(amount()).setScale(2, RoundingMode.HALF_UP);
        }

        BigDecimal totalWithoutDiscount() {
            return product.price.multiply(amount()).setScale(2, RoundingMode.HALF_UP);
        }
    }

    static final class Booking {
        String bookingId;
        Store store;
        Slot slot;
        Date created, modified;
    }

    static final class Cart {
        String id;
        String customerId;
        String shoppingMode = "CLICK_COLLECT";
        String status = "OPEN";
        String comment;
        /** The number the cart's order will have, given when the cart is made (the app shows it before checkout). */
        String code;
        String orderNumber;
        Date modified = new Date();
        final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();
        final List<JsonObject> vouchers = new ArrayList<>();
        Booking booking;
        /** The saved card the cart pays with. */
        JsonObject paymentInfo;
        int nextEntryNumber;
    }

    static final class Order {
        String number;
        Cart cart;
        Date created;
        String status = "SUBMITTED";
    }

    static final class ShoppingList {
        String id, name, customerId, description;
        boolean defaultList;
        Date created, modified;
        final List<String> productCodes = new ArrayList<>();
    }

    final JsonObject site;
    final BigDecimal taxRate;
    final BigDecimal minCartValue;
    final String imageBase;
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Category> categories = new LinkedHashMap<>();
    final List<Category> topCategories = new ArrayList<>();
    final Map<String, Store> stores = new LinkedHashMap<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, JsonObject> offers = new LinkedHashMap<>();
    final Map<String, JsonObject> voucherCodes = new LinkedHashMap<>();
    final JsonArray news;
    /** The flyer service's publications: valid days from today, size, tile resolutions, items on the page. */
    final JsonArray flyers;
    final List<JsonObject> feedback = new ArrayList<>();
    final Set<String> breachedPasswords = new LinkedHashSet<>();
    /** Password reset tokens mailed by "forgot password", mapped to their customer id. */
    final Map<String, String> resetTokens = new HashMap<>();
    private int customerSequence = 1000;
    final Map<String, Cart> carts = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, ShoppingList> lists = new LinkedHashMap<>();
    /** Token issued by sign-in mapped to its customer id ("" for a guest). */
    final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Slot> slots = new HashMap<>();
    private int orderSequence = 100000;
    private int listSequence = 1;

    /** The time the rules go by. */
    ZonedDateTime now() {
        return ZonedDateTime.now();
    }

    private BackendData(JsonObject root) {
        site = root.getAsJsonObject("site");
        taxRate = site.get("taxRate").getAsBigDecimal();
        minCartValue = site.get("minCartValue").getAsBigDecimal();
        imageBase = site.get("imageBase").getAsString();
        news = root.getAsJsonArray("news");
        flyers = root.getAsJsonArray("flyers");
        for (JsonElement e : root.getAsJsonArray("breachedPasswords")) breachedPasswords.add(e.getAsString().toLowerCase(Locale.ROOT));
        for (JsonElement e : root.getAsJsonArray("categories")) {
            topCategories.add(category(e.getAsJsonObject(), null));
        }
        long today = System.currentTimeMillis();
        for (JsonElement e : root.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            Product p = new Product();
            p.code = o.get("code").getAsString();
            p.name = o.get("name").getAsString();
            p.brand = o.get("brand").getAsString();
            p.category = o.get("category").getAsString();
            p.unit = o.get("unit").getAsString();
            p.packageSize = o.get("packageSize").getAsString();
            p.upc = o.get("upc").getAsString();
            p.description = o.get("description").getAsString();
            p.weighted = o.get("weighted").getAsBoolean();
            p.price = o.get("price").getAsBigDecimal();
            if (o.has("dealPrice")) {
                p.dealPrice = o.get("dealPrice").getAsBigDecimal();
                p.dealEnds = today + o.get("dealEndsInDays").getAsLong() * 86_400_000L;
            }
            if (o.has("nutrition")) p.nutrition = o.getAsJsonObject("nutrition");
            if (o.has("specifications")) p.specifications = o.getAsJsonArray("specifications");
            products.put(p.code, p);
        }
        for (JsonElement e : root.getAsJsonArray("stores")) {
            JsonObject o = e.getAsJsonObject();
            Store s = new Store();
            s.id = o.get("id").getAsString();
            s.storeId = o.get("storeId").getAsString();
            s.name = o.get("name").getAsString();
            s.bannerId = o.get("bannerId").getAsString();
            s.bannerName = o.get("bannerName").getAsString();
            s.line1 = o.get("line1").getAsString();
            s.town = o.get("town").getAsString();
            s.region = o.get("region").getAsString();
            s.postalCode = o.get("postalCode").getAsString();
            s.timeZone = o.get("timeZone").getAsString();
            s.phone = o.get("phone").getAsString();
            s.opens = o.get("opens").getAsString();
            s.closes = o.get("closes").getAsString();
            s.lat = o.get("lat").getAsDouble();
            s.lng = o.get("lng").getAsDouble();
            for (JsonElement h : o.getAsJsonArray("slotStartHours")) s.slotStartHours.add(h.getAsInt());
            s.slotLengthHours = o.get("slotLengthHours").getAsInt();
            s.slotCapacity = o.get("slotCapacity").getAsInt();
            s.slotCharge = o.get("slotCharge").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            s.daysAhead = o.get("daysAhead").getAsInt();
            s.scanAndGo = o.has("scanAndGo") && o.get("scanAndGo").getAsBoolean();
            s.delivers = o.has("delivers") && o.get("delivers").getAsBoolean();
            if (o.has("maxItems")) s.maxItems = o.get("maxItems").getAsInt();
            if (o.has("unavailableProducts")) {
                for (JsonElement u : o.getAsJsonArray("unavailableProducts")) s.unavailableProducts.add(u.getAsString());
            }
            stores.put(s.id, s);
        }
        for (JsonElement e : root.getAsJsonArray("customers")) {
            JsonObject o = e.getAsJsonObject();
            Customer c = new Customer();
            c.id = o.get("id").getAsString();
            c.pcid = o.get("pcid").getAsString();
            c.email = o.get("email").getAsString();
            c.password = o.get("password").getAsString();
            c.firstName = o.get("firstName").getAsString();
            c.lastName = o.get("lastName").getAsString();
            c.phoneNumber = o.get("phoneNumber").getAsString();
            c.postalCode = o.get("postalCode").getAsString();
            c.language = o.get("language").getAsString();
            c.pointsBalance = o.get("pointsBalance").getAsInt();
            c.preferredStore = o.get("preferredStore").getAsString();
            if (o.has("loyaltyMember")) c.loyaltyMember = o.get("loyaltyMember").getAsBoolean();
            if (o.has("synced")) c.synced = o.get("synced").getAsBoolean();
            customers.put(c.id, c);
            if (o.has("placedOrder")) placeOrder(c, o.getAsJsonObject("placedOrder"));
            if (o.has("pastOrders")) {
                for (JsonElement past : o.getAsJsonArray("pastOrders")) pastOrder(c, past.getAsJsonObject());
            }
        }
        for (JsonElement e : root.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            offers.put(o.get("id").getAsString(), o);
        }
        for (JsonElement e : root.getAsJsonArray("vouchers")) {
            JsonObject o = e.getAsJsonObject();
            voucherCodes.put(o.get("code").getAsString().toUpperCase(Locale.ROOT), o);
        }
    }

    /** An order the customer picked up at their store the given days ago: product codes and quantities. */
    private void pastOrder(Customer customer, JsonObject o) {
        Store store = stores.get(customer.preferredStore);
        LocalDate day = now().toLocalDate().minusDays(o.get("daysAgo").getAsInt());
        Slot slot = new Slot();
        slot.store = store;
        slot.start = ZonedDateTime.of(day, LocalTime.of(store.slotStartHours.get(0), 0), ZoneId.of(store.timeZone));
        slot.end = slot.start.plusHours(store.slotLengthHours);
        Cart cart = new Cart();
        cart.id = UUID.randomUUID().toString();
        cart.customerId = customer.id;
        cart.status = "COMPLETED";
        for (Map.Entry<String, JsonElement> line : o.getAsJsonObject("products").entrySet()) {
            Entry entry = new Entry(product(line.getKey()));
            entry.quantity = line.getValue().getAsInt();
            entry.entryNumber = cart.nextEntryNumber++;
            cart.entries.put(entry.product.code, entry);
        }
        cart.booking = new Booking();
        cart.booking.bookingId = UUID.randomUUID().toString();
        cart.booking.store = store;
        cart.booking.slot = slot;
        cart.booking.created = cart.booking.modified = cart.modified = Date.from(slot.start.minusDays(2).toInstant());
        Order order = new Order();
        order.number = String.valueOf(++orderSequence);
        order.created = cart.modified;
        order.cart = cart;
        order.status = "COMPLETED";
        cart.orderNumber = order.number;
        orders.put(order.number, order);
    }

    private Category category(JsonObject o, String parent) {
        Category c = new Category();
        c.code = o.get("code").getAsString();
        c.name = o.get("name").getAsString();
        c.parent = parent;
        categories.put(c.code, c);
        if (o.has("children")) {
            for (JsonElement child : o.getAsJsonArray("children")) {
                c.children.add(category(child.getAsJsonObject(), c.code));
            }
        }
        return c;
    }

    /** Loads the data file shipped beside the stand-in (on the classpath). */
    public static BackendData load() {
        InputStream in = BackendData.class.getClassLoader().getResourceAsStream(DATA_FILE);
        if (in == null) throw new IllegalStateException(DATA_FILE + " is not on the classpath");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new BackendData(new JsonParser().parse(reader).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- catalogue -------------------------------------------------------------------------

    Product product(String code) {
        Product p = products.get(code);
        if (p == null) {
            for (Product candidate : products.values()) {
                if (candidate.code.equalsIgnoreCase(code) || candidate.upc.equals(code)
                        || candidate.code.substring(0, candidate.code.indexOf('_')).equals(code)) return candidate;
            }
            throw new BackendServer.HttpError(404, "ProductNotFoundException", "no product " + code);
        }
        return p;
    }

    /** The category and every category under it. */
    Set<String> categoryAndBelow(String code) {
        Set<String> codes = new LinkedHashSet<>();
        Category c = categories.get(code);
        if (c == null) return codes;
        codes.add(c.code);
        for (Category child : c.children) codes.addAll(categoryAndBelow(child.code));
        return codes;
    }

    /**
     * Products whose name, brand, description or category name hold every word of the query
     * (all products for a blank query), within the categories given (any when null).
     */
    List<Product> search(String query, Set<String> inCategories, boolean dealsOnly) {
        String[] words = query == null ? new String[0] : query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Product> found = new ArrayList<>();
        for (Product p : products.values()) {
            if (inCategories != null && !inCategories.contains(p.category)) continue;
            if (dealsOnly && p.dealPrice == null) continue;
            Category c = categories.get(p.category);
            Category parent = c == null || c.parent == null ? null : categories.get(c.parent);
            String text = (p.name + " " + p.brand + " " + p.description + " "
                    + (c == null ? "" : c.name) + " " + (parent == null ? "" : parent.name)).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                if (!word.isEmpty() && !text.contains(word)) {
                    all = false;
                    break;
                }
            }
            if (all) found.add(p);
        }
        return found;
    }

    /** Sorts by the app's sort codes: price-asc, price-desc, name-asc, name-desc; else relevance. */
    static void sort(List<Product> found, String sort) {
        if (sort == null) return;
        Comparator<Product> comparator = null;
        switch (sort.toLowerCase(Locale.ROOT)) {
            case "price-asc":
            case "price_asc":
                comparator = Comparator.comparing(Product::sellingPrice);
                break;
            case "price-desc":
            case "price_desc":
                comparator = Comparator.comparing(Product::sellingPrice).reversed();
                break;
            case "name-asc":
            case "name_asc":
                comparator = Comparator.comparing(p -> p.name.toLowerCase(Locale.ROOT));
                break;
            case "name-desc":
            case "name_desc":
                comparator = Comparator.comparing((Product p) -> p.name.toLowerCase(Locale.ROOT)).reversed();
                break;
            default:
        }
        if (comparator != null) found.sort(comparator);
    }

    /** Brand filters in the app's "code:value" form, several joined by "/" (the app's join), commas or semicolons. */
    static List<Product> filter(List<Product> found, String filters) {
        if (filters == null || filters.trim().isEmpty()) return found;
        Set<String> brands = new LinkedHashSet<>();
        boolean dealsOnly = false;
        for (String part : filters.split("[,;/]")) {
            int colon = part.indexOf(':');
            if (colon < 0) continue;
            String code = part.substring(0, colon).trim();
            String value = part.substring(colon + 1).trim();
            if (code.equalsIgnoreCase("brand")) brands.add(value.toLowerCase(Locale.ROOT));
            if (code.equalsIgnoreCase("deal") || code.equalsIgnoreCase("promotions")) dealsOnly = Boolean.parseBoolean(value) || value.equalsIgnoreCase("deal");
        }
        List<Product> kept = new ArrayList<>();
        for (Product p : found) {
            if (!brands.isEmpty() && !brands.contains(p.brand.toLowerCase(Locale.ROOT))) continue;
            if (dealsOnly && p.dealPrice == null) continue;
            kept.add(p);
        }
        return kept;
    }

    /** Up to eight product names matching the query, those starting with it first. */
    List<String> typeahead(String query) {
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT).trim();
        if (q.isEmpty()) return new ArrayList<>();
        List<String> starting = new ArrayList<>();
        List<String> containing = new ArrayList<>();
        for (Product p : products.values()) {
            String name = p.name.toLowerCase(Locale.ROOT);
            if (name.startsWith(q) || p.brand.toLowerCase(Locale.ROOT).startsWith(q)) starting.add(p.name);
            else if (name.contains(q)) containing.add(p.name);
        }
        starting.addAll(containing);
        return starting.stream().distinct().limit(8).collect(Collectors.toList());
    }

    // ---- stores and timeslots --------------------------------------------------------------

    Store store(String id) {
        Store s = stores.get(id);
        if (s == null) throw new BackendServer.HttpError(404, "PickupLocationNotFound", "no pickup location " + id);
        return s;
    }

    /** The store's slots from today on, made from its hours in the data file. */
    List<Slot> slots(Store store) {
        List<Slot> result = new ArrayList<>();
        ZoneId zone = ZoneId.of(store.timeZone);
        LocalDate today = now().withZoneSameInstant(zone).toLocalDate();
        for (int d = 0; d <= store.daysAhead; d++) {
            LocalDate day = today.plusDays(d);
            for (int hour : store.slotStartHours) {
                ZonedDateTime start = ZonedDateTime.of(day, LocalTime.of(hour, 0), zone);
                String key = store.id + "@" + start.toInstant().toEpochMilli();
                Slot slot = slots.get(key);
                if (slot == null) {
                    slot = new Slot();
                    slot.store = store;
                    slot.start = start;
                    slot.end = start.plusHours(store.slotLengthHours);
                    slots.put(key, slot);
                }
                result.add(slot);
            }
        }
        return result;
    }

    Slot nextAvailable(Store store) {
        for (Slot slot : slots(store)) {
            if (slot.available(now())) return slot;
        }
        return null;
    }

    /** The slot of the store starting at the given time, if the store has one. */
    Slot slotAt(Store store, String startDate) {
        Date start = parseDate(startDate);
        for (Slot slot : slots(store)) {
            if (slot.start.toInstant().toEpochMilli() == start.getTime()) return slot;
        }
        throw new BackendServer.HttpError(400, "TimeslotNotFound", "no timeslot at " + startDate);
    }

    // ---- customers and tokens --------------------------------------------------------------

    Customer customerByLogin(String email, String password) {
        for (Customer c : customers.values()) {
            if (c.email.equalsIgnoreCase(email == null ? "" : email.trim()) && c.password.equals(password)) return c;
        }
        return null;
    }

    String issueToken(Customer customer) {
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, customer == null ? "" : customer.id);
        return token;
    }

    /** The signed-in customer of the request, or null for a guest or no token. */
    Customer customerOf(BackendServer.Call call) {
        String token = call.bearer();
        if (token == null) return null;
        String id = tokens.get(token);
        return id == null || id.isEmpty() ? null : customers.get(id);
    }

    boolean breached(String password) {
        return password != null && breachedPasswords.contains(password.toLowerCase(Locale.ROOT));
    }

    /** A new customer: the email must be free and the password 8+ characters and not breached. */
    Customer register(String email, String password, String firstName, String lastName, String phoneNumber, String postalCode) {
        if (email == null || !email.contains("@")) throw new BackendServer.HttpError(400, "InvalidEmail", "a valid email is required");
        for (Customer c : customers.values()) {
            if (c.email.equalsIgnoreCase(email.trim())) throw new BackendServer.HttpError(409, "DuplicateUidException", "an account exists for " + email);
        }
        checkPassword(password);
        Customer c = new Customer();
        c.id = "c-" + (++customerSequence);
        c.pcid = UUID.randomUUID().toString();
        c.email = email.trim();
        c.password = password;
        c.firstName = firstName;
        c.lastName = lastName;
        c.phoneNumber = phoneNumber;
        c.postalCode = postalCode;
        c.language = "en";
        c.preferredStore = stores.keySet().iterator().next();
        customers.put(c.id, c);
        return c;
    }

    void checkPassword(String password) {
        if (password == null || password.length() < 8) throw new BackendServer.HttpError(400, "PasswordTooShort", "passwords have at least 8 characters");
        if (breached(password)) throw new BackendServer.HttpError(400, "PASSWORD_POLICY_WEAK_PASSWORD", "this password is known from data breaches");
    }

    Customer requireCustomer(BackendServer.Call call) {
        Customer c = customerOf(call);
        if (c == null) throw new BackendServer.HttpError(401, "Unauthorized", "sign in first");
        return c;
    }

    // ---- carts -----------------------------------------------------------------------------

    Cart newCart(Customer customer) {
        Cart cart = new Cart();
        cart.id = UUID.randomUUID().toString();
        cart.code = String.valueOf(++orderSequence);
        cart.customerId = customer == null ? null : customer.id;
        carts.put(cart.id, cart);
        if (customer != null) customer.cartId = cart.id;
        // a new cart is booked at the customer's store (the banner's default for a guest), with no timeslot yet
        book(cart, customer != null && customer.preferredStore != null ? customer.preferredStore : stores.keySet().iterator().next(), null);
        return cart;
    }

    /**
     * The cart a request names: the path's id unless it is the app's unfilled "{cartId}"
     * placeholder or "0-0-0-0", then the cartId query parameter, then the customer's cart.
     */
    Cart cartOf(BackendServer.Call call, String pathId) {
        String id = pathId;
        if (id == null || id.startsWith("{") || id.equals("0-0-0-0") || id.isEmpty()) id = call.query("cartId");
        if (id == null || id.startsWith("{") || id.equals("0-0-0-0") || id.isEmpty()) {
            Customer customer = customerOf(call);
            if (customer != null) {
                Cart cart = customer.cartId == null ? null : carts.get(customer.cartId);
                return cart != null ? cart : newCart(customer);
            }
            throw new BackendServer.HttpError(404, "0010", "cart not found");
        }
        Cart cart = carts.get(id);
        if (cart == null) throw new BackendServer.HttpError(404, "0010", "cart not found: " + id);
        // the app names its stored cart and says in x-shopping-mode which of the customer's carts it means
        String mode = call.header("x-shopping-mode");
        Customer owner = cart.customerId == null ? null : customers.get(cart.customerId);
        if (mode == null || mode.equals(cart.shoppingMode) || owner == null) return cart;
        if ("SCAN_GO".equals(mode)) {
            Cart scanCart = scanCartOf(owner);
            if (scanCart == null) throw new BackendServer.HttpError(404, "CartNotFoundException", "no in-store cart");
            return scanCart;
        }
        Cart pickupCart = owner.cartId == null ? null : carts.get(owner.cartId);
        return pickupCart != null ? pickupCart : newCart(owner);
    }

    /** The customer's open in-store (scan and go) cart, or null; the customer's cartId stays the pickup cart. */
    Cart scanCartOf(Customer customer) {
        for (Cart cart : carts.values()) {
            if (customer.id.equals(cart.customerId) && "SCAN_GO".equals(cart.shoppingMode) && cart.orderNumber == null) return cart;
        }
        return null;
    }

    /** Sets the product's quantity (and weight for weighed items) in the cart; 0 removes it. */
    void setEntry(Cart cart, String productCode, int quantity, Double weight) {
        Product product = product(productCode);
        if (quantity < 0) throw new BackendServer.HttpError(400, "InvalidQuantity", "quantity must not be negative");
        if (quantity == 0 && (weight == null || weight <= 0)) {
            cart.entries.remove(product.code);
        } else {
            Entry entry = cart.entries.get(product.code);
            if (entry == null) {
                entry = new Entry(product);
                entry.entryNumber = cart.nextEntryNumber++;
                cart.entries.put(product.code, entry);
            }
            entry.quantity = quantity == 0 ? 1 : quantity;
            entry.weight = weight;
        }
        if (itemCount(cart) > site.get("maxItemsAllowed").getAsInt()) {
            throw new BackendServer.HttpError(400, "MaxItemsExceeded", "a cart holds at most " + site.get("maxItemsAllowed").getAsInt() + " items");
        }
        cart.modified = new Date();
    }

    static int itemCount(Cart cart) {
        int count = 0;
        for (Entry e : cart.entries.values()) count += e.quantity;
        return count;
    }

    /** The cart's amounts: subTotal (what the items cost now), discounts, charge, tax, total. */
    Map<String, BigDecimal> totals(Cart cart) {
        BigDecimal subTotal = BigDecimal.ZERO;
        BigDecimal productDiscounts = BigDecimal.ZERO;
        for (Entry e : cart.entries.values()) {
            subTotal = subTotal.add(e.total());
            productDiscounts = productDiscounts.add(e.totalWithoutDiscount().subtract(e.total()));
        }
        BigDecimal orderDiscounts = BigDecimal.ZERO;
        for (JsonObject voucher : cart.vouchers) {
            if (subTotal.compareTo(voucher.get("minimumSubtotal").getAsBigDecimal()) >= 0) {
                orderDiscounts = orderDiscounts.add(voucher.get("amountOff").getAsBigDecimal());
            }
        }
        if (orderDiscounts.compareTo(subTotal) > 0) orderDiscounts = subTotal;
        BigDecimal charge = cart.booking != null && cart.booking.slot != null ? cart.booking.store.slotCharge : BigDecimal.ZERO;
        BigDecimal taxable = subTotal.subtract(orderDiscounts).add(charge);
        BigDecimal tax = taxable.multiply(taxRate).setScale(2, RoundingMode.HALF_UP);
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        totals.put("subTotal", subTotal.setScale(2, RoundingMode.HALF_UP));
        totals.put("productDiscounts", productDiscounts.setScale(2, RoundingMode.HALF_UP));
        totals.put("orderDiscounts", orderDiscounts.setScale(2, RoundingMode.HALF_UP));
        totals.put("totalDiscounts", productDiscounts.add(orderDiscounts).setScale(2, RoundingMode.HALF_UP));
        totals.put("charge", charge);
        totals.put("totalTax", tax);
        // the app shows totalPrice as the total to pay: fee and tax included, as totalPriceWithTax
        totals.put("totalPrice", taxable.add(tax).setScale(2, RoundingMode.HALF_UP));
        totals.put("totalPriceWithTax", taxable.add(tax).setScale(2, RoundingMode.HALF_UP));
        return totals;
    }

    void applyVoucher(Cart cart, String code) {
        JsonObject voucher = code == null ? null : voucherCodes.get(code.trim().toUpperCase(Locale.ROOT));
        if (voucher == null) throw new BackendServer.HttpError(400, "InvalidVoucher", "unknown voucher " + code);
        for (JsonObject applied : cart.vouchers) {
            if (applied.get("code").getAsString().equals(voucher.get("code").getAsString())) {
                throw new BackendServer.HttpError(400, "VoucherAlreadyApplied", "voucher " + code + " is already applied");
            }
        }
        BigDecimal minimum = voucher.get("minimumSubtotal").getAsBigDecimal();
        if (totals(cart).get("subTotal").compareTo(minimum) < 0) {
            throw new BackendServer.HttpError(400, "VoucherOperationException",
                    voucher.get("code").getAsString() + " needs an order of $" + minimum.setScale(2, RoundingMode.HALF_UP) + " or more");
        }
        cart.vouchers.add(voucher);
        cart.modified = new Date();
    }

    void removeVoucher(Cart cart, String code) {
        boolean removed = cart.vouchers.removeIf(v -> v.get("code").getAsString().equalsIgnoreCase(code == null ? "" : code.trim()));
        if (!removed) throw new BackendServer.HttpError(400, "InvalidVoucher", "voucher " + code + " is not applied");
        cart.modified = new Date();
    }

    // ---- bookings --------------------------------------------------------------------------

    /**
     * Books the cart at the store, reserving the slot when a start date is given: the slot must
     * be free and in the future; the cart's earlier slot is released.
     */
    Booking book(Cart cart, String pickupLocationId, String startDate) {
        Store store = store(pickupLocationId);
        Slot slot = null;
        if (startDate != null && !startDate.isEmpty()) {
            slot = slotAt(store, startDate);
            boolean same = cart.booking != null && cart.booking.slot == slot;
            if (!same && !slot.available(now())) {
                throw new BackendServer.HttpError(409, "TimeslotUnavailable", "the timeslot is no longer available");
            }
        }
        if (cart.booking != null && cart.booking.slot != null && cart.booking.slot != slot) cart.booking.slot.reserved--;
        if (slot != null && (cart.booking == null || cart.booking.slot != slot)) slot.reserved++;
        Booking booking = cart.booking != null ? cart.booking : new Booking();
        if (booking.bookingId == null) {
            booking.bookingId = UUID.randomUUID().toString();
            booking.created = new Date();
        }
        booking.modified = new Date();
        booking.store = store;
        booking.slot = slot;
        cart.booking = booking;
        cart.modified = new Date();
        return booking;
    }

    /** Entries the store does not carry. */
    List<Entry> unavailableAt(Cart cart, Store store) {
        List<Entry> unavailable = new ArrayList<>();
        for (Entry e : cart.entries.values()) {
            if (store.unavailableProducts.contains(e.product.code)) unavailable.add(e);
        }
        return unavailable;
    }

    // ---- orders ----------------------------------------------------------------------------

    /**
     * Turns the customer's cart into an order: it needs items, a reserved timeslot still ahead, a
     * payment card, the minimum value and items the store carries. The cart stays the customer's
     * cart: the live order, which the app shows and edits until its cut-off.
     */
    Order checkout(Cart cart) {
        if (cart.entries.isEmpty()) throw new BackendServer.HttpError(400, "CartEmpty", "the cart is empty");
        if (cart.booking == null || cart.booking.slot == null) throw new BackendServer.HttpError(400, "BookingRequired", "book a pickup timeslot first");
        if (cart.paymentInfo == null) throw new BackendServer.HttpError(400, "PaymentRequired", "choose a payment card first");
        if (!cart.booking.slot.start.isAfter(now())) throw new BackendServer.HttpError(400, "TimeslotExpired", "the timeslot has passed");
        if (totals(cart).get("subTotal").compareTo(minCartValue) < 0) {
            throw new BackendServer.HttpError(400, "MinimumNotReached", "orders start at $" + minCartValue.setScale(2, RoundingMode.HALF_UP));
        }
        if (!unavailableAt(cart, cart.booking.store).isEmpty()) {
            throw new BackendServer.HttpError(400, "ItemsUnavailable", "some items are not carried at this store");
        }
        Order order = new Order();
        order.number = cart.code;
        order.created = new Date();
        order.cart = cart;
        cart.orderNumber = order.number;
        cart.status = "SUBMITTED";
        orders.put(order.number, order);
        return order;
    }

    /** An order the customer placed before the start: its items, picked up in the last slot of the customer's store, paid with its card. */
    private void placeOrder(Customer customer, JsonObject placed) {
        Cart cart = newCart(customer);
        for (Map.Entry<String, JsonElement> e : placed.getAsJsonObject("entries").entrySet()) setEntry(cart, e.getKey(), e.getValue().getAsInt(), null);
        List<Slot> slots = slots(store(customer.preferredStore));
        book(cart, customer.preferredStore, iso(slots.get(slots.size() - 1).start));
        cart.paymentInfo = placed.getAsJsonObject("card");
        customer.cards.add(cart.paymentInfo);
        checkout(cart);
    }

    /** The time after which the order can no longer change: its slot's cut-off. */
    static ZonedDateTime cutOff(Order order) {
        return order.cart.booking.slot.cutOff();
    }

    Order order(Customer customer, String number) {
        Order order = orders.get(number);
        if (order == null || (customer != null && !customer.id.equals(order.cart.customerId))) {
            throw new BackendServer.HttpError(404, "OrderNotFound", "no order " + number);
        }
        return order;
    }

    /** Cancels an order before its cut-off: its cart is the customer's open cart again, with its items and timeslot. */
    void cancel(Order order) {
        if ("CANCELLED".equals(order.status)) throw new BackendServer.HttpError(400, "OrderCancelled", "the order is already cancelled");
        if (!now().isBefore(cutOff(order))) throw new BackendServer.HttpError(400, "CutOffPassed", "the order can no longer be cancelled");
        order.status = "CANCELLED";
        order.cart.status = "OPEN";
        order.cart.orderNumber = null;
        order.cart.modified = new Date();
    }

    List<Order> ordersOf(Customer customer) {
        List<Order> result = new ArrayList<>();
        for (Order o : orders.values()) {
            if (customer.id.equals(o.cart.customerId)) result.add(0, o);
        }
        return result;
    }

    // ---- shopping lists --------------------------------------------------------------------

    ShoppingList createList(Customer customer, String name) {
        if (name == null || name.trim().isEmpty()) throw new BackendServer.HttpError(400, "InvalidName", "a list needs a name");
        for (ShoppingList l : listsOf(customer)) {
            if (l.name.equalsIgnoreCase(name.trim())) throw new BackendServer.HttpError(409, "DuplicateName", "a list named " + name + " exists");
        }
        ShoppingList list = new ShoppingList();
        list.id = "L" + (listSequence++);
        list.name = name.trim();
        list.customerId = customer.id;
        list.created = list.modified = new Date();
        list.defaultList = listsOf(customer).isEmpty();
        lists.put(list.id, list);
        return list;
    }

    List<ShoppingList> listsOf(Customer customer) {
        List<ShoppingList> result = new ArrayList<>();
        for (ShoppingList l : lists.values()) if (l.customerId.equals(customer.id)) result.add(l);
        return result;
    }

    ShoppingList list(Customer customer, String id) {
        ShoppingList list = lists.get(id);
        if (list == null || !list.customerId.equals(customer.id)) throw new BackendServer.HttpError(404, "ListNotFound", "no list " + id);
        return list;
    }

    // ---- loyalty offers --------------------------------------------------------------------

    String offerStatus(Customer customer, JsonObject offer) {
        String id = offer.get("id").getAsString();
        return customer.offerStatus.getOrDefault(id, offer.get("status").getAsString());
    }

    JsonObject offer(String id) {
        JsonObject offer = offers.get(id);
        if (offer == null) throw new BackendServer.HttpError(404, "OfferNotFound", "no offer " + id);
        return offer;
    }

    /** Saving an offer loads it onto the customer's card; unsaving takes it off. */
    void saveOffer(Customer customer, String id, boolean save) {
        JsonObject offer = offer(id);
        if (save) {
            customer.myOffers.add(id);
            customer.offerStatus.put(id, "LOADED");
        } else {
            if (!customer.myOffers.remove(id) && !"LOADED".equals(offerStatus(customer, offer))) {
                throw new BackendServer.HttpError(400, "OfferNotSaved", "offer " + id + " is not saved");
            }
            customer.offerStatus.put(id, "UNLOADED");
        }
    }

    // ---- formats ---------------------------------------------------------------------------

    static String iso(Date date) {
        if (date == null) return null;
        SimpleDateFormat format = new SimpleDateFormat(ISO_FORMAT, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("America/Toronto"));
        return format.format(date);
    }

    static String iso(ZonedDateTime time) {
        return time == null ? null : iso(Date.from(time.toInstant()));
    }

    /** Reads the dates the app sends: with offset and millis, with offset, or ISO instant. */
    static Date parseDate(String value) {
        for (String pattern : new String[]{ISO_FORMAT, "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
                format.setLenient(false);
                return format.parse(value);
            } catch (Exception ignored) {
                // try the next form
            }
        }
        throw new BackendServer.HttpError(400, "InvalidDate", "unreadable date " + value);
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) array.add(item);
        return array;
    }
}
