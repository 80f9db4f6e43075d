// Stand-in for the maker's backend: the HTTP server on 127.0.0.1 that the app's form requests call (JDK HttpServer).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Serves the app's HTTP calls from in-memory state that start rebuilds from the timetable file
 * each time it is called, after stopping any earlier server, and keeps in static fields that the
 * accessors hand to tests. Each path goes through one of four adapters: answer reads a url-encoded
 * form and reports a Railway.Refusal as a 200 reply with status error, or an Auth.Denial or
 * Shop.Failure with its own HTTP status; json and rest report a refusal as 400 with a detail.
 * Orders reaches the shop through a supplier, because the shop is built only after Orders.
 */
public final class Backend {

    public static final int DEFAULT_PORT = 8089;
    private static final Path DATA = Path.of("stubs/backend/data/timetable.json");
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final String OFFER = "<!DOCTYPE html><html lang=\"ru\"><head><meta charset=\"utf-8\"><title>Публичная оферта</title></head>"
            + "<body><h1>Публичная оферта</h1><p>Оформляя заказ, покупатель принимает условия перевозчика и правила продажи "
            + "проездных документов. Заказ действует после оплаты в течение отведённого на неё времени.</p></body></html>";
    private static final String OFFER_KK = "<!DOCTYPE html><html lang=\"kk\"><head><meta charset=\"utf-8\"><title>Жария оферта</title></head>"
            + "<body><h1>Жария оферта</h1><p>Тапсырысты ресімдей отырып, сатып алушы тасымалдаушының шарттарын және жол жүру "
            + "құжаттарын сату ережелерін қабылдайды.</p></body></html>";
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static Auth auth;
    private static Orders orders;
    private static Notifications notifications;
    private static PushTokens pushTokens;
    private static Railway railway;
    private static Shop shop;
    private static ShopSocket shopSocket;
    private static Subscriptions subscriptions;

    private Backend() {
    }

    /**
     * Starts a backend with fresh state on 127.0.0.1:port (0 picks a free port), and the shop's booking WebSocket on
     * port + 1 (the app's setting railway.ws); returns the bound port.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        Timetable timetable = Timetable.load(DATA);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        railway = new Railway(timetable, "http://127.0.0.1:" + server.getAddress().getPort());
        server.createContext("/api/search_trains", ex -> answer(ex, railway::searchTrains));
        server.createContext("/api/search_places", ex -> answer(ex, railway::searchPlaces));
        server.createContext("/api/book", ex -> answer(ex, form -> shop.adopt(railway.book(form), form)));
        auth = new Auth();
        server.createContext("/auth/users/logon/otp", ex -> answer(ex, auth::requestCode));
        server.createContext("/auth/users/logon/verify-otp", ex -> answer(ex, auth::verifyCode));
        server.createContext("/auth/users/token", ex -> answer(ex, auth::issueToken));
        notifications = new Notifications();
        orders = new Orders(timetable, railway, auth, notifications, "http://127.0.0.1:" + server.getAddress().getPort(),
                () -> shop);
        orders.serve(server);
        server.createContext("/api/db_version", ex -> send(ex, JSON, GSON.toJson(Map.of("db_version", timetable.dbVersion()))));
        server.createContext("/public_offer", ex -> send(ex, HTML, "lang=kk".equals(ex.getRequestURI().getQuery()) ? OFFER_KK : OFFER));
        shop = new Shop(railway, timetable, auth, "http://127.0.0.1:" + server.getAddress().getPort());
        server.createContext("/shop/services", ex -> json(ex, shop::services));
        server.createContext("/shop/orders/book", ex -> json(ex, shop::book));
        server.createContext("/mindbox/events", ex -> json(ex, shop::event));
        server.createContext("/train_searches", ex -> rest(ex, form -> {
            String[] path = ex.getRequestURI().getPath().split("/");
            if (path.length == 2 && ex.getRequestMethod().equals("POST")) {
                return railway.newSearch(form);
            }
            if (path.length == 4 && path[3].equals("nearby_dates")) {
                return railway.nearbyDates(path[2]);
            }
            if (path.length == 4 && path[3].equals("neighboring_dates")) {
                return railway.neighboringDates(path[2]);
            }
            return railway.pollSearch(path[2]);
        }));
        server.createContext("/calendar_prices", ex -> rest(ex, railway::calendarPrices));
        server.createContext("/api/train_route", ex -> answer(ex, railway::route));
        server.createContext("/api/reviews/trains", ex -> send(ex, JSON, GSON.toJson(railway.trainReviews(form(ex)))));
        server.createContext("/avia/search", ex -> avia(ex, form(ex), timetable));
        server.createContext("/api/search_wagons", ex -> answer(ex, railway::searchWagons));
        server.createContext("/railways/places/search", ex -> rest(ex, form -> ex.getRequestMethod().equals("POST")
                ? railway.startPlaceSearch(form) : railway.pollPlaceSearch(ex.getRequestURI().getPath().split("/")[4])));
        server.createContext("/api/reviews/cars", ex -> {
            try {
                send(ex, JSON, GSON.toJson(railway.carReviews(form(ex))));
            } catch (Railway.Refusal refusal) {
                send(ex, 400, JSON, GSON.toJson(Map.of("detail", refusal.getMessage())).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/searches", ex -> rest(ex, form -> ex.getRequestMethod().equals("POST")
                ? railway.platformSearch(form) : railway.pollPlatformSearch(ex.getRequestURI().getPath().split("/")[2])));
        server.createContext("/nearby_dates", ex -> rest(ex, form -> railway.platformNearbyDates(form, ex.getRequestMethod().equals("POST"))));
        server.createContext("/directions", ex -> rest(ex, form -> {
            String[] path = ex.getRequestURI().getPath().split("/");
            return path.length > 2 ? railway.saveTrainSearch(path[2], form) : railway.saveDirection(form);
        }));
        server.createContext("/search_time", ex -> {
            @SuppressWarnings("unchecked") Map<String, Object> entry = GSON.fromJson(
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
            send(ex, JSON, GSON.toJson(railway.logSearchTime(entry)));
        });
        server.createContext("/pay/", ex -> payPage(ex, railway, timetable));
        server.createContext("/bank/", ex -> logo(ex, timetable));
        pushTokens = new PushTokens();
        server.createContext("/yandex_appmetrica/create", ex -> answer(ex, form -> {
            Map<String, Object> registered = pushTokens.register(form);
            notifications.register((String) registered.get("token"), (String) registered.get("phone"));
            return registered;
        }));
        server.createContext("/api/orders/payable/", ex -> answerJson(ex, body -> shop.payable(last(ex))));
        server.createContext("/api/transfers/order", ex -> answerJson(ex, body -> shop.transferOrder()));
        server.createContext("/api/transfers/book", ex -> answerJson(ex, shop::bookTransfer));
        server.createContext("/api/book_analytics", ex -> answerJson(ex, shop::analytic));
        server.createContext("/shop/orders/", ex -> answerJson(ex, body -> shopOrder(ex)));
        server.createContext("/shop/acquiring/start", ex -> send(ex, HTML, shop.acquiringPage(body(ex))));
        server.createContext("/shop/acquiring/start_alternative", ex -> answerJson(ex, shop::acquiringStartAlternative));
        server.createContext("/shop/bills/", ex -> html(ex, () -> shop.rahmetPage(ex.getRequestURI().getPath().split("/")[3])));
        server.createContext("/shop/promo_codes/check", ex -> answer(ex, form -> shop.checkPromo(Railway.value(form, "code"))));
        server.createContext("/shop/promo_codes/apply", ex -> answer(ex, form -> shop.applyPromo(Railway.value(form, "order_id"),
                Railway.value(form, "check_id"))));
        subscriptions = new Subscriptions(auth, railway, notifications);
        server.createContext("/subscriptions/places/", ex -> json(ex, subscriptions::subscribeToPlaces));
        server.createContext("/api/subscribe/tickets_sale", ex -> rest(ex, subscriptions::subscribeToSaleStart));
        server.createContext("/free-seats/", subscriptions::freeSeats);
        server.createContext("/subscription_searches/", ex -> rest(ex, form -> railway.subscriptionSearch(ex.getRequestURI().getPath().split("/")[2])));
        server.start();
        shopSocket = new ShopSocket(shop, new InetSocketAddress(InetAddress.getLoopbackAddress(), port == 0 ? 0 : port + 1));
        shopSocket.startAndWait();
        return server.getAddress().getPort();
    }

    /** The searches the app logged the time of (the search-time log), oldest first. */
    public static synchronized List<Map<String, Object>> searchTimes() {
        return railway.searchTimes();
    }

    public static synchronized void stop() {
        if (shopSocket != null) {
            try {
                shopSocket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shopSocket = null;
        }
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The sign-in state of the running backend: the codes it sent and the tokens it issued. */
    public static synchronized Auth auth() {
        return auth;
    }

    /** The users' orders of the running backend (and the refund codes it sent). */
    public static synchronized Orders orders() {
        return orders;
    }

    /** The notifications of the running backend (push tokens, subscriptions). */
    public static synchronized Notifications notifications() {
        return notifications;
    }

    /** The push tokens the running backend has registered. */
    public static synchronized PushTokens pushTokens() {
        return pushTokens;
    }

    /** The subscriptions of the running backend. */
    public static synchronized Subscriptions subscriptions() {
        return subscriptions;
    }

        /** The platform shop of the running backend: its orders, promo codes, booking analytics and the MindBox events it recorded. */
    public static synchronized Shop shop() {
        return shop;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Backend on http://127.0.0.1:" + port);
    }

    /** Reads the url-encoded form (query and body; names may repeat) and answers with the call's JSON. */
    private static void answer(HttpExchange ex, Function<Map<String, List<String>>, Map<String, Object>> call) throws IOException {
        Map<String, Object> reply;
        try {
            reply = call.apply(form(ex));
        } catch (Railway.Refusal refusal) {
            reply = Railway.obj("status", "error", "text", refusal.getMessage());
        } catch (Auth.Denial denial) {
            send(ex, denial.status, JSON, GSON.toJson(denial.body()).getBytes(StandardCharsets.UTF_8));
            return;
        } catch (Shop.Failure failure) {
            send(ex, failure.status, JSON, GSON.toJson(Map.of("detail", failure.getMessage())).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, JSON, GSON.toJson(reply));
    }

    /** The platform's JSON calls: the body's JSON object in, the call's JSON out, or HTTP 400 with {"detail": why}. */
    private static void json(HttpExchange ex, Function<JsonObject, Map<String, Object>> call) throws IOException {
        try {
            JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            send(ex, JSON, GSON.toJson(call.apply(body)));
        } catch (Railway.Refusal refusal) {
            send(ex, 400, JSON, GSON.toJson(Map.of("detail", refusal.getMessage())).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The REST calls of the current app: the call's JSON, or HTTP 400 with {"detail": why} when the rules turn it down. */
    private static void rest(HttpExchange ex, Function<Map<String, List<String>>, Map<String, Object>> call) throws IOException {
        try {
            send(ex, JSON, GSON.toJson(call.apply(form(ex))));
        } catch (Railway.Refusal refusal) {
            send(ex, 400, JSON, GSON.toJson(Map.of("detail", refusal.getMessage())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, List<String>> form(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, List<String>> form = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                form.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
            }
        }
        return form;
    }

    /** Answers a JSON (or empty) body with the call's JSON, as answer does for forms (refusals in the monolith's form). */
    private static void answerJson(HttpExchange ex, Function<JsonObject, Map<String, Object>> call) throws IOException {
        JsonObject body = body(ex);
        answer(ex, form -> call.apply(body));
    }

    private static void html(HttpExchange ex, java.util.function.Supplier<String> page) throws IOException {
        try {
            send(ex, HTML, page.get());
        } catch (Shop.Failure failure) {
            send(ex, failure.status, HTML, page("Не найдено", "").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        JsonObject body = GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        return body == null ? new JsonObject() : body;
    }

    private static String last(HttpExchange ex) {
        String[] path = ex.getRequestURI().getPath().split("/");
        return path[path.length - 1];
    }

    /** /shop/orders/{id}/status, /payment_methods or /surcharge_bill. */
    private static Map<String, Object> shopOrder(HttpExchange ex) {
        String[] path = ex.getRequestURI().getPath().split("/");
        return switch (path[path.length - 1]) {
            case "status" -> shop.status(path[3], ex.getRequestHeaders().getFirst("Authorization"));
            case "payment_methods" -> shop.paymentMethods(path[3]);
            case "surcharge_bill" -> shop.surchargeBill(path[3]);
            default -> throw new Shop.Failure(404, "Not found");
        };
    }

    /**
     * The stand-in for the acquiring page of /pay/<order>[?bank=<code>]: acquiring is an outside service, so it only shows the
     * order as unpaid and links to /pay/<order>/fail, the return address WebViewActivity turns into the "fail" result.
     */
    private static void payPage(HttpExchange ex, Railway railway, Timetable timetable) throws IOException {
        String[] path = ex.getRequestURI().getPath().substring("/pay/".length()).split("/");
        Railway.Order order = railway.order(path[0]);
        if (order == null && path.length == 1 && shop.payPage(path[0]) != null) {
            send(ex, HTML, shop.payPage(path[0]));
            return;
        }
        if (order == null) {
            send(ex, 404, HTML, page("Заказ не найден", "").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String title = "Заказ № " + order.id();
        if (path.length > 1 && path[1].equals("fail")) {
            send(ex, HTML, page(title, "<p>Оплата не выполнена, заказ не оплачен.</p>"));
            return;
        }
        String bank = timetable.banks().stream().filter(b -> ("bank=" + b.code()).equals(ex.getRequestURI().getQuery()))
                .map(b -> "<p>Интернет-банкинг: " + b.name() + "</p>").findFirst().orElse("");
        send(ex, HTML, page(title, "<p>Поезд " + order.train() + ", вагон " + order.car() + ", места "
                + order.seats().stream().map(String::valueOf).collect(Collectors.joining(", ")) + "</p>"
                + "<p>Сумма к оплате: " + (shop.order(order.id()) == null ? order.amount() : shop.order(order.id()).price()) + " ₸</p><p>Статус: " + (order.paid() ? "оплачен" : "не оплачен") + "</p>"
                + bank + "<p>Приём платежей здесь не подключён: заказ остаётся неоплаченным.</p>"
                + "<p><a href=\"/pay/" + order.id() + "/fail\">Вернуться в приложение</a></p>"));
    }

    /** /avia/search?from=&to=&date=: the stand-in for the flights search the train list links to; no flights are sold here. */
    private static void avia(HttpExchange ex, Map<String, List<String>> form, Timetable timetable) throws IOException {
        send(ex, HTML, page("Авиабилеты " + timetable.stations().get(Railway.value(form, "from")) + " — "
                + timetable.stations().get(Railway.value(form, "to")), "<p>Вылет " + Railway.value(form, "date")
                + ".</p><p>Поиск авиабилетов здесь не подключён.</p>"));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"ru\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    /** /bank/<code>.png: a square of the bank's colour as its logo. */
    private static void logo(HttpExchange ex, Timetable timetable) throws IOException {
        String file = ex.getRequestURI().getPath().substring("/bank/".length());
        Timetable.Bank bank = timetable.banks().stream().filter(b -> file.equals(b.code() + ".png")).findFirst().orElse(null);
        if (bank == null) {
            send(ex, 404, HTML, page("Не найдено", "").getBytes(StandardCharsets.UTF_8));
            return;
        }
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, Integer.decode(bank.color()));
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        send(ex, 200, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
