package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.StringJoiner;

import kz.pelvevo.railway.connection.jsons.json_payment.ResultBooking;
import kz.pelvevo.railway.connection.jsons.json_trains.Json_train;
import kz.pelvevo.railway.connection.jsons.json_trains.Train;
import kz.pelvevo.railway.connection.jsons.json_wagons.Result_wagon;
import kz.pelvevo.railway.connection.jsons.json_wagons.Wagon_places;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the backend with the forms the legacy requests post and reads the answers with the app's Jackson models. */
public class BackendTest {

    private static final String ALMATY_2 = "2700000", ASTANA = "2708955", SHYMKENT = "2700770", ATYRAU = "2704800", PAVLODAR = "2708700";
    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpClient http = HttpClient.newHttpClient();
    private int port;

    @Before
    public void start() throws IOException {
        port = Backend.start(0);
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void searchComputesTheRunsOfTheRequestedDayAndRefusesOtherDays() throws Exception {
        LocalDate day = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        Json_train talgo = search(ALMATY_2, ASTANA, day);
        assertEquals("success", talgo.status);
        assertEquals(1, talgo.result.trains.size());
        Train train = talgo.result.trains.get(0);
        assertEquals("001Т", train.number);
        assertEquals(date(day) + " 19:10", train.dest_date + " " + train.dest_time);
        assertEquals(date(day.plusDays(1)) + " 08:40", train.arriv_date + " " + train.arriv_time);
        assertEquals("13:30", train.total_time);
        assertEquals("Купе", train.wagons.get(1).type);
        assertEquals(21600, train.wagons.get(1).cost);
        assertEquals("31", train.wagons.get(1).free_seats);

        // 018Х leaves Uralsk on Tue/Thu/Sat/Sun and reaches Shymkent the next day at 14:45.
        Train transit = search(SHYMKENT, ALMATY_2, day.plusDays(2)).result.trains.get(0);
        assertEquals("018Х 14:45 true", transit.number + " " + transit.dest_time + " " + transit.is_transit);
        Json_train noRun = search(SHYMKENT, ALMATY_2, day.plusDays(1));
        assertEquals("error", noRun.status);
        assertNull(noRun.result);

        Json_train noRoute = search(ATYRAU, PAVLODAR, day);
        assertEquals("error", noRoute.status);
        assertFalse(noRoute.text.isEmpty());
    }

    @Test
    public void bookingTakesTheSeatsAndChargesTheTariffs() throws Exception {
        LocalDate day = LocalDate.now().plusDays(3);
        Json_train found = search(ALMATY_2, ASTANA, day);
        Result_wagon places = places(found.result.session_id);
        Wagon_places car = places.wagons.get(2);
        assertEquals("03 2Д talgo Купе 21600", car.number + " " + car.type + " " + car.wagon_type + " " + car.car_type + " " + car.cost);
        assertEquals("18", car.free_seats);

        JsonNode booked = post("/api/book", "email", "a@b.kz", "phonenum", "+77011234567", "car_number", "03",
                "session_id", places.session_id, "seat_range", "1,2",
                "tariff", "Взрослый", "lastname", "ИВАНОВ", "tariff", "Детский", "lastname", "ИВАНОВА");
        assertEquals("success", booked.get("status").getTextValue());
        ResultBooking order = mapper.readValue(booked.get("result"), ResultBooking.class);
        assertEquals(21600 + 10800 + 2 * 300, order.amount);
        assertEquals(600, order.service_fee);
        assertEquals("001Т", order.train_num);
        assertFalse(order.order_id.isEmpty());

        JsonNode again = post("/api/book", "car_number", "03", "session_id", places.session_id, "seat_range", "2,3",
                "tariff", "Взрослый", "tariff", "Взрослый");
        assertEquals("error", again.get("status").getTextValue());
        assertEquals("Место 2 уже занято", again.get("text").getTextValue());

        Wagon_places after = places(found.result.session_id).wagons.get(2);
        assertEquals("16", after.free_seats);
        assertFalse(after.free_places.contains("1") || after.free_places.contains("2"));
        assertTrue(after.free_places.contains("3"));
    }

    @Test
    public void paymentLinksLeadToTheUnpaidOrderPageAndItsFailReturn() throws Exception {
        Json_train found = search(ALMATY_2, ASTANA, LocalDate.now().plusDays(3));
        JsonNode booked = post("/api/book", "car_number", "03", "session_id", places(found.result.session_id).session_id,
                "seat_range", "5", "tariff", "Взрослый");
        ResultBooking order = mapper.readValue(booked.get("result"), ResultBooking.class);
        String pay = "http://127.0.0.1:" + port + "/pay/" + order.order_id;
        assertEquals(pay, order.link_to_pay);
        assertEquals("ForteBank " + pay + "?bank=forte", order.bankings.get(1).text + " " + order.bankings.get(1).link_to_pay);

        HttpResponse<String> page = get(order.bankings.get(1).link_to_pay);
        assertTrue(page.body().contains("Заказ № " + order.order_id));
        assertTrue(page.body().contains("Сумма к оплате: 21900 ₸</p><p>Статус: не оплачен"));
        assertTrue(page.body().contains("Интернет-банкинг: ForteBank"));
        assertTrue(page.body().contains("<a href=\"/pay/" + order.order_id + "/fail\">"));
        assertTrue(get(pay + "/fail").body().contains("заказ не оплачен"));
        assertEquals(404, get("http://127.0.0.1:" + port + "/pay/1").statusCode());
        HttpResponse<byte[]> logo = http.send(HttpRequest.newBuilder(URI.create(order.bankings.get(1).img_link)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        assertEquals("image/png", logo.headers().firstValue("Content-Type").get());
    }

    private HttpResponse<String> get(String url) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
    }

    private Json_train search(String from, String to, LocalDate day) throws Exception {
        return mapper.readValue(post("/api/search_trains", "from_station_code", from, "to_station_code", to, "dep_date", date(day)),
                Json_train.class);
    }

    private Result_wagon places(String sessionId) throws Exception {
        JsonNode json = post("/api/search_places", "train_num", "001Т", "session_id", sessionId);
        assertEquals("success", json.get("status").getTextValue());
        return mapper.readValue(json.get("result"), Result_wagon.class);
    }

    private JsonNode post(String path, String... form) throws Exception {
        StringJoiner body = new StringJoiner("&");
        for (int i = 0; i < form.length; i += 2) {
            body.add(URLEncoder.encode(form[i], StandardCharsets.UTF_8) + "=" + URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        return mapper.readTree(http.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body());
    }

    private static String date(LocalDate day) {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy").format(day);
    }
}
