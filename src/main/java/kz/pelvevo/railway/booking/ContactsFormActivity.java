/*
 * Collects the buyer's email, phone number with country dialling code and public-offer consent,
 * then starts the booking request. The fields are filled from the saved instance state after a
 * rotation, or otherwise from the "contacts" preferences saved by the last successful booking. The
 * dialling code travels as the country button's tag, and the visible country name is its text; the
 * country sheet updates both through onCountrySelected. When validCheck passes, the book button
 * saves the contacts and starts PreloadingActivity with type "book". It also sends a flat
 * parameter list made from these fields and from the seat, session, car and passenger extras this
 * screen was started with.
 */
package kz.pelvevo.railway.booking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.booking.utility.PhoneTextWatcher;
import kz.pelvevo.railway.bottomSheet.BottomSheetCountryList;
import kz.pelvevo.railway.bottomSheet.OnCountrySelectedListener;
import kz.pelvevo.railway.connection.PreloadingActivity;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.customs.CustomNameValuePair;
import kz.pelvevo.railway.helpers.AnalyticsHelper;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.passengers.Passenger;
import kz.pelvevo.railway.web.WebViewActivity;

public class ContactsFormActivity extends AppCompatActivity implements View.OnClickListener, OnCountrySelectedListener {

    private EditText mail;
    private EditText phone;
    private RelativeLayout phoneCode;

    /**
     * Its text is the chosen country's name, and its tag holds the dialling code that is put in
     * front of the typed phone number.
     */
    private TextView countryBtn;

    private CheckBox publicOfferCheckBox;
    private Button bookBtn;

    private TextView acceptText;
    private TextView offerBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_form);

        Helper.logFirebaseEvent(this, getString(R.string.contacts_page));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.contact));

        publicOfferCheckBox = (CheckBox) findViewById(R.id.checkbox_public_offer);

        mail = (EditText) findViewById(R.id.mail);

        phone = (EditText) findViewById(R.id.phone);

        countryBtn = (TextView) findViewById(R.id.countryBtn);

        bookBtn = (Button) findViewById(R.id.btn_book);
        offerBtn = (TextView) findViewById(R.id.offerBtn);
        acceptText = (TextView) findViewById(R.id.accept_offer);
        phoneCode = (RelativeLayout) findViewById(R.id.countryL);

        // A saved state takes precedence over the stored preferences, so edits made before a
        // rotation are not replaced by the last booked contacts.
        if (savedInstanceState != null) {
            mail.setText(savedInstanceState.getString("mail"));
            phone.setText(savedInstanceState.getString("phone"));
            countryBtn.setText(savedInstanceState.getString("country"));
            countryBtn.setTag(savedInstanceState.getString("phoneCode"));
            publicOfferCheckBox.setChecked(savedInstanceState.getBoolean("accept"));
        } else {
            SharedPreferences sPref = getSharedPreferences("contacts", 0);
            mail.setText(sPref.getString("email", ""));
            phone.setText(sPref.getString("phonenum", ""));
            countryBtn.setText(sPref.getString("phonecodeName", ""));
            countryBtn.setTag(sPref.getString("phonecode", ""));
            // Only an empty stored country name triggers the default, which sets the placeholder
            // name and "+7" together so the tag is never left empty on a first run.
            if (countryBtn.getText().toString().equals("")){
                countryBtn.setText(getResources().getString(R.string.phoneCodePlaceHolder));
                countryBtn.setTag("+7");
            }
        }

        phone.addTextChangedListener(new PhoneTextWatcher());

        bookBtn.setOnClickListener(this);
        acceptText.setOnClickListener(this);
        offerBtn.setOnClickListener(this);
        // Registering acceptText a second time only replaces the same listener.
        acceptText.setOnClickListener(this);
        phoneCode.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Null is rejected outright; otherwise the whole text must match Android's EMAIL_ADDRESS
     * pattern.
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Checks all three rules, email, phone and consent, before reporting, so one dialog lists
     * every problem at once. Each failure fills its own slot of messange and clears check. The
     * dialog is shown only when at least one rule failed, and the return value tells the caller
     * whether to go on.
     */
    public boolean validCheck() {
        boolean check = true;
        String[] messange = new String[3];

        if (!isValidEmail(mail.getText())) {
            messange[0] = getResources().getString(R.string.invalid_mail);

            mail.setSelected(true);
            check = false;
        }
        if (phone.getText().toString().equals("")) {
            messange[1] = getResources().getString(R.string.invalid_phone_empty);

            phone.setSelected(true);
            check = false;
        } else if (phone.getText().toString().length() < 14) {
            messange[1] = getResources().getString(R.string.invalid_phone);

            phone.setSelected(true);
            check = false;
        }
        if (!publicOfferCheckBox.isChecked()) {
            messange[2] = getResources().getString(R.string.invalid_acept);

            check = false;
        }
        if (!check) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);

            mBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            String myMessange = "";
            boolean errorAdded = false;
            // Slots are joined in field order with ",\n" between them; for example, a bad email
            // and an unchecked offer give the mail message, then a comma and line break, then the
            // consent message.
            for (int i = 0; i < 3; i++) {
                if (messange[i] != null) {
                    if (!messange[i].equals("")) {
                        if (errorAdded) {
                            myMessange += ",\n";
                        }
                        myMessange += messange[i];
                        errorAdded = true;
                    }
                }
            }
            mBuilder.setTitle(getResources().getString(R.string.please));
            mBuilder.setMessage(myMessange);
            AlertDialog dialog2 = mBuilder.create();
            dialog2.show();
        }
        return check;
    }

    /**
     * Builds the request as repeated name/value pairs. Contact and session fields come first, then
     * one group of nine entries per passenger in list order, so the receiver must match entries by
     * position. It needs the "seat_range" and "passengers" extras, with at least one passenger.
     */
    private ArrayListWithNameValues bookingParams() {
        ArrayListWithNameValues params = new ArrayListWithNameValues();

        params.add(new CustomNameValuePair("email", mail.getText().toString()));
        // The dialling code tag is put directly before the typed number, for example "+7" followed
        // by the digits.
        String phonenum = countryBtn.getTag().toString() + phone.getText().toString();
        params.add(new CustomNameValuePair("phonenum", phonenum));

        Intent intent = getIntent();
        String car_number = intent.getStringExtra("car_number");
        params.add(new CustomNameValuePair("car_number", car_number));
        String session_id = intent.getStringExtra("session_id");
        params.add(new CustomNameValuePair("session_id", session_id));

        ArrayList<Integer> seatRangeArray = (ArrayList<Integer>) intent.getSerializableExtra("seat_range");

        String seat_range = "";

        // Seats are joined with commas and no trailing comma, so [3, 4, 5] becomes "3,4,5"; an
        // empty list gives "".
        for (int i = 0; i < seatRangeArray.size(); i++) {
            Integer n = seatRangeArray.get(i);
            seat_range += n;
            if (i != seatRangeArray.size() - 1) {
                seat_range += ",";
            }
        }
        params.add(new CustomNameValuePair("seat_range", seat_range));

        ArrayList<Passenger> passengers = (ArrayList<Passenger>) intent.getSerializableExtra("passengers");

        Passenger first = passengers.get(0);

        // Move the first passenger whose tariff position isn't 1 to the front
        if (first.getTarifPosition() == 1 && passengers.size() > 1) {
            int i = 1;
            Passenger candidate = passengers.get(i);
            // The bound i < size - 1 keeps ++i inside the list, so candidate is always a valid
            // element.
            while (candidate.getTarifPosition() == 1 && i < passengers.size() - 1) {
                candidate = passengers.get(++i);
            }
            Collections.swap(passengers, i, 0);
        }
        for (Passenger passenger : passengers) {
            params.add(new CustomNameValuePair("tariff", passenger.getTarif()));

            params.add(new CustomNameValuePair("firstname", passenger.getFirstName()));
            params.add(new CustomNameValuePair("lastname", passenger.getLastName()));
            params.add(new CustomNameValuePair("patron", passenger.getParentName()));
            params.add(new CustomNameValuePair("dob", passenger.getBirthDay()));
            params.add(new CustomNameValuePair("docType", passenger.getDocType()));
            params.add(new CustomNameValuePair("docNumber", passenger.getDocNum()));
            params.add(new CustomNameValuePair("sex", passenger.getGender()));
            params.add(new CustomNameValuePair("citizenship", passenger.getNationality()));
        }
        return params;
    }

    @Override
    public void onClick(View view) {
        // The handler compares the view with each field in turn, so one click can match at most
        // one branch.
        if (view == bookBtn) {
            if (validCheck()){
                Helper.logFirebaseEvent(this, getString(R.string.booking_button));

                // Contacts are stored only after validation succeeds, so the form is pre-filled
                // next time only with values that passed.
                SharedPreferences sPref = getSharedPreferences("contacts", 0);
                SharedPreferences.Editor editor = sPref.edit();
                editor.putString("email", mail.getText().toString());
                editor.putString("phonenum", phone.getText().toString());
                editor.putString("phonecode", countryBtn.getTag().toString());
                editor.putString("phonecodeName", countryBtn.getText().toString());
                editor.putString("email", mail.getText().toString());
                editor.apply();
                Intent intent = new Intent(this, PreloadingActivity.class);
                intent.putExtra("type", "book");
                intent.putExtra("params", bookingParams());
                // The station extras are passed through unchanged for the preloading screen.
                intent.putExtra("to_st", getIntent().getSerializableExtra("to_st"));
                intent.putExtra("from_st", getIntent().getSerializableExtra("from_st"));
                startActivity(intent);
            }
        }
        if (view == acceptText) {
            // Tapping the consent text toggles the checkbox, just as tapping the box would.
            publicOfferCheckBox.setChecked(!publicOfferCheckBox.isChecked());
        }
        if (view == offerBtn) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url_goto", getString(R.string.api_public_offer));
            intent.putExtra("url_title", getString(R.string.public_offer));
            startActivity(intent);
        }
        if (view == phoneCode) {
            Bundle bundle = new Bundle();
            // Type 1 is passed to the country sheet as its argument; the choice comes back through
            // onCountrySelected.
            bundle.putInt("type", 1);
            BottomSheetCountryList bottomSheetDialogFragment = new BottomSheetCountryList();
            bottomSheetDialogFragment.setOnCountrySelectedListener(this);
            bottomSheetDialogFragment.setArguments(bundle);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        }
    }

    @Override
    public void onStart() {
        // The analytics call is made before the superclass's onStart.
        AnalyticsHelper.startActivity(this);
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys match those read in onCreate; the strings and the boolean are stored as
        // Serializable values and read back with getString and getBoolean.
        outState.putSerializable("mail", mail.getText().toString());
        outState.putSerializable("phone", phone.getText().toString());
        outState.putSerializable("phoneCode", countryBtn.getTag().toString());
        outState.putSerializable("country", countryBtn.getText().toString());
        outState.putSerializable("accept", publicOfferCheckBox.isChecked());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCountrySelected(String countryString, String code) {
        countryBtn.setText(countryString);
        countryBtn.setTag(code);
    }
}
