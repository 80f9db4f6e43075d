/*
 * Each test runs PreloadingActivity under Russian resources against a local Backend started and
 * stopped around it. It then inspects what the activity did: the next started activity, whether it
 * is finishing, or the latest alert. search() builds the link with BookingChain.deepLinkSearch and
 * keeps idling the main looper until an answer shows up, because the reply arrives asynchronously.
 * row() reads one train row of ResultActivity's list. The station constants are passed as the
 * link's from and to.
 */
package kz.pelvevo.railway.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import kz.pelvevo.railway.R;
import kz.pelvevo.railway.booking.BookingChain;
import kz.pelvevo.railway.search.ResultActivity;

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

/** A train search from the search link: the backend's trains open in ResultActivity, its refusals and bad links in an alert. */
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
        // Tomorrow is moved to the same or the next Wednesday, so the date is never today. Run on
        // a Wednesday, it lands a week ahead; run on a Tuesday, it is tomorrow.
        LocalDate wednesday = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY));
        PreloadingActivity preloading = search(ALMATY_1, SEMEY, wednesday);
        Intent next = shadowOf(preloading).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // The preloading screen finishes once the results are handed on.
        assertTrue(preloading.isFinishing());

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        // Idling lets the list bind before it is read.
        idle();
        assertEquals("Алматы 1 — Семей", result.getSupportActionBar().getTitle().toString());
        RecyclerView list = result.findViewById(R.id.train_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Departure at 16:40 and arrival at 11:40 the next day give 19 h 0 min.
        assertEquals(List.of("№ 067Ц", "16:40", "11:40", "19 ч 0 мин"), row(list, 0));
        assertEquals(List.of("№ 301Ц", "23:25", "18:25", "19 ч 0 мин"), row(list, 1));
    }

    @Test
    public void aRefusalIsAlertedAndOkClosesTheScreen() {
        // A Monday from tomorrow on, on the Atyrau–Mangistau route, is answered with a refusal
        // instead of trains.
        LocalDate monday = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
        PreloadingActivity preloading = search(ATYRAU, MANGISTAU, monday);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("На выбранную дату поездов по этому направлению нет", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // OK closes the preloading screen.
        assertTrue(preloading.isFinishing());
    }

    @Test
    public void aLinkWithoutARouteOrDateShowsTheParsersAlertOnlyAndOkClosesTheScreen() {
        // A link with no route gives error_empty, and one with a route but no date gives
        // error_uri.
        Object[][] links = {{"https://tickets.example/railways/search", R.string.error_empty},
                {"https://tickets.example/railways/search/2700980-2700120", R.string.error_uri}};
        for (Object[] link : links) {
            PreloadingActivity preloading = Robolectric.buildActivity(PreloadingActivity.class,
                    BookingChain.deepLink((String) link[0])).setup().get();
            idle();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(preloading.getString((Integer) link[1]), shadowOf(alert).getMessage().toString());
            // A link that fails to parse starts nothing, so only the alert is seen.
            assertNull(shadowOf(preloading).getNextStartedActivity());
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(preloading.isFinishing());
        }
    }

    @Test
    public void noAnswerShowsTheGeneralError() {
        // With the backend stopped, the request gets no answer and the general error is alerted.
        Backend.stop();
        search(ALMATY_1, SEMEY, LocalDate.now().plusDays(2));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_general),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Starts PreloadingActivity from the search link MainActivity opens, and waits for the answer. */
    private static PreloadingActivity search(String from, String to, LocalDate date) {
        Intent intent = BookingChain.deepLinkSearch(from, to, date);
        ActivityController<PreloadingActivity> controller = Robolectric.buildActivity(PreloadingActivity.class, intent).setup();
        // Polls at most 200 times with 25 ms sleeps, about five seconds, and stops as soon as an
        // alert exists or an activity has been started. Each round idles the main looper so that
        // handling of the answer can run.
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null
                && shadowOf(controller.get()).peekNextStartedActivity() == null; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
            idle();
        }
        return controller.get();
    }

    /** Train number, departure and arrival times and the trip's length, as the row shows them. */
    private static List<String> row(RecyclerView list, int position) {
        // Scrolling first makes sure the row has a bound view holder to read.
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
