// Stand-in for the maker's backend: passengers' reviews of trains and their cars, read from stubs/backend/data and kept in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Reviews {

    /** A review of a ride in car "car" of train "train"; date is yyyy-MM-dd, rating 1 to 5. */
    record Review(String train, String car, String author, String date, int rating, String text) {}

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("d MMMM yyyy", new Locale("ru"));

    private final Timetable timetable;
    private final List<Review> reviews;

    private Reviews(Timetable timetable, List<Review> reviews) {
        this.timetable = timetable;
        this.reviews = new ArrayList<>(reviews);
    }

    static Reviews load(Path file, Timetable timetable) throws IOException {
        List<Review> reviews = new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8),
                new TypeToken<List<Review>>() {}.getType());
        return new Reviews(timetable, reviews);
    }

    /** api/reviews/trains?train_number=: the train's reviews, newest first, and the mean of their ratings. */
    synchronized Map<String, Object> trainReviews(Map<String, List<String>> form) {
        String train = Railway.value(form, "train_number");
        List<Object> shown = of(train).stream().map(this::shown).toList();
        return Railway.obj("rating", rating(train), "reviews", shown);
    }

    /** api/reviews/cars?train_number=&car_variant=: the reviews of the train's cars of that variant (1 Люкс, 2 Купе, 3 Плацкарт). */
    synchronized List<Object> carReviews(Map<String, List<String>> form) {
        String train = Railway.value(form, "train_number");
        String variant = String.valueOf(Railway.value(form, "car_variant"));
        return of(train).stream().filter(r -> variant.equals(variant(train, r.car()))).map(this::shown).toList();
    }

    /** The mean rating of a train's reviews to one decimal, or null without reviews. */
    synchronized Double rating(String train) {
        List<Review> own = of(train);
        return own.isEmpty() ? null : Math.round(own.stream().mapToInt(Review::rating).average().orElse(0) * 10) / 10.0;
    }

    private List<Review> of(String train) {
        return reviews.stream().filter(r -> r.train().equals(train)).sorted(Comparator.comparing(Review::date).reversed()).toList();
    }

    /** The variant number of a car of a train: the first digit of its class's type ("2К" is 2). */
    private String variant(String train, String car) {
        return timetable.trains().stream().filter(t -> t.number().equals(train)).flatMap(t -> t.cars().stream())
                .filter(c -> c.number().equals(car)).findFirst()
                .map(c -> String.valueOf(timetable.classes().get(c.kind()).type().charAt(0))).orElse("");
    }

    private Object shown(Review review) {
        return Railway.obj("content", review.text(), "author_name", review.author(),
                "formatted_date", SHOWN.format(LocalDate.parse(review.date())), "car", Railway.obj("number", review.car()),
                "rating", review.rating());
    }
}
