/*
 * Each request runs through exchange, which matches the path after /api/v1/ first as an exact
 * "METHOD path" key in routes, then against prefixRoutes in insertion order, keeping the remainder
 * as Req.tail. A bearer token issued by login maps through tokens to a salesman, and auth routes
 * answer 401 unless a matching salesman is active. Handlers return either a JSON envelope of
 * status, message and package, sent as 200 even when status is false, or a Raw with its own code
 * and type; exceptions become 500. One daemon thread serves all requests, so handlers never
 * overlap on the shared lists.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A stand-in for the company's vansale REST server (the app's ".../api/v1/" base URL), written
 * from the app's calls in http/Services.java and their callers. It is not part of the app and uses
 * none of its classes: only the JDK's HTTP server and Gson. It serves every endpoint the app calls
 * from the data in data.json (a salesman with settings, regions and registered devices, customers,
 * products and stock, offers, banners, points, invoices, returns, purchases, notifications, reports;
 * dates there are relative to the load time) and keeps every change in memory, per instance.
 * Embedded: StubServer.start() returns the base URL for the "vansale.server_url" property, stop()
 * ends it. Alone: run main with a port.
 */
public class StubServer {

    static final String STOCK_MESSAGE = "Sales Invoice is not created, please update the stock";
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx");
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter REPORT_DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer current;

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(boolean auth, Handler handler) { }

    record Raw(int code, String type, byte[] body) { }

    static class Req {
        String method, path, tail, contentType;
        String bearer;
        byte[] body;
        Map<String, List<String>> query;
        JsonObject user;

        JsonObject json() {
            JsonElement e = body.length == 0 ? null : new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        int qi(String k, int def) {
            List<String> v = query.get(k);
            try { return v == null ? def : Integer.parseInt(v.get(0).trim()); } catch (NumberFormatException e) { return def; }
        }
    }

    final HttpServer http;
    final ExecutorService executor;
    final String base;
    final long loadTime = System.currentTimeMillis();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    JsonObject data;
    final List<JsonObject> salesmen = new ArrayList<>(), customers = new ArrayList<>(), products = new ArrayList<>(),
            invoices = new ArrayList<>(), returns = new ArrayList<>(), purchases = new ArrayList<>(),
            purchaseReturns = new ArrayList<>(), history = new ArrayList<>(), notifications = new ArrayList<>();

    StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/v1/";
        load();
        routeTable();
        http.createContext("/", this::exchange);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a fresh server on a free loopback port and returns its base URL (ending in api/v1/). */
    public static String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        stop();
        current = new StubServer(port);
        return current.base;
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current.executor.shutdown();
        }
        current = null;
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Vansale stub server: " + url);
    }

    // ------------------------------------------------------------------ routes

    void routeTable() {
        route("POST vansale/login", false, this::login);
        route("GET vansale/edit", true, this::vansaleInfo);
        route("POST verify/user-status", true, r -> env(i(r.user, "active") == 1,
                i(r.user, "active") == 1 ? "Account is active" : "Account is inactive", null));
        route("GET settings", true, r -> ok("Settings", r.user.get("settings")));
        route("GET invoices/last-index", true, this::lastIndex);
        route("POST device/token/save", true, this::saveToken);
        route("POST app/sync", true, r -> {
            r.user.addProperty("_last_sync", iso(now()));
            return ok("Synced at " + s(r.user, "_last_sync"), null);
        });
        route("POST login/intervals", true, r -> {
            r.user.addProperty("_last_seen", iso(now()));
            return ok("Activity recorded", obj("last_seen", s(r.user, "_last_seen")));
        });
        route("GET vansale/group-target", true, this::groupTarget);
        route("POST van-sale/counters", true, this::counters);
        route("POST notification/history", true,
                r -> ok("Notifications", obj("data", arr(sorted(notifications, null).stream().map(StubServer::pub)))));
        route("POST banners", true, this::banners);
        route("GET sales-invoice/customer/products", true, r -> ok("Products", arr(products.stream().map(p -> productOut(p, r.user)))));
        route("GET vansale/type/products", true, this::promoProducts);
        route("GET vansale/stock", true, this::stock);
        route("GET customers", true, r -> ok("Customers", page(customers, r, c -> true, this::customerOut)));
        route("GET vansale/customers", true, r -> ok("Customers", page(customers, r, c -> inRegions(r.user, c), this::customerOut)));
        route("GET get-top-customers", true, this::topCustomers);
        route("POST customers-by-last-id", true, r -> {
            int last = i(r.json(), "last_id");
            return ok("Customers", page(customers, r, c -> i(c, "id") > last, this::customerOut));
        });
        route("POST customers-last-updated", true, this::updatedCustomers);
        route("POST van-sale/customer/create", true, this::createCustomer);
        route("GET customer/point/offers/active", true, this::pointsOffers);
        route("GET quantity/offers", true, r -> ok("Quantity offers", page(list(data, "quantity_offers"), r, o -> true, this::quantityOfferOut)));
        route("GET point/history", true, this::pointsHistory);
        route("POST redeem/request/points", true, this::redeemRequest);
        route("POST redeem/process/points", true, this::redeemProcess);
        route("GET vansale/sale/only-invoices", true, r -> ok("Sales invoices", listing(invoices, r, null)));
        route("GET vansale/sales/invoices-raw", true, r -> ok("Sales invoices", listing(invoices, r, "invoiceItemsList")));
        route("GET vansale/sales/invoices", true, r -> ok("Sales invoices", listing(invoices, r, "invoiceItemsList")));
        route("GET vansale/sale-invoice/all-items", true, r -> ok("Sales invoice items", items(invoices, r)));
        route("GET vansale/sale-return-invoice-only", true, r -> ok("Return invoices", listing(returns, r, null)));
        route("GET vansale/return/invoices-raw", true, r -> ok("Return invoices", listing(returns, r, "invoiceItems")));
        route("GET vansale/sale-return-invoice/all-items", true, r -> ok("Return invoice items", items(returns, r)));
        route("GET vansale/purchase/only-invoices", true, r -> ok("Purchase invoices", listing(purchases, r, null)));
        route("GET vansale/purchase-invoices-raw", true, r -> ok("Purchase invoices", listing(purchases, r, "purchaseItems")));
        route("GET vansale/purchase-invoice/all-items", true, r -> ok("Purchase invoice items", items(purchases, r)));
        route("GET vansale/purchase-return-invoices-only", true, r -> ok("Purchase returns", listing(purchaseReturns, r, null)));
        route("GET vansale/purchase-return-invoices-raw", true, r -> ok("Purchase returns", listing(purchaseReturns, r, "invoiceItems")));
        route("GET vansale/purchase-return-invoice/all-items", true, r -> ok("Purchase return items", items(purchaseReturns, r)));
        route("POST sales-invoice/customers/create", true, this::addInvoice);
        route("POST sales-invoice-return/customer/create", true, this::addReturn);
        route("POST sales-invoice-revert", true, this::revert);
        route("POST sales-invoice-check", true, this::invoiceCheck);
        route("POST customer/update-profile", true, this::updateProfile);
        route("PUT customer/update-password", true, this::updatePassword);
        route("GET user/reports", true, r -> ok("Reports", page(list(data, "reports"), r, x -> true, this::reportOut)));
        route("POST report/detail", true, this::reportDetail);
        prefixRoutes.put("GET invoice/pdf-link/", new Route(true, this::pdfLink));
        prefixRoutes.put("GET pdf/", new Route(true, this::pdf));
        prefixRoutes.put("GET media/", new Route(false, this::media));
    }

    void route(String key, boolean auth, Handler h) {
        routes.put(key, new Route(auth, h));
    }

    void exchange(HttpExchange ex) throws IOException {
        Object result;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            r.path = path.startsWith("/api/v1/") ? path.substring(8).trim().replaceAll("/+$", "") : null;
            r.query = params(ex.getRequestURI().getRawQuery());
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = ex.getRequestBody()) { r.body = in.readAllBytes(); }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            Route route = r.path == null ? null : routes.get(r.method + " " + r.path);
            if (route == null && r.path != null) {
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    if ((r.method + " " + r.path).startsWith(e.getKey())) {
                        route = e.getValue();
                        r.tail = (r.method + " " + r.path).substring(e.getKey().length());
                        break;
                    }
                }
            }
            if (route == null) {
                result = error(404, "Not found: " + path);
            } else {
                Integer uid = r.bearer == null ? null : tokens.get(r.bearer);
                r.user = uid == null ? null : byId(salesmen, uid);
                if (route.auth() && (r.user == null || i(r.user, "active") != 1)) {
                    result = error(401, "Unauthenticated.");
                } else {
                    result = route.handler().handle(r);
                }
            }
        } catch (Exception e) {
            result = error(500, "Server error: " + e);
        }
        Raw raw = result instanceof Raw ? (Raw) result
                : new Raw(200, "application/json", GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type().equals("application/json") ? "application/json; charset=utf-8" : raw.type());
        ex.sendResponseHeaders(raw.code(), raw.body().length == 0 ? -1 : raw.body().length);
        if (raw.body().length > 0) {
            try (OutputStream out = ex.getResponseBody()) { out.write(raw.body()); }
        }
        ex.close();
    }

    // ------------------------------------------------------------------ shared helpers

    static JsonObject env(boolean status, String message, JsonElement pkg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("package", pkg == null ? JsonNull.INSTANCE : pkg);
        return o;
    }

    static JsonObject ok(String message, JsonElement pkg) { return env(true, message, pkg); }

    static Raw error(int code, String message) {
        return new Raw(code, "application/json", GSON.toJson(fail(message)).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject fail(String message) { return env(false, message, null); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], tree(kv[k + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(java.util.stream.Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try { return e == null || e.isJsonNull() ? 0 : e.getAsInt(); } catch (RuntimeException x) { return 0; }
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try { return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); } catch (RuntimeException x) { return 0; }
    }

    static long t(JsonObject o) { return o.get("_t").getAsLong(); }

    static JsonArray jarr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : jarr(o, k)) l.add(e.getAsJsonObject());
        return l;
    }

    /** A copy without the server-side fields (those starting with "_"). */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    static JsonObject byId(List<JsonObject> l, int id) {
        return l.stream().filter(o -> i(o, "id") == id).findFirst().orElse(null);
    }

    static JsonObject byKey(List<JsonObject> l, String key, String value) {
        return value == null ? null : l.stream().filter(o -> value.equalsIgnoreCase(s(o, key))).findFirst().orElse(null);
    }

    static List<JsonObject> sorted(List<JsonObject> l, Predicate<JsonObject> keep) {
        return l.stream().filter(keep == null ? o -> true : keep)
                .sorted(Comparator.comparingLong(StubServer::t).reversed().thenComparing(o -> -i(o, "id")))
                .collect(Collectors.toList());
    }

    /** One page of {"data": [...], "pagination": {...}}; current_page reaches total_pages on the last page. */
    static JsonObject page(List<JsonObject> all, int page, int size, java.util.function.Function<JsonObject, JsonObject> out) {
        int total = Math.max(1, (all.size() + size - 1) / size);
        int p = Math.max(1, page);
        JsonArray a = new JsonArray();
        for (int k = (p - 1) * size; k < Math.min(all.size(), p * size); k++) a.add(out.apply(all.get(k)));
        return obj("data", a, "pagination", obj("current_page", p, "total_pages", total));
    }

    static JsonObject page(List<JsonObject> all, Req r, Predicate<JsonObject> keep, java.util.function.Function<JsonObject, JsonObject> out) {
        return page(all.stream().filter(keep).collect(Collectors.toList()), r.qi("page", 1), PAGE_SIZE, out);
    }

    static Map<String, List<String>> params(String raw) {
        Map<String, List<String>> m = new HashMap<>();
        if (raw == null) return m;
        for (String p : raw.split("&")) {
            if (p.isEmpty()) continue;
            int e = p.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? p : p.substring(0, e), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(e < 0 ? "" : URLDecoder.decode(p.substring(e + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    long now() { return System.currentTimeMillis(); }

    long ago(double days) { return loadTime - (long) (days * 86_400_000L); }

    static String iso(long ms) { return ISO.format(Instant.ofEpochMilli(ms).atZone(ZONE)); }

    String day(int offset, boolean end) {
        return DAY_TIME.format(LocalDate.now(ZONE).plusDays(offset).atTime(end ? 23 : 0, end ? 59 : 0, end ? 59 : 0));
    }

    /** Epoch millis of a date sent by the app or stored here, or -1 if it can't be read. */
    static long parseTime(String v) {
        if (v == null || v.trim().isEmpty()) return -1;
        String x = v.trim();
        for (String p : new String[]{"yyyy-MM-dd'T'HH:mm:ss[.SSSSSS][.SSS]XXX", "yyyy-MM-dd'T'HH:mm:ss[.SSS]Z"}) {
            try { return OffsetDateTime.parse(x, DateTimeFormatter.ofPattern(p)).toInstant().toEpochMilli(); } catch (RuntimeException ignored) { }
        }
        for (String p : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"}) {
            try { return LocalDateTime.parse(x, DateTimeFormatter.ofPattern(p)).atZone(ZONE).toInstant().toEpochMilli(); } catch (RuntimeException ignored) { }
        }
        try { return LocalDate.parse(x.substring(0, Math.min(10, x.length()))).atStartOfDay(ZONE).toInstant().toEpochMilli(); } catch (RuntimeException e) { return -1; }
    }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    String media(String name) { return name == null || name.isEmpty() ? "" : base + "media/" + name; }

    String setting(JsonObject salesman, String name) {
        for (JsonObject st : list(salesman, "settings")) if (name.equals(s(st, "name"))) return s(st, "value");
        return null;
    }

    String fullName(JsonObject c) {
        return (s(c, "first_name") + " " + s(c, "middle_name") + " " + s(c, "last_name")).replaceAll(" +", " ").trim();
    }

    // ------------------------------------------------------------------ data

    void load() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        if (in == null) {
            Path p = Paths.get(System.getProperty("vansale.stub.data", "stubs/server/stub/data.json"));
            in = Files.newInputStream(p);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        salesmen.addAll(list(data, "salesmen"));
        products.addAll(list(data, "products"));
        for (JsonObject c : list(data, "customers")) {
            JsonObject region = byId(list(data, "regions"), i(c, "region_id"));
            long t = ago(d(c, "days_ago"));
            c.remove("days_ago");
            c.addProperty("username", s(c, "code"));
            c.addProperty("region", s(region, "region"));
            c.addProperty("date", iso(t));
            c.addProperty("_updated", t);
            c.addProperty("_region", i(c, "region_id"));
            c.remove("region_id");
            fillCustomer(c);
            customers.add(c);
        }
        for (JsonObject seed : list(data, "invoices")) {
            JsonObject sm = byId(salesmen, i(seed, "salesman"));
            JsonObject cust = byKey(customers, "code", s(seed, "customer"));
            List<double[]> lines = new ArrayList<>();
            for (JsonElement l : jarr(seed, "items")) {
                JsonObject p = byKey(products, "code", l.getAsJsonArray().get(0).getAsString());
                lines.add(new double[]{i(p, "id"), l.getAsJsonArray().get(1).getAsDouble(), d(p, "price"), 0, 0, 0});
            }
            long at = ago(d(seed, "days_ago"));
            JsonObject inv = newInvoice(i(seed, "id"), sm, cust, String.format("INV%s%06d", s(sm, "username"), i(seed, "no")),
                    at, iso(at), lines, -1, new JsonArray());
            inv.addProperty("allowed_distance", Double.parseDouble(setting(sm, "vansale_allowed_distance")));
            inv.addProperty("_no", i(seed, "no"));
            invoices.add(inv);
        }
        for (JsonObject seed : list(data, "returns")) {
            JsonObject sale = invoices.stream().filter(x -> i(x, "_no") == i(seed, "invoice_no")).findFirst().orElseThrow();
            JsonObject sm = byId(salesmen, i(sale, "_seller"));
            List<double[]> lines = new ArrayList<>();
            for (JsonElement l : jarr(seed, "items")) {
                JsonObject p = byKey(products, "code", l.getAsJsonArray().get(0).getAsString());
                lines.add(new double[]{i(p, "id"), l.getAsJsonArray().get(1).getAsDouble(), soldPrice(sale, i(p, "id"))});
            }
            String ref = String.format("RINV%s%06d", s(sm, "username"), i(seed, "no"));
            long at = ago(d(seed, "days_ago"));
            returns.add("REVERT".equals(s(seed, "type")) ? newRevert(i(seed, "id"), sale, ref, at)
                    : newReturn(i(seed, "id"), sale, ref, at, iso(at), lines, -1));
        }
        for (String kind : new String[]{"purchases", "purchase_returns"}) {
            boolean ret = kind.equals("purchase_returns");
            for (JsonObject seed : list(data, kind)) {
                String ref = s(seed, "reference");
                JsonObject o = obj("id", i(seed, "id"), "invoice_reference", ref);
                JsonObject orig = ret ? byKey(purchases, "invoice_reference", s(seed, "original")) : seed;
                o.addProperty("vendor", s(orig, "vendor"));
                o.addProperty("vendor_code", s(orig, "vendor_code"));
                if (ret) o.addProperty("original_invoice_reference", s(seed, "original"));
                JsonArray items = new JsonArray();
                double amount = 0;
                for (JsonElement l : jarr(seed, "items")) {
                    JsonObject p = byKey(products, "code", l.getAsJsonArray().get(0).getAsString());
                    double q = l.getAsJsonArray().get(1).getAsDouble(), price = d(p, "vansale_price");
                    amount += q * price;
                    JsonObject it = obj("invoice_id", i(seed, "id"), "item_code", s(p, "code"), "item_name", s(p, "name"),
                            "quantity", q, "product_price", price);
                    if (!ret) {
                        it.addProperty("item_id", String.valueOf(i(p, "id")));
                        it.addProperty("unit_of_measurements", s(p, "unit_of_measurement"));
                        it.addProperty("sales_price", d(p, "price"));
                        it.addProperty("points", 0);
                    }
                    items.add(it);
                }
                long at = ago(d(seed, "days_ago"));
                o.addProperty("amount", money(amount));
                o.addProperty("created_at", iso(at));
                o.addProperty("pdf_link", base + "pdf/" + ref + ".pdf");
                o.addProperty("_seller", i(seed, "salesman"));
                o.addProperty("_t", at);
                o.add("_items", items);
                (ret ? purchaseReturns : purchases).add(o);
            }
        }
        for (JsonObject seed : list(data, "points_history")) {
            JsonObject inv = invoices.stream().filter(x -> i(x, "_no") == i(seed, "invoice_no")).findFirst().orElseThrow();
            JsonObject h = newHistory(i(seed, "id"), i(seed, "owner"), i(seed, "points"), inv, ago(d(seed, "days_ago")));
            setStatus(h, i(seed, "status"));
            history.add(h);
        }
        for (JsonObject n : list(data, "notifications")) {
            long at = ago(d(n, "days_ago"));
            notifications.add(obj("title", s(n, "title"), "description", s(n, "description"), "date", iso(at), "_t", at));
        }
    }

    void fillCustomer(JsonObject c) {
        for (String k : new String[]{"is_active", "is_verified", "is_verified_freezer", "is_dummy"})
            if (!c.has(k)) c.addProperty(k, k.equals("is_active") ? 1 : 0);
        for (String k : new String[]{"middle_name", "email", "phone_1", "g_address"}) if (!c.has(k)) c.addProperty(k, "");
        if (!c.has("photo")) c.addProperty("photo", "");
    }

    /** lines: {productId, quantity, price, quantityOfferFlag, sellerPoints, buyerPoints}. */
    JsonObject newInvoice(int id, JsonObject sm, JsonObject cust, String ref, long at, String postDate,
                          List<double[]> lines, double grandTotal, JsonArray points) {
        JsonArray items = new JsonArray();
        double sum = 0;
        for (double[] l : lines) {
            JsonObject p = byId(products, (int) l[0]);
            sum += l[1] * l[2];
            items.add(obj("invoice_id", id, "invoice_reference", ref, "item_code", s(p, "code"), "item_id", i(p, "id"),
                    "item_name", s(p, "name"), "points", (int) (l[4] + l[5]), "product_price", String.valueOf(l[2]),
                    "quantity", l[1], "quantity_offer_applied", (int) l[3], "seller_points", (int) l[4], "buyer_points", (int) l[5]));
        }
        return obj("id", id, "invoice_reference", ref, "vendor", fullName(cust), "vendor_phone", s(cust, "phone"),
                "vendor_code", s(cust, "code"), "amount", grandTotal < 0 ? money(sum) : grandTotal, "created_at", iso(at),
                "post_date", postDate, "g_address", s(cust, "g_address"), "actual_distance", 0.0, "allowed_distance", 0.0,
                "points", points, "is_rejected", 0, "is_confirmed", 1, "pdf_link", base + "invoice/pdf-link/" + ref,
                "_seller", i(sm, "id"), "_t", at, "_items", items);
    }

    /** lines: {productId, quantity, price}. */
    JsonObject newReturn(int id, JsonObject sale, String ref, long at, String postDate, List<double[]> lines, double grandTotal) {
        JsonArray items = new JsonArray();
        double sum = 0;
        for (double[] l : lines) {
            JsonObject p = byId(products, (int) l[0]);
            sum += l[1] * l[2];
            items.add(obj("invoice_id", id, "invoice_reference", ref, "item_code", s(p, "code"), "item_id", i(p, "id"),
                    "item_name", s(p, "name"), "points", 0, "product_price", String.valueOf(l[2]), "quantity", l[1],
                    "quantity_offer_applied", 0, "seller_points", 0, "buyer_points", 0));
        }
        return obj("id", id, "invoice_reference", ref, "sales_invoice_reference", s(sale, "invoice_reference"),
                "vendor", s(sale, "vendor"), "vendor_code", s(sale, "vendor_code"), "amount", grandTotal < 0 ? money(sum) : grandTotal,
                "created_at", iso(at), "post_date", postDate, "pdf_link", base + "invoice/pdf-link/" + ref,
                "invoice_return_type", "RETURN_INVOICE_TYPE_RETURN", "_seller", i(sale, "_seller"), "_sale", i(sale, "id"),
                "_t", at, "_items", items);
    }

    /** A revert returns whatever of the sale has not been returned yet. */
    JsonObject newRevert(int id, JsonObject sale, String ref, long at) {
        List<double[]> lines = new ArrayList<>();
        for (JsonElement e : jarr(sale, "_items")) {
            JsonObject it = e.getAsJsonObject();
            int pid = i(it, "item_id");
            double left = sold(sale, pid) - returned(sale, pid);
            if (left > 0 && lines.stream().noneMatch(l -> l[0] == pid)) lines.add(new double[]{pid, left, soldPrice(sale, pid)});
        }
        JsonObject rev = newReturn(id, sale, ref, at, iso(at), lines, -1);
        rev.addProperty("invoice_return_type", "RETURN_INVOICE_TYPE_REVERT");
        return rev;
    }

    JsonObject newHistory(int id, int owner, int points, JsonObject inv, long at) {
        double rate = d(data, "point_rate");
        return obj("id", id, "points", points, "rate", rate, "amount", money(points * rate), "redeemed", "No",
                "invoice_reference", s(inv, "invoice_reference"), "buyer_name", s(inv, "vendor"), "buyer_code", s(inv, "vendor_code"),
                "created_at", iso(at), "_owner", owner, "_status", 0, "_t", at);
    }

    static void setStatus(JsonObject h, int status) {
        h.addProperty("_status", status);
        h.addProperty("redeemed", status == 2 ? "Yes" : status == 1 ? "Pending" : "No");
    }

    double sold(JsonObject sale, int pid) {
        double q = 0;
        for (JsonElement e : jarr(sale, "_items")) if (i(e.getAsJsonObject(), "item_id") == pid) q += d(e.getAsJsonObject(), "quantity");
        return q;
    }

    double soldPrice(JsonObject sale, int pid) {
        double price = 0;
        for (JsonElement e : jarr(sale, "_items")) {
            if (i(e.getAsJsonObject(), "item_id") == pid) price = Math.max(price, d(e.getAsJsonObject(), "product_price"));
        }
        return price;
    }

    double returned(JsonObject sale, int pid) {
        double q = 0;
        for (JsonObject r : returns) {
            if (i(r, "_sale") != i(sale, "id")) continue;
            for (JsonElement e : jarr(r, "_items")) if (i(e.getAsJsonObject(), "item_id") == pid) q += d(e.getAsJsonObject(), "quantity");
        }
        return q;
    }

    boolean hasReturn(JsonObject sale, String type) {
        return returns.stream().anyMatch(r -> i(r, "_sale") == i(sale, "id") && type.equals(s(r, "invoice_return_type")));
    }

    double stockOf(JsonObject sm, String code) {
        JsonObject st = sm.getAsJsonObject("stock");
        return st.has(code) ? st.get(code).getAsDouble() : 0;
    }

    void addStock(JsonObject sm, String code, double delta) {
        sm.getAsJsonObject("stock").addProperty(code, stockOf(sm, code) + delta);
    }

    int nextId(List<JsonObject> l, int floor) {
        return Math.max(floor, l.stream().mapToInt(o -> i(o, "id")).max().orElse(0)) + 1;
    }

    boolean inRegions(JsonObject sm, JsonObject c) {
        for (JsonElement e : jarr(sm, "region_ids")) if (e.getAsInt() == i(c, "_region")) return true;
        return false;
    }

    // ------------------------------------------------------------------ output shapes

    JsonObject userPackage(JsonObject sm, String token) {
        JsonObject o = obj("id", i(sm, "id"), "username", s(sm, "username"), "name", s(sm, "first_name") + " " + s(sm, "last_name"),
                "first_name", s(sm, "first_name"), "middle_name", s(sm, "middle_name"), "last_name", s(sm, "last_name"),
                "email", s(sm, "email"), "phone", s(sm, "phone"), "photo", media(s(sm, "photo")), "token", token,
                "active", i(sm, "active"), "accept_fractions", i(sm, "accept_fractions"), "settings", sm.get("settings").deepCopy(),
                "user_package_details", sm.get("details").deepCopy());
        o.add("regions", arr(list(data, "regions").stream().filter(rg -> {
            for (JsonElement e : jarr(sm, "region_ids")) if (e.getAsInt() == i(rg, "id")) return true;
            return false;
        })));
        o.add("mobiles", arr(java.util.stream.StreamSupport.stream(jarr(sm, "mobiles").spliterator(), false).map(m -> obj("serial", m))));
        return o;
    }

    JsonObject customerOut(JsonObject c) {
        JsonObject o = pub(c);
        o.addProperty("photo", media(s(c, "photo")));
        o.addProperty("total_points", history.stream().filter(h -> i(h, "_owner") == i(c, "id") && i(h, "_status") != 2)
                .mapToInt(h -> i(h, "points")).sum());
        return o;
    }

    JsonObject productOut(JsonObject p, JsonObject sm) {
        JsonObject o = pub(p);
        o.addProperty("quantity", stockOf(sm, s(p, "code")));
        o.addProperty("image", media(s(p, "image")));
        return o;
    }

    JsonObject saleOut(JsonObject inv) {
        JsonObject o = pub(inv);
        if (!invoices.contains(inv)) return o;
        o.addProperty("is_returned", hasReturn(inv, "RETURN_INVOICE_TYPE_RETURN") ? 1 : 0);
        o.addProperty("is_reverted", hasReturn(inv, "RETURN_INVOICE_TYPE_REVERT") ? 1 : 0);
        return o;
    }

    JsonObject pointsOfferOut(JsonObject p) {
        JsonArray items = new JsonArray();
        for (JsonObject it : list(p, "items")) {
            JsonObject prod = byId(products, i(it, "product_id"));
            items.add(obj("id", i(it, "id"), "product_id", i(prod, "id"), "product_code", s(prod, "code"),
                    "product", s(prod, "name"), "points", i(it, "points"), "quantity", d(it, "quantity")));
        }
        return obj("id", i(p, "id"), "name", s(p, "name"), "start_date", day(i(p, "start_day"), false),
                "expire_date", day(i(p, "end_day"), true), "description", s(p, "description"), "offer_on", s(p, "offer_on"),
                "target_group", s(p, "target_group"), "target_bp", s(p, "target_bp"), "center_id", s(p, "center_id"),
                "center", s(p, "center"), "active", i(p, "active"), "image", media(s(p, "image")), "items", obj("data", items));
    }

    JsonArray offerItems(JsonObject q, String key) {
        return arr(java.util.stream.StreamSupport.stream(jarr(q, key).spliterator(), false).map(e -> {
            JsonObject p = byId(products, e.getAsInt());
            return obj("product_id", i(p, "id"), "item_code", s(p, "code"), "item_name", s(p, "name"));
        }));
    }

    JsonObject quantityOfferOut(JsonObject q) {
        JsonObject o = obj("id", i(q, "id"), "name", s(q, "name"), "coupon_code", s(q, "coupon_code"), "image", media(s(q, "image")),
                "active", i(q, "active"), "target_group", i(q, "target_group"), "condition_quantity", i(q, "condition_quantity"),
                "offer_quantity", d(q, "offer_quantity"), "invoice_quantity", i(q, "invoice_quantity"),
                "start", day(i(q, "start_day"), false), "expiry", day(i(q, "end_day"), true), "description", s(q, "description"),
                "priority_offer_items", offerItems(q, "priority"), "quantity_offer_products", offerItems(q, "products"),
                "partial_items", offerItems(q, "partial"), "offer_quantity_limit", i(q, "offer_quantity_limit"),
                "partial_total_quantity", i(q, "partial_total_quantity"), "partial_no_of_items", i(q, "partial_no_of_items"));
        return o;
    }

    JsonObject reportOut(JsonObject rp) {
        JsonObject o = obj("id", i(rp, "id"), "name", s(rp, "name"), "category", s(rp, "category"));
        for (String k : new String[]{"manual_input", "date_range", "date_input", "user_code", "invoice_number", "invoice_id"})
            o.addProperty(k, i(rp, k));
        return o;
    }

    // ------------------------------------------------------------------ handlers: account

    Object login(Req r) {
        JsonObject b = r.json();
        String name = s(b, "email"), password = s(b, "password");
        JsonObject sm = salesmen.stream().filter(x -> name != null
                && (name.trim().equalsIgnoreCase(s(x, "username")) || name.trim().equalsIgnoreCase(s(x, "email")))).findFirst().orElse(null);
        if (sm == null || !s(sm, "password").equals(password)) return fail("These credentials do not match our records.");
        if (i(sm, "active") != 1) return env(false, "This account is not active.", userPackage(sm, null));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, i(sm, "id"));
        return ok("Logged in successfully", userPackage(sm, token));
    }

    Object vansaleInfo(Req r) {
        JsonObject sm = byId(salesmen, r.qi("id", -1));
        if (sm == null) return obj("status", "fail", "message", "Vansale not found", "package", null);
        JsonObject det = sm.getAsJsonObject("details");
        JsonObject user = obj("can_create_customer", i(det, "can_create_customer"), "can_request_freezer", i(det, "can_request_freezer"),
                "sell_all_regions", i(det, "sell_all_regions"), "out_region_warning", i(det, "out_region_warning"),
                "using_app", i(sm, "using_app"), "individual", i(det, "individual"), "user_id", i(sm, "id"),
                "name", s(sm, "first_name") + " " + s(sm, "last_name"), "email", s(sm, "email"), "phone", s(sm, "phone"),
                "address", s(sm, "address"), "image", media(s(sm, "photo")));
        return obj("status", "success", "message", "Vansale data", "package", obj("vansale_id", i(sm, "id"), "code", s(sm, "username"),
                "can_create_customer", i(det, "can_create_customer"), "can_request_freezer", i(det, "can_request_freezer"), "user", user));
    }

    Object lastIndex(Req r) {
        return ok("Last indexes", obj("sales_invoice_index", lastRef(invoices, r.user), "sales_return_invoice_index", lastRef(returns, r.user)));
    }

    static String lastRef(List<JsonObject> l, JsonObject sm) {
        return l.stream().filter(o -> i(o, "_seller") == i(sm, "id")).map(o -> s(o, "invoice_reference"))
                .max(Comparator.comparingLong(ref -> {
                    try { return Long.parseLong(ref.substring(Math.max(0, ref.length() - 6))); } catch (NumberFormatException e) { return -1L; }
                })).orElse(null);
    }

    Object saveToken(Req r) {
        String token = s(r.json(), "device_token");
        if (token == null || token.trim().isEmpty()) return fail("The device token is required.");
        r.user.addProperty("_device_token", token);
        return ok("Device token saved", null);
    }

    Object updatePassword(Req r) {
        JsonObject b = r.json();
        String old = s(b, "old_password"), pw = s(b, "password"), confirm = s(b, "password_confirm");
        if (!s(r.user, "password").equals(old)) return fail("The old password is incorrect.");
        if (pw == null || pw.length() < 6) return fail("The password must be at least 6 characters.");
        if (!pw.equals(confirm)) return fail("The password confirmation does not match.");
        r.user.addProperty("password", pw);
        return ok("Password changed successfully", null);
    }

    Object updateProfile(Req r) {
        Map<String, String[]> parts = multipart(r);
        String first = parts.containsKey("first_name") ? parts.get("first_name")[0].trim() : "";
        if (first.isEmpty()) return fail("The first name is required.");
        r.user.addProperty("first_name", first);
        for (String k : new String[]{"middle_name", "last_name", "phone"}) {
            if (parts.containsKey(k) && !parts.get(k)[0].trim().isEmpty()) r.user.addProperty(k, parts.get(k)[0].trim());
        }
        String[] photo = parts.get("photo");
        if (photo != null && photo[1] != null) {
            String ext = photo[1].contains(".") ? photo[1].substring(photo[1].lastIndexOf('.')) : ".jpg";
            String name = "upload-" + i(r.user, "id") + "-" + (uploads.size() + 1) + ext.toLowerCase();
            uploads.put(name, photo[0].getBytes(StandardCharsets.ISO_8859_1));
            r.user.addProperty("photo", name);
        }
        return ok("Profile updated successfully", obj("first_name", s(r.user, "first_name"), "middle_name", s(r.user, "middle_name"),
                "last_name", s(r.user, "last_name"), "photo", media(s(r.user, "photo"))));
    }

    /** name -> {content as ISO-8859-1 text, file name or null}. */
    static Map<String, String[]> multipart(Req r) {
        Map<String, String[]> m = new HashMap<>();
        String ct = r.contentType == null ? "" : r.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) return m;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String fileName = file.find() ? file.group(1) : null;
            String text = fileName != null ? content : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            m.put(name.group(1), new String[]{text, fileName});
        }
        return m;
    }

    Object groupTarget(Req r) {
        JsonObject sm = r.user, group = byId(list(data, "groups"), i(sm, "group_id"));
        long month = LocalDate.now(ZONE).withDayOfMonth(1).atStartOfDay(ZONE).toInstant().toEpochMilli();
        long points = history.stream().filter(h -> i(h, "_owner") == i(sm, "id") && t(h) >= month).mapToLong(h -> i(h, "points")).sum();
        double[] sales = totals(invoices, sm, month, o -> !hasReturn(o, "RETURN_INVOICE_TYPE_REVERT"));
        double[] bought = totals(purchases, sm, month, o -> true);
        return ok("Vansale target", obj("show_guage", 1, "total_sales_points", points, "total_target", i(group, "total_target"),
                "total_sales_invoices", String.valueOf(money(sales[0])), "total_purchases_invoices", String.valueOf(money(bought[0])),
                "total_sales_boxes", String.valueOf(sales[1]), "total_purchases_boxes", String.valueOf(bought[1]),
                "group_id", i(group, "id"), "group", s(group, "name"), "color_code", s(group, "color_code"),
                "group_targets", arr(list(group, "targets").stream().map(StubServer::pub))));
    }

    /** {amount, quantity} of the salesman's documents since a time. */
    double[] totals(List<JsonObject> l, JsonObject sm, long since, Predicate<JsonObject> keep) {
        double[] t = new double[2];
        for (JsonObject o : l) {
            if (i(o, "_seller") != i(sm, "id") || t(o) < since || !keep.test(o)) continue;
            t[0] += d(o, "amount");
            for (JsonElement e : jarr(o, "_items")) t[1] += d(e.getAsJsonObject(), "quantity");
        }
        return t;
    }

    Object counters(Req r) {
        Predicate<JsonObject> mine = o -> i(o, "_seller") == i(r.user, "id");
        return ok("Counters", obj("sales_invoice", invoices.stream().filter(mine).count(), "sales_return_invoice", returns.stream().filter(mine).count(),
                "purchase_invoice", purchases.stream().filter(mine).count(), "purchase_return_invoice", purchaseReturns.stream().filter(mine).count(),
                "stock", r.user.getAsJsonObject("stock").size()));
    }

    // ------------------------------------------------------------------ handlers: catalogue

    Object banners(Req r) {
        String type = s(r.json(), "application_type");
        long now = now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list(data, "banners")) {
            String start = day(i(b, "start_day"), false), end = day(i(b, "end_day"), true);
            if ((type != null && !type.equalsIgnoreCase(s(b, "application_type"))) || parseTime(start) > now || parseTime(end) < now) continue;
            JsonObject o = obj("priority", i(b, "priority"), "file_type", s(b, "file_type"), "file", media(s(b, "file")),
                    "thumbnail", media(b.has("thumbnail") ? s(b, "thumbnail") : s(b, "file")), "name", s(b, "name"),
                    "description", s(b, "description"), "start_date", start, "end_date", end, "link_name", s(b, "link_name"),
                    "link_key", s(b, "link_key"));
            int key = "NULL".equals(s(b, "link_name")) ? -1 : Integer.parseInt(s(b, "link_key"));
            if ("quantity_offer".equals(s(b, "link_name"))) {
                JsonObject q = quantityOfferOut(byId(list(data, "quantity_offers"), key));
                o.add("link_details", obj("type", "quantity", "invoice_quantity", q.get("invoice_quantity"), "condition_quantity",
                        q.get("condition_quantity"), "offer_quantity", q.get("offer_quantity"), "quantity_offer_products",
                        q.get("quantity_offer_products"), "priority_offer_items", q.get("priority_offer_items")));
            } else if ("points_offer".equals(s(b, "link_name"))) {
                JsonArray items = new JsonArray();
                for (JsonElement e : pointsOfferOut(byId(list(data, "points_offers"), key)).getAsJsonObject("items").getAsJsonArray("data")) {
                    JsonObject it = e.getAsJsonObject();
                    items.add(obj("id", i(it, "id"), "points", String.valueOf(i(it, "points")), "product", s(it, "product"),
                            "product_code", s(it, "product_code"), "product_id", String.valueOf(i(it, "product_id"))));
                }
                o.add("link_details", obj("type", "points", "offer_data", obj("items", items)));
            }
            out.add(o);
        }
        out.sort(Comparator.comparingInt(o -> -i(o, "priority")));
        return ok("Banners", obj("data", arr(out.stream())));
    }

    Object promoProducts(Req r) {
        Set<String> types = new HashSet<>();
        for (JsonElement e : jarr(r.user, "product_types")) types.add(e.getAsString());
        return ok("Products", page(products, r, p -> types.contains(s(p, "type")), p -> {
            JsonObject o = productOut(p, r.user);
            o.remove("unit_of_measurement");
            JsonArray images = new JsonArray();
            images.add(media("thumb-" + s(p, "image")));
            images.add(media(s(p, "image")));
            o.add("image", images);
            return o;
        }));
    }

    Object stock(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (String code : r.user.getAsJsonObject("stock").keySet()) {
            JsonObject p = byKey(products, "code", code);
            items.add(obj("id", i(p, "id"), "code", code, "name", s(p, "name"), "quantity", stockOf(r.user, code)));
        }
        items.sort(Comparator.comparing(o -> s(o, "code")));
        return ok("Stock", page(items, r, o -> true, o -> o));
    }

    Object topCustomers(Req r) {
        List<JsonObject> all = customers.stream().map(this::customerOut)
                .sorted(Comparator.comparingInt((JsonObject c) -> -i(c, "total_points")).thenComparingInt(c -> i(c, "id")))
                .collect(Collectors.toList());
        return ok("Customers", page(all, 1, Math.max(1, all.size()), c -> c));
    }

    Object updatedCustomers(Req r) {
        long since = parseTime(s(r.json(), "last_update"));
        List<JsonObject> changed = customers.stream().filter(c -> d(c, "_updated") > since).collect(Collectors.toList());
        return ok("Updated customers", page(changed, 1, Math.max(1, changed.size()), this::customerOut));
    }

    Object createCustomer(Req r) {
        JsonObject b = r.json();
        if (i(r.user.getAsJsonObject("details"), "can_create_customer") != 1) return fail("You are not allowed to create customers.");
        for (String k : new String[]{"shop_name", "first_name", "last_name", "phone"}) {
            if (s(b, k) == null || s(b, k).trim().isEmpty()) return fail("The " + k.replace('_', ' ') + " field is required.");
        }
        String phone = s(b, "phone").trim(), email = s(b, "email") == null ? "" : s(b, "email").trim();
        if (byKey(customers, "phone", phone) != null) return fail("The phone has already been taken.");
        if (!email.isEmpty() && byKey(customers, "email", email) != null) return fail("The email has already been taken.");
        JsonArray regionIds = jarr(b, "region_ids");
        JsonObject region = regionIds.size() == 0 ? null : byId(list(data, "regions"), regionIds.get(0).getAsInt());
        if (region == null) return fail("The selected region is invalid.");
        int id = nextId(customers, 0);
        int codeNo = customers.stream().mapToInt(c -> {
            try { return Integer.parseInt(s(c, "code").replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; }
        }).max().orElse(1000) + 1;
        long now = now();
        JsonObject c = obj("id", id, "code", "C" + codeNo, "username", "C" + codeNo, "first_name", s(b, "first_name").trim(),
                "middle_name", s(b, "middle_name") == null ? "" : s(b, "middle_name").trim(), "last_name", s(b, "last_name").trim(),
                "shop_name", s(b, "shop_name").trim(), "email", email, "phone", phone, "phone_1", s(b, "phone2") == null ? "" : s(b, "phone2"),
                "region", s(region, "region"), "g_address", s(b, "address") == null ? "" : s(b, "address").replace(" ", ""),
                "is_verified", i(b, "is_verified"), "is_verified_freezer", i(b, "is_verified_freezer"), "date", iso(now),
                "shop_class", s(b, "shop_class"), "shop_flow", s(b, "shop_flow"), "_updated", now, "_region", i(region, "id"));
        fillCustomer(c);
        customers.add(c);
        return ok("Customer created successfully", customerOut(c));
    }

    Object pointsOffers(Req r) {
        long now = now();
        return ok("Points offers", page(list(data, "points_offers"), r, p -> i(p, "active") == 1
                && parseTime(day(i(p, "start_day"), false)) <= now && parseTime(day(i(p, "end_day"), true)) >= now, this::pointsOfferOut));
    }

    // ------------------------------------------------------------------ handlers: points

    Object pointsHistory(Req r) {
        int owner = r.qi("user_id", -1), status = r.qi("status", 0);
        return ok("Points history", page(sorted(history, h -> i(h, "_owner") == owner && i(h, "_status") == status), r,
                h -> true, StubServer::pub));
    }

    Object redeemRequest(Req r) {
        if (i(r.user.getAsJsonObject("details"), "can_redeem_points") != 1) return fail("You are not allowed to redeem points.");
        List<JsonObject> picked = pickHistory(params(new String(r.body, StandardCharsets.UTF_8)).get("point_ids[]"), 0);
        if (picked == null) return fail("Some of the selected points can not be redeemed.");
        for (JsonObject h : picked) { setStatus(h, 1); touchCustomer(i(h, "_owner")); }
        return ok(picked.size() + " points entries sent for redemption", null);
    }

    Object redeemProcess(Req r) {
        Map<String, List<String>> form = params(new String(r.body, StandardCharsets.UTF_8));
        String action = form.containsKey("action") ? form.get("action").get(0) : "";
        if (!action.equals("approve") && !action.equals("deny")) return fail("The action must be approve or deny.");
        List<JsonObject> picked = pickHistory(form.get("invoice_id[]"), 1);
        if (picked == null) return fail("Some of the selected requests are not pending.");
        for (JsonObject h : picked) { setStatus(h, action.equals("approve") ? 2 : 0); touchCustomer(i(h, "_owner")); }
        return ok(picked.size() + " requests " + (action.equals("approve") ? "approved" : "denied"), null);
    }

    /** The history entries with these ids, or null if any is missing or not in the given status. */
    List<JsonObject> pickHistory(List<String> ids, int status) {
        if (ids == null || ids.isEmpty()) return null;
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids) {
            JsonObject h;
            try { h = byId(history, Integer.parseInt(id.trim())); } catch (NumberFormatException e) { return null; }
            if (h == null || i(h, "_status") != status) return null;
            l.add(h);
        }
        return l;
    }

    void touchCustomer(int id) {
        JsonObject c = byId(customers, id);
        if (c != null) c.addProperty("_updated", now());
    }

    // ------------------------------------------------------------------ handlers: documents

    /** The salesman's documents, newest first, within required_number_of_days (0 = all) and above min_id. */
    List<JsonObject> mine(List<JsonObject> l, Req r) {
        int days = r.qi("required_number_of_days", 0), minId = r.qi("min_id", Integer.MIN_VALUE);
        long since = days > 0 ? now() - days * 86_400_000L : Long.MIN_VALUE;
        return sorted(l, o -> i(o, "_seller") == i(r.user, "id") && t(o) >= since && i(o, "id") > minId);
    }

    JsonObject listing(List<JsonObject> l, Req r, String itemsKey) {
        return page(mine(l, r), r.qi("page", 1), PAGE_SIZE, o -> {
            JsonObject out = saleOut(o);
            if (itemsKey != null) out.add(itemsKey, o.get("_items").deepCopy());
            return out;
        });
    }

    /** The items of the documents on the same page as the matching listing call. */
    JsonArray items(List<JsonObject> l, Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : page(mine(l, r), r.qi("page", 1), PAGE_SIZE, o -> o).getAsJsonArray("data"))
            for (JsonElement it : e.getAsJsonObject().getAsJsonArray("_items")) a.add(it.deepCopy());
        return a;
    }

    static JsonObject pdfPath(JsonObject doc, boolean intId) {
        return obj("invoice_id", intId ? (Object) i(doc, "id") : String.valueOf(i(doc, "id")), "path", s(doc, "pdf_link"));
    }

    Object addInvoice(Req r) {
        JsonObject b = r.json(), sm = r.user;
        String ref = s(b, "invoice_number");
        if (ref == null || ref.trim().isEmpty()) return fail("The invoice number field is required.");
        JsonObject dup = byKey(invoices, "invoice_reference", ref);
        if (dup != null) return env(false, "This invoice already exists", pdfPath(dup, false));
        JsonObject cust = byId(customers, i(b, "customer"));
        if (cust == null) return fail("The selected customer is invalid.");
        JsonArray ids = jarr(b, "product_id"), qs = jarr(b, "product_quanity"), ps = jarr(b, "product_price"), offers = jarr(b, "quantity_offer");
        if (ids.size() == 0 || qs.size() != ids.size() || ps.size() != ids.size()) return fail("The invoice items are invalid.");
        Map<Integer, double[]> points = new HashMap<>();
        for (JsonObject pd : list(b, "points")) {
            boolean seller = i(pd, "user_id") == i(sm, "id");
            for (JsonObject it : list(pd, "items")) points.computeIfAbsent(i(it, "product_id"), k -> new double[2])[seller ? 0 : 1] += d(it, "points");
        }
        Map<String, Double> need = new LinkedHashMap<>();
        List<double[]> lines = new ArrayList<>();
        for (int k = 0; k < ids.size(); k++) {
            JsonObject p = byId(products, i(ids.get(k).getAsJsonObject(), "id"));
            if (p == null) return fail("The selected product is invalid.");
            double q = d(qs.get(k).getAsJsonObject(), "quantity");
            if (q <= 0) return fail("The quantity must be more than 0.");
            need.merge(s(p, "code"), q, Double::sum);
            double[] pt = points.remove(i(p, "id"));
            lines.add(new double[]{i(p, "id"), q, d(ps.get(k).getAsJsonObject(), "id"),
                    k < offers.size() ? i(offers.get(k).getAsJsonObject(), "id") : 0, pt == null ? 0 : pt[0], pt == null ? 0 : pt[1]});
        }
        String minCredit = setting(sm, "min_credit_stock_vansale");
        double credit = minCredit == null ? 0 : Double.parseDouble(minCredit);
        for (Map.Entry<String, Double> e : need.entrySet()) if (stockOf(sm, e.getKey()) - e.getValue() < -credit) return fail(STOCK_MESSAGE);
        long now = now();
        long post = parseTime(s(b, "post_date"));
        JsonObject inv = newInvoice(nextId(invoices, 3000), sm, cust, ref.trim(), now, iso(post < 0 ? now : post), lines,
                d(b, "grand_total"), jarr(b, "points").deepCopy());
        if (s(b, "g_address") != null) inv.addProperty("g_address", s(b, "g_address"));
        inv.addProperty("actual_distance", d(b, "actual_distance"));
        inv.addProperty("allowed_distance", d(b, "allowed_distance"));
        invoices.add(inv);
        need.forEach((code, q) -> addStock(sm, code, -q));
        for (JsonObject pd : list(b, "points")) {
            if (i(pd, "points") <= 0) continue;
            history.add(newHistory(nextId(history, 7000), i(pd, "user_id"), i(pd, "points"), inv, now));
            touchCustomer(i(pd, "user_id"));
        }
        return ok("Sales invoice created successfully", pdfPath(inv, false));
    }

    Object addReturn(Req r) {
        JsonObject b = r.json(), sm = r.user;
        String ref = s(b, "invoice_number");
        if (ref == null || ref.trim().isEmpty()) return fail("The invoice number field is required.");
        JsonObject dup = byKey(returns, "invoice_reference", ref);
        if (dup != null) return env(false, "This return invoice already exists", pdfPath(dup, true));
        JsonObject sale = invoices.stream().filter(o -> i(o, "_seller") == i(sm, "id")
                && (ref(o).equalsIgnoreCase(String.valueOf(s(b, "sales_invoice_reference"))) || i(o, "id") == i(b, "sales_invoice_id")))
                .findFirst().orElse(null);
        if (sale == null) return fail("The sales invoice was not found.");
        String code = s(b, "user_code");
        if (code != null && !code.equalsIgnoreCase(s(sale, "vendor_code"))) return fail("The sales invoice belongs to another customer.");
        if (hasReturn(sale, "RETURN_INVOICE_TYPE_REVERT")) return fail("This sales invoice has been reverted.");
        JsonArray ids = jarr(b, "product_id"), qs = jarr(b, "product_quanity"), ps = jarr(b, "product_price");
        if (ids.size() == 0 || qs.size() != ids.size() || ps.size() != ids.size()) return fail("The invoice items are invalid.");
        List<double[]> lines = new ArrayList<>();
        Map<Integer, Double> asked = new HashMap<>();
        for (int k = 0; k < ids.size(); k++) {
            int pid = i(ids.get(k).getAsJsonObject(), "id");
            double q = d(qs.get(k).getAsJsonObject(), "quantity");
            if (q <= 0) continue;
            asked.merge(pid, q, Double::sum);
            lines.add(new double[]{pid, q, d(ps.get(k).getAsJsonObject(), "id")});
        }
        if (lines.isEmpty()) return fail("The invoice items are invalid.");
        for (Map.Entry<Integer, Double> e : asked.entrySet()) {
            if (sold(sale, e.getKey()) - returned(sale, e.getKey()) < e.getValue()) return fail("The returned quantity is more than the sold quantity.");
        }
        long now = now(), post = parseTime(s(b, "post_date"));
        JsonObject ret = newReturn(nextId(returns, 4000), sale, ref.trim(), now, iso(post < 0 ? now : post), lines,
                b.has("grand_total") ? d(b, "grand_total") : -1);
        returns.add(ret);
        asked.forEach((pid, q) -> addStock(sm, s(byId(products, pid), "code"), q));
        return ok("Return invoice created successfully", pdfPath(ret, true));
    }

    static String ref(JsonObject o) { return s(o, "invoice_reference"); }

    Object revert(Req r) {
        JsonObject b = r.json(), sm = r.user;
        String saleRef = s(b, "invoice_reference"), retRef = s(b, "return_invoice_reference"), code = s(b, "user_id");
        JsonObject sale = invoices.stream().filter(o -> i(o, "_seller") == i(sm, "id") && ref(o).equalsIgnoreCase(String.valueOf(saleRef))
                && (code == null || code.equalsIgnoreCase(s(o, "vendor_code")))).findFirst().orElse(null);
        if (sale == null) return fail("The sales invoice was not found.");
        if (retRef == null || retRef.trim().isEmpty()) return fail("The return invoice reference is required.");
        JsonObject done = returns.stream().filter(o -> i(o, "_sale") == i(sale, "id")
                && "RETURN_INVOICE_TYPE_REVERT".equals(s(o, "invoice_return_type"))).findFirst().orElse(null);
        if (done != null && !ref(done).equalsIgnoreCase(retRef)) return fail("This sales invoice is already reverted.");
        if (done == null) {
            if (byKey(returns, "invoice_reference", retRef) != null) return fail("This return invoice already exists");
            done = newRevert(nextId(returns, 4000), sale, retRef.trim(), now());
            returns.add(done);
            for (JsonElement e : jarr(done, "_items")) addStock(sm, s(e.getAsJsonObject(), "item_code"), d(e.getAsJsonObject(), "quantity"));
            history.removeIf(h -> {
                boolean hit = ref(h).equals(ref(sale));
                if (hit) touchCustomer(i(h, "_owner"));
                return hit;
            });
        }
        return ok("Sales invoice reverted successfully", obj("pdf_path", s(done, "pdf_link"), "invoice_data", obj("invoice_reference", ref(done))));
    }

    Object invoiceCheck(Req r) {
        JsonObject b = r.json();
        List<JsonObject> source = i(b, "is_return_sales_invoice") == 1 ? returns : invoices;
        Set<String> known = source.stream().filter(o -> i(o, "_seller") == i(r.user, "id")).map(o -> ref(o).toLowerCase()).collect(Collectors.toSet());
        JsonArray missing = new JsonArray();
        for (JsonElement e : jarr(b, "invoice_reference")) {
            if (!e.isJsonNull() && !known.contains(e.getAsString().toLowerCase())) missing.add(obj("invoice_reference", e.getAsString()));
        }
        return env(true, missing.size() == 0 ? "All invoices are posted" : missing.size() + " invoices are not posted", missing);
    }

    JsonObject document(String ref) {
        for (List<JsonObject> l : List.of(invoices, returns, purchases, purchaseReturns)) {
            JsonObject o = byKey(l, "invoice_reference", ref);
            if (o != null) return o;
        }
        return null;
    }

    Object pdfLink(Req r) {
        JsonObject doc = document(r.tail);
        if (doc == null || i(doc, "_seller") != i(r.user, "id")) return error(404, "Invoice not found");
        return ok("Invoice PDF", obj("pdf_url", base + "pdf/" + ref(doc) + ".pdf"));
    }

    Object pdf(Req r) {
        JsonObject doc = document(r.tail.replaceAll("(?i)\\.pdf$", ""));
        if (doc == null || i(doc, "_seller") != i(r.user, "id")) return error(404, "Invoice not found");
        List<String> lines = new ArrayList<>();
        String kind = invoices.contains(doc) ? "Sales invoice" : returns.contains(doc)
                ? ("RETURN_INVOICE_TYPE_REVERT".equals(s(doc, "invoice_return_type")) ? "Reverted invoice" : "Return invoice")
                : purchases.contains(doc) ? "Purchase invoice" : "Purchase return";
        lines.add(kind + " " + ref(doc));
        if (doc.has("sales_invoice_reference")) lines.add("Sales invoice: " + s(doc, "sales_invoice_reference"));
        if (doc.has("original_invoice_reference")) lines.add("Purchase invoice: " + s(doc, "original_invoice_reference"));
        lines.add("Date: " + s(doc, "created_at").substring(0, 16).replace('T', ' '));
        lines.add((invoices.contains(doc) || returns.contains(doc) ? "Customer: " : "Vendor: ") + s(doc, "vendor") + " (" + s(doc, "vendor_code") + ")");
        lines.add("Salesman: " + s(byId(salesmen, i(doc, "_seller")), "username"));
        lines.add("");
        for (JsonElement e : jarr(doc, "_items")) {
            JsonObject it = e.getAsJsonObject();
            double q = d(it, "quantity"), p = d(it, "product_price");
            lines.add(String.format(java.util.Locale.US, "%s  %s  %.2f x %.2f = %.2f", s(it, "item_code"), s(it, "item_name"), q, p, money(q * p)));
        }
        lines.add("");
        lines.add(String.format(java.util.Locale.US, "Total: %.2f", d(doc, "amount")));
        return new Raw(200, "application/pdf", pdfBytes(lines));
    }

    Object media(Req r) throws IOException {
        byte[] up = uploads.get(r.tail);
        if (up != null) return new Raw(200, r.tail.endsWith(".png") ? "image/png" : "image/jpeg", up);
        return new Raw(200, "image/png", png(r.tail));
    }

    // ------------------------------------------------------------------ handlers: reports

    Object reportDetail(Req r) {
        JsonObject b = r.json(), sm = r.user, rp = byId(list(data, "reports"), i(b, "id"));
        if (rp == null) return fail("Report not found.");
        JsonArray rows = new JsonArray();
        Predicate<JsonObject> mine = o -> i(o, "_seller") == i(sm, "id") && !hasReturn(o, "RETURN_INVOICE_TYPE_REVERT");
        switch (String.valueOf(s(rp, "kind"))) {
            case "daily_sales" -> {
                LocalDate on = reportDay(s(b, "date"), LocalDate.now(ZONE));
                for (JsonObject o : sorted(invoices, mine.and(o -> localDay(o).equals(on)))) {
                    rows.add(obj("Invoice", ref(o), "Customer", s(o, "vendor"), "Code", s(o, "vendor_code"), "Amount", d(o, "amount"),
                            "Time", s(o, "created_at").substring(11, 16)));
                }
            }
            case "customer_sales" -> {
                String code = s(b, "user_code") == null ? "" : s(b, "user_code").trim();
                String[] range = s(b, "date_range") == null ? new String[0] : s(b, "date_range").split(" - ");
                LocalDate from = range.length == 2 ? reportDay(range[0], LocalDate.MIN) : LocalDate.MIN;
                LocalDate to = range.length == 2 ? reportDay(range[1], LocalDate.MAX) : LocalDate.MAX;
                for (JsonObject o : sorted(invoices, mine.and(o -> code.equalsIgnoreCase(s(o, "vendor_code"))
                        && !localDay(o).isBefore(from) && !localDay(o).isAfter(to)))) {
                    rows.add(obj("Invoice", ref(o), "Date", s(o, "created_at").substring(0, 10), "Amount", d(o, "amount"),
                            "Returned", hasReturn(o, "RETURN_INVOICE_TYPE_RETURN") ? "Yes" : "No"));
                }
            }
            case "invoice_items" -> {
                JsonObject inv = invoices.stream().filter(mine.and(o -> ref(o).equalsIgnoreCase(String.valueOf(s(b, "invoice_number")).trim())))
                        .findFirst().orElse(null);
                for (JsonElement e : jarr(inv, "_items")) {
                    JsonObject it = e.getAsJsonObject();
                    rows.add(obj("Code", s(it, "item_code"), "Item", s(it, "item_name"), "Quantity", d(it, "quantity"),
                            "Price", d(it, "product_price"), "Total", money(d(it, "quantity") * d(it, "product_price"))));
                }
            }
            case "stock" -> {
                for (String code : new java.util.TreeSet<>(sm.getAsJsonObject("stock").keySet())) {
                    rows.add(obj("Code", code, "Item", s(byKey(products, "code", code), "name"), "Quantity", stockOf(sm, code)));
                }
            }
            default -> { }
        }
        if (rows.size() == 0) return fail("No data found for this report.");
        return ok(s(rp, "name"), obj("data", rows));
    }

    static LocalDate localDay(JsonObject o) { return Instant.ofEpochMilli(t(o)).atZone(ZONE).toLocalDate(); }

    static LocalDate reportDay(String v, LocalDate def) {
        try { return LocalDate.parse(v.trim(), REPORT_DAY); } catch (RuntimeException e) { return def; }
    }

    // ------------------------------------------------------------------ files

    /** A one-page PDF with one line of Helvetica text per entry. */
    static byte[] pdfBytes(List<String> lines) {
        StringBuilder c = new StringBuilder("BT /F1 11 Tf 14 TL 50 790 Td\n");
        for (String l : lines.subList(0, Math.min(lines.size(), 54))) {
            StringBuilder e = new StringBuilder();
            for (char ch : l.toCharArray()) {
                if (ch == '(' || ch == ')' || ch == '\\') e.append('\\');
                e.append(ch < 32 || ch > 255 ? '?' : ch);
            }
            c.append('(').append(e).append(") Tj T*\n");
        }
        c.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int k = 0; k < objs.length; k++) {
            offsets[k] = out.length();
            out.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A 64x64 PNG in one colour taken from the name, for the image URLs in the data. */
    static byte[] png(String name) throws IOException {
        int w = 64, h = 64, rgb = name.hashCode() & 0xFFFFFF;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) { z.write(rgb >> 16); z.write(rgb >> 8); z.write(rgb); }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        d.writeInt((int) crc.getValue());
    }
}
