/*
 * Robolectric tests of PayActivity for an order booked through BookingChain against a local
 * backend. Before each test the contacts form is built and submitted, and the order is booked. The
 * payment intent that this starts, carrying a ResultBooking extra, is used to set up PayActivity.
 * The tests check the shown order and amount, the card and bank web pages it starts, and the
 * countdown running out. They also check the failure result coming back from WebViewActivity and
 * the remaining time kept across recreation. The backend is stopped after each test.
 */
package kz.pelvevo.railway.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import kz.pelvevo.railway.R;
import kz.pelvevo.railway.booking.BookingChain;
import kz.pelvevo.railway.booking.ContactsFormActivity;
import kz.pelvevo.railway.connection.jsons.json_payment.ResultBooking;
import kz.pelvevo.railway.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * The controller is kept so the screen-turn test can recreate the same activity.
     */
    private ActivityController<PayActivity> payController;
    private PayActivity pay;
    private ResultBooking order;

    @Before
    public void bookAnOrder() throws Exception {
        Backend.start(Backend.DEFAULT_PORT);
        Intent contacts = BookingChain.contactsForm(RuntimeEnvironment.getApplication(), 10);
        // book returns the contacts activity, and the next activity it started carries the payment
        // intent that PayActivity is built with.
        Intent payment = shadowOf(BookingChain.book(BookingChain.submitContacts(
                Robolectric.buildActivity(ContactsFormActivity.class, contacts).setup().get()))).getNextStartedActivity();
        // The order is read from the same extra PayActivity receives, so the asserts compare
        // against its order_id.
        order = (ResultBooking) payment.getSerializableExtra("bookingInfo");
        payController = Robolectric.buildActivity(PayActivity.class, payment).setup();
        pay = payController.get();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    @Test
    public void showsTheOrderAndOpensTheCardOrBankPaymentPage() {
        // Both texts are joined into one string so a single assert covers the number and the
        // amount.
        assertEquals("Заказ № " + order.order_id + ", Сумма к оплате: 21900 ₸", text(R.id.order_number) + ", " + text(R.id.amount_to_pay));

        // The card option is selected when the screen opens.
        assertTrue(((RadioButton) pay.findViewById(R.id.radio_card)).isChecked());
        pay.findViewById(R.id.pay_button).performClick();
        Intent card = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), card.getComponent().getClassName());
        // The extras are joined into one string. isBanking defaults to true here, so "false" shows
        // the activity set it.
        assertEquals("http://127.0.0.1:8089/pay/" + order.order_id + " false Оплата",
                card.getStringExtra("url_goto") + " " + card.getBooleanExtra("isBanking", true) + " " + card.getStringExtra("url_title"));

        pay.findViewById(R.id.radio_banking).performClick();
        assertEquals(View.GONE, pay.findViewById(R.id.card_payment).getVisibility());
        // The cells sit in the first child of the container, and ForteBank is the second cell.
        ViewGroup cells = (ViewGroup) ((ViewGroup) pay.findViewById(R.id.banking_cell_container)).getChildAt(0);
        BankingCell forte = (BankingCell) cells.getChildAt(1);
        assertEquals("ForteBank", ((TextView) forte.getChildAt(1)).getText());
        forte.getPayButton().performClick();
        Intent bank = shadowOf(pay).getNextStartedActivity();
        // The bank's page is the card URL plus a bank query. isBanking defaults to false here, so
        // "true" was set explicitly.
        assertEquals("http://127.0.0.1:8089/pay/" + order.order_id + "?bank=forte true",
                bank.getStringExtra("url_goto") + " " + bank.getBooleanExtra("isBanking", false));

        pay.findViewById(R.id.radio_card).performClick();
        // Switching back to the card empties the banking container.
        assertEquals(0, ((ViewGroup) pay.findViewById(R.id.banking_cell_container)).getChildCount());
        // Idling seven minutes of main-looper time runs the countdown past its end, which shows
        // the expired text and 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        assertEquals("Время на оплату истекло 00:00", text(R.id.timelimit) + " " + text(R.id.minutes1) + text(R.id.minutes2)
                + ":" + text(R.id.seconds1) + text(R.id.seconds2));
    }

    @Test
    public void theUnpaidPagesReturnLinkShowsThePaymentFailure() throws Exception {
        pay.findViewById(R.id.pay_button).performClick();
        Intent card = shadowOf(pay).getNextStartedActivity();
        // The card page is fetched straight from the backend to find the link it offers back.
        String page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(card.getStringExtra("url_goto"))).build(),
                HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        assertTrue(page.contains("Статус: не оплачен"));
        // The first href on the page is taken as the return link.
        Matcher back = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(back.find());

        Activity web = Robolectric.buildActivity(WebViewActivity.class, card).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().onPageStarted(webView,
                URI.create(card.getStringExtra("url_goto")).resolve(back.group(1)).toString(), null);
        assertTrue(web.isFinishing());
        // Until the result is delivered, PayActivity does not yet show the failure.
        assertFalse(text(R.id.timelimit).startsWith("Оплата не прошла"));
        // Robolectric does not pass the result back by itself, so the web activity's result code
        // and intent are delivered to PayActivity here.
        shadowOf(pay).receiveResult(card, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertEquals(pay.getString(R.string.pay_fail), text(R.id.timelimit));
        // the time running out later leaves the payment's result
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));
        assertEquals(pay.getString(R.string.pay_fail), text(R.id.timelimit));
    }

    @Test
    public void aTurnOfTheScreenKeepsTheTimeThatIsLeft() throws Exception {
        // Three real seconds pass before recreation. Strings of the form mm:ss compare in time
        // order, so "06:56" passes, while a countdown starting over would show 06:58 or more.
        Thread.sleep(3000);
        pay = payController.recreate().get();
        String shown = text(R.id.minutes1) + text(R.id.minutes2) + ":" + text(R.id.seconds1) + text(R.id.seconds2);
        assertTrue(shown, shown.compareTo("06:58") < 0);
    }

    private String text(int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }
}
