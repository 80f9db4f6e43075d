/*
 * Walks the seat-picking flow end to end under Robolectric, with a local backend answering the
 * app's requests. Robolectric does not launch the activities an activity starts, so each step
 * takes the Intent from the current activity's shadow and builds the next activity from it. The
 * chain is a search deep link, PreloadingActivity, ResultActivity and a wagon type row, then a
 * second PreloadingActivity whose Intent opens PlacePickerActivity. Answers come from another
 * thread, so next and awaitDialog alternate short real sleeps with idling the main looper. settle
 * only moves the paused looper's clock forward, to let layout and delayed work run.
 */
package kz.pelvevo.railway.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.BindException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import backend.Backend;
import kz.pelvevo.railway.R;
import kz.pelvevo.railway.booking.BookingChain;
import kz.pelvevo.railway.booking.PassengersInfoActivity;
import kz.pelvevo.railway.booking.view.PassengerView;
import kz.pelvevo.railway.connection.PreloadingActivity;
import kz.pelvevo.railway.connection.jsons.json_trains.Train;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.search.view.TrainView;
import kz.pelvevo.railway.search.view.WagonMapView;
import kz.pelvevo.railway.search.view.WagonTypeView;
import kz.pelvevo.railway.search.wagon.map.PlaceButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Train 001Т АЛМАТЫ 2 → АСТАНА НУРЛЫ ЖОЛ of the backend: wagon types → seat map → passenger forms.
 * Its "Купе" cars: 02 (seats 1-4 and 9 taken) and 03 (all free); "Бизнес" car 01.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacePickerFlowTest {

    /** Fresh backend state on the port the string resources name; waits while another test run holds the port. */
    @Before
    public void startBackend() throws Exception {
        // Retries only while the port is taken. Attempts run for i from 0 to 600, with 200 ms
        // between them, so the setup waits about 120 s before it rethrows the 601st BindException.
        // Any other exception propagates at once.
        for (int i = 0; ; i++) {
            try {
                Backend.start(Backend.DEFAULT_PORT);
                return;
            } catch (BindException e) {
                if (i == 600) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    @After
    public void stopBackend() {
        // Runs after every test, including placesRequestErrorsAreShownInADialog, which stops and
        // restarts the backend itself, so the port is free for the next test's startBackend.
        Backend.stop();
    }

    @Test
    public void wagonTypeOpensTheSeatMapOfTheBackendsWagons() {
        // Picking "Купе" on the results screen must start a PreloadingActivity of type "wagons".
        // The asserts below pin the extras that this places request carries.
        Intent placesRequest = pickWagonType("2700000", "2708955", "Купе");
        assertEquals("wagons", placesRequest.getStringExtra("type"));
        assertEquals("Купе", placesRequest.getStringExtra("wagonType"));
        Train train = (Train) placesRequest.getSerializableExtra("train");
        assertEquals("001Т", train.number);
        // The expected fare is read from the second entry of the train's wagons list, not written
        // as a number, so the check follows the backend's data.
        assertEquals(train.wagons.get(1).cost, placesRequest.getIntExtra("wagonCost", 0));
        ArrayListWithNameValues params = (ArrayListWithNameValues) placesRequest.getSerializableExtra("params");
        assertEquals("train_num", params.get(0).getName());
        assertEquals("001Т", params.get(0).getValue());
        // This second parameter's value is compared further down with the session id the picker
        // receives.
        assertNotNull(params.get(1).getValue());
        assertEquals("АЛМАТЫ 2", ((HashMap<?, ?>) placesRequest.getSerializableExtra("from_st")).get("station_fullname"));

        // This PreloadingActivity sends the places request. next waits until the answer makes it
        // start the picker.
        Intent pickerIntent = next(Robolectric.buildActivity(PreloadingActivity.class, placesRequest).setup().get());
        assertEquals(PlacePickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        assertEquals(3, ((ArrayList<?>) pickerIntent.getSerializableExtra("wagon_placeses")).size());
        // The picker must get a session id different from the one the places request sent in its
        // params.
        assertNotEquals(params.get(1).getValue(), pickerIntent.getStringExtra("session_id"));
        assertEquals("Купе", pickerIntent.getStringExtra("wagonType"));

        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, pickerIntent).setup().get();
        // Moves the paused looper 100 ms ahead so that the RecyclerView lays out its rows before
        // they are counted.
        settle(100);
        RecyclerView list = picker.findViewById(R.id.wagons_list);
        assertEquals(3, list.getChildCount());
        // Only the first row's fare text is checked. Rows 1 and 2 are cars 02 and 03.
        assertEquals("Тариф " + train.wagons.get(1).cost, text(list.getChildAt(0), R.id.wagon_price));
        // Car 02 has 18 seats, and 1–4 and 9 are taken, which leaves 13 free. Three of the taken
        // seats are odd (1, 3, 9) and two are even, so the expected 6 lower and 7 upper places
        // match odd seats being counted as lower.
        assertEquals(Arrays.asList("Вагон 02", "Свободных мест: 13", "Верхних: 7", "Нижних: 6"), wagonRow(list.getChildAt(1)));
        assertEquals(Arrays.asList("Вагон 03", "Свободных мест: 18", "Верхних: 9", "Нижних: 9"), wagonRow(list.getChildAt(2)));

        // Row 1 is car 02, the car with the taken seats.
        WagonMapView map = expand(list, 1);
        List<PlaceButton> seats = seats(map);
        assertEquals(18, seats.size());
        for (PlaceButton seat : seats) {
            int number = Integer.parseInt(seat.getPlaceNumber().getText().toString());
            // A seat is enabled exactly when its number is above 4 and not 9. For example, seat 5
            // is enabled, while seats 4 and 9 are not.
            assertEquals("seat " + number, number > 4 && number != 9, seat.getPlaceNumber().isEnabled());
        }
        // Only the tapped row opens its map. Car 03's map stays GONE.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.wagon_map_view).getVisibility());
    }

    @Test
    public void platzkartMapTakesSidePlacesFromTheEndOfTheNumbering() {
        Intent pickerIntent = next(Robolectric.buildActivity(PreloadingActivity.class,
                pickWagonType("2700980", "2700120", "Плацкарт")).setup().get());
        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, pickerIntent).setup().get();
        settle(100);

        // Row 1 is again the first car row after the fare row.
        WagonMapView map = expand(picker.findViewById(R.id.wagons_list), 1);
        ViewGroup parts = map.findViewById(R.id.wagon_map_layout);
        // For k from 1 to 9, child k holds the main seats 4k-3 to 4k, then the side seats 56-2k
        // and 55-2k. For k = 1 that gives 1–4, then 54 and 53. For k = 9 it gives 33–36, then 38
        // and 37.
        assertEquals(11, parts.getChildCount());
        assertEquals(Arrays.asList("1", "2", "3", "4", "54", "53"), numbers(parts.getChildAt(1)));
        assertEquals(Arrays.asList("33", "34", "35", "36", "38", "37"), numbers(parts.getChildAt(9)));
        for (PlaceButton seat : seats(map)) {
            int number = Integer.parseInt(seat.getPlaceNumber().getText().toString());
            // In this car only seats 10, 11 and 12 are disabled.
            assertEquals("seat " + number, number < 10 || number > 12, seat.getPlaceNumber().isEnabled());
        }
        // Nine compartments of six seats give 36 main and 18 side seats, 54 in all.
        assertEquals(54, seats(map).size());
    }

    @Test
    public void placesRequestErrorsAreShownInADialog() throws Exception {
        Intent placesRequest = pickWagonType("2700000", "2708955", "Бизнес");

        // The backend is stopped before the places request is sent, so the request cannot connect
        // and the activity shows the general error text.
        Backend.stop();
        Activity preloading = Robolectric.buildActivity(PreloadingActivity.class, placesRequest).setup().get();
        assertEquals(preloading.getString(R.string.error_general), shadowOf(awaitDialog()).getMessage().toString());

        // The restarted backend starts from fresh state and no longer knows the search session
        // made before it. Its own message about the session is then shown word for word.
        startBackend();
        // Clears the first dialog, so awaitDialog waits for the new one and does not return the
        // old one at once.
        ShadowAlertDialog.reset();
        preloading = Robolectric.buildActivity(PreloadingActivity.class, placesRequest).setup().get();
        assertEquals("Сеанс поиска устарел, повторите поиск", shadowOf(awaitDialog()).getMessage().toString());
        // After the error nothing is started, so the picker never opens.
        assertNull(shadowOf(preloading).getNextStartedActivity());
    }

    @Test
    public void typeWithoutWagonsShowsAnErrorAndNoList() {
        Intent pickerIntent = next(Robolectric.buildActivity(PreloadingActivity.class, pickWagonType("2700000", "2708955", "Купе")).setup().get());
        // The places data was fetched for "Купе", but the picker is told to show "Плацкарт", a
        // type with no cars in that data.
        pickerIntent.putExtra("wagonType", "Плацкарт");

        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, pickerIntent).setup().get();

        // The error dialog is already up once setup returns, so no waiting is needed here.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(picker.getString(R.string.error_general), shadowOf(dialog).getMessage().toString());
        // Because of the error, the list never gets an adapter.
        assertNull(((RecyclerView) picker.findViewById(R.id.wagons_list)).getAdapter());
    }

    @Test
    public void seatMapRefusesGapsAndAFifthSeat() {
        PlacePickerActivity picker = seatMapOfCar02();
        WagonMapView map = (WagonMapView) ((RecyclerView) picker.findViewById(R.id.wagons_list))
                .getChildAt(1).findViewById(R.id.wagon_map_view);

        // Confirming with no seat chosen only shows a toast.
        map.getConfirmPlacesBtn().performClick();
        assertEquals("Места не выбраны", ShadowToast.getTextOfLatestToast());

        // Seat 9 is taken and adds nothing. Seat 5 is selected. Seat 8 is refused because seats 6
        // and 7 lie free between it and 5, so the selection stays [5].
        click(map, 9, 5, 8);
        assertEquals("Между выбранными местами не должно быть свободных", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(5), map.getPlacesHandler().getSelectedPlaces());

        // Seats 6, 7 and 8 fill the selection to four seats in a row. Seat 10 would be a fifth, so
        // it is refused and stays unselected.
        click(map, 6, 7, 8, 10);
        assertEquals("Можно выбрать не более четырёх мест", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(5, 6, 7, 8), map.getPlacesHandler().getSelectedPlaces());
        assertFalse(seat(map, 10).getPlaceNumber().isSelected());

        // Clears earlier toasts, so the next check can only see a toast raised after this point.
        ShadowToast.reset();
        // Tapping a selected seat deselects it. Removing 6 from 5–8 leaves a free seat between 5
        // and 7, and confirming refuses that gap.
        click(map, 6);
        assertFalse(seat(map, 6).getPlaceNumber().isSelected());
        map.getConfirmPlacesBtn().performClick();
        assertEquals("Между выбранными местами не должно быть свободных", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void confirmedSeatsOpenOnePassengerFormPerSeat() {
        PlacePickerActivity picker = seatMapOfCar02();
        WagonMapView map = (WagonMapView) ((RecyclerView) picker.findViewById(R.id.wagons_list))
                .getChildAt(1).findViewById(R.id.wagon_map_view);

        // Seat 9, between 10 and 8, is taken rather than free, so this pair is allowed. The Intent
        // lists the seats in ascending order whatever the tap order.
        click(map, 10, 8);
        map.getConfirmPlacesBtn().performClick();

        Intent passengers = shadowOf(picker).getNextStartedActivity();
        assertEquals(PassengersInfoActivity.class.getName(), passengers.getComponent().getClassName());
        assertEquals(Arrays.asList(8, 10), passengers.getSerializableExtra("seat_range"));
        assertEquals("02", passengers.getStringExtra("car_number"));
        assertEquals("Купе", passengers.getStringExtra("wagonType"));
        // The session id from the picker's Intent is passed on to the passenger screen unchanged.
        assertEquals(picker.getIntent().getStringExtra("session_id"), passengers.getStringExtra("session_id"));
        assertEquals("АСТАНА НУРЛЫ ЖОЛ", ((HashMap<?, ?>) passengers.getSerializableExtra("to_st")).get("station_fullname"));

        Activity forms = Robolectric.buildActivity(PassengersInfoActivity.class, passengers).setup().get();
        ViewGroup container = forms.findViewById(R.id.users_container);
        int count = 0;
        // The container may hold other views as well, so only PassengerView children are counted:
        // one form per chosen seat.
        for (int i = 0; i < container.getChildCount(); i++) {
            count += container.getChildAt(i) instanceof PassengerView ? 1 : 0;
        }
        assertEquals(2, count);
        assertEquals("№ 001Т", text(forms.findViewById(R.id.train_info), R.id.train_number));
    }

    /** The search link for tomorrow, the results screen, its first train, then the wagon type row of that name. */
    private Intent pickWagonType(String fromCode, String toCode, String type) {
        // Builds the search link for tomorrow. Its first PreloadingActivity runs the search and
        // then starts the results screen.
        Intent search = BookingChain.deepLinkSearch(fromCode, toCode, LocalDate.now().plusDays(1));
        Intent results = next(Robolectric.buildActivity(PreloadingActivity.class, search).setup().get());
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, results).setup().get();
        settle(100);
        TrainView train = (TrainView) ((RecyclerView) result.findViewById(R.id.train_list)).getChildAt(0);
        train.findViewById(R.id.select_train).performClick();
        // Advances the looper 1 s after the train is tapped, before the wagon type card is read.
        settle(1000);
        ViewGroup types = result.findViewById(R.id.wagon_type_card);
        // Taps every row whose label equals type. If none matches, nothing is started and the
        // lines below fail.
        for (int i = 0; i < types.getChildCount(); i++) {
            WagonTypeView row = (WagonTypeView) types.getChildAt(i);
            if (type.equals(((TextView) row.findViewById(R.id.wagon_type)).getText().toString())) {
                row.performClick();
            }
        }
        // getNextStartedActivity takes the Intent off the shadow's queue, so a later call does not
        // see it again.
        Intent placesRequest = shadowOf(result).getNextStartedActivity();
        assertEquals(PreloadingActivity.class.getName(), placesRequest.getComponent().getClassName());
        return placesRequest;
    }

    private PlacePickerActivity seatMapOfCar02() {
        Intent pickerIntent = next(Robolectric.buildActivity(PreloadingActivity.class, pickWagonType("2700000", "2708955", "Купе")).setup().get());
        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, pickerIntent).setup().get();
        settle(100);
        expand(picker.findViewById(R.id.wagons_list), 1);
        return picker;
    }

    /** Taps the wagon row at position and waits until its seat map is drawn. */
    private static WagonMapView expand(RecyclerView list, int position) {
        list.getChildAt(position).performClick();
        // With the looper paused this only moves the simulated clock 10 s ahead and costs no real
        // time.
        settle(10_000);
        WagonMapView map = list.getChildAt(position).findViewById(R.id.wagon_map_view);
        assertEquals(View.VISIBLE, map.getVisibility());
        return map;
    }

    private static void click(WagonMapView map, int... numbers) {
        for (int number : numbers) {
            seat(map, number).performClick();
        }
    }

    /**
     * Seats are matched by the number shown on the button. A missing seat fails the test with an
     * AssertionError instead of returning null.
     */
    private static PlaceButton seat(WagonMapView map, int number) {
        for (PlaceButton seat : seats(map)) {
            if (seat.getPlaceNumber().getText().toString().equals(String.valueOf(number))) {
                return seat;
            }
        }
        throw new AssertionError("no seat " + number);
    }

    /**
     * Walks the view tree depth-first in child order, so seats come out in the order they are laid
     * out. A PlaceButton is collected whole and its own children are not searched.
     */
    private static List<PlaceButton> seats(View view) {
        List<PlaceButton> seats = new ArrayList<>();
        if (view instanceof PlaceButton) {
            seats.add((PlaceButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                seats.addAll(seats(((ViewGroup) view).getChildAt(i)));
            }
        }
        return seats;
    }

    private static List<String> numbers(View part) {
        List<String> numbers = new ArrayList<>();
        for (PlaceButton seat : seats(part)) {
            numbers.add(seat.getPlaceNumber().getText().toString());
        }
        return numbers;
    }

    private static List<String> wagonRow(View row) {
        return Arrays.asList(text(row, R.id.wagon_number), text(row, R.id.free_places), text(row, R.id.upper_places),
                text(row, R.id.lower_places));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The Intent the activity starts once its request has been answered. */
    private static Intent next(Activity activity) {
        // Polls for up to 200 pauses of 25 ms, about 5 s of real time. peek leaves the Intent
        // queued, and getNextStartedActivity then takes it.
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            pause();
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The failure message includes the latest dialog, so an error dialog shown instead of a
        // new screen appears in the test output.
        assertNotNull("nothing started; dialog: " + ShadowAlertDialog.getLatestAlertDialog(), intent);
        return intent;
    }

    private static AlertDialog awaitDialog() {
        // Uses the same budget of about 5 s as next. The dialog must also be showing, not merely
        // created.
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            pause();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    private static void pause() {
        try {
            // A real sleep is needed because answers arrive on another thread. idle then runs
            // whatever they posted to the main looper.
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // An interrupt during the wait becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle(long millis) {
        // Runs every main-looper task due within millis of simulated time, without sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
