/*
 * Drives the search form in MainActivity against the in-process Backend, through the SearchForm
 * helpers. Before each test the backend starts on its default port and the activity is built and
 * taken to resumed; after each test the backend stops. The tests cover station search and picking
 * in the sheet, swapping the sides, long-pressing a found station, the calendar's per-day prices
 * and sold-out days, and the order of the form's checks. A valid search must open the train list
 * with the chosen stations and date. The trip must also survive saving and restoring the activity.
 */
package kz.pelvevo.railway.main;

import static kz.pelvevo.railway.main.SearchForm.idle;
import static kz.pelvevo.railway.main.SearchForm.listed;
import static kz.pelvevo.railway.main.SearchForm.openSheet;
import static kz.pelvevo.railway.main.SearchForm.pick;
import static kz.pelvevo.railway.main.SearchForm.pickDate;
import static kz.pelvevo.railway.main.SearchForm.pickStation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnemex.extensionkit.StringExtensionKtKt;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

import backend.Backend;
import kz.pelvevo.railway.R;
import kz.pelvevo.railway.start.MainActivity;
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams;
import kz.pelvevo.railway.trip.search.fragment.CalendarFragment;
import kz.pelvevo.railway.trip.trains.ui.fragment.NewTrainsFragment;
import kz.pelvevo.railway.trip.viewmodel.TripViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The search form in MainActivity: station sheet, swap, the calendar with prices, the checks and the search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class MainFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openForm() throws Exception {
        // The backend is up before setup, so requests the form makes while starting find a server.
        Backend.start(Backend.DEFAULT_PORT);
        // setup takes the activity through create, start and resume, so the form's views exist.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void theSheetListsTypedStationsAndPicksFillAndSwapTheSides() {
        RecyclerView list = openSheet(activity, R.id.from_layout, "алматы");
        // Results show in upper case, in the order the station search returns them.
        assertEquals(List.of("АЛМАТЫ 2", "АЛМАТЫ 1"), listed(list));
        pick(list, 0);
        // Once picked, the name shows in mixed case, with the country in its own view.
        assertEquals("Алматы 2", text(R.id.city_from));
        assertEquals(", Казахстан", text(R.id.country_from));

        list = openSheet(activity, R.id.to_layout, "аст");
        // A typed prefix is enough to match.
        assertEquals(List.of("АСТАНА НУРЛЫ ЖОЛ", "АСТАНА 1"), listed(list));
        pick(list, 0);
        assertEquals("Астана Нурлы жол", text(R.id.city_to));

        // The swap icon exchanges the sides' names.
        SearchForm.form(activity).requireView().findViewById(R.id.switch_icon).performClick();
        assertEquals("Астана Нурлы жол", text(R.id.city_from));
        assertEquals("Алматы 2", text(R.id.city_to));
    }

    @Test
    public void aLongPressOnAFoundStationOffersNoDeleteAndItsTapStillPicksIt() {
        RecyclerView list = openSheet(activity, R.id.from_layout, "алматы");
        // Long-presses the second found station, which is then picked by a plain tap below.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        idle();
        // Found stations offer no delete, so no alert dialog was ever shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        pick(list, 1);
        assertEquals("Алматы 1", text(R.id.city_from));
    }

    @Test
    public void theCalendarShowsTheRoutesLowestPricePerDayAndTheDayChosenFillsTheForm() {
        pickStation(activity, R.id.from_layout, "АЛМАТЫ 2");
        pickStation(activity, R.id.to_layout, "АСТАНА НУРЛЫ ЖОЛ");
        // Two days ahead, so the day is surely in the calendar and has prices.
        LocalDate day = LocalDate.now().plusDays(2);
        CalendarFragment calendar = SearchForm.openCalendar(activity);
        // 001Т's Talgo coupe, 13 h 30 min at 1600 ₸ an hour, the cheapest seat of each day
        assertEquals(StringExtensionKtKt.getPriceString(21600), dayLabel(calendar, day));

        // Tapping the cell chooses the day; settle gives the sheet time to close and fill the
        // form.
        SearchForm.dayCell(calendar, day).performClick();
        SearchForm.settle(1000);
        // The date uses the default locale, Russian here through the ru qualifier, and the year
        // shows separately after a comma.
        assertEquals(new SimpleDateFormat("d MMMM", Locale.getDefault()).format(SearchForm.date(day)), text(R.id.date));
        assertEquals(", " + day.getYear(), text(R.id.year));
    }

    @Test
    public void aSoldOutDayShowsItsPriceAsNoSeats() {
        pickStation(activity, R.id.from_layout, "КОСТАНАЙ");
        pickStation(activity, R.id.to_layout, "ПЕТРОПАВЛОВСК");
        LocalDate day = LocalDate.now().plusDays(2);
        CalendarFragment calendar = SearchForm.openCalendar(activity);
        // 105Ц's only coupe is taken every day: 9 h at 1150 ₸ an hour, 10 350 ₸, and no seat
        assertEquals(activity.getString(R.string.no_seats, StringExtensionKtKt.getPriceString(10350)), dayLabel(calendar, day));
    }

    @Test
    public void eachMissingOrSameFieldIsAlertedThenTheSearchOpensTheTrainListForTheForm() {
        // The checks run in a fixed order, one alert per search: from station, to station, date,
        // and only then whether the stations are the same.
        search();
        assertEquals(activity.getString(R.string.no_from_st), alertMessage());
        pickStation(activity, R.id.from_layout, "АЛМАТЫ 2");
        search();
        assertEquals(activity.getString(R.string.no_to_st), alertMessage());
        // Both sides are now the same station, yet the missing date is reported first.
        pickStation(activity, R.id.to_layout, "АЛМАТЫ 2");
        search();
        assertEquals(activity.getString(R.string.no_date), alertMessage());

        // The day is taken 40 days ahead.
        LocalDate day = LocalDate.now().plusDays(40);
        pickDate(activity, day);
        search();
        assertEquals(activity.getString(R.string.same_st), alertMessage());

        pickStation(activity, R.id.to_layout, "АСТАНА НУРЛЫ ЖОЛ");
        search();
        // A valid search replaces the form in the container with the train list.
        NewTrainsFragment trains = (NewTrainsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(trains);
        // The search reaches the train list as the "params" parcelable in its arguments.
        TrainSearchParams params = trains.requireArguments().getParcelable("params");
        assertEquals(List.of("2700000", "Алматы 2", "2708955", "Астана Нурлы жол"), List.of(params.getRouteDepartureCode(),
                params.getRouteDepartureNameFull(), params.getRouteArrivalCode(), params.getRouteArrivalNameFull()));
        // The date is compared as a yyyy-MM-dd string, so the time of day does not matter.
        assertEquals(day.toString(), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(params.getFrom()));
        // A one-way search has no return date.
        assertEquals(null, params.getTo());

        // the trip outlives the activity: MainActivity saves and restores it with its state
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // A new activity is built from the saved bundle, and its trip view model must carry the
        // stations and date chosen before.
        TripViewModel restored = Robolectric.buildActivity(MainActivity.class).setup(saved).get().getTripViewModel();
        assertEquals(List.of("2700000", "2708955"), List.of(restored.getDepartureStation().getCode(), restored.getArrivalStation().getCode()));
        assertEquals(params.getFrom(), restored.getDepartureDate());
    }

    private void search() {
        SearchForm.search(activity);
    }

    private String alertMessage() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The message comes from the shadow, and the dialog is dismissed before the next taps.
        String message = shadowOf(alert).getMessage().toString();
        alert.dismiss();
        return message;
    }

    private String text(int id) {
        return SearchForm.text(activity, id);
    }

    /** The price label under [day] in the calendar. */
    private static String dayLabel(CalendarFragment calendar, LocalDate day) {
        // The price label sits in the day's cell, under an id that depends on the weekday.
        return ((TextView) SearchForm.dayCell(calendar, day).findViewById(bottomLabel(day))).getText().toString();
    }

    private static int bottomLabel(LocalDate day) {
        // getValue runs from 1 for Monday to 7 for Sunday, so a Wednesday (3) picks index 2,
        // wednesdayBottomLabel.
        return new int[]{R.id.mondayBottomLabel, R.id.tuesdayBottomLabel, R.id.wednesdayBottomLabel, R.id.thursdayBottomLabel,
                R.id.fridayBottomLabel, R.id.saturdayBottomLabel, R.id.sundayBottomLabel}[day.getDayOfWeek().getValue() - 1];
    }
}
