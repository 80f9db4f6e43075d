// Stand-in for the maker's backend: train search, free seats and bookings, computed from the timetable and kept in memory.
package backend;

import backend.Timetable.CarClass;
import backend.Timetable.CarDef;
import backend.Timetable.TrainDef;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

final class Railway {

    /** A request the rules turn down; its message goes to the app as {"status":"error","text":…}. */
    static final class Refusal extends RuntimeException {
        Refusal(String text) {
            super(text);
        }
    }

    /** A search (train == null) or a places search of one train, which a booking then names. */
    private record Session(String from, String to, LocalDate date, String train) {}

    private record Trip(TrainDef train, int board, LocalDate origin, LocalDateTime departure, LocalDateTime arrival) {
        long minutes() {
            return Duration.between(departure, arrival).toMinutes();
        }
    }

    private record CarOffer(CarDef car, CarClass cls, List<Integer> free, int cost) {}

    record Order(String id, String train, String car, List<Integer> seats, int amount, boolean paid) {}

    /** A booking as the user's orders keep it (Orders): the run ("number/origin date"), the trip, the class and fare of one place. */
    record Booked(Order order, String run, String from, String to, LocalDateTime departure, LocalDateTime arrival, String carClass,
                  int fare, Map<String, List<String>> form) {}

    private static final String NO_SEATS = "Свободных мест нет";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private final Timetable timetable;
    private final String base;
    private final Map<String, Session> sessions = new HashMap<>();
    /** Taken seats per train run ("number/origin date") and car number. */
    private final Map<String, Map<String, Set<Integer>>> taken = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextOrder = 70_000_001;
    private BiConsumer<String, Booked> onBooked = (orderId, booked) -> { };

    /** base: the server's own address, for the payment links of booking answers. */
    Railway(Timetable timetable, String base) {
        this.timetable = timetable;
        this.base = base;
    }

    synchronized Map<String, Object> searchTrains(Map<String, List<String>> form) {
        String from = station(form, "from_station_code");
        String to = station(form, "to_station_code");
        LocalDate date = date(value(form, "dep_date"));
        List<Trip> trips = timetable.trains().stream().map(t -> trip(t, from, to, date)).filter(Objects::nonNull)
                .sorted(Comparator.comparing(Trip::departure)).toList();
        if (trips.isEmpty()) {
            throw new Refusal("На выбранную дату поездов по этому направлению нет");
        }
        List<Object> trains = new ArrayList<>();
        for (Trip trip : trips) {
            Map<String, List<CarOffer>> byClass = offers(trip).stream()
                    .collect(Collectors.groupingBy(o -> o.cls().name(), LinkedHashMap::new, Collectors.toList()));
            if (!byClass.isEmpty()) {
                List<Object> wagons = new ArrayList<>();
                byClass.forEach((name, cars) -> wagons.add(counts(obj("type", name,
                        "cost", cars.stream().mapToInt(CarOffer::cost).min().getAsInt()), cars)));
                trains.add(obj("number", trip.train().number(),
                        "arriv", timetable.stations().get(from), "dest_code", from,
                        "dest_date", DATE.format(trip.departure()), "dest_time", TIME.format(trip.departure()),
                        "dest", timetable.stations().get(to), "arriv_code", to,
                        "arriv_date", DATE.format(trip.arrival()), "arriv_time", TIME.format(trip.arrival()),
                        "total_time", totalTime(trip.minutes()), "is_transit", trip.board() > 0, "wagons", wagons));
            }
        }
        if (trains.isEmpty()) {
            throw new Refusal(NO_SEATS);
        }
        String session = open(new Session(from, to, date, null));
        String back = value(form, "ret_date");
        if (back != null && !back.isEmpty()) {
            // there and back: the trains keyed by day, each way with its own search
            LocalDate returnDate = date(back);
            Map<String, Object> result = searchTrains(Map.of("from_station_code", List.of(to), "to_station_code", List.of(from),
                    "dep_date", List.of(back)));
            @SuppressWarnings("unchecked") Map<String, Object> backward = (Map<String, Object>) result.get("result");
            Map<String, Object> byDay = new LinkedHashMap<>();
            byDay.put(DAY.format(date), trains);
            byDay.put(DAY.format(returnDate), backward.get("trains"));
            return monolith(success(obj("session_id", session, "trains", byDay, "search_forward_id", session,
                    "search_backward_id", backward.get("session_id"))), from, to);
        }
        return monolith(success(obj("session_id", session, "search_id", session, "trains", trains)), from, to);
    }

    /** The current app's fields of a monolith search answer: the route, and whether its times are Astana time. */
    private Map<String, Object> monolith(Map<String, Object> answer, String from, String to) {
        @SuppressWarnings("unchecked") Map<String, Object> result = (Map<String, Object>) answer.get("result");
        result.put("is_astana_time", from.startsWith("27") && to.startsWith("27"));
        result.put("trip_direction", direction(from, to));
        answer.put("direction", direction(from, to));
        return answer;
    }

    synchronized Map<String, Object> searchPlaces(Map<String, List<String>> form) {
        Session search = session(form);
        String number = value(form, "train_num");
        Trip trip = timetable.trains().stream().filter(t -> t.number().equals(number))
                .map(t -> trip(t, search.from(), search.to(), search.date())).filter(Objects::nonNull).findFirst()
                .orElseThrow(() -> new Refusal("Поезд " + number + " на выбранную дату не найден"));
        List<Object> wagons = new ArrayList<>();
        for (CarOffer o : offers(trip)) {
            wagons.add(counts(obj("number", o.car().number(), "type", o.cls().type(), "wagon_type", o.cls().wagonType(),
                    "car_type", o.cls().name(), "cost", o.cost(),
                    "free_places", o.free().stream().map(String::valueOf).toList()), List.of(o)));
        }
        if (wagons.isEmpty()) {
            throw new Refusal(NO_SEATS);
        }
        Session places = new Session(search.from(), search.to(), search.date(), number);
        return success(obj("session_id", open(places), "wagons", wagons));
    }

    /**
     * The price of a shop booking's tickets in one car: the car's fare by each passenger's tariff (the app's codes 1, 2, 3:
     * the timetable's tariffs in their order), plus the service fee per ticket.
     */
    synchronized int ticketsPrice(String train, String from, String to, LocalDate date, String carNumber, List<Integer> tariffCodes) {
        Trip trip = timetable.trains().stream().filter(t -> t.number().equals(train)).map(t -> trip(t, from, to, date))
                .filter(Objects::nonNull).findFirst()
                .orElseThrow(() -> new Refusal("Поезд " + train + " на выбранную дату не найден"));
        CarDef car = trip.train().cars().stream().filter(c -> c.number().equals(carNumber)).findFirst()
                .orElseThrow(() -> new Refusal("Вагон " + carNumber + " не найден"));
        int fare = cost(timetable.classes().get(car.kind()), trip);
        List<Integer> percents = new ArrayList<>(timetable.tariffs().values());
        return tariffCodes.stream().mapToInt(code -> (fare * percents.get(code - 1) + 99) / 100 + timetable.serviceFee()).sum();
    }

    synchronized Map<String, Object> book(Map<String, List<String>> form) {
        Session places = session(form);
        if (places.train() == null) {
            throw new Refusal("Выберите вагон и места");
        }
        List<Integer> seats = seats(value(form, "seat_range"));
        Reserved booked = reserve(places.from(), places.to(), places.date(), places.train(), value(form, "car_number"), seats,
                form.getOrDefault("tariff", List.of()));
        Order order = booked.order();
        announce(order.id(), booked, places.from(), places.to(), form);
        String pay = base + "/pay/" + order.id();
        List<Object> bankings = timetable.banks().stream().map(b -> (Object) obj("text", b.name(),
                "img_link", base + "/bank/" + b.code() + ".png", "link_to_pay", pay + "?bank=" + b.code())).toList();
        return success(obj("order_id", order.id(), "link_to_pay", pay, "train_num", order.train(), "amount", order.amount(),
                "service_fee", timetable.serviceFee() * seats.size(), "session_id", value(form, "session_id"), "bankings", bankings,
                "expires_in", PAY_MINUTES * 60));
    }

    private final Map<String, Reserved> bookings = new HashMap<>();

    synchronized Reserved booked(String orderId) {
        return bookings.get(orderId);
    }

    /** Minutes an order may stay unpaid. */
    static final int PAY_MINUTES = 15;

    /** What a booking took: the order, the run ("number/origin date") and its stations and times, the car's class and fare. */
    record Reserved(Order order, String run, String fromName, String toName, LocalDateTime departure, LocalDateTime arrival,
                    CarClass cls, int fare, List<Integer> seats) {}

    /** The places session a search of cars opened: the run a booking of it names (see searchPlaces). */
    synchronized String[] placesSession(String id) {
        Session s = sessions.get(id);
        if (s == null || s.train() == null) {
            throw new Refusal("Сеанс поиска устарел, повторите поиск");
        }
        return new String[] {s.from(), s.to(), s.date().format(DATE), s.train()};
    }

    /**
     * Takes the seats of car carNumber in the run of train from → to leaving on date, one per tariff (a tariff's name,
     * or its code 0, 1, 2: the app's Tariff.code), and opens an unpaid order for them; a taken or unknown seat refuses
     * the whole booking.
     */
    synchronized Reserved reserve(String from, String to, LocalDate date, String train, String carNumber, List<Integer> seats,
                                List<String> tariffs) {
        Trip trip = timetable.trains().stream().filter(t -> t.number().equals(train))
                .map(t -> trip(t, from, to, date)).filter(Objects::nonNull).findFirst()
                .orElseThrow(() -> new Refusal("Поезд " + train + " на выбранную дату не найден"));
        CarDef car = trip.train().cars().stream().filter(c -> c.number().equals(carNumber)).findFirst()
                .orElseThrow(() -> new Refusal("Вагон " + carNumber + " не найден"));
        CarClass cls = timetable.classes().get(car.kind());
        if (seats.isEmpty() || seats.size() != tariffs.size()) {
            throw new Refusal("Число мест не совпадает с числом пассажиров");
        }
        Set<Integer> carTaken = taken(trip, car);
        Set<Integer> after = new HashSet<>(carTaken);
        for (int seat : seats) {
            if (seat < 1 || seat > cls.seats()) {
                throw new Refusal("В вагоне " + carNumber + " нет места " + seat);
            }
            if (!after.add(seat)) {
                throw new Refusal("Место " + seat + " уже занято");
            }
        }
        int fare = cost(cls, trip);
        int amount = 0;
        for (String tariff : tariffs) {
            Integer percent = timetable.tariffs().get(tariffName(tariff));
            if (percent == null) {
                throw new Refusal("Неизвестный тариф: " + tariff);
            }
            amount += (fare * percent + 99) / 100 + timetable.serviceFee();
        }
        carTaken.addAll(seats);
        Order order = new Order(String.valueOf(nextOrder++), trip.train().number(), carNumber, seats, amount, false);
        orders.put(order.id(), order);
        Reserved booked = new Reserved(order, trip.train().number() + "/" + trip.origin(), timetable.stations().get(from),
                timetable.stations().get(to), trip.departure(), trip.arrival(), cls, fare, seats);
        bookings.put(order.id(), booked);
        return booked;
    }

    /** The tariff names of the timetable by the codes and names the app's requests use. */
    private static final Map<String, String> TARIFF_CODES = Map.of("1", "Взрослый", "2", "Детский", "3", "Льготный",
            "adult", "Взрослый", "child", "Детский", "discount", "Льготный");

    /** The timetable's name of a tariff the app sent (its name, code or code name). */
    static String tariffName(String tariff) {
        return TARIFF_CODES.getOrDefault(tariff, tariff);
    }

    List<Timetable.Bank> banks() {
        return timetable.banks();
    }

    // The seats of one train: its wagons with their schemes, the platform's seat search and the car reviews.

    /** A platform seat search: answered with the wagons once polled. */
    private record PlaceSearch(String from, String to, LocalDate date, String train) {}

    private final Map<String, PlaceSearch> placeSearches = new HashMap<>();

    /** The wagons of a train with a free seat, as the seats screen shows them; id names the search for a booking. */
    synchronized Map<String, Object> searchWagons(Map<String, List<String>> form) {
        Session places = places(form, "from_station_code", "to_station_code", "departure_datetime", "train_num");
        List<Object> wagons = wagons(places);
        if (wagons.isEmpty()) {
            throw new Refusal(NO_SEATS);
        }
        return success(obj("id", open(places), "key", null, "wagons", wagons));
    }

    /** Starts a seat search: it runs until polled, so the first answer has no status and says when to ask again. */
    synchronized Map<String, Object> startPlaceSearch(Map<String, List<String>> form) {
        Session places = places(form, "departure_code", "arrival_code", "departure_datetime", "train_number");
        String key = UUID.randomUUID().toString();
        placeSearches.put(key, new PlaceSearch(places.from(), places.to(), places.date(), places.train()));
        return obj("status", "", "key", key, "polling", obj("intervals", List.of(50, 50, 50)),
                "forwardSearch", obj("placeSearchKey", null, "wagons", List.of()), "backwardSearch", null);
    }

    synchronized Map<String, Object> pollPlaceSearch(String key) {
        PlaceSearch search = placeSearches.get(key);
        if (search == null) {
            throw new Refusal("Поиск мест не найден, повторите поиск");
        }
        List<Object> wagons = wagons(new Session(search.from(), search.to(), search.date(), search.train()));
        return obj("status", wagons.isEmpty() ? "error" : "done", "key", key, "polling", obj("intervals", List.of()),
                "forwardSearch", obj("placeSearchKey", key, "wagons", wagons), "backwardSearch", null);
    }

    /** api/reviews/trains?train_number=: the train's reviews in all its cars, newest first, and the mean of their ratings. */
    synchronized Map<String, Object> trainReviews(Map<String, List<String>> form) {
        String number = value(form, "train_number");
        return obj("rating", rating(number), "reviews", timetable.reviews().stream().filter(r -> r.train().equals(number))
                .sorted(Comparator.comparing(Timetable.ReviewDef::date).reversed())
                .map(r -> (Object) obj("content", r.text(), "author_name", r.author(), "formatted_date",
                        DATE.format(LocalDate.parse(r.date())), "car", obj("number", r.car()), "rating", r.rating()))
                .toList());
    }

    /** The mean rating of a train's reviews to one decimal, or null without reviews. */
    private Double rating(String number) {
        List<Timetable.ReviewDef> own = timetable.reviews().stream().filter(r -> r.train().equals(number)).toList();
        return own.isEmpty() ? null : Math.round(own.stream().mapToInt(Timetable.ReviewDef::rating).average().orElse(0) * 10) / 10.0;
    }

    /** The reviews of the train's cars of variant car_variant (1 lux, 2 coupe, 3 plac), newest first. */
    synchronized List<Object> carReviews(Map<String, List<String>> form) {
        String number = value(form, "train_number");
        String variant = value(form, "car_variant");
        TrainDef train = timetable.trains().stream().filter(t -> t.number().equals(number)).findFirst()
                .orElseThrow(() -> new Refusal("Поезд " + number + " не найден"));
        return timetable.reviews().stream().filter(r -> r.train().equals(number))
                .filter(r -> train.cars().stream().anyMatch(c -> c.number().equals(r.car())
                        && String.valueOf(timetable.classes().get(c.kind()).type().charAt(0)).equals(variant)))
                .sorted(Comparator.comparing(Timetable.ReviewDef::date).reversed())
                .map(r -> (Object) obj("content", r.text(), "author_name", r.author(),
                        "formatted_date", DATE.format(LocalDate.parse(r.date())), "car", obj("number", r.car())))
                .toList();
    }

    /** The run of train train_num from → to leaving on the date of departure (yyyy-MM-dd…). */
    private Session places(Map<String, List<String>> form, String from, String to, String departure, String train) {
        String when = String.valueOf(value(form, departure));
        Session places = new Session(station(form, from), station(form, to), day(when.substring(0, Math.min(10, when.length()))),
                value(form, train));
        run(places);
        return places;
    }

    private Trip run(Session places) {
        return timetable.trains().stream().filter(t -> t.number().equals(places.train()))
                .map(t -> trip(t, places.from(), places.to(), places.date())).filter(Objects::nonNull).findFirst()
                .orElseThrow(() -> new Refusal("Поезд " + places.train() + " на выбранную дату не найден"));
    }

    /** Each car with a free seat: its class, fares (with the service fee; the operator's part without), scheme and free seats. */
    private List<Object> wagons(Session places) {
        Trip trip = run(places);
        List<Object> wagons = new ArrayList<>();
        for (CarOffer o : offers(trip)) {
            CarClass cls = o.cls();
            int child = (o.cost() * timetable.tariffs().get("Детский") + 99) / 100;
            Map<String, List<String>> amenities = cls.amenities() == null ? Map.of() : cls.amenities();
            wagons.add(obj("number", o.car().number(), "typeId", Character.getNumericValue(cls.type().charAt(0)),
                    "typeCode", cls.type(), "typeTitle", variant(cls), "carSpecName", cls.name(),
                    "cost", o.cost() + timetable.serviceFee(), "childTariffPrice", child + timetable.serviceFee(),
                    "vendorPrice", o.cost(), "vendorChildPrice", child, "freeSeatsCount", o.free().size(),
                    "isElReg", true, "isThreeLevelTrain", false, "features", List.of(), "freePlaces", o.free(),
                    "levelsList", Schemes.levelsList(cls), "maxTiers", Schemes.tiers(cls), "withSeatChoice", true,
                    "isBeddingOptional", false,
                    "seatsInfo", IntStream.rangeClosed(1, cls.seats()).mapToObj(n -> obj("number", n, "level", Schemes.level(cls, n))).toList(),
                    "carAmenities", amenities.getOrDefault("car", List.of()), "coupeAmenities", amenities.getOrDefault("coupe", List.of())));
        }
        return wagons;
    }

    synchronized Order order(String id) {
        return orders.get(id);
    }

    /** Tells the users' orders of a booking for order orderId (the legs of a shop order share its number). */
    void announce(String orderId, Reserved booked, String from, String to, Map<String, List<String>> form) {
        onBooked.accept(orderId, new Booked(booked.order(), booked.run(), from, to, booked.departure(), booked.arrival(),
                booked.cls().name(), booked.fare(), form));
    }

    void onBooked(BiConsumer<String, Booked> listener) {
        onBooked = listener;
    }

    /** A refunded seat of a run's car is free again. */
    synchronized void release(String run, String car, int seat) {
        taken.get(run).get(car).remove(seat);
    }

    // The current search (train_searches): started by a POST, answered when polled, with nearby days and calendar prices.

    private record Search(String from, String to, LocalDate date) {}

    private static final DateTimeFormatter DAY = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** How far ahead tickets are sold, in days, as the calendar shows it. */
    private static final int SALES_DAYS = 44;

    private final Map<String, Search> searches = new HashMap<>();

    /** Starts a search: it runs until polled once, so the first answer has no status and says when to ask again. */
    synchronized Map<String, Object> newSearch(Map<String, List<String>> form) {
        String from = station(form, "station_from");
        String to = station(form, "station_to");
        LocalDate date = day(value(form, "departure_date"));
        String id = String.valueOf(searches.size() + 1);
        searches.put(id, new Search(from, to, date));
        Map<String, Object> answer = searchAnswer(id, searches.get(id), List.of());
        answer.put("status", null);
        answer.put("polling", obj("intervals", List.of(50, 50, 50)));
        return answer;
    }

    /** The search's trains; a day without a train on the route answers the "no_trains" status and no trains. */
    synchronized Map<String, Object> pollSearch(String id) {
        Search search = search(id);
        List<Object> results = new ArrayList<>();
        List<Trip> trips = trips(search.from(), search.to(), search.date());
        int cheapest = trips.stream().mapToInt(this::lowestPrice).filter(p -> p > 0).min().orElse(0);
        long fastest = trips.stream().mapToLong(Trip::minutes).min().orElse(0);
        for (Trip trip : trips) {
            results.add(trainResult(trip, search, trips.size() > 1 && lowestPrice(trip) == cheapest,
                    trips.size() > 1 && trip.minutes() == fastest));
        }
        Map<String, Object> answer = searchAnswer(id, search, results);
        answer.put("status", results.isEmpty() ? "no_trains" : "done");
        answer.put("polling", obj("intervals", List.of()));
        Set<String> direct = trips.stream().map(t -> t.train().number()).collect(Collectors.toSet());
        List<Object> alternatives = new ArrayList<>();
        for (String from : sameCity(search.from())) {
            for (String to : sameCity(search.to())) {
                Search other = new Search(from, to, search.date());
                List<Object> trains = trips(from, to, search.date()).stream().filter(t -> direct.add(t.train().number()))
                        .map(t -> (Object) trainResult(t, other, false, false)).toList();
                if (!trains.isEmpty()) {
                    alternatives.add(obj("train_search_results", trains));
                }
            }
        }
        answer.put("parent", alternatives.isEmpty() ? null : obj("alternative_trains", alternatives));
        answer.put("transfer_combinations", results.isEmpty() ? transfers(search) : List.of());
        answer.put("avia_search_link", base + "/avia/search?from=" + search.from() + "&to=" + search.to() + "&date="
                + DAY.format(search.date()));
        return answer;
    }

    /** The other stations of a station's city (the first word of its name: АЛМАТЫ 1 and АЛМАТЫ 2). */
    private List<String> sameCity(String code) {
        String city = timetable.stations().get(code).split(" ")[0];
        return timetable.stations().keySet().stream().filter(c -> timetable.stations().get(c).split(" ")[0].equals(city)).toList();
    }

    /**
     * Routes with one change on a day without a direct train: a first train that leaves on the day, and a second that leaves
     * the change station the same day at least an hour after the first arrives there; the cheapest seats of both make the price.
     */
    private List<Object> transfers(Search search) {
        List<Object> combinations = new ArrayList<>();
        for (String change : timetable.stations().keySet()) {
            if (change.equals(search.from()) || change.equals(search.to())) {
                continue;
            }
            for (Trip first : trips(search.from(), change, search.date())) {
                for (Trip second : trips(change, search.to(), search.date())) {
                    long wait = Duration.between(first.arrival(), second.departure()).toMinutes();
                    if (wait >= 60 && lowestPrice(first) > 0 && lowestPrice(second) > 0) {
                        combinations.add(obj("train_search_results", List.of(leg(first, search.from(), change), leg(second, change, search.to())),
                                "total_trip_duration", totalTime(Duration.between(first.departure(), second.arrival()).toMinutes()),
                                "transfers", List.of(obj("station", point(change), "duration", totalTime(wait))),
                                "min_total_price", lowestPrice(first) + lowestPrice(second)));
                    }
                }
            }
        }
        return combinations;
    }

    private Map<String, Object> leg(Trip trip, String from, String to) {
        Map<String, Object> result = trainResult(trip, new Search(from, to, trip.departure().toLocalDate()), false, false);
        return obj("train", result.get("train"), "direction", direction(from, to), "trip_duration", totalTime(trip.minutes()),
                "admin_departure_date_time", STAMP.format(trip.departure()), "admin_arrival_date_time", STAMP.format(trip.arrival()),
                "search", obj("direction", direction(from, to)));
    }

    /** api/train_route?train_number=&date=: the stops of the run of the train that is at one of them on that day. */
    synchronized Map<String, Object> route(Map<String, List<String>> form) {
        String number = value(form, "train_number");
        LocalDate date = day(value(form, "date"));
        TrainDef train = timetable.trains().stream().filter(t -> t.number().equals(number)).findFirst()
                .orElseThrow(() -> new Refusal("Поезд " + number + " не найден"));
        List<Timetable.Stop> stops = train.stops();
        for (LocalDate origin = date.minusDays(3); !origin.isAfter(date); origin = origin.plusDays(1)) {
            LocalDateTime start = origin.atTime(LocalTime.parse(train.departs()));
            if (train.days().contains(origin.getDayOfWeek().getValue())
                    && stops.stream().anyMatch(s -> start.plusMinutes(s.at()).toLocalDate().equals(date))) {
                List<Object> stations = new ArrayList<>();
                for (int i = 0; i < stops.size(); i++) {
                    String at = STAMP.format(start.plusMinutes(stops.get(i).at()));
                    stations.add(obj("station", point(stops.get(i).code()), "arrival", i == 0 ? null : at,
                            "departure", i == stops.size() - 1 ? null : at));
                }
                return success(obj("train_number", number, "direction", direction(stops.get(0).code(), stops.get(stops.size() - 1).code()),
                        "stations", stations));
            }
        }
        throw new Refusal("Поезд " + number + " в этот день не ходит");
    }

    /** The days from three before to three after the search's (none past, none beyond the sales), each with its lowest price. */
    synchronized Map<String, Object> nearbyDates(String id) {
        Search search = search(id);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int shift = -3; shift <= 3; shift++) {
            LocalDate day = search.date().plusDays(shift);
            if (!day.isBefore(LocalDate.now()) && !day.isAfter(LocalDate.now().plusDays(SALES_DAYS))) {
                int[] price = dayPrice(search.from(), search.to(), day);
                days.add(obj("departure_date", DAY.format(day), "price", price[0] > 0 ? price[0] : null,
                        "has_seats", price[1] > 0, "is_cheapest", false));
            }
        }
        days.stream().filter(d -> d.get("price") != null).min(Comparator.comparingInt(d -> (Integer) d.get("price")))
                .ifPresent(d -> d.put("is_cheapest", true));
        return obj("train_searches", days);
    }

    /**
     * The lowest price of each day of the sales on a route, and whether a seat is left; there and back (round_trip=true),
     * the lowest there that day plus the lowest back the same day.
     */
    synchronized Map<String, Object> calendarPrices(Map<String, List<String>> form) {
        String from = station(form, "station_from");
        String to = station(form, "station_to");
        boolean roundTrip = Boolean.parseBoolean(value(form, "round_trip"));
        Map<String, Object> prices = new LinkedHashMap<>();
        Map<String, Object> freeSeats = new LinkedHashMap<>();
        for (LocalDate day = LocalDate.now(); !day.isAfter(LocalDate.now().plusDays(SALES_DAYS)); day = day.plusDays(1)) {
            int[] there = dayPrice(from, to, day);
            int[] back = roundTrip ? dayPrice(to, from, day) : null;
            if (there[0] > 0 && (back == null || back[0] > 0)) {
                prices.put(DAY.format(day), there[0] + (back == null ? 0 : back[0]));
                freeSeats.put(DAY.format(day), there[1] > 0 && (back == null || back[1] > 0));
            }
        }
        return obj("prices", prices, "free_seats", freeSeats);
    }

    // The platform's search, its nearby days, and the saved directions of the monolith screen's nearby days.

    private final Map<Long, Search> platformSearches = new HashMap<>();
    private final Map<Long, String[]> directions = new HashMap<>();
    private final List<Map<String, Object>> searchTimes = new ArrayList<>();
    private long nextId = 1;

    /** Starts a platform search (numeric id); it runs until polled once. */
    synchronized Map<String, Object> platformSearch(Map<String, List<String>> form) {
        long id = nextId++;
        platformSearches.put(id, new Search(station(form, "station_from"), station(form, "station_to"),
                day(value(form, "departure_date"))));
        return obj("id", id, "polling", obj("intervals", List.of(50, 50, 50)));
    }

    /** The platform search's answer: its trains as the forward search, with a "done" or "no_trains" status. */
    synchronized Map<String, Object> pollPlatformSearch(String id) {
        Search search = platformSearches.get(Long.valueOf(id));
        if (search == null) {
            throw new Refusal("Поиск не найден, повторите поиск");
        }
        Map<String, Object> forward = pollSearch(searchId(search));
        forward.put("id", Long.valueOf(id));
        forward.put("has_free_seats", !((List<?>) forward.get("train_search_results")).isEmpty());
        return obj("id", Long.valueOf(id), "status", forward.get("status"), "polling", obj("intervals", List.of()),
                "forward_search", forward);
    }

    /** A train search's trains now, in the platform search's form: what a wait-list subscription of it offers again. */
    synchronized Map<String, Object> subscriptionSearch(String id) {
        Map<String, Object> forward = pollSearch(id);
        forward.put("id", Long.valueOf(id));
        forward.put("has_free_seats", !((List<?>) forward.get("train_search_results")).isEmpty());
        return obj("id", Long.valueOf(id), "status", forward.get("status"), "polling", obj("intervals", List.of()),
                "forward_search", forward);
    }

    /** The nearby days of a route's day: first when to ask, then the days. */
    synchronized Map<String, Object> platformNearbyDates(Map<String, List<String>> form, boolean start) {
        Search search = new Search(station(form, "station_from"), station(form, "station_to"), day(value(form, "departure_date")));
        return start ? obj("polling", obj("intervals", List.of(50))) : nearbyDates(searchId(search));
    }

    synchronized Map<String, Object> saveDirection(Map<String, List<String>> form) {
        long id = nextId++;
        directions.put(id, new String[]{station(form, "station_from"), station(form, "station_to")});
        return obj("id", id);
    }

    /** A day of a saved direction: its id names a search whose neighboring days are asked for after the interval. */
    synchronized Map<String, Object> saveTrainSearch(String directionId, Map<String, List<String>> form) {
        String[] direction = directions.get(Long.valueOf(directionId));
        if (direction == null) {
            throw new Refusal("Направление не найдено");
        }
        String id = searchId(new Search(direction[0], direction[1], day(value(form, "departure_date"))));
        return obj("id", id, "pooling", obj("intervals", List.of(50)));
    }

    synchronized Map<String, Object> neighboringDates(String id) {
        return obj("neighboring_dates", nearbyDates(id).get("train_searches"));
    }

    /** The search-time log: how long each search took and how it ended, kept as sent. */
    synchronized Map<String, Object> logSearchTime(Map<String, Object> entry) {
        searchTimes.add(entry);
        return obj();
    }

    synchronized List<Map<String, Object>> searchTimes() {
        return List.copyOf(searchTimes);
    }

    private String searchId(Search search) {
        String id = UUID.randomUUID().toString();
        searches.put(id, search);
        return id;
    }

    private Search search(String id) {
        Search search = searches.get(id);
        if (search == null) {
            throw new Refusal("Поиск не найден, повторите поиск");
        }
        return search;
    }

    private List<Trip> trips(String from, String to, LocalDate date) {
        return timetable.trains().stream().map(t -> trip(t, from, to, date)).filter(Objects::nonNull)
                .sorted(Comparator.comparing(Trip::departure)).toList();
    }

    /** {lowest price of a train with a free seat (else of any train, else 0), free seats} of a day. */
    private int[] dayPrice(String from, String to, LocalDate day) {
        int[] price = {0, 0};
        for (Trip trip : trips(from, to, day)) {
            List<CarOffer> offers = offers(trip);
            int lowest = offers.isEmpty() ? trip.train().cars().stream().mapToInt(c -> cost(timetable.classes().get(c.kind()), trip))
                    .min().orElse(0) : lowestPrice(trip);
            if (price[0] == 0 || lowest < price[0]) {
                price[0] = lowest;
            }
            price[1] += offers.stream().mapToInt(o -> o.free().size()).sum();
        }
        return price;
    }

    private int lowestPrice(Trip trip) {
        return offers(trip).stream().mapToInt(CarOffer::cost).min().orElse(0);
    }

    private Map<String, Object> searchAnswer(String id, Search search, List<Object> results) {
        return obj("id", id, "status", null, "split_items_status", null, "polling", obj("intervals", List.of()),
                "direction", direction(search.from(), search.to()), "departure_date", DAY.format(search.date()),
                "train_search_results", results, "transfer_combinations", List.of(), "parent", null, "avia_search_link", null);
    }

    private final List<Subscriptions.CarType> carTypes = new ArrayList<>();

    private String carTypeId(Subscriptions.CarType type) {
        if (!carTypes.contains(type)) {
            carTypes.add(type);
        }
        return String.valueOf(carTypes.indexOf(type) + 1);
    }

    /** The car type behind a car summary id; null for an unknown id. */
    synchronized Subscriptions.CarType carType(long id) {
        return id >= 1 && id <= carTypes.size() ? carTypes.get((int) id - 1) : null;
    }

    /** A search by its id: its route by the stations' names and its day; null for an unknown id. */
    synchronized Subscriptions.Search describeSearch(long id) {
        Search search = searches.get(String.valueOf(id));
        return search == null ? null : new Subscriptions.Search(search.from(), search.to(),
                timetable.stations().get(search.from()) + " — " + timetable.stations().get(search.to()), DAY.format(search.date()));
    }

    /** A train of the search: its car types are the classes of its cars (Люкс, Купе, Плацкартный), each with its lowest price. */
    private Map<String, Object> trainResult(Trip trip, Search search, boolean cheapest, boolean fastest) {
        Map<String, List<CarOffer>> byVariant = new LinkedHashMap<>();
        List<CarDef> cars = trip.train().cars();
        for (CarDef car : cars) {
            byVariant.computeIfAbsent(variant(timetable.classes().get(car.kind())), v -> new ArrayList<>());
        }
        offers(trip).forEach(o -> byVariant.get(variant(o.cls())).add(o));
        List<Object> summaries = new ArrayList<>();
        byVariant.forEach((name, offers) -> {
            CarClass cls = cars.stream().map(c -> timetable.classes().get(c.kind())).filter(c -> variant(c).equals(name)).findFirst().orElseThrow();
            summaries.add(obj("variant", obj("name", name, "variant_number", Character.getNumericValue(cls.type().charAt(0))),
                    "free_seats_total_count", offers.stream().mapToInt(o -> o.free().size()).sum(),
                    "price", offers.stream().mapToInt(CarOffer::cost).min().orElse(cost(cls, trip)),
                    "free_lower_seats_count", offers.stream().mapToLong(o -> o.free().stream()
                            .filter(seat -> o.cls().berths().equals("lux") || seat % 2 == 1).count()).sum(),
                    "features", List.of(), "id", carTypeId(new Subscriptions.CarType(search.from(), search.to(), search.date(),
                            trip.train().number(), name))));
        });
        boolean talgo = cars.stream().anyMatch(c -> timetable.classes().get(c.kind()).wagonType().equals("talgo"));
        List<Timetable.Stop> stops = trip.train().stops();
        LocalDateTime start = trip.origin().atTime(LocalTime.parse(trip.train().departs()));
        return obj("train", obj("tech_number", trip.train().number(), "name", talgo ? "Тальго" : null, "full_name", null,
                        "rating", rating(trip.train().number()), "general_info", null, "is_transit_train", trip.board() > 0),
                "direction", direction(stops.get(0).code(), stops.get(stops.size() - 1).code()),
                "trip_direction", direction(search.from(), search.to()),
                "departure_date_time", STAMP.format(trip.departure()), "arrival_date_time", STAMP.format(trip.arrival()),
                "admin_departure_date_time", STAMP.format(start.plusMinutes(stops.get(trip.board()).at())),
                "trip_duration", totalTime(trip.minutes()), "car_summaries", summaries,
                "is_cheapest", cheapest, "is_fastest", fastest);
    }

    private static String variant(CarClass cls) {
        return switch (cls.type().charAt(0)) {
            case '1' -> "Люкс";
            case '2' -> "Купе";
            default -> "Плацкартный";
        };
    }

    private Map<String, Object> direction(String from, String to) {
        return obj("station_from", point(from), "station_to", point(to));
    }

    /** A station by its code: the full name as the timetable writes it, the short one in ordinary case. */
    private Map<String, Object> point(String code) {
        String name = timetable.stations().get(code);
        StringBuilder shortName = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            shortName.append(i == 0 || !Character.isLetter(name.charAt(i - 1)) ? c : Character.toLowerCase(c));
        }
        return obj("code", code, "name_short", shortName.toString(), "name_full", name,
                "country", obj("code", code.substring(0, 2), "name", "", "is_astana_timezone", code.startsWith("27")));
    }

    private static LocalDate day(String text) {
        LocalDate date;
        try {
            date = LocalDate.parse(String.valueOf(text), DAY);
        } catch (DateTimeParseException e) {
            throw new Refusal("Неверная дата отправления");
        }
        if (date.isBefore(LocalDate.now())) {
            throw new Refusal("Дата отправления уже прошла");
        }
        return date;
    }

    /** The run of train t that serves from → to with the departure from "from" on date, or null. */
    private static Trip trip(TrainDef t, String from, String to, LocalDate date) {
        List<String> codes = t.stops().stream().map(Timetable.Stop::code).toList();
        int board = codes.indexOf(from);
        int leave = codes.indexOf(to);
        if (board < 0 || leave <= board) {
            return null;
        }
        LocalTime departs = LocalTime.parse(t.departs());
        int at = t.stops().get(board).at();
        LocalDate origin = date.minusDays((departs.toSecondOfDay() / 60 + at) / 1440);
        if (!t.days().contains(origin.getDayOfWeek().getValue())) {
            return null;
        }
        LocalDateTime start = origin.atTime(departs);
        return new Trip(t, board, origin, start.plusMinutes(at), start.plusMinutes(t.stops().get(leave).at()));
    }

    private List<CarOffer> offers(Trip trip) {
        List<CarOffer> offers = new ArrayList<>();
        // a day beyond the sales has no seat on sale yet
        boolean onSale = !trip.departure().toLocalDate().isAfter(LocalDate.now().plusDays(SALES_DAYS));
        for (CarDef car : trip.train().cars()) {
            CarClass cls = timetable.classes().get(car.kind());
            Set<Integer> carTaken = taken(trip, car);
            List<Integer> free = IntStream.rangeClosed(1, cls.seats()).filter(s -> !carTaken.contains(s)).boxed().toList();
            if (onSale && !free.isEmpty()) {
                offers.add(new CarOffer(car, cls, free, cost(cls, trip)));
            }
        }
        return offers;
    }

    private Set<Integer> taken(Trip trip, CarDef car) {
        return taken.computeIfAbsent(trip.train().number() + "/" + trip.origin(), run -> new HashMap<>())
                .computeIfAbsent(car.number(), n -> new TreeSet<>(car.taken()));
    }

    /** Fare of one adult place: the class rate per hour of the trip, rounded up to 10 ₸. */
    private static int cost(CarClass cls, Trip trip) {
        return (int) ((cls.rate() * trip.minutes() + 599) / 600) * 10;
    }

    /** Adds the free place counts of the cars to m, split into lower/upper and side lower/upper. */
    private static Map<String, Object> counts(Map<String, Object> m, List<CarOffer> cars) {
        int[] n = new int[5];
        for (CarOffer o : cars) {
            for (int seat : o.free()) {
                boolean side = o.cls().berths().equals("plac") && seat > 36;
                boolean lower = o.cls().berths().equals("lux") || seat % 2 == 1;
                n[0]++;
                n[1 + (side ? 2 : 0) + (lower ? 0 : 1)]++;
            }
        }
        m.put("free_seats", String.valueOf(n[0]));
        m.put("seats_down", String.valueOf(n[1]));
        m.put("seats_up", String.valueOf(n[2]));
        m.put("seats_lateral_down", String.valueOf(n[3]));
        m.put("seats_lateral_up", String.valueOf(n[4]));
        return m;
    }

    /** "HH:mm", or "d.HH:mm" from a day on, as the train views parse it. */
    private static String totalTime(long minutes) {
        String time = String.format("%02d:%02d", minutes % 1440 / 60, minutes % 60);
        return minutes >= 1440 ? minutes / 1440 + "." + time : time;
    }

    private String station(Map<String, List<String>> form, String name) {
        String code = value(form, name);
        if (code == null || !timetable.stations().containsKey(code)) {
            throw new Refusal("Станция не найдена");
        }
        return code;
    }

    private static LocalDate date(String text) {
        LocalDate date;
        try {
            date = LocalDate.parse(String.valueOf(text), DATE);
        } catch (DateTimeParseException e) {
            throw new Refusal("Неверная дата отправления");
        }
        if (date.isBefore(LocalDate.now())) {
            throw new Refusal("Дата отправления уже прошла");
        }
        return date;
    }

    private static List<Integer> seats(String range) {
        try {
            return range == null || range.isBlank() ? List.of()
                    : Arrays.stream(range.split(",")).map(s -> Integer.valueOf(s.trim())).toList();
        } catch (NumberFormatException e) {
            throw new Refusal("Неверный номер места");
        }
    }

    private Session session(Map<String, List<String>> form) {
        Session session = sessions.get(value(form, "session_id"));
        if (session == null) {
            throw new Refusal("Сеанс поиска устарел, повторите поиск");
        }
        return session;
    }

    private String open(Session session) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, session);
        return id;
    }

    static String value(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null ? null : values.get(0);
    }

    private static Map<String, Object> success(Map<String, Object> result) {
        return obj("status", "success", "result", result);
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
