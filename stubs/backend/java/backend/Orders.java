// Stand-in for the maker's backend: the users' orders and their tickets (GET api/orders/), the acquirer's word that an order is
// paid (pay; acquiring itself is an outside service), and refunds (refunds/api/{init,auth,confirm,status}/): SMS delivery is not
// rebuilt, the code of a refund is kept here; a refunded seat becomes free again.
package backend;

import backend.Railway.Booked;
import backend.Timetable.TrainDef;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class Orders {

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** How long a booking waits for its payment. */
    private static final Duration PAY_WITHIN = Duration.ofMinutes(15);
    /** The carrier keeps this share of a refunded ticket's fare. */
    private static final int CARRIER_FEE_PERCENT = 10;
    /** Refund states (the app's RefundStatus codes). */
    private static final int WAITING = 1, PROCESSING = 2, APPLIED = 5;

    /** A place of an order in the booking of one leg; fare is its share of the tariff, amount what was paid for it (fare and service fee). */
    private static final class Place {
        final Booked booked;
        final String name, document;
        final int seat, fare, amount;
        String ticket;
        int refund;
        LocalDateTime refunded;

        Place(Booked booked, String name, String document, int seat, int fare, int amount) {
            this.booked = booked;
            this.name = name;
            this.document = document;
            this.seat = seat;
            this.fare = fare;
            this.amount = amount;
        }
    }

    private record UserOrder(String id, String phone, List<Place> places, Instant expires, boolean[] paid) {
        Booked booked() {
            return places.get(0).booked;
        }

        /** The bookings of the order's legs, in the order they were made. */
        List<Booked> legs() {
            return places.stream().map(p -> p.booked).distinct().toList();
        }
    }

    private final Timetable timetable;
    private final Railway railway;
    private final Auth auth;
    private final Notifications notifications;
    private final String base;
    /** The shop, which keeps each order's price and ways to pay. */
    private final Supplier<Shop> shop;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, UserOrder> orders = new LinkedHashMap<>();
    /** Refund sessions: the code sent for an order. */
    private final Map<String, String> codes = new HashMap<>();

    Orders(Timetable timetable, Railway railway, Auth auth, Notifications notifications, String base,
           Supplier<Shop> shop) {
        this.timetable = timetable;
        this.railway = railway;
        this.auth = auth;
        this.notifications = notifications;
        this.base = base;
        this.shop = shop;
        railway.onBooked(this::booked);
    }

    void serve(HttpServer server) {
        server.createContext("/api/orders/", ex -> {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String phone = auth != null && auth.startsWith("Token ") ? this.auth.phoneOf(auth.substring("Token ".length())) : null;
            if (phone == null) {
                json(ex, 401, Railway.obj("detail", "Войдите в аккаунт"));
            } else {
                json(ex, 200, list(phone));
            }
        });
        server.createContext("/refunds/api/", this::refund);
        server.createContext("/ticket/", this::ticketPage);
        server.createContext("/notifications", notifications::handle);
    }

    /**
     * The places of a booking become an order of the phone it was booked with, or join its order when that has another leg
     * already; the phone hears of a new order.
     */
    private synchronized void booked(String orderId, Booked booked) {
        Map<String, List<String>> form = booked.form();
        List<Place> places = new ArrayList<>();
        List<Integer> seats = booked.order().seats();
        for (int i = 0; i < seats.size(); i++) {
            int fare = (booked.fare() * timetable.tariffs().get(Railway.tariffName(form.get("tariff").get(i))) + 99) / 100;
            String name = String.join(" ", field(form, "lastname", i), field(form, "firstname", i), field(form, "patron", i)).trim();
            places.add(new Place(booked, name, field(form, "docNumber", i), seats.get(i), fare, fare + timetable.serviceFee()));
        }
        if (orders.containsKey(orderId)) {
            orders.get(orderId).places().addAll(places);
            return;
        }
        String phone = String.valueOf(Railway.value(form, "phonenum")).replaceAll("\\D", "");
        UserOrder order = new UserOrder(orderId, phone, places, Instant.now().plus(PAY_WITHIN), new boolean[1]);
        orders.put(order.id(), order);
        notifications.send(phone, "Заказ № " + order.id() + " забронирован", "Оплатите заказ в течение "
                + PAY_WITHIN.toMinutes() + " минут, иначе бронь будет снята", Railway.obj("type", "booking", "order_id", order.id()));
    }

    /** The acquirer's word that an order is paid: its tickets are issued and the phone gets them. */
    public synchronized void pay(String orderId) {
        UserOrder order = orders.get(orderId);
        if (order == null || order.paid()[0]) {
            throw new IllegalStateException("Нет неоплаченного заказа " + orderId);
        }
        order.paid()[0] = true;
        List<Object> tickets = new ArrayList<>();
        for (int i = 0; i < order.places().size(); i++) {
            Place place = order.places().get(i);
            place.ticket = orderId + String.format("%02d", i + 1);
            tickets.add(Railway.obj("passenger", place.name, "express_id", place.ticket, "url", base + "/ticket/" + place.ticket));
        }
        notifications.send(order.phone(), "Билеты по заказу № " + orderId, "Заказ оплачен, билеты оформлены. Поезд "
                + order.booked().order().train() + ", " + ISO.format(order.booked().departure()).replace('T', ' '),
                Railway.obj("type", "tickets", "order_id", orderId, "custom", Railway.obj("directions", List.of(Railway.obj("tickets", tickets)))));
    }

    /** The code a refund of an order sent by SMS; null when none is pending. */
    public synchronized String refundCode(String orderId) {
        return codes.get(orderId);
    }

    private synchronized List<Object> list(String phone) {
        List<Object> list = new ArrayList<>();
        orders.values().stream().filter(o -> o.phone().equals(phone)).forEach(o -> list.add(0, order(o)));
        return list;
    }

    private Map<String, Object> order(UserOrder o) {
        List<Object> bookings = new ArrayList<>();
        for (Booked b : o.legs()) {
            bookings.add(booking(o, b, o.places().stream().filter(p -> p.booked == b).toList()));
        }
        Shop.Order shopOrder = shop.get().order(o.id());
        Map<String, Object> order = Railway.obj("order_id", o.id(), "order_status", status(o), "price", shopOrder.price(),
                "bookings", bookings);
        if (!shopOrder.monolithForm) {
            order.put("shop_id", shopOrder.shopId());
        }
        if (!o.paid()[0]) {
            order.put("payment_methods", shop.get().payable(o.id()).get("payment_methods"));
        }
        return order;
    }

    /** One leg of an order with its places. */
    private Map<String, Object> booking(UserOrder o, Booked b, List<Place> places) {
        TrainDef train = timetable.trains().stream().filter(t -> t.number().equals(b.order().train())).findFirst().orElseThrow();
        String first = train.stops().get(0).code(), last = train.stops().get(train.stops().size() - 1).code();
        long minutes = Duration.between(b.departure(), b.arrival()).toMinutes();
        String time = String.format("%02d:%02d", minutes % 1440 / 60, minutes % 60);
        Map<String, Object> booking = Railway.obj("order_id", o.id(), "station_from", station(b.from()), "station_to", station(b.to()),
                "departure_datetime", ISO.format(b.departure()), "arrival_datetime", ISO.format(b.arrival()),
                "trip", Railway.obj("duration", minutes >= 1440 ? minutes / 1440 + "." + time : time,
                        "car", Railway.obj("train", Railway.obj("full_name", train.number() + " " + station(first) + " — " + station(last),
                                "number", train.number(), "tech_number", train.number(),
                                "direction", Railway.obj("station_from", stationObj(first), "station_to", stationObj(last))))),
                "train_number", train.number(), "car_type", b.carClass(), "car_number", b.order().car(),
                "passengers_count", places.size());
        if (o.paid()[0]) {
            booking.put("tickets", places.stream().map(p -> (Object) Railway.obj("number", p.ticket, "passenger", p.name,
                    "seat", String.valueOf(p.seat), "status", p.refunded == null ? 1 : 2, "url", base + "/ticket/" + p.ticket,
                    "created_at", ISO.format(p.refunded == null ? b.departure() : p.refunded))).toList());
        } else {
            long left = Math.max(0, Duration.between(Instant.now(), o.expires()).toSeconds());
            booking.put("expires_in", String.format("%d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            booking.put("passengers", places.stream().map(p -> (Object) Railway.obj("name", p.name, "document_number", p.document,
                    "seat", String.valueOf(p.seat))).toList());
        }
        return booking;
    }

    private static String status(UserOrder o) {
        if (!o.paid()[0]) {
            return "BOOKED";
        }
        long refunded = o.places().stream().filter(p -> p.refunded != null).count();
        return refunded == 0 ? "ISSUED" : refunded == o.places().size() ? "REFUNDED_FULLY" : "REFUNDED_PARTIALLY";
    }

    /** refunds/api/init/ {order_number}, auth/ {code}, confirm/ {tickets} with "Authorization: Session <code>", status/ {order_number}. */
    private void refund(HttpExchange ex) throws IOException {
        String step = ex.getRequestURI().getPath().substring("/refunds/api/".length()).replace("/", "");
        Map<?, ?> body = GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        synchronized (this) {
            Object answer;
            try {
                answer = switch (step) {
                    case "init" -> initRefund(String.valueOf(body.get("order_number")));
                    case "auth" -> refundTickets(orderOfCode(String.valueOf(body.get("code"))));
                    case "confirm" -> confirmRefund(ex.getRequestHeaders().getFirst("Authorization"), (List<?>) body.get("tickets"));
                    case "status" -> refundStatus(String.valueOf(body.get("order_number")));
                    default -> throw new Railway.Refusal("Неизвестный шаг возврата");
                };
            } catch (Railway.Refusal refusal) {
                json(ex, 400, Railway.obj("detail", refusal.getMessage()));
                return;
            }
            json(ex, 200, answer);
        }
    }

    private Object initRefund(String orderId) {
        UserOrder order = orders.get(orderId);
        if (order == null || !order.paid()[0] || order.places().stream().allMatch(p -> p.refund != 0)) {
            throw new Railway.Refusal("Заказ № " + orderId + " не найден или его билеты нельзя вернуть");
        }
        codes.put(orderId, String.format("%04d", random.nextInt(10000)));
        String phone = order.phone();
        return Railway.obj("phone", "+" + phone.charAt(0) + " *** *** " + phone.substring(phone.length() - 4, phone.length() - 2)
                + " " + phone.substring(phone.length() - 2));
    }

    private UserOrder orderOfCode(String code) {
        return codes.entrySet().stream().filter(e -> e.getValue().equals(code)).map(e -> orders.get(e.getKey())).findFirst()
                .orElseThrow(() -> new Railway.Refusal("Неверный код"));
    }

    /** The tickets of an order that can be refunded; a transfer's (two legs, one way) carry the index of their leg. */
    private Object refundTickets(UserOrder order) {
        List<Booked> legs = order.legs();
        List<Object> tickets = new ArrayList<>();
        for (Place p : order.places()) {
            if (p.refund == 0) {
                int carrierFee = (p.fare * CARRIER_FEE_PERCENT + 99) / 100;
                tickets.add(Railway.obj("ticket_id", p.ticket, "ticket_number", p.ticket, "from_station", station(p.booked.from()),
                        "to_station", station(p.booked.to()), "departure_date", ISO.format(p.booked.departure()),
                        "passenger", p.name, "total_amount", p.amount, "ktj_fee", carrierFee, "pelvevo_fee", timetable.serviceFee(),
                        "refund_amount", p.amount - carrierFee - timetable.serviceFee(), "is_forward", true, "booking_index", legs.indexOf(p.booked) + 1));
            }
        }
        return Railway.obj("order", Railway.obj("is_transfer", legs.size() > 1 && !shop.get().order(order.id()).roundtrip),
                "tickets", tickets);
    }

    private Object confirmRefund(String session, List<?> numbers) {
        String code = session != null && session.startsWith("Session ") ? session.substring("Session ".length()) : "";
        UserOrder order = orderOfCode(code);
        List<Place> chosen = order.places().stream().filter(p -> p.refund == 0 && numbers != null && numbers.contains(p.ticket)).toList();
        if (chosen.isEmpty() || chosen.size() != numbers.size()) {
            throw new Railway.Refusal("Выберите билеты этого заказа, которые ещё не возвращены");
        }
        chosen.forEach(p -> p.refund = WAITING);
        codes.remove(order.id());
        return Railway.obj("order_number", order.id(), "tickets", numbers);
    }

    /** Each check moves the order's refunds one state on (waiting, processing, applied); an applied refund frees its seat. */
    private Object refundStatus(String orderId) {
        UserOrder order = orders.get(orderId);
        if (order == null) {
            throw new Railway.Refusal("Заказ № " + orderId + " не найден");
        }
        List<Object> statuses = new ArrayList<>();
        for (Place p : order.places()) {
            Booked b = p.booked;
            if (p.refund == WAITING || p.refund == PROCESSING) {
                p.refund = p.refund == WAITING ? PROCESSING : APPLIED;
                if (p.refund == APPLIED) {
                    p.refunded = LocalDateTime.now().withNano(0);
                    railway.release(b.run(), b.order().car(), p.seat);
                    notifications.send(order.phone(), "Возврат по заказу № " + orderId, "Билет " + p.ticket + " возвращён, к возврату "
                            + (p.amount - (p.fare * CARRIER_FEE_PERCENT + 99) / 100 - timetable.serviceFee()) + " ₸",
                            Railway.obj("type", "refund", "order_id", orderId));
                    notifications.placeFreed(b.order().train(), b.from(), b.to(), b.departure().toLocalDate());
                }
            }
            if (p.refund != 0) {
                statuses.add(Railway.obj("status", p.refund, "passenger", p.name, "ticket_number", p.ticket,
                        "ticket_refund_amount", p.amount - (p.fare * CARRIER_FEE_PERCENT + 99) / 100 - timetable.serviceFee()));
            }
        }
        return statuses;
    }

    /** /ticket/<number>: the ticket as its PDF would show it. */
    private void ticketPage(HttpExchange ex) throws IOException {
        String number = ex.getRequestURI().getPath().substring("/ticket/".length());
        String text;
        synchronized (this) {
            text = orders.values().stream().flatMap(o -> o.places().stream().filter(p -> number.equals(p.ticket)).map(p ->
                    "<h1>Билет № " + p.ticket + "</h1><p>" + p.name + ", поезд " + p.booked.order().train() + ", вагон "
                            + p.booked.order().car() + ", место " + p.seat + ", " + ISO.format(p.booked.departure()).replace('T', ' ')
                            + (p.refunded == null ? "" : "</p><p>Билет возвращён") + "</p>")).findFirst().orElse(null);
        }
        byte[] page = ("<!DOCTYPE html><html lang=\"ru\"><head><meta charset=\"utf-8\"><title>Билет</title></head><body>"
                + (text == null ? "<h1>Билет не найден</h1>" : text) + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(text == null ? 404 : 200, page.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(page);
        }
    }

    private String station(String code) {
        return timetable.stations().get(code);
    }

    private Map<String, Object> stationObj(String code) {
        return Railway.obj("code", code, "name_short", station(code), "name_full", station(code));
    }

    private static String field(Map<String, List<String>> form, String name, int index) {
        List<String> values = form.get(name);
        return values == null || values.size() <= index ? "" : values.get(index);
    }

    /** The url-encoded form of a request's body. */
    static Map<String, List<String>> form(HttpExchange ex) throws IOException {
        Map<String, List<String>> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                form.computeIfAbsent(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8), n -> new ArrayList<>())
                        .add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static void json(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
