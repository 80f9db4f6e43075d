/*
 * Robolectric tests of the contacts screen that ends the booking chain, each run against a local
 * Backend started before and stopped after every test. One test checks the combined validation
 * alert and the offer link. Another picks a country from the sheet, submits the form and follows
 * the intent through PreloadingActivity to PayActivity. The last books a seat once, then books the
 * same seat again to get the backend's refusal. BookingChain's static helpers build the intents
 * and drive each step.
 */
package kz.pelvevo.railway.booking;

import static kz.pelvevo.railway.booking.BookingChain.alert;
import static kz.pelvevo.railway.booking.BookingChain.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import java.util.HashMap;
import java.util.StringJoiner;

import backend.Backend;
import kz.pelvevo.railway.R;
import kz.pelvevo.railway.bottomSheet.BottomSheetCountryList;
import kz.pelvevo.railway.connection.PreloadingActivity;
import kz.pelvevo.railway.connection.jsons.json_payment.ResultBooking;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.payment.PayActivity;
import kz.pelvevo.railway.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactsFormActivityTest {

    /**
     * Each test gets a fresh backend. The refusal in the third test therefore comes from its own
     * first booking of seat 9, made earlier in the same test.
     */
    @Before
    public void start() throws Exception {
        Backend.start(Backend.DEFAULT_PORT);
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void mailPhoneAndOfferAreCheckedAndTheOfferOpens() throws Exception {
        // contactsForm is given seat 5. setup() takes the activity through create, start and
        // resume so that its views can be clicked.
        Activity contacts = Robolectric.buildActivity(ContactsFormActivity.class,
                BookingChain.contactsForm(RuntimeEnvironment.getApplication(), 5)).setup().get();
        contacts.findViewById(R.id.btn_book).performClick();
        // With nothing filled in, one alert lists every problem, each joined by a comma and a line
        // break, in the order e-mail, phone, offer.
        assertEquals("укажите правильный e-mail,\nукажите номер телефона,\nпримите условия публичной оферты", alert());

        ((EditText) contacts.findViewById(R.id.mail)).setText("ivanov@mail.kz");
        // Five digits make a partial number, so the phone message changes to the "complete number"
        // one rather than going away, while the e-mail message is gone.
        type(contacts.findViewById(R.id.phone), "70112");
        contacts.findViewById(R.id.btn_book).performClick();
        assertEquals("укажите номер телефона полностью,\nпримите условия публичной оферты", alert());
        // A failed validation starts no activity.
        assertNull(shadowOf(contacts).getNextStartedActivity());

        // The offer button works while the form is still invalid, and opens WebViewActivity with
        // the offer's address and title as extras.
        contacts.findViewById(R.id.offerBtn).performClick();
        Intent offer = shadowOf(contacts).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), offer.getComponent().getClassName());
        // Both extras are joined with a space so that one assertion checks them together.
        assertEquals("http://127.0.0.1:8089/public_offer Публичная оферта",
                offer.getStringExtra("url_goto") + " " + offer.getStringExtra("url_title"));
    }

    @Test
    public void bookingSendsTheFormAndOpensPaymentWithTheBackendsOrder() throws Exception {
        // Two seats, 7 and 8, mean two passengers in the submitted form.
        AppCompatActivity contacts = Robolectric.buildActivity(ContactsFormActivity.class,
                BookingChain.contactsForm(RuntimeEnvironment.getApplication(), 7, 8)).setup().get();
        contacts.findViewById(R.id.countryL).performClick();
        // The sheet is shown through the fragment manager, so the main looper is idled before the
        // sheet is looked up as the first fragment.
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetCountryList sheet = (BottomSheetCountryList) contacts.getSupportFragmentManager().getFragments().get(0);
        ((SearchView) sheet.getDialog().findViewById(R.id.search_view)).setQuery("каз", false);
        ((ListView) sheet.getDialog().findViewById(R.id.lView)).performItemClick(null, 0, 0);
        // Filtering by the query and picking the first row sets the country button to the
        // country's name and its dialing code.
        assertEquals("Казахстан, +7", ((TextView) contacts.findViewById(R.id.countryBtn)).getText());

        Intent preloading = BookingChain.submitContacts(contacts);
        assertEquals("book", preloading.getStringExtra("type"));
        // The params are an ordered list of name/value pairs. Rebuilding them as name=value joined
        // by & checks both their order and their content in one comparison.
        ArrayListWithNameValues params = (ArrayListWithNameValues) preloading.getSerializableExtra("params");
        StringJoiner form = new StringJoiner("&");
        for (int i = 0; i < params.size(); i++) {
            form.add(params.get(i).getName() + "=" + params.get(i).getValue());
        }
        String session = contacts.getIntent().getStringExtra("session_id");
        // Contact fields, car, session and seat range come first, then one block per passenger in
        // seat order, so names such as tariff repeat. dob and sex stay empty for these adult
        // passengers, and the session id is whatever the screen itself was given.
        assertEquals("email=ivanov@mail.kz&phonenum=+7(701)123-45-67&car_number=03&session_id=" + session + "&seat_range=7,8"
                + "&tariff=Взрослый&firstname=ИВАН&lastname=ИВАНОВ&patron=ИВАНОВИЧ&dob=&docType=Удостоверение личности РК"
                + "&docNumber=N1000&sex=&citizenship=KAZ"
                + "&tariff=Взрослый&firstname=ПЁТР&lastname=ИВАНОВ&patron=ИВАНОВИЧ&dob=&docType=Удостоверение личности РК"
                + "&docNumber=N1001&sex=&citizenship=KAZ", form.toString());

        // book runs PreloadingActivity on the submitted intent against the backend.
        PreloadingActivity loading = BookingChain.book(preloading);
        Intent pay = shadowOf(loading).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        ResultBooking order = (ResultBooking) pay.getSerializableExtra("bookingInfo");
        // The payment link ends in the order id that the backend assigned, so the expected string
        // is built from order_id.
        assertEquals("001Т 43800 http://127.0.0.1:8089/pay/" + order.order_id,
                order.train_num + " " + order.amount + " " + order.link_to_pay);
        // The destination station's map is passed on to the payment screen as to_st.
        assertEquals("АСТАНА НУРЛЫ ЖОЛ", ((HashMap<String, String>) pay.getSerializableExtra("to_st")).get("station_fullname"));
        // The loading screen finishes once it has handed over to payment.
        assertTrue(loading.isFinishing());
    }

    @Test
    public void theBackendsRefusalIsShownWithItsText() throws Exception {
        // The same passengers intent is used for both bookings, so both of them ask for seat 9.
        Intent passengers = BookingChain.contactsForm(RuntimeEnvironment.getApplication(), 9);
        PreloadingActivity first = BookingChain.book(
                BookingChain.submitContacts(Robolectric.buildActivity(ContactsFormActivity.class, passengers).setup().get()));
        // The first booking succeeds and reaches the payment screen.
        assertEquals(PayActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        Activity again = Robolectric.buildActivity(ContactsFormActivity.class, passengers).setup().get();
        // The new screen comes up with the e-mail and phone from the first booking already filled
        // in.
        assertEquals("ivanov@mail.kz (701)123-45-67", ((EditText) again.findViewById(R.id.mail)).getText() + " "
                + ((EditText) again.findViewById(R.id.phone)).getText());
        // The offer is accepted here before booking, which lets the button pass validation with
        // the restored contacts.
        again.findViewById(R.id.accept_offer).performClick();
        again.findViewById(R.id.btn_book).performClick();
        PreloadingActivity loading = BookingChain.book(shadowOf(again).getNextStartedActivity());

        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows its title together with the backend's refusal text.
        assertEquals("Ошибка: Место 9 уже занято", shadowOf(refusal).getTitle() + ": " + alert());
        // On a refusal nothing is started.
        assertNull(shadowOf(loading).getNextStartedActivity());
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets whatever the OK click posts run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isFinishing());
    }
}
