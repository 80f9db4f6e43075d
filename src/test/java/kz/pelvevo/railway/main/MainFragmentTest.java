package kz.pelvevo.railway.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.PreloadingActivity;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.start.MainActivity;
import kz.pelvevo.railway.stations.BottomSheetStations;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The search form in MainActivity: station sheet, swap, date dialog, the checks and the search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class MainFragmentTest {

    private MainActivity activity;
    private View form;

    @Before
    public void openForm() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        form = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    @Test
    public void theSheetListsTypedStationsAndPicksFillAndSwapTheSides() {
        RecyclerView list = openSheet(R.id.from_layout, "алматы");
        assertEquals(List.of("АЛМАТЫ 2", "АЛМАТЫ 1"), listed(list));
        pick(list, 0);
        assertEquals("Алматы 2", text(R.id.city_from));
        assertEquals(", Казахстан", text(R.id.country_from));

        list = openSheet(R.id.to_layout, "аст");
        assertEquals(List.of("АСТАНА НУРЛЫ ЖОЛ", "АСТАНА 1"), listed(list));
        pick(list, 0);
        assertEquals("Астана Нурлы жол", text(R.id.city_to));

        form.findViewById(R.id.switch_icon).performClick();
        assertEquals("Астана Нурлы жол", text(R.id.city_from));
        assertEquals("Алматы 2", text(R.id.city_to));
    }

    @Test
    public void eachMissingOrSameFieldIsAlertedThenTheSearchStartsWithTheForm() {
        search();
        assertEquals(activity.getString(R.string.no_from_st), alertMessage());
        pickStation(R.id.from_layout, "АЛМАТЫ 2");
        search();
        assertEquals(activity.getString(R.string.no_to_st), alertMessage());
        pickStation(R.id.to_layout, "АЛМАТЫ 2");
        search();
        assertEquals(activity.getString(R.string.no_date), alertMessage());

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 40);
        pickDate(day);
        assertEquals(new SimpleDateFormat("d MMMM", Locale.getDefault()).format(day.getTime()), text(R.id.date));
        assertEquals(", " + day.get(Calendar.YEAR), text(R.id.year));
        search();
        assertEquals(activity.getString(R.string.same_st), alertMessage());

        pickStation(R.id.to_layout, "АСТАНА НУРЛЫ ЖОЛ");
        search();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreloadingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("trains", intent.getStringExtra("type"));
        ArrayListWithNameValues params = (ArrayListWithNameValues) intent.getSerializableExtra("params");
        StringBuilder sent = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sent.append(params.get(i).getName()).append('=').append(params.get(i).getValue()).append(' ');
        }
        assertEquals("to_station_code=2708955 from_station_code=2700000 dep_date="
                + String.format("%1$td.%1$tm.%1$tY ", day), sent.toString());
        assertEquals("2700000", ((HashMap<?, ?>) intent.getSerializableExtra("from_st")).get("code"));
        assertEquals("АСТАНА НУРЛЫ ЖОЛ", ((HashMap<?, ?>) intent.getSerializableExtra("to_st")).get("station_fullname"));
    }

    private void search() {
        form.findViewById(R.id.search).performClick();
        idle();
    }

    private String alertMessage() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(alert).getMessage().toString();
        alert.dismiss();
        return message;
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private RecyclerView openSheet(int side, String query) {
        form.findViewById(side).performClick();
        idle();
        BottomSheetStations sheet = null;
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

    private void pickStation(int side, String name) {
        RecyclerView list = openSheet(side, name);
        pick(list, listed(list).indexOf(name));
    }

    private static List<String> listed(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cityName))
                    .getText().toString());
        }
        return names;
    }

    private void pick(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Opens the date dialog, scrolls the day's month to the top and taps the day's cell. */
    private void pickDate(Calendar day) {
        form.findViewById(R.id.date_layout).performClick();
        idle();
        CalendarPickerView picker = picker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        picker.scrollToDate(day.getTime());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Calendar today = Calendar.getInstance();
        int month = (day.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - today.get(Calendar.MONTH);
        String number = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        ArrayList<View> texts = new ArrayList<>();
        picker.getChildAt(month - picker.getFirstVisiblePosition()).findViewsWithText(texts, number, View.FIND_VIEWS_WITH_TEXT);
        for (View text : texts) {
            View cell = (View) text.getParent();
            if (((TextView) text).getText().toString().equals(number) && ((CalendarCellView) cell).isCurrentMonth()) {
                cell.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no cell for " + day.getTime());
    }

    private static CalendarPickerView picker(View view) {
        if (view instanceof CalendarPickerView) {
            return (CalendarPickerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CalendarPickerView found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
