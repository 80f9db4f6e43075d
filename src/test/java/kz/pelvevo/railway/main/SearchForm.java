/*
 * Static helpers that fill the search form in MainActivity as a user would, through taps, typed
 * text and looper runs. form finds the MainFragment in the container, and every other helper works
 * on its view. openSheet and pickStation open the station sheet, type a query and tap a row found
 * by listed. openCalendar, dayCell and pickDate open the calendar sheet, wait for its prices and
 * tap a day's cell. idle only runs tasks already due. settle and settleUntil add real sleeps to
 * looper time, so answers the backend gives on other threads get a chance to arrive.
 */
package kz.pelvevo.railway.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.start.MainActivity;
import kz.pelvevo.railway.stations.BottomSheetStations;
import kz.pelvevo.railway.trip.search.fragment.CalendarFragment;
import kz.pelvevo.railway.trip.search.viewmodel.SearchViewModel;
import kz.pelvevo.railway.views.calendar.CalendarAdapter;
import kz.pelvevo.railway.views.calendar.WeekItem;

/** The search form in MainActivity as a user fills it: the station sheet, the calendar sheet, the search button. */
public final class SearchForm {

    /**
     * Indexed by DayOfWeek value minus 1, Monday first, matching the week row's layout.
     */
    private static final int[] DAY_CELLS = {R.id.mondayContainer, R.id.tuesdayContainer, R.id.wednesdayContainer,
            R.id.thursdayContainer, R.id.fridayContainer, R.id.saturdayContainer, R.id.sundayContainer};

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private SearchForm() {
    }

    public static MainFragment form(MainActivity activity) {
        // After a search the container holds the train list, and this cast then throws
        // ClassCastException.
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static String text(MainActivity activity, int id) {
        return ((TextView) form(activity).requireView().findViewById(id)).getText().toString();
    }

    public static RecyclerView openSheet(MainActivity activity, int side, String query) {
        form(activity).requireView().findViewById(side).performClick();
        // Runs the tap's fragment transaction so the sheet exists before it is looked for.
        idle();
        BottomSheetStations sheet = null;
        // Every fragment is scanned, and if there are several sheets the last one found wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetStations) {
                sheet = (BottomSheetStations) f;
            }
        }
        assertNotNull(sheet);
        Dialog dialog = sheet.getDialog();
        ((SearchView) dialog.findViewById(R.id.search_view)).setQuery(query, false);
        idle();
        return dialog.findViewById(R.id.station_list);
    }

    public static void pickStation(MainActivity activity, int side, String name) {
        RecyclerView list = openSheet(activity, side, name);
        // The name must match a listed row exactly, case included. Otherwise indexOf gives -1 and
        // the tap finds no view holder.
        pick(list, listed(list).indexOf(name));
    }

    public static List<String> listed(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Expects every row to be laid out; a position with no bound view holder gives null and
        // fails here.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cityName))
                    .getText().toString());
        }
        return names;
    }

    public static void pick(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps the date field; returns the calendar sheet it opens, with the prices loaded. */
    public static CalendarFragment openCalendar(MainActivity activity) {
        form(activity).requireView().findViewById(R.id.date_layout).performClick();
        MainFragment form = form(activity);
        // The sheet is added under its class's simple name, and that tag is waited for.
        settleUntil(() -> form.getChildFragmentManager().findFragmentByTag(CalendarFragment.class.getSimpleName()) != null);
        CalendarFragment calendar = (CalendarFragment) form.getChildFragmentManager().findFragmentByTag(CalendarFragment.class.getSimpleName());
        // the prices are asked for once both stations are chosen
        if (!text(activity, R.id.city_from).isEmpty() && !text(activity, R.id.city_to).isEmpty()) {
            // A provider with the same owner returns the fragment's own instance, so this reads
            // the prices the form loads.
            SearchViewModel search = new ViewModelProvider(form).get(SearchViewModel.class);
            // Waits until the one-way price data has a value.
            settleUntil(() -> search.getCalendarPricesOW().getValue() != null);
        }
        return calendar;
    }

    /** The calendar's cell of day: its container, which holds the day's number and its price label. */
    public static View dayCell(CalendarFragment calendar, LocalDate day) {
        RecyclerView months = calendar.requireDialog().findViewById(R.id.monthList);
        CalendarAdapter adapter = (CalendarAdapter) months.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            WeekItem week = adapter.getItems().get(position);
            // Checks only items of type 2 that are in the day's month and year, then the week's
            // seven-day range.
            if (week.getItemType() == 2 && week.getMonth() == day.getMonthValue() && week.getYear() == day.getYear()) {
                // The week's start date is turned into a local date in the system zone. A week
                // starting Monday 4 March covers 4 to 10 March, and 11 March belongs to the next
                // week.
                LocalDate monday = week.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                if (!day.isBefore(monday) && day.isBefore(monday.plusDays(7))) {
                    // Scrolling first binds the row's view holder so it can be looked up.
                    months.scrollToPosition(position);
                    idle();
                    return months.findViewHolderForAdapterPosition(position).itemView
                            .findViewById(DAY_CELLS[day.getDayOfWeek().getValue() - 1]);
                }
            }
        }
        // No week row contains the day, for example one outside the calendar's months.
        throw new AssertionError("no cell for " + day);
    }

    /** Opens the calendar, taps the day and waits for the sheet to close. */
    public static void pickDate(MainActivity activity, LocalDate day) {
        dayCell(openCalendar(activity), day).performClick();
        // Waits a full second for the sheet to close and the form to take the date.
        settle(1000);
    }

    public static void search(MainActivity activity) {
        form(activity).requireView().findViewById(R.id.search).performClick();
        idle();
    }

    public static Date date(LocalDate day) {
        // Midnight in the system zone, the same zone dayCell and the tests use to turn dates back
        // into days.
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /** Runs the main looper while the backend answers: millis of real time, the scheduled tasks due meanwhile included. */
    public static void settle(long millis) {
        // Each round sleeps 50 ms of real time for other threads, then moves the looper clock 50
        // ms so tasks falling due run. A 1000 ms settle is 20 rounds.
        for (long waited = 0; waited < millis; waited += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper until done holds (as the backend's answers arrive), for at most ten seconds. */
    public static void settleUntil(BooleanSupplier done) {
        // The condition is checked before each 50 ms round. If it stays false, the check at waited
        // = 10 050 throws, after 201 rounds.
        for (int waited = 0; !done.getAsBoolean(); waited += 50) {
            if (waited > 10_000) {
                throw new AssertionError("still waiting after 10 s");
            }
            settle(50);
        }
    }

    public static void idle() {
        // Runs only the tasks already due, without moving the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
