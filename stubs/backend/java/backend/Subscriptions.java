// Part of the backend stand-in: subscriptions kept in memory. Free seats of a car type of a train (per push token or
// e-mail), the start of sales of a route and date (per push token or e-mail), and the wait list of the signed-in user (per
// the phone of the user token in "Authorization: Token <token>").
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Subscriptions {

    /** A car type of a train on a searched day, as a free-seat subscription names it (by the car summary's id). */
    public record CarType(String from, String to, LocalDate date, String train, String variant) {}

    /** A free-seat subscription: the car type of a train on a day, and who is told. */
    public record Places(CarType carType, String email, String token) {}

    /** A start-of-sales subscription: the route, the date (yyyy-MM-dd), and who is told. */
    public record SaleStart(String from, String to, String date, String email, String token) {}

    /** A wait-list subscription as the app sent it (the JSON of WaitListParams), with its id and owner. */
    public record WaitList(int id, String phone, long searchId, JsonObject params, boolean active) {}

    /** What a train search of the backend is: its stations' codes, its route ("FROM — TO") and date (yyyy-MM-dd). */
    public record Search(String from, String to, String route, String date) {}

    private static final String JSON = "application/json; charset=utf-8";
    private static final Gson GSON = new Gson();
    private final Auth auth;
    private final Railway railway;
    private final Notifications notifications;
    private final List<Places> places = new ArrayList<>();
    private final List<SaleStart> saleStarts = new ArrayList<>();
    private final Map<Integer, WaitList> waitList = new LinkedHashMap<>();
    private int nextId = 1;

    Subscriptions(Auth auth, Railway railway, Notifications notifications) {
        this.auth = auth;
        this.railway = railway;
        this.notifications = notifications;
    }

    /** POST subscriptions/places/ {car_summary_id, email, push_token}: told when a seat of that car type is free. */
    synchronized Map<String, Object> subscribeToPlaces(JsonObject body) {
        CarType carType = body.has("car_summary_id") ? railway.carType(body.get("car_summary_id").getAsLong()) : null;
        String email = string(body, "email"), token = string(body, "push_token");
        if (carType == null || (blank(token) && blank(email))) {
            throw new Railway.Refusal("Нужны тип вагона и токен или e-mail");
        }
        Places subscription = new Places(carType, blank(email) ? null : email, blank(token) ? null : token);
        if (places.stream().anyMatch(p -> p.carType().equals(carType) && (p.token() != null && p.token().equals(subscription.token())
                || p.email() != null && p.email().equals(subscription.email())))) {
            throw new Railway.Refusal("Вы уже подписаны на этот поезд");
        }
        places.add(subscription);
        if (subscription.token() != null) {
            notifications.subscribe(subscription.token(), carType.train(), carType.from(), carType.to(), carType.date());
        }
        return Railway.obj("status", "success");
    }

    /** POST api/subscribe/tickets_sale (departure_station, arrival_station, departure_date, email, token). */
    synchronized Map<String, Object> subscribeToSaleStart(Map<String, List<String>> form) {
        String from = Railway.value(form, "departure_station"), to = Railway.value(form, "arrival_station");
        String date = Railway.value(form, "departure_date"), email = Railway.value(form, "email"), token = Railway.value(form, "token");
        if (from == null || to == null || date == null || (blank(token) && blank(email))) {
            throw new Railway.Refusal("Нужны маршрут, дата и токен или e-mail");
        }
        SaleStart subscription = new SaleStart(from, to, date, blank(email) ? null : email, blank(token) ? null : token);
        if (saleStarts.stream().anyMatch(s -> s.from().equals(from) && s.to().equals(to) && s.date().equals(date)
                && (s.token() != null && s.token().equals(subscription.token()) || s.email() != null && s.email().equals(subscription.email())))) {
            throw new Railway.Refusal("Вы уже подписаны на этот поезд");
        }
        saleStarts.add(subscription);
        return Railway.obj("status", "success");
    }

    /** /free-seats/: POST subscribes (a search already subscribed is renewed), GET lists, DELETE /free-seats/<id>/ deletes. */
    void freeSeats(HttpExchange ex) throws IOException {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String phone = header != null && header.startsWith("Token ") ? auth.phoneOf(header.substring(6)) : null;
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (phone == null) {
            reply(ex, 401, Railway.obj("detail", "Требуется вход"));
            return;
        }
        String rest = ex.getRequestURI().getPath().substring("/free-seats/".length()).replace("/", "");
        synchronized (this) {
            switch (ex.getRequestMethod()) {
                case "GET" -> {
                    List<Map<String, Object>> results = waitList.values().stream().filter(w -> w.phone().equals(phone)).map(this::json).toList();
                    reply(ex, 200, Railway.obj("count", results.size(), "results", results));
                }
                case "POST" -> {
                    JsonObject params = GSON.fromJson(body, JsonObject.class);
                    String refusal = refusal(params);
                    if (refusal != null) {
                        reply(ex, 400, Railway.obj("detail", refusal));
                        return;
                    }
                    long searchId = params.get("search_id").getAsLong();
                    WaitList old = waitList.values().stream().filter(w -> w.phone().equals(phone) && w.searchId() == searchId)
                            .findFirst().orElse(null);
                    WaitList subscription = new WaitList(old == null ? nextId++ : old.id(), phone, searchId, params, true);
                    waitList.put(subscription.id(), subscription);
                    Search search = railway.describeSearch(searchId);
                    String token = params.getAsJsonObject("client").get("token").getAsString();
                    if (search != null) {
                        params.getAsJsonArray("train_numbers").forEach(train -> notifications.subscribe(token, train.getAsString(),
                                search.from(), search.to(), LocalDate.parse(search.date())));
                    }
                    reply(ex, old == null ? 201 : 200, json(subscription));
                }
                case "DELETE" -> {
                    WaitList subscription = rest.matches("\\d+") ? waitList.get(Integer.parseInt(rest)) : null;
                    if (subscription == null || !subscription.phone().equals(phone)) {
                        reply(ex, 404, Railway.obj("detail", "Подписка не найдена"));
                    } else {
                        waitList.remove(subscription.id());
                        ex.sendResponseHeaders(204, -1);
                        ex.close();
                    }
                }
                default -> reply(ex, 405, Railway.obj("detail", "Метод не поддерживается"));
            }
        }
    }

    /** Why the wait list refuses these params: no trains, no car types, no passengers or more than four, no phone. */
    private static String refusal(JsonObject params) {
        if (params == null || !params.has("search_id")) return "Нет поиска";
        if (params.getAsJsonArray("train_numbers").isEmpty()) return "Выберите поезд";
        if (params.getAsJsonArray("car_variants").isEmpty()) return "Выберите тип вагона";
        JsonObject booking = params.getAsJsonObject("booking_data");
        int passengers = booking.getAsJsonArray("passengers").size();
        if (passengers == 0 || passengers > 4) return "Добавьте от одного до четырёх пассажиров";
        if (!booking.has("phone_number") || booking.get("phone_number").getAsString().isBlank()) return "Нужен телефон";
        return null;
    }

    private Map<String, Object> json(WaitList w) {
        Search search = railway.describeSearch(w.searchId());
        return Railway.obj("id", w.id(), "search_id", w.searchId(), "route", search == null ? null : search.route(),
                "departure_date", search == null ? null : search.date(), "train_numbers", w.params().get("train_numbers"),
                "car_variants", w.params().get("car_variants"), "booking_data", w.params().get("booking_data"), "is_active", w.active());
    }

    /** The free-seat subscriptions made so far. */
    public synchronized List<Places> places() {
        return List.copyOf(places);
    }

    /** The start-of-sales subscriptions made so far. */
    public synchronized List<SaleStart> saleStarts() {
        return List.copyOf(saleStarts);
    }

    /** The wait-list subscriptions of a phone. */
    public synchronized List<WaitList> waitList(String phone) {
        return waitList.values().stream().filter(w -> w.phone().equals(phone)).toList();
    }

    private static void reply(HttpExchange ex, int status, Object body) throws IOException {
        Backend.send(ex, status, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
