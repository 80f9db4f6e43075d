// Stand-in for the maker's platform shop: the additional services of a booking, the shop booking of the contacts screen,
// the orders booked over its WebSocket and the monolith's transfer orders, their payment methods, payment status, promo
// codes, surcharge bills, booking analytics and the MindBox events. Acquiring, Kaspi and Rahmet are outside services:
// their pages here show the order and leave it unpaid, so an order is NOT_PAID until it EXPIRED.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Shop {
    static final String INSURANCE = "products.railways-insurance";
    /** Insurance costs this much per passenger and trip. */
    static final int INSURANCE_PRICE = 350;

    /** A refused request: its HTTP status with {"detail": message} (an unknown order, bill or promo code is 404). */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An order at the shop; price is what is left to pay after a promo code. */
    public static final class Order {
        final String shopId = UUID.randomUUID().toString();
        final String billId = UUID.randomUUID().toString();
        final String monolithId;
        final boolean roundtrip;
        /** Booked over the monolith's form (api/book): my orders list it without the shop's ids, as the old shop's order. */
        boolean monolithForm;
        final List<Railway.Reserved> legs = new ArrayList<>();
        final List<Map<String, Object>> trips = new ArrayList<>();
        final Instant expires;
        int price;
        String promo;

        Order(String monolithId, boolean roundtrip, Instant expires) {
            this.monolithId = monolithId;
            this.roundtrip = roundtrip;
            this.expires = expires;
        }

        public String monolithId() {
            return monolithId;
        }

        public String shopId() {
            return shopId;
        }

        public int price() {
            return price;
        }

        public List<Integer> seats(int leg) {
            return legs.get(leg).seats();
        }
    }

    private static final DateTimeFormatter PLATFORM_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The promo codes the shop knows: a discount in percent (below 100) or in tenge. */
    private static final Map<String, Integer> PROMO_CODES = Map.of("RAIL10", 10, "ZHOL500", 500);

    private final Railway railway;
    private final Timetable timetable;
    private final Auth auth;
    /** The MindBox events recorded, and the shop bookings of the contacts screen by their shop id. */
    public final List<JsonObject> events = new ArrayList<>();
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final String base;
    private final Map<String, Order> byShopId = new LinkedHashMap<>();
    private final Map<String, Order> byMonolithId = new LinkedHashMap<>();
    private final List<String> analytics = new ArrayList<>();
    private final List<String> statuses = new ArrayList<>();
    private Duration payTime = Duration.ofMinutes(Railway.PAY_MINUTES);

    Shop(Railway railway, Timetable timetable, Auth auth, String base) {
        this.railway = railway;
        this.timetable = timetable;
        this.auth = auth;
        this.base = base;
    }

    /** How long new orders stay payable. */
    public synchronized void setPayTime(Duration payTime) {
        this.payTime = payTime;
    }

    public synchronized Order order(String monolithId) {
        return byMonolithId.get(monolithId);
    }

    /** The payment statuses answered, in order. */
    public synchronized List<String> statuses() {
        return List.copyOf(statuses);
    }

    /** The booking analytics received, as "order/app instance". */
    public synchronized List<String> analytics() {
        return List.copyOf(analytics);
    }

    /**
     * The platform's order creation: every trip of the request (station codes, departure, train, car, seats) is booked
     * for all its passengers; the answer is the order as PlatformBookResponse reads it.
     */
    synchronized Map<String, Object> create(JsonObject request) {
        JsonArray trips = request.getAsJsonArray("trips");
        List<String> tariffs = new ArrayList<>();
        List<JsonObject> passengers = new ArrayList<>();
        for (JsonElement p : request.getAsJsonArray("passengers")) {
            passengers.add(p.getAsJsonObject());
            tariffs.add(p.getAsJsonObject().get("tariff").getAsString());
        }
        Order order = null;
        for (JsonElement element : trips) {
            JsonObject trip = element.getAsJsonObject();
            LocalDate date = LocalDateTime.parse(trip.get("departure_at").getAsString(), PLATFORM_TIME).toLocalDate();
            List<Integer> seats = new ArrayList<>();
            trip.getAsJsonArray("seat").forEach(s -> seats.add(s.getAsInt()));
            Railway.Reserved booked = railway.reserve(trip.get("station_from").getAsString(), trip.get("station_to").getAsString(),
                    date, trip.get("train_number").getAsString(), trip.getAsJsonObject("car").get("number").getAsString(), seats,
                    tariffs);
            if (order == null) {
                order = open(booked.order().id(), trips.size() > 1);
            }
            add(order, booked, trip.get("station_from").getAsString(), trip.get("station_to").getAsString(), passengers);
            railway.announce(order.monolithId, booked, trip.get("station_from").getAsString(), trip.get("station_to").getAsString(),
                    form(request, passengers));
        }
        order.price += servicesPrice(request);
        return platformResponse(order);
    }

    /**
     * A booking of the monolith's form (api/book) is an order of the shop too: its answer gets the order with the shop's
     * ids and the booking, as BookResponse reads it.
     */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> adopt(Map<String, Object> reply, Map<String, List<String>> form) {
        if (!"success".equals(reply.get("status"))) {
            return reply;
        }
        Map<String, Object> result = (Map<String, Object>) reply.get("result");
        Railway.Reserved booked = railway.booked((String) result.get("order_id"));
        Order order = open(booked.order().id(), false);
        order.monolithForm = true;
        List<JsonObject> passengers = new ArrayList<>();
        List<String> last = form.getOrDefault("lastname", List.of()), first = form.getOrDefault("firstname", List.of());
        for (int i = 0; i < booked.seats().size(); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("last_name", i < last.size() ? last.get(i) : "");
            p.addProperty("first_name", i < first.size() ? first.get(i) : "");
            passengers.add(p);
        }
        add(order, booked, "", "", passengers);
        result.put("order", orderJson(order, passengers.size()));
        return reply;
    }

    /** A transfer order at the monolith: a number first, then one booking per leg, each on a places session. */
    synchronized Map<String, Object> transferOrder() {
        Order order = open("T" + UUID.randomUUID().toString().substring(0, 8), false);
        return Railway.obj("status", "success", "order_id", order.monolithId);
    }

    synchronized Map<String, Object> bookTransfer(JsonObject params) {
        Order order = byMonolithId.get(params.get("order_id").getAsString());
        if (order == null) {
            throw new Railway.Refusal("Заказ не найден");
        }
        String[] session = railway.placesSession(params.get("wagon_search_result_id").getAsString());
        List<Integer> seats = new ArrayList<>();
        params.getAsJsonArray("seat_range").forEach(s -> seats.add(s.getAsInt()));
        List<JsonObject> passengers = new ArrayList<>();
        List<String> tariffs = new ArrayList<>();
        for (JsonElement p : params.getAsJsonArray("passengers")) {
            passengers.add(p.getAsJsonObject());
            tariffs.add(p.getAsJsonObject().get("tariff").getAsString());
        }
        Railway.Reserved booked = railway.reserve(session[0], session[1], LocalDate.parse(session[2], DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                session[3], params.get("car_number").getAsString(), seats, tariffs);
        add(order, booked, session[0], session[1], passengers);
        railway.announce(order.monolithId, booked, session[0], session[1], form(params, passengers));
        return Railway.obj("status", "success", "result", Railway.obj("order_id", order.monolithId, "amount", order.price,
                "service_fee", 0, "bankings", methods(order), "link_to_pay", base + "/pay/" + order.monolithId,
                "expires_in", secondsLeft(order), "order", orderJson(order, passengers.size())));
    }

    /** The order as OrderResponse reads it: the shop's ids, the price, one booking per leg, the ways to pay it. */
    private Map<String, Object> orderJson(Order order, int passengers) {
        List<Object> bookings = order.trips.stream().map(t -> (Object) Railway.obj(
                "order_id", order.monolithId, "station_from", t.get("station_from_name"), "station_to", t.get("station_to_name"),
                "departure_datetime", ((Map<?, ?>) t.get("place_search")).get("admin_departure_datetime"),
                "arrival_datetime", ((Map<?, ?>) t.get("place_search")).get("admin_arrival_datetime"),
                "trip", Railway.obj("duration", t.get("duration")),
                "train_number", ((Map<?, ?>) ((Map<?, ?>) t.get("car")).get("train")).get("number"),
                "car_type", ((Map<?, ?>) ((Map<?, ?>) t.get("car")).get("variant")).get("description"),
                "car_number", String.valueOf(((Map<?, ?>) t.get("car")).get("number")),
                "passengers_count", passengers, "passengers", ((List<?>) t.get("tickets")).stream().map(k -> (Map<?, ?>) k)
                        .map(k -> Railway.obj("name", k.get("full_name"), "document_number", k.get("document_number"),
                                "seat", String.valueOf(k.get("seat_number")))).toList())).toList();
        return Railway.obj("order_id", order.monolithId, "shop_id", order.shopId, "bill_id", order.billId,
                "is_round_trip", order.roundtrip, "price", order.price, "bookings", bookings, "order_status", "BOOKED",
                "created_at", "", "expires_in", secondsLeft(order), "customer_type", "individual", "payment_methods", methods(order));
    }

    /** The old shop's payment methods of a monolith order (api/orders/payable/{order_id}). */
    synchronized Map<String, Object> payable(String monolithId) {
        Order order = byMonolithId.get(monolithId);
        if (order == null) {
            throw new Failure(404, "Order " + monolithId + " not found");
        }
        return Railway.obj("payment_methods", methods(order));
    }

    private List<Object> methods(Order order) {
        String pay = base + "/pay/" + order.monolithId;
        List<Object> methods = new ArrayList<>();
        methods.add(Railway.obj("text", "Банковская карта", "description", "Visa, Mastercard", "link_to_pay", pay));
        methods.add(Railway.obj("text", "Kaspi.kz", "description", "Оплата в приложении Kaspi.kz", "link_to_pay", pay + "?bank=kaspi"));
        railway.banks().forEach(b -> methods.add(Railway.obj("text", b.name(), "description", "Интернет-банкинг",
                "img_link", base + "/bank/" + b.code() + ".png", "link_to_pay", pay + "?bank=" + b.code())));
        return methods;
    }

    /** The new shop's payment methods of an order, as OrderPayment reads them. */
    synchronized Map<String, Object> paymentMethods(String shopId) {
        Order order = byShopId(shopId);
        Map<String, Object> price = Railway.obj("amount", (double) order.price, "currency", "KZT");
        List<Object> methods = List.of(
                Railway.obj("type", "internet_acquiring", "id", "card", "title", "Банковская карта", "description", "Visa, Mastercard",
                        "price", price, "promotions", List.of(), "providerId", "acquiring", "providerService", "card"),
                Railway.obj("type", "internet_banking", "id", "kaspi", "title", "Kaspi.kz", "description", "Оплата в приложении Kaspi.kz",
                        "price", price, "promotions", List.of(), "link", base + "/pay/monolith_order_id?bank=kaspi"),
                Railway.obj("type", "cashback_service", "id", "rahmet", "title", "Rahmet", "description", "Оплата с кешбэком",
                        "price", price, "promotions", List.of(), "providerId", "rahmet"));
        return Railway.obj("billId", order.billId, "billNumber", order.monolithId, "price", price,
                "expiresIn", secondsLeft(order), "loanCalculator", List.of(), "paymentMethods", methods);
    }

    /** The payment status of an order; only a signed-in user (a token the backend issued) may ask. */
    synchronized Map<String, Object> status(String shopId, String authorization) {
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "");
        if (auth.phoneOf(token) == null) {
            throw new Failure(401, "Authentication credentials were not provided.");
        }
        String status = secondsLeft(byShopId(shopId)) > 0 ? "NOT_PAID" : "EXPIRED";
        statuses.add(status);
        return Railway.obj("status", status);
    }

    /** The acquirer's page of a bill (the card form is an outside service): the order and its unpaid state. */
    synchronized String acquiringPage(JsonObject request) {
        Order order = byBill(request.get("bill_id").getAsString());
        return page(order, "Оплата картой");
    }

    synchronized Map<String, Object> acquiringStartAlternative(JsonObject request) {
        Order order = byBill(request.get("bill_id").getAsString());
        return Railway.obj("action", Railway.obj("data", Railway.obj("order_id", "acq-" + order.billId)));
    }

    /** The Rahmet cashback page of a bill: the cashback service is outside, the order stays unpaid. */
    synchronized String rahmetPage(String billId) {
        return page(byBill(billId), "Оплата Rahmet");
    }

    synchronized Map<String, Object> surchargeBill(String shopId) {
        Order order = byShopId(shopId);
        return Railway.obj("id", order.billId, "number", order.monolithId, "amount", order.price, "status", "NOT_PAID");
    }

    synchronized Map<String, Object> checkPromo(String code) {
        if (code == null || !PROMO_CODES.containsKey(code.trim().toUpperCase())) {
            throw new Failure(404, "Promo code not found");
        }
        String known = code.trim().toUpperCase();
        return Railway.obj("id", "promo-" + known, "code", known);
    }

    /** Lowers the order's price by the checked code's discount; one code an order. */
    synchronized Map<String, Object> applyPromo(String monolithId, String checkId) {
        Order order = byMonolithId.get(monolithId);
        String code = checkId == null ? "" : checkId.replaceFirst("^promo-", "");
        if (order == null || !PROMO_CODES.containsKey(code)) {
            throw new Failure(404, "Order or promo code not found");
        }
        if (order.promo != null) {
            throw new Failure(400, "Промокод уже применён к заказу");
        }
        int value = PROMO_CODES.get(code);
        int old = order.price;
        int discount = Math.min(old, value < 100 ? old * value / 100 : value);
        order.price = old - discount;
        order.promo = code;
        return Railway.obj("order_id", monolithId, "old_amount", old, "discount", discount, "amount", order.price);
    }

    synchronized Map<String, Object> analytic(JsonObject request) {
        analytics.add(request.get("order_id").getAsString() + "/" + request.get("app_instance_id").getAsString());
        return Railway.obj("status", "success");
    }

    /** The payment page of /pay/<order> for an order of the shop, or null when the shop has no such order. */
    synchronized String payPage(String monolithId) {
        Order order = byMonolithId.get(monolithId);
        return order == null ? null : page(order, "Оплата заказа");
    }

    private String page(Order order, String what) {
        String state = secondsLeft(order) > 0 ? "не оплачен" : "время на оплату истекло";
        return "<!DOCTYPE html><html lang=\"ru\"><head><meta charset=\"utf-8\"><title>" + what + "</title></head><body><h1>"
                + what + "</h1><p>Заказ № " + order.monolithId + "</p><p>Сумма к оплате: " + order.price + " ₸</p><p>Статус: "
                + state + "</p><p>Приём платежей здесь не подключён: заказ остаётся неоплаченным.</p>"
                + "<p><a href=\"/pay/" + order.monolithId + "/fail\">Вернуться в приложение</a></p></body></html>";
    }

    private Order open(String monolithId, boolean roundtrip) {
        Order order = new Order(monolithId, roundtrip, Instant.now().plus(payTime));
        byShopId.put(order.shopId, order);
        byMonolithId.put(order.monolithId, order);
        return order;
    }

    private void add(Order order, Railway.Reserved booked, String from, String to, List<JsonObject> passengers) {
        order.legs.add(booked);
        order.price += booked.order().amount();
        long minutes = Duration.between(booked.departure(), booked.arrival()).toMinutes();
        String duration = (minutes >= 1440 ? minutes / 1440 + " " : "") + String.format("%02d:%02d", minutes % 1440 / 60, minutes % 60);
        List<Object> tickets = new ArrayList<>();
        for (int i = 0; i < passengers.size(); i++) {
            JsonObject p = passengers.get(i);
            String name = String.join(" ", text(p, "last_name", "lastname"), text(p, "first_name", "firstname")).trim();
            tickets.add(Railway.obj("full_name", name, "document_number", text(p, "document_number", "doc_number"),
                    "seat_number", booked.seats().get(i)));
        }
        Map<String, Object> station = Railway.obj("code", from, "name_short", booked.fromName(), "name_full", booked.fromName());
        Map<String, Object> stationTo = Railway.obj("code", to, "name_short", booked.toName(), "name_full", booked.toName());
        order.trips.add(Railway.obj("vendor_order_id", booked.order().id(), "station_from_name", booked.fromName(),
                "station_to_name", booked.toName(),
                "place_search", Railway.obj("admin_departure_datetime", PLATFORM_TIME.format(booked.departure()),
                        "admin_arrival_datetime", PLATFORM_TIME.format(booked.arrival())),
                "car", Railway.obj("number", Integer.parseInt(booked.order().car()), "variant", Railway.obj("description", booked.cls().name()),
                        "train", Railway.obj("number", booked.order().train(), "full_name", booked.order().train() + " "
                                + booked.fromName() + " — " + booked.toName(),
                                "direction", Railway.obj("station_from", station, "station_to", stationTo))),
                "total_tariff", booked.order().amount(), "tickets", tickets, "duration", duration));
    }

    private Map<String, Object> platformResponse(Order order) {
        long left = secondsLeft(order);
        return Railway.obj("status", "success", "monolith_order_id", order.monolithId, "air_shop_order_uuid", order.shopId,
                "air_shop_bill_uuid", order.billId, "variant", Railway.obj("description", order.roundtrip ? "Roundtrip" : "Oneway"),
                "price", order.price, "expires_at", order.expires.toString(),
                "expires_in", String.format("%d:%02d:%02d", left / 3600, left / 60 % 60, left % 60),
                "trips", order.trips, "customer_type", "individual", "exchange_amount", 0);
    }

    private long secondsLeft(Order order) {
        return Math.max(0, Duration.between(Instant.now(), order.expires).getSeconds());
    }

    private Order byShopId(String shopId) {
        Order order = byShopId.get(shopId);
        if (order == null) {
            throw new Failure(404, "Order " + shopId + " not found");
        }
        return order;
    }

    private Order byBill(String billId) {
        return byShopId.values().stream().filter(o -> o.billId.equals(billId)).findFirst()
                .orElseThrow(() -> new Failure(404, "Bill " + billId + " not found"));
    }

    /** The form names of the monolith's booking (Orders reads them) with the request's names of each passenger field. */
    private static final String[][] FORM_NAMES = {{"tariff"}, {"lastname", "last_name"}, {"firstname", "first_name"},
            {"patron", "patronymic"}, {"docNumber", "document_number", "doc_number"}};

    /** A booking request's phone and passengers as the monolith's booking form names them. */
    private static Map<String, List<String>> form(JsonObject request, List<JsonObject> passengers) {
        Map<String, List<String>> form = new HashMap<>(Map.of("phonenum", List.of(string(request, "phone"))));
        for (JsonObject p : passengers) {
            for (String[] names : FORM_NAMES) {
                form.computeIfAbsent(names[0], n -> new ArrayList<>()).add(text(p, names));
            }
        }
        return form;
    }

    private static String text(JsonObject o, String... names) {
        for (String name : names) {
            if (o.has(name) && !o.get(name).isJsonNull()) {
                return o.get(name).getAsString();
            }
        }
        return "";
    }

    /** The refusal of a platform booking as the shop sends it: the detail and where the app can lead the user. */
    static Map<String, Object> refusal(String detail) {
        boolean seat = detail.contains("занято") || detail.contains("нет места");
        return Railway.obj("status", "error", "detail", detail, "error_action", Railway.obj(
                "action", seat ? "search_places" : "search_trains", "title", seat ? "Место уже занято" : "Не удалось забронировать",
                "text", detail));
    }

    /** {"passengers": [...], "trips": [...]} → the services offered for them, each priced for the whole order. */
    synchronized Map<String, Object> services(JsonObject request) {
        int tickets = request.getAsJsonArray("passengers").size() * request.getAsJsonArray("trips").size();
        List<Object> services = new ArrayList<>();
        if (tickets > 0) {
            services.add(Railway.obj("product", INSURANCE, "title", "Страхование от несчастного случая", "price", tickets * INSURANCE_PRICE));
        }
        return Railway.obj("services", services);
    }

    /** The chosen services of a booking request, priced as {@link #services} offers them. */
    private static int servicesPrice(JsonObject request) {
        int price = 0;
        for (JsonElement service : request.getAsJsonArray("services")) {
            if (service.getAsString().equals(INSURANCE)) {
                price += request.getAsJsonArray("passengers").size() * request.getAsJsonArray("trips").size() * INSURANCE_PRICE;
            }
        }
        return price;
    }

    /** Books the request's trips for its passengers; refuses (PlatformError) without a phone, passengers or names. */
    synchronized Map<String, Object> book(JsonObject request) {
        JsonArray passengers = request.getAsJsonArray("passengers");
        JsonArray trips = request.getAsJsonArray("trips");
        if (string(request, "phone").isBlank()) {
            throw new Railway.Refusal("Укажите номер телефона");
        }
        if (passengers.isEmpty() || trips.isEmpty()) {
            throw new Railway.Refusal("Нет пассажиров или поездок");
        }
        List<Integer> tariffs = new ArrayList<>();
        for (JsonElement p : passengers) {
            JsonObject passenger = p.getAsJsonObject();
            if (string(passenger, "last_name").isBlank() || string(passenger, "first_name").isBlank()) {
                throw new Railway.Refusal("Укажите фамилию и имя каждого пассажира");
            }
            tariffs.add(passenger.get("tariff").getAsInt());
        }
        int price = 0;
        List<Object> answerTrips = new ArrayList<>();
        for (JsonElement t : trips) {
            JsonObject trip = t.getAsJsonObject();
            int tripPrice = railway.ticketsPrice(string(trip, "train_number"), string(trip, "station_from"), string(trip, "station_to"),
                    LocalDate.parse(string(trip, "departure_at").substring(0, 10)), trip.getAsJsonObject("car").get("number").getAsString(), tariffs);
            price += tripPrice;
            String vendorOrder = UUID.randomUUID().toString();
            List<Object> tickets = new ArrayList<>();
            JsonArray seats = trip.getAsJsonArray("seat");
            for (int i = 0; i < passengers.size(); i++) {
                JsonObject passenger = passengers.get(i).getAsJsonObject();
                tickets.add(Railway.obj("full_name", string(passenger, "last_name") + " " + string(passenger, "first_name"),
                        "document_number", string(passenger, "document_number"),
                        "seat_number", i < seats.size() ? seats.get(i).getAsString() : "", "vendor_order_id", vendorOrder));
            }
            answerTrips.add(Railway.obj("vendor_order_id", vendorOrder,
                    "station_from_name", timetable.stations().get(string(trip, "station_from")),
                    "station_to_name", timetable.stations().get(string(trip, "station_to")),
                    "place_search", Railway.obj("admin_departure_datetime", string(trip, "departure_at")),
                    "car", Railway.obj("number", trip.getAsJsonObject("car").get("number").getAsString()),
                    "total_tariff", tripPrice, "duration", "", "tickets", tickets));
        }
        price += servicesPrice(request);
        String shopId = UUID.randomUUID().toString();
        orders.put(shopId, request);
        return Railway.obj("monolith_order_id", String.valueOf(orders.size()), "air_shop_order_uuid", shopId,
                "air_shop_bill_uuid", UUID.randomUUID().toString(), "variant", Railway.obj("description", "Заказ ждёт оплаты"),
                "price", price, "expires_at", LocalDateTime.now().plusMinutes(15).toString(), "expires_in", "900",
                "trips", answerTrips, "status", "BOOKED");
    }

    /** Records a MindBox event (login, searches, booking) as it came. */
    synchronized Map<String, Object> event(JsonObject event) {
        events.add(event);
        return Railway.obj("status", "ok");
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
