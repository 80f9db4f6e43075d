package kz.pelvevo.railway.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.Backend;
import kz.pelvevo.railway.R;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.customs.CustomNameValuePair;
import kz.pelvevo.railway.search.ResultActivity;
import kz.pelvevo.railway.stations.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** A train search from the form's Intent: the backend's trains open in ResultActivity, its refusals in an alert. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class PreloadingTrainsTest {

    private static final String ALMATY_1 = "2700980";
    private static final String SEMEY = "2700120";
    private static final String ATYRAU = "2704800";
    private static final String MANGISTAU = "2704900";

    @Before
    public void startBackend() throws Exception {
        Backend.start(Backend.DEFAULT_PORT);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void theTrainsOfTheDayAndRouteAreListed() {
        LocalDate wednesday = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY));
        PreloadingActivity preloading = search(ALMATY_1, SEMEY, wednesday);
        Intent next = shadowOf(preloading).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(preloading.isFinishing());

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        idle();
        assertEquals("Алматы 1 — Семей", result.getSupportActionBar().getTitle().toString());
        RecyclerView list = result.findViewById(R.id.train_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(List.of("№ 067Ц", "16:40", "11:40", "19 ч 0 мин"), row(list, 0));
        assertEquals(List.of("№ 301Ц", "23:25", "18:25", "19 ч 0 мин"), row(list, 1));
    }

    @Test
    public void aRefusalIsAlertedAndOkClosesTheScreen() {
        LocalDate monday = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
        PreloadingActivity preloading = search(ATYRAU, MANGISTAU, monday);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("На выбранную дату поездов по этому направлению нет", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(preloading.isFinishing());
    }

    @Test
    public void noAnswerShowsTheGeneralError() {
        Backend.stop();
        search(ALMATY_1, SEMEY, LocalDate.now().plusDays(2));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_general),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Starts PreloadingActivity with the extras the search form puts, and waits for the answer. */
    private static PreloadingActivity search(String from, String to, LocalDate date) {
        DBAdapter db = DBAdapter.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        HashMap<String, String> fromStation = db.getStationByCode(from);
        HashMap<String, String> toStation = db.getStationByCode(to);
        db.close();
        ArrayListWithNameValues params = new ArrayListWithNameValues();
        params.add(new CustomNameValuePair("to_station_code", to));
        params.add(new CustomNameValuePair("from_station_code", from));
        params.add(new CustomNameValuePair("dep_date", date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreloadingActivity.class)
                .putExtra("type", "trains").putExtra("params", params)
                .putExtra("to_st", toStation).putExtra("from_st", fromStation);
        ActivityController<PreloadingActivity> controller = Robolectric.buildActivity(PreloadingActivity.class, intent).setup();
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null
                && shadowOf(controller.get()).peekNextStartedActivity() == null; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        return controller.get();
    }

    /** Train number, departure and arrival times and the trip's length, as the row shows them. */
    private static List<String> row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        View train = list.findViewHolderForAdapterPosition(position).itemView;
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.train_number, R.id.dep_time, R.id.arr_time, R.id.total_time}) {
            texts.add(((TextView) train.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
