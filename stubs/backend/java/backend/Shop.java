package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The platform shop of the stand-in backend: the additional services of a booking with their prices, the shop booking
 * of the contacts screen (its answer shaped as PlatformBookResponse), and the MindBox events it records. The prices come
 * from the request (passengers, trips, chosen services) and the timetable's fares.
 */
public final class Shop {
    static final String INSURANCE = "products.railways-insurance";
    /** Insurance costs this much per passenger and trip. */
    static final int INSURANCE_PRICE = 350;

    private final Railway railway;
    public final List<JsonObject> events = new ArrayList<>();
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();

    Shop(Railway railway) {
        this.railway = railway;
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
            answerTrips.add(Railway.obj("id", UUID.randomUUID().toString(), "total_tariff", tripPrice, "duration", "", "tickets", List.of()));
        }
        for (JsonElement service : request.getAsJsonArray("services")) {
            if (service.getAsString().equals(INSURANCE)) {
                price += passengers.size() * trips.size() * INSURANCE_PRICE;
            }
        }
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
