/*
 * Robolectric tests of the passenger forms screen, which shows one PassengerBlankView per
 * requested seat. BookingChain helpers fill the forms. The next button either alerts the mistakes
 * found or starts ContactsFormActivity with the passengers. Passengers that went through the forms
 * are kept in the DBPassengersAdapter store and listed in rView on the next launch. There, a click
 * copies a passenger into a form and a long click offers to delete it. The Shymkent–Almaty 2 trip
 * is used where a transit train is needed, whose forms ask for gender and citizenship. Each test
 * starts its own Backend and empties the store, so passengers saved by one test don't show up in
 * the next.
 */
package kz.pelvevo.railway.booking;

import static kz.pelvevo.railway.booking.BookingChain.alert;
import static kz.pelvevo.railway.booking.BookingChain.fill;
import static kz.pelvevo.railway.booking.BookingChain.form;
import static kz.pelvevo.railway.booking.BookingChain.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;

import backend.Backend;
import kz.pelvevo.railway.R;
import kz.pelvevo.railway.bottomSheet.BottomSheetCountryList;
import kz.pelvevo.railway.passengers.adapter.DBPassengersAdapter;
import kz.pelvevo.railway.passengers.Passenger;
import kz.pelvevo.railway.passengers.view.PassengerBlankView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PassengersInfoActivityTest {

    @Before
    public void start() throws Exception {
        Backend.start(Backend.DEFAULT_PORT);
        // the adapter is a process-wide singleton: forget what earlier tests saved
        DBPassengersAdapter saved = DBPassengersAdapter.getInstance(RuntimeEnvironment.getApplication());
        // The store is opened only around the clean-up and closed again afterwards. Each saved
        // passenger is removed by its id, passed as a string.
        saved.open();
        for (Passenger passenger : saved.getPassengers()) {
            saved.removeFromDb(String.valueOf(passenger.getId()));
        }
        saved.close();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void filledFormsOpenTheContactsScreenAndAreOfferedNextTime() throws Exception {
        // Seats 5 and 6 give two forms, whose ticket headers are numbered from 1.
        Intent intent = BookingChain.passengersInfo(RuntimeEnvironment.getApplication(), BookingChain.ALMATY_2,
                BookingChain.ASTANA, LocalDate.now().plusDays(3), "03", 5, 6);
        Activity activity = Robolectric.buildActivity(PassengersInfoActivity.class, intent).setup().get();
        PassengerBlankView first = form(activity, 0);
        // A positive height shows that the form has been laid out, not just created.
        assertTrue(first.getHeight() > 0);
        // The ticket number label sits in the form's parent, not in the form itself.
        assertEquals("Билет 2", ((TextView) ((View) form(activity, 1).getParent()).findViewById(R.id.ticket_number)).getText());
        // While the store is empty, the message view is shown instead of saved passengers; on the
        // later launch it is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message).getVisibility());
        // not a transit train: no gender, citizenship or birthday unless the child tariff is picked
        assertEquals(View.GONE, first.findViewById(R.id.gender_layout).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.nationality_layout).getVisibility());
        Spinner tariff = first.findViewById(R.id.tarif_spinner);
        // Position 1 of the tariff spinner is the child tariff, which brings up the birthday
        // field. Idling runs the selection handling that is queued on the main looper.
        tariff.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, first.findViewById(R.id.dob_layout).getVisibility());
        // Switching back to position 0, the adult tariff, means no birthday is required.
        tariff.setSelection(0);
        fill(first, "ИВАНОВ", "ИВАН", "ИВАНОВИЧ", "N1234567");
        fill(form(activity, 1), "ИВАНОВА", "АННА", "ПЕТРОВНА", "N7654321");
        activity.findViewById(R.id.next).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactsFormActivity.class.getName(), next.getComponent().getClassName());
        // Car, session and seats are passed through unchanged, and seat_range prints as a list.
        assertEquals("03 " + intent.getStringExtra("session_id") + " [5, 6]", next.getStringExtra("car_number") + " "
                + next.getStringExtra("session_id") + " " + next.getSerializableExtra("seat_range"));
        Passenger anna = ((ArrayList<Passenger>) next.getSerializableExtra("passengers")).get(1);
        // The document type and citizenship are defaults that the test never set. The gender is
        // empty, which is why two spaces appear before KAZ.
        assertEquals("Взрослый ИВАНОВА АННА ПЕТРОВНА Удостоверение личности РК N7654321  KAZ",
                String.join(" ", anna.getTarif(), anna.getLastName(), anna.getFirstName(), anna.getParentName(),
                        anna.getDocType(), anna.getDocNum(), anna.getGender(), anna.getNationality()));

        // A second launch with the same intent lists the passengers saved by the first one.
        Activity again = Robolectric.buildActivity(PassengersInfoActivity.class, intent).setup().get();
        RecyclerView saved = again.findViewById(R.id.rView);
        assertEquals(View.GONE, again.findViewById(R.id.message).getVisibility());
        // Saved rows show the last name and initials, and row 1 holds the second passenger saved.
        assertEquals("ИВАНОВА А.П.", ((TextView) saved.getChildAt(1).findViewById(R.id.name)).getText());
        saved.getChildAt(1).performClick();
        // Clicking a saved row copies that passenger into the first form.
        assertEquals("АННА", ((EditText) form(again, 0).findViewById(R.id.firstname)).getText().toString());

        // A long click on row 0 asks for confirmation before deleting that passenger.
        saved.getChildAt(0).performLongClick();
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Удалить пассажира", alert());
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, both the list and the store hold only the other passenger.
        assertEquals(1, saved.getAdapter().getItemCount());
        DBPassengersAdapter db = DBPassengersAdapter.getInstance(again);
        db.open();
        assertEquals("ИВАНОВА", db.getPassengers().get(0).getLastName());
        db.close();
    }

    @Test
    public void typedFormsOutliveARecreation() throws Exception {
        // recreate destroys the activity and builds a new one from its saved state, and the typed
        // text must survive that.
        ActivityController<PassengersInfoActivity> controller = Robolectric.buildActivity(PassengersInfoActivity.class,
                BookingChain.passengersInfo(RuntimeEnvironment.getApplication(), BookingChain.ALMATY_2, BookingChain.ASTANA,
                        LocalDate.now().plusDays(3), "03", 5, 6)).setup();
        fill(form(controller.get(), 0), "ИВАНОВ", "ИВАН", "ИВАНОВИЧ", "N1234567");
        fill(form(controller.get(), 1), "ИВАНОВА", "АННА", "ПЕТРОВНА", "N7654321");
        controller.recreate();
        assertEquals("ИВАН", ((EditText) form(controller.get(), 0).findViewById(R.id.firstname)).getText().toString());
        assertEquals("АННА", ((EditText) form(controller.get(), 1).findViewById(R.id.firstname)).getText().toString());
    }

    @Test
    public void aSavedWomanPickedAfterMrIsMrsOnly() throws Exception {
        DBPassengersAdapter db = DBPassengersAdapter.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        // A saved adult woman is written straight to the store, so she appears in the list without
        // going through the forms.
        db.writePassengerToDatabase(new Passenger("Взрослый", "Удостоверение личности РК", "", "АЛИЯ", "ИВАНОВА", "САПАРОВНА",
                "N0001", 0, 4, "1", "KAZ", "Казахстан"));
        db.close();
        // next gives a Wednesday strictly after today.
        LocalDate wednesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY));
        AppCompatActivity activity = Robolectric.buildActivity(PassengersInfoActivity.class, BookingChain.passengersInfo(
                RuntimeEnvironment.getApplication(), BookingChain.SHYMKENT, BookingChain.ALMATY_2, wednesday, "02", 11)).setup().get();
        PassengerBlankView form = form(activity, 0);
        form.findViewById(R.id.MR).performClick();
        ((RecyclerView) activity.findViewById(R.id.rView)).getChildAt(0).performClick();
        // Choosing the saved passenger replaces the gender picked by hand: MRS becomes selected
        // and MR is cleared.
        assertTrue(form.findViewById(R.id.MRS).isSelected());
        assertFalse(form.findViewById(R.id.MR).isSelected());
    }

    @Test
    public void formNamesEachMistakeOnATransitTrain() throws Exception {
        LocalDate wednesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY));
        AppCompatActivity activity = Robolectric.buildActivity(PassengersInfoActivity.class, BookingChain.passengersInfo(
                RuntimeEnvironment.getApplication(), BookingChain.SHYMKENT, BookingChain.ALMATY_2, wednesday, "02", 11)).setup().get();
        PassengerBlankView form = form(activity, 0);
        EditText firstName = form.findViewById(R.id.firstname);
        // Latin input is rejected: the field stays empty and an alert asks for Cyrillic.
        type(firstName, "Ivan");
        assertEquals("", firstName.getText().toString());
        assertEquals("Вводите данные кириллицей", alert());
        // a Latin letter typed inside the name goes too
        type(firstName, "АЛИЯ");
        // Inserting one Latin letter at index 2 of a valid name removes just that letter.
        firstName.getText().insert(2, "Q");
        assertEquals("АЛИЯ", firstName.getText().toString());
        // The name is cleared again so that the empty-form check below lists it.
        firstName.setText("");

        activity.findViewById(R.id.next).performClick();
        // On this route the empty form's alert starts with gender, then lists the first, last and
        // patronymic names and the document number.
        assertEquals("укажите пол,\nукажите имя,\nукажите фамилию,\nукажите отчество,\nукажите номер документа", alert());

        fill(form, "ИВАНОВА", "АЛИЯ", "САПАРОВНА", "N0001");
        form.findViewById(R.id.MRS).performClick();
        // the chosen gender stays readable: white text on the selected button's green background
        TextView chosen = form.findViewById(R.id.MRS);
        assertEquals(Color.WHITE, chosen.getCurrentTextColor());
        // getCurrent() takes the drawable for the button's present, selected state.
        assertEquals(ContextCompat.getColor(activity, R.color.green_55),
                ((GradientDrawable) chosen.getBackground().getCurrent()).getColor().getDefaultColor());
        ((Spinner) form.findViewById(R.id.tarif_spinner)).setSelection(1);
        EditText birthday = form.findViewById(R.id.dob);
        DateTimeFormatter digits = DateTimeFormatter.ofPattern("ddMMyyyy");
        // Each row holds digits typed as ddMMyyyy and the alert they must cause: a 32nd day, a
        // 16-year-old on the child tariff (valid only up to 15), and tomorrow's date.
        String[][] mistakes = {{"32012000", "укажите правильную дату рождения"},
                {digits.format(LocalDate.now().minusYears(16)), "детский тариф действует до 15 лет"},
                {digits.format(LocalDate.now().plusDays(1)), "укажите правильную дату рождения"}};
        for (String[] mistake : mistakes) {
            // Each attempt starts from an empty field so that the typed digits aren't appended to
            // the previous ones.
            birthday.setText("");
            type(birthday, mistake[0]);
            activity.findViewById(R.id.next).performClick();
            // The typed digits serve as the assertion's message, naming the row that failed.
            assertEquals(mistake[0], mistake[1], alert());
        }
        // None of the rejected birthdays lets the screen move on.
        assertNull(shadowOf(activity).getNextStartedActivity());

        birthday.setText("");
        // A five-year-old is within the child tariff.
        type(birthday, digits.format(LocalDate.now().minusYears(5)));
        form.findViewById(R.id.countryBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetCountryList sheet = (BottomSheetCountryList) activity.getSupportFragmentManager().getFragments().get(0);
        ((SearchView) sheet.getDialog().findViewById(R.id.search_view)).setQuery("кир", false);
        ListView countries = sheet.getDialog().findViewById(R.id.lView);
        countries.performItemClick(null, 0, 0);
        // The citizenship button shows only the country's name, unlike the contacts screen, which
        // also shows the code.
        assertEquals("Киргизия", ((TextView) form.findViewById(R.id.countryBtn)).getText());
        activity.findViewById(R.id.next).performClick();

        Passenger child = ((ArrayList<Passenger>) shadowOf(activity).getNextStartedActivity().getSerializableExtra("passengers")).get(0);
        // The birthday is handed on as dd-MM-yyyy rather than as typed. MRS is passed as gender 1
        // and the chosen country as KGZ.
        assertEquals("Детский " + LocalDate.now().minusYears(5).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " 1 KGZ",
                String.join(" ", child.getTarif(), child.getBirthDay(), child.getGender(), child.getNationality()));
    }
}
