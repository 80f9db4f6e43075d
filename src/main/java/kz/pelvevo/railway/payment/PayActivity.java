/*
 * Shows the payment screen for the booking passed in the intent as "bookingInfo": its order
 * number, its amount, a choice between card and internet banking, and a seven-minute countdown.
 * The pay button and each banking cell open WebViewActivity for a result with request code 1. They
 * forward this intent's extras along with the link to pay. The "pay" extra that comes back is kept
 * in pay, and a "success" or "fail" value is written into the footer. timerStart, pay and
 * paymentType are saved in the instance state, so a recreated screen keeps the same countdown,
 * result and selection. Back asks for confirmation before returning to MainActivity.
 */
package kz.pelvevo.railway.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;

import java.util.Date;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.jsons.json_payment.Banking;
import kz.pelvevo.railway.connection.jsons.json_payment.ResultBooking;
import kz.pelvevo.railway.helpers.AnalyticsHelper;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.start.MainActivity;
import kz.pelvevo.railway.web.WebViewActivity;

/**
 * The activity is the click listener for the pay button and both radio buttons, and onClick tells
 * them apart by view identity.
 */
public class PayActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read from the intent in onCreate and used there at once, so the "bookingInfo" extra must be
     * present.
     */
    ResultBooking bookingInfo;
    private TextView
            orderNumber,
            amountToPay,
            minutes1,
            minutes2,
            seconds1,
            seconds2,
            timeLimitFooter;
    private Button payButton;
    private View cardPayment;
    private LinearLayout cardPaymentLayout, bankPaymentLayout, bankingCellLayout;
    private RadioButton card, banking;
    /**
     * 0 selects card and 1 selects banking, and onCreate re-applies it through callOnClick.
     */
    private int paymentType;
    /**
     * Moment the countdown began, restored from the saved state so elapsed time is measured from
     * the first creation and not from recreation.
     */
    private Date timerStart;
    /**
     * Last "pay" extra returned by WebViewActivity, expected to be "success" or "fail"; null until
     * a result arrives.
     */
    String pay;
    /**
     * Overwritten by every getmBankingClickListener call, so it holds only the listener made last.
     */
    private View.OnClickListener mBankingClickListener;


    /**
     * Cancelled in onDestroy so it stops updating the views of a destroyed screen.
     */
    private CountDownTimer bookingTimer;

    /**
     * Counts down what is left of the 7 * 60 * 1000 = 420000 ms since timerStart and ticks once per
     * second, so a recreated screen goes on with the booking's time.
     */
    private CountDownTimer createBookingTimer(long millisInFuture) {
        return new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into two digits each. For example, 239000 ms gives
                // second = 239 % 60 = 59 and minute = 3, which shows as 0 3 : 5 9.
                int second = (int) ((millisUntilFinished / 1000) % 60);
                int minute = (int) ((millisUntilFinished / 60000) % 60);
                if (second < 10) {
                    seconds1.setText(String.valueOf(0));
                    seconds2.setText(String.valueOf(second));
                } else {
                    String secondS = String.valueOf(second);
                    seconds1.setText(secondS.substring(0, 1));
                    seconds2.setText(secondS.substring(1));
                }
                if (minute < 10) {
                    minutes1.setText(String.valueOf(0));
                    minutes2.setText(String.valueOf(minute));
                } else {
                    String minuteS = String.valueOf(minute);
                    minutes1.setText(minuteS.substring(0, 1));
                    minutes2.setText(minuteS.substring(1));
                }
            }

            @Override
            public void onFinish() {
                seconds1.setText("0");
                seconds2.setText("0");
                minutes1.setText("0");
                minutes2.setText("0");
                timeLimitFooter.setText(getResources().getString(R.string.timelimitEnd));
                // The footer was just replaced with the time-limit text, so a payment result
                // already received is written again and stays visible after expiry.
                if (pay != null && pay.equals("fail")) {
                    payFail();
                } else if (pay != null && pay.equals("success")) {
                    paySuccsess();
                }
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
		Helper.logFirebaseEvent(this,getString(R.string.choose_payment_page));
        /*toolbar*/
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.payment_title));
        AppsFlyerLib.getInstance().trackEvent(this, "book", null);

        Intent intent = getIntent();
        bookingInfo = (ResultBooking) intent.getSerializableExtra("bookingInfo");

        orderNumber = (TextView) findViewById(R.id.order_number);
        amountToPay = (TextView) findViewById(R.id.amount_to_pay);
        minutes1 = (TextView) findViewById(R.id.minutes1);
        minutes2 = (TextView) findViewById(R.id.minutes2);
        seconds1 = (TextView) findViewById(R.id.seconds1);
        seconds2 = (TextView) findViewById(R.id.seconds2);
        timeLimitFooter = (TextView) findViewById(R.id.timelimit);
        payButton = (Button) findViewById(R.id.pay_button);
        cardPayment = findViewById(R.id.card_payment);
        cardPaymentLayout = (LinearLayout) findViewById(R.id.card_payment_layout);
        bankPaymentLayout = (LinearLayout) findViewById(R.id.bank_payment_layout);
        card = (RadioButton) findViewById(R.id.radio_card);
        banking = (RadioButton) findViewById(R.id.radio_banking);
        bankingCellLayout = (LinearLayout) findViewById(R.id.banking_cell_container);

        orderNumber.setText(getString(R.string.order_number, bookingInfo.order_id));
        amountToPay.setText(getString(R.string.amount, bookingInfo.amount));

        // Only timerStart, pay and paymentType survive recreation. The card/banking selection
        // below is rebuilt from paymentType.
        if(savedInstanceState != null){
            timerStart = (Date) savedInstanceState.getSerializable("timerStart");
            pay = savedInstanceState.getString("pay");
            paymentType = savedInstanceState.getInt("paymentType",0);
        } else {
            paymentType = 0;
            timerStart = new Date();
        }
        // Remaining time is 420000 minus the ms elapsed since timerStart. For example, timerStart
        // 3 minutes ago gives 240000. If more than seven minutes have passed the value is zero or
        // negative, and CountDownTimer then calls onFinish straight from start.
        bookingTimer = createBookingTimer(7 * 60 * 1000 - (new Date().getTime() - timerStart.getTime())).start();

        payButton.setOnClickListener(this);
        card.setOnClickListener(this);
        banking.setOnClickListener(this);
        // callOnClick runs the listeners set above, so the restored selection is applied and card
        // is the default. This call must stay after setOnClickListener.
        if (paymentType == 1) {
            banking.callOnClick();
        } else {
            card.callOnClick();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the screen directly, without the confirmation that the back button
                // shows.
                PayActivity.this.finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public void payFail() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.pay_fail));
        final ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + getResources().getString(R.string.help_phone)));
                startActivity(callIntent);
            }
        };
        // Only characters 68 to 87 of the pay_fail text become a link that opens the dialer with
        // help_phone. The string must be at least 87 characters long, or setSpan throws.
        ss.setSpan(clickableSpan2, 68, 87,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeLimitFooter.setText(ss);
        timeLimitFooter.setMovementMethod(LinkMovementMethod.getInstance());


    }

    public void paySuccsess() {
        timeLimitFooter.setText(getResources().getString(R.string.pay_success));

    }

    /**
     * A null bankings list yields a single fixed message. An empty list yields an empty layout,
     * and otherwise there is one BankingCell per entry, in list order.
     */
    public View createBankingPaymentView() {
        LinearLayout bankingPayment = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        if (bookingInfo.bankings == null) {
            TextView massange = new TextView(this);
            massange.setText("Интернет-банкинги временно не доступны");
            massange.setTextColor(getResources().getColor(android.R.color.black));
            bankingPayment.addView(massange, layoutParams);

        } else {
            for (int i = 0; i < bookingInfo.bankings.size(); i++) {
                final Banking banking = bookingInfo.bankings.get(i);
                BankingCell cell = new BankingCell(this);
                cell.setBankingData(banking);
                // Each cell's button gets a new listener bound to that entry's link_to_pay.
                cell.getPayButton().setOnClickListener(getmBankingClickListener(banking.link_to_pay));
                bankingPayment.addView(cell, layoutParams);
            }
        }
        return bankingPayment;
    }

    public View.OnClickListener getmBankingClickListener(final String link) {
        // Each banking cell needs its own listener bound to its own link
        mBankingClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				Helper.logFirebaseEvent(PayActivity.this, getString(R.string.payment_button));
                Intent intent = new Intent(PayActivity.this, WebViewActivity.class);
                // Copies all extras of this screen's intent, bookingInfo included, before the
                // banking flag, URL and title are added.
                intent.putExtras(getIntent().getExtras());
                intent.putExtra("isBanking", true);
                intent.putExtra("url_goto", link);
                intent.putExtra("url_title", getString(R.string.payment_title));
                // Shares request code 1 with the card path, and onActivityResult does not check
                // the code, so both results are handled alike.
                startActivityForResult(intent, 1);
            }
        };
        return mBankingClickListener;
    }

    @Override
    public void onBackPressed() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.mas_alert));
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.help_mail)});
                PayActivity.this.startActivity(Intent.createChooser(emailIntent, ""));
            }
        };
        final ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + getResources().getString(R.string.help_phone)));
                startActivity(callIntent);
            }
        };
        // Characters 27 to 42 open an email chooser addressed to help_mail, and 54 to 72 open the
        // dialer. mas_alert must reach at least index 72 for both spans to be set.
        ss.setSpan(clickableSpan, 27, 42,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan2, 54, 72,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        LayoutInflater inflater = LayoutInflater.from(this);
        View masView = inflater.inflate(R.layout.message, null);
        TextView message = (TextView) masView.findViewById(R.id.message);
        message.setText(ss);
        message.setMovementMethod(LinkMovementMethod.getInstance());

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setTitle(getResources().getString(R.string.booking_alredy_mas));
        dialog.setView(masView);

        // The negative button only closes the dialog and keeps the user on this screen.
        dialog.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing MainActivity in the
                // task are cleared, this one included.
                PayActivity.this.startActivity(new Intent(PayActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                dialogInterface.dismiss();

            }
        });
        // LinkMovementMethod on the message view is what makes the two spans respond to taps
        // inside the dialog.
        dialog.create().show();
    }

    @Override
    public void onClick(View view) {
        // Three separate checks; a view matches at most one of them.
        if (view == payButton) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtras(getIntent().getExtras());
            intent.putExtra("isBanking", false);
            intent.putExtra("url_goto", bookingInfo.link_to_pay);
            intent.putExtra("url_title", getString(R.string.payment));
            startActivityForResult(intent, 1);
        }
        if (view == card) {
            card.setChecked(true);
            banking.setChecked(false);
            paymentType = 0;
            cardPayment.setVisibility(View.VISIBLE);
            // Switching to card drops the banking cells, and choosing banking rebuilds them from
            // bookingInfo on each click.
            bankingCellLayout.removeAllViews();
            cardPaymentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPayment));
            bankPaymentLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        }
        if (view == banking) {
            card.setChecked(false);
            banking.setChecked(true);
            paymentType = 1;
            cardPayment.setVisibility(View.GONE);
            bankingCellLayout.removeAllViews();
            // The view returned here is the single child of bankingCellLayout, since
            // removeAllViews ran just before it.
            bankingCellLayout.addView(createBankingPaymentView());
            cardPaymentLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
            bankPaymentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPayment));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent is ignored, so pay and the footer stay as they were and super is not
        // called.
        if (data != null) {
            // Storing the result in pay lets onFinish and a recreated screen show it again.
            pay = data.getStringExtra("pay");
            if (pay.equals("success")) {
                paySuccsess();
            } else if (pay.equals("fail")) {
                payFail();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        // Reports the screen to analytics before the platform's own onStart work.
        AnalyticsHelper.startActivity(this);
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks and onFinish from running after the views are gone.
        bookingTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("timerStart", timerStart);
        // Read back in onCreate with getInt under the same key, defaulting to 0, which is card.
        outState.putSerializable("paymentType",paymentType);
        outState.putString("pay", pay);
        super.onSaveInstanceState(outState);
    }
}
