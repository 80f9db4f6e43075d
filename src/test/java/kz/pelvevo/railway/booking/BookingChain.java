package kz.pelvevo.railway.booking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.StringJoiner;
import java.util.function.BooleanSupplier;

import backend.Backend;
import kz.pelvevo.railway.R;
import kz.pelvevo.railway.booking.view.PassengerView;
import kz.pelvevo.railway.connection.PreloadingActivity;
import kz.pelvevo.railway.connection.jsons.json_trains.Json_train;
import kz.pelvevo.railway.connection.jsons.json_trains.Train;
import kz.pelvevo.railway.connection.jsons.json_wagons.Json_wagon;
import kz.pelvevo.railway.passengers.view.PassengerBlankView;
import kz.pelvevo.railway.start.MainActivity;
import kz.pelvevo.railway.stations.DBAdapter;

import org.codehaus.jackson.map.ObjectMapper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The booking chain as the screens join it, on a train and car found at the running backend (read with the app's models). */
public final class BookingChain {

    public static final String ALMATY_2 = "2700000", ASTANA = "2708955", SHYMKENT = "2700770";

    private BookingChain() {
    }

    /** What MainActivity starts for a search link (its extra "url"): PreloadingActivity with the link, as a push or a browser opens it. */
    public static Intent deepLink(String url) {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", url);
        return shadowOf(Robolectric.buildActivity(MainActivity.class, link).setup().get()).getNextStartedActivity();
    }

    /** The search link of the oldest chain: from → to on day. */
    public static Intent deepLinkSearch(String from, String to, LocalDate day) {
        return deepLink("https://tickets.example/railways/search/" + from + "-" + to + "-" + day);
    }

    /** The Intent PlacePickerActivity sends for the seats picked in car of the first train from → to on day. */
    public static Intent passengersInfo(Context context, String from, String to, LocalDate day, String car, Integer... seats)
            throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        Json_train found = mapper.readValue(post("/api/search_trains", "from_station_code", from, "to_station_code", to,
                "dep_date", DateTimeFormatter.ofPattern("dd.MM.yyyy").format(day)), Json_train.class);
        Train train = found.result.trains.get(0);
        Json_wagon places = mapper.readValue(post("/api/search_places", "train_num", train.number,
                "session_id", found.result.session_id), Json_wagon.class);
        String carType = places.result.wagons.stream().filter(w -> w.number.equals(car)).findFirst().get().car_type;
        DBAdapter stations = DBAdapter.getInstance(context);
        stations.open();
        HashMap<String, String> fromSt = stations.getStationByCode(from), toSt = stations.getStationByCode(to);
        stations.close();
        // as TrainsFragment names the stations of each train
        train.depStation = fromSt.get("station_fullname");
        train.arrStation = toSt.get("station_fullname");
        return new Intent(context, PassengersInfoActivity.class)
                .putExtra("session_id", places.result.session_id)
                .putExtra("car_number", car)
                .putExtra("wagonType", carType)
                .putExtra("seat_range", new ArrayList<>(Arrays.asList(seats)))
                .putExtra("to_st", toSt)
                .putExtra("from_st", fromSt)
                .putExtra("train", train);
    }

    /** Fills one adult form per seat of 001Т Almaty 2 → Astana (car 03) in three days and returns the Intent "next" sends. */
    public static Intent contactsForm(Context context, Integer... seats) throws Exception {
        Activity activity = Robolectric.buildActivity(PassengersInfoActivity.class,
                passengersInfo(context, ALMATY_2, ASTANA, LocalDate.now().plusDays(3), "03", seats)).setup().get();
        for (int i = 0; i < seats.length; i++) {
            fill(form(activity, i), "ИВАНОВ", i == 0 ? "ИВАН" : "ПЁТР", "ИВАНОВИЧ", "N100" + i);
        }
        activity.findViewById(R.id.next).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    public static PassengerBlankView form(Activity activity, int index) {
        LinearLayout container = activity.findViewById(R.id.users_container);
        return ((PassengerView) container.getChildAt(index)).getPassengerBlankView();
    }

    public static void fill(PassengerBlankView form, String last, String first, String parent, String doc) {
        ((EditText) form.findViewById(R.id.lastname)).setText(last);
        ((EditText) form.findViewById(R.id.firstname)).setText(first);
        ((EditText) form.findViewById(R.id.parentname)).setText(parent);
        ((EditText) form.findViewById(R.id.doc_num)).setText(doc);
    }

    /** Types text one key at a time, as the text watchers see a user type. */
    public static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /** The message of the latest alert dialog. */
    public static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Runs the main looper until done (an AsyncTask's result has arrived), for at most 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Fills the contacts screen, accepts the offer and books; returns the Intent it sends to PreloadingActivity. */
    public static Intent submitContacts(Activity contacts) {
        ((EditText) contacts.findViewById(R.id.mail)).setText("ivanov@mail.kz");
        type(contacts.findViewById(R.id.phone), "7011234567");
        contacts.findViewById(R.id.accept_offer).performClick();
        contacts.findViewById(R.id.btn_book).performClick();
        return shadowOf(contacts).getNextStartedActivity();
    }

    /** Starts PreloadingActivity with the Intent the contacts screen sent and returns it once the booking answer has arrived. */
    public static PreloadingActivity book(Intent preloading) throws InterruptedException {
        PreloadingActivity activity = Robolectric.buildActivity(PreloadingActivity.class, preloading).setup().get();
        await(() -> activity.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
        return activity;
    }

    private static String post(String path, String... form) throws Exception {
        StringJoiner body = new StringJoiner("&");
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i] + "=" + URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + Backend.DEFAULT_PORT + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
    }
}
