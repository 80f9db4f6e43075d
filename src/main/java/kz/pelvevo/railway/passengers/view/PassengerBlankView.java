/*
 * Builds a passenger entry form by inflating a layout into this LinearLayout and wiring text
 * watchers, two spinners, a pair of gender buttons and a country picker. The caller fills the form
 * from a Passenger with setData, runs validationCheck to collect error messages and highlight bad
 * fields, then reads the form back with generatePassenger. Gender is held only in the two buttons'
 * selected state, and the country in the country button's text and tag, so getGender,
 * generatePassenger and the saved state all read those. hideViewForDefaultTrain hides the gender,
 * nationality and birthday sections, which changes how later tariff picks and validation behave.
 */
package kz.pelvevo.railway.passengers.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.booking.utility.DateTextWatcher;
import kz.pelvevo.railway.booking.utility.KirilicaTextWatcher;
import kz.pelvevo.railway.bottomSheet.BottomSheetCountryList;
import kz.pelvevo.railway.bottomSheet.OnCountrySelectedListener;
import kz.pelvevo.railway.passengers.Passenger;

/**
 * Implements OnCountrySelectedListener so the country bottom sheet it opens can pass the chosen
 * name and code straight back to this view.
 */
public class PassengerBlankView extends LinearLayout implements OnCountrySelectedListener {

    private Spinner tarif;
    private Spinner docType;
    private EditText birthday;
    private EditText firstName;
    private EditText lastName;
    private EditText parentName;
    private EditText docNum;
    private TextView mrButton;
    private TextView mrsButton;
    private TextView countryButton;
    private LinearLayout genderLayout;
    private LinearLayout nationalityLayout;
    private LinearLayout birthDayLayout;

    /**
     * Error flags set by validationCheck and copied into the fields' selected state by
     * setSelections; they keep their values until the next validation run.
     */
    private boolean firstnameIsRed;
    private boolean lastnameIsRed;
    private boolean parentnameIsRed;
    private boolean docNumIsRed;
    private boolean dobIsRed;

    /**
     * Created lazily by the getters below and then cached, so both gender buttons share one
     * listener instance.
     */
    private View.OnClickListener mGenderButtonClickListener;
    private View.OnClickListener mCountryButtonClickListener;

    public PassengerBlankView(Context context) {
        super(context);
        onCreate();
    }

    public PassengerBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public PassengerBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    /**
     * Needs API 21 because the four-argument LinearLayout constructor exists only from that level;
     * all four constructors end in the same onCreate.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PassengerBlankView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate();
    }

    /* Initialize XML Object
     */
    private void onCreate() {
        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById lookups below must come after this call.
        inflate(getContext(), R.layout.view_passenger_blank, this);

        tarif = (Spinner) findViewById(R.id.tarif_spinner);
        docType = (Spinner) findViewById(R.id.doc_type);
        firstName = (EditText) findViewById(R.id.firstname);
        lastName = (EditText) findViewById(R.id.lastname);
        parentName = (EditText) findViewById(R.id.parentname);
        birthday = (EditText) findViewById(R.id.dob);
        mrButton = (TextView) findViewById(R.id.MR);
        mrsButton = (TextView) findViewById(R.id.MRS);
        countryButton = (TextView) findViewById(R.id.countryBtn);
        docNum = (EditText) findViewById(R.id.doc_num);
        genderLayout = (LinearLayout) findViewById(R.id.gender_layout);
        nationalityLayout = (LinearLayout) findViewById(R.id.nationality_layout);
        birthDayLayout = (LinearLayout) findViewById(R.id.dob_layout);

        // Each name field gets its own watcher instance; birthday gets the date watcher, and
        // validationCheck expects its text in dd-MM-yyyy form.
        firstName.addTextChangedListener(new KirilicaTextWatcher(getContext()));
        lastName.addTextChangedListener(new KirilicaTextWatcher(getContext()));
        parentName.addTextChangedListener(new KirilicaTextWatcher(getContext()));
        birthday.addTextChangedListener(new DateTextWatcher());

        ArrayAdapter<String> tarifAdapter = new ArrayAdapter<>(getContext(), R.layout.cell_spinner, getResources().getStringArray(R.array.tarifs));
        tarifAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> docTypeAdapter = new ArrayAdapter<>(getContext(), R.layout.cell_spinner, getResources().getStringArray(R.array.doc_types));
        docTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        tarif.setAdapter(tarifAdapter);
        // Birthday visibility follows the tariff only while the gender section is hidden, as after
        // hideViewForDefaultTrain: position 1 shows the birthday row and any other position hides
        // it. While gender is visible, this listener changes nothing.
        tarif.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (genderLayout.getVisibility() == GONE) {
                    if (position == 1) {
                        birthDayLayout.setVisibility(VISIBLE);
                    } else {
                        birthDayLayout.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tarif.setSelection(0);

        docType.setAdapter(docTypeAdapter);
        // Index 4 of the doc_types array is the default document type.
        docType.setSelection(4);

        mrButton.setOnClickListener(getGenderButtonClickListener());
        mrsButton.setOnClickListener(getGenderButtonClickListener());
        countryButton.setOnClickListener(getCountryButtonClickListener());

        // Keeps state saving on; the framework also requires this view to have an id before it
        // calls the save and restore overrides below.
        setSaveEnabled(true);
    }

    /* Default gender view event listener
     */
    public View.OnClickListener getGenderButtonClickListener() {
        if(mGenderButtonClickListener != null){
            return mGenderButtonClickListener;
        }else {
            mGenderButtonClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked button is marked selected first, then its tag decides which
                    // button turns white and which is cleared and turned black. A tag other than
                    // "0" or "1" leaves the button selected with no colour change.
                    v.setSelected(true);
                    String genderTypeString = v.getTag().toString();

                    switch (genderTypeString) {
                        case "0": // Mr
                            mrButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));

                            mrsButton.setSelected(false);
                            mrsButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
                            break;

                        case "1": // Mrs
                            mrsButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));


                            mrButton.setSelected(false);
                            mrButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
                            break;
                    }
                }
            };
            return mGenderButtonClickListener;
        }
    }

    /**
     * Afterwards the tariff listener controls the birthday row, and validationCheck skips the
     * gender check, since that check only runs while the gender section is visible.
     */
    public void hideViewForDefaultTrain(){
        genderLayout.setVisibility(GONE);
        nationalityLayout.setVisibility(GONE);
        birthDayLayout.setVisibility(GONE);
    }

    /* Default country view event listener
     */
    public View.OnClickListener getCountryButtonClickListener() {
        if(mCountryButtonClickListener != null){
            return mCountryButtonClickListener;
        }else {
            mCountryButtonClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Passes a type value of 0 to the sheet through its arguments bundle.
                    bundle.putInt("type", 0);

                    BottomSheetCountryList bottomSheetDialogFragment = new BottomSheetCountryList();
                    bottomSheetDialogFragment.setOnCountrySelectedListener(PassengerBlankView.this);
                    bottomSheetDialogFragment.setArguments(bundle);

                    // The sheet is shown through a FragmentActivity's support fragment manager; in
                    // any other context the click builds the sheet and shows nothing.
                    if (getContext() instanceof FragmentActivity) {
                        countryButton.requestFocus();
                        FragmentActivity activity = (FragmentActivity) getContext();
                        bottomSheetDialogFragment.show(activity.getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                    }
                }
            };
            return mCountryButtonClickListener;
        }
    }

    /* When selected country updated, update country button text and tag,
     */
    @Override
    public void onCountrySelected(String countryString, String code) {
        // The country name becomes the visible text, and the code is kept in the tag for
        // generatePassenger and the saved state.
        setCountry(countryString, code);
    }


    /* Setup passenger data
     */
    public void setData(Passenger passenger) {
        // Tariff and document type are restored by position, not by text, so stored positions map
        // correctly only while the string arrays keep their order.
        tarif.setSelection(passenger.getTarifPosition());

        docType.setSelection(passenger.getDocTypePostion());

        firstName.setText(passenger.getFirstName());

        lastName.setText(passenger.getLastName());

        parentName.setText(passenger.getParentName());

        birthday.setText(passenger.getBirthDay());

        setGender(passenger.getGender());

        setCountry(passenger.getNationalityName(), passenger.getNationality());

        docNum.setText(passenger.getDocNum());

        // Re-applies the flags from the last validationCheck, so fields flagged then stay
        // highlighted after new data loads until validation runs again.
        setSelections();
    }

    /* Setup gender text
     */
    private void setGender(String gender) {
        // Any value other than "0" or "1" leaves both buttons unchanged, including the empty
        // string that getGender returns when neither button is selected.
        if (gender.equals("0")) {
            mrButton.setSelected(true);
            mrButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            mrsButton.setSelected(false);
            mrsButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        } else if (gender.equals("1")) {
            mrsButton.setSelected(true);
            mrsButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            mrButton.setSelected(false);
            mrButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        }
    }


    /* Get selected gender objects
     */
    private String getGender(){
        // Mr wins if both buttons are selected; the empty string means no choice, and
        // validationCheck treats it as missing.
        return (mrButton.isSelected() ? "0" : (mrsButton.isSelected() ? "1" : ""));
    }


    /* Country setter method
     */
    private void setCountry(String countryString, String countryCode) {
        countryButton.setText(countryString);
        countryButton.setTag(countryCode);
    }

    /* Check passenger blank view fields validations
     */
    public ArrayList<String> validationCheck(Context context){
        ArrayList<String> messages = new ArrayList<>();

        String format = "dd-MM-yyyy";

        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        Date dobDate = null;
        Date today = new Date();

        // A failed parse only prints the trace and leaves dobDate null, which the tariff check
        // below reports as an invalid date.
        try {
            dobDate = df.parse(birthday.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Flags are reset on each run so that a field fixed since the last check stops being
        // highlighted.
        firstnameIsRed = false;
        lastnameIsRed = false;
        parentnameIsRed = false;
        docNumIsRed = false;
        dobIsRed = false;

        String testDob = "";

        // Formatting the parsed date and comparing it with the typed text rejects input that the
        // lenient parser accepts but alters. For example, 31-02-2020 parses to 2 March and formats
        // as 02-03-2020, which differs from the input, so it is reported as invalid.
        if(null != dobDate)
            testDob = df.format(dobDate);

        boolean check = true;

        // The gender check runs only while the gender section is visible.
        if(genderLayout.getVisibility() == VISIBLE)
            if (getGender().equals("")) {
                check = false;
                messages.add(context.getResources().getString(R.string.invalid_gender));
            }

        // Each text field needs at least 2 characters, so a single "A" fails. Every failing field
        // adds its own message, so several messages can come back at once.
        if (firstName.getText().toString().equals("") || firstName.getText().toString().length() < 2) {
            firstnameIsRed = true;
            check = false;
            messages.add(context.getResources().getString(R.string.invalid_firstname));
        }
        if (lastName.getText().toString().equals("") || lastName.getText().toString().length() < 2) {
            lastnameIsRed = true;
            check = false;
            messages.add(context.getResources().getString(R.string.invalid_lastname));
        }
        if (parentName.getText().toString().equals("") || parentName.getText().toString().length() < 2) {
            parentnameIsRed = true;
            check = false;
            messages.add(context.getResources().getString(R.string.invalid_patername));
        }
        if (docNum.getText().toString().equals("") || docNum.getText().toString().length() < 2) {
            docNumIsRed = true;
            check = false;
            messages.add(context.getResources().getString(R.string.invalid_doc_num));
        }
        // The birthday is checked only for tariff position 1, the same position at which the
        // tariff listener shows the birthday row.
        if (tarif.getSelectedItemPosition() == 1) {
            if (!testDob.equals(birthday.getText().toString()) || dobDate == null) {
                dobIsRed = true;
                check = false;
                messages.add(context.getResources().getString(R.string.invalid_dob));
            } else if (TimeUnit.MILLISECONDS.toSeconds(today.getTime() - dobDate.getTime()) > 473353890) {
                dobIsRed = true;
                check = false;
                messages.add(context.getResources().getString(R.string.invalid_dob_older_15));
            }else if(TimeUnit.MILLISECONDS.toSeconds(today.getTime() - dobDate.getTime()) <= 0){
                dobIsRed = true;
                check = false;
                messages.add(context.getResources().getString(R.string.invalid_dob));
            }
        }

        // Highlighting is applied before returning, so the form shows the result even if the
        // caller ignores the list.
        setSelections();

        // A null result means every check passed; callers must test for null rather than for an
        // empty list.
        if(check)
            messages = null;

        return messages;
    }

    /* Update edittext selected state
     */
    private void setSelections() {
        birthday.setSelected(dobIsRed);
        firstName.setSelected(firstnameIsRed);
        lastName.setSelected(lastnameIsRed);
        parentName.setSelected(parentnameIsRed);
        docNum.setSelected(docNumIsRed);
    }

    /* Generate passenger object
     */
    public Passenger generatePassenger(){
        // Each spinner contributes both its selected text and its position, and setData restores
        // by position. Gender is an empty string when neither button is selected, and the
        // nationality code comes from the tag set by setCountry.
        return new Passenger(
                tarif.getSelectedItem().toString(),
                docType.getSelectedItem().toString(),
                birthday.getText().toString(),
                firstName.getText().toString(),
                lastName.getText().toString(),
                parentName.getText().toString(),
                docNum.getText().toString(),
                tarif.getSelectedItemPosition(),
                docType.getSelectedItemPosition(),
                getGender(),
                countryButton.getTag().toString(),
                countryButton.getText().toString()
        );
    }

    /* Override onSaveInstanceState
     */
    @Override
    public Parcelable onSaveInstanceState() {
        // Only gender and country are stored here, because they live in button selection and a
        // view tag, which a TextView does not save itself; the edit fields and spinners keep their
        // own saved state.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.gender = getGender();
        ss.country = countryButton.getText().toString();
        ss.counteCode = countryButton.getTag().toString();
        return ss;
    }

    /* Override onRestoreInstanceState
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the object built by onSaveInstanceState above. The parent's state is
        // restored first, then gender and country are re-applied to the buttons.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setGender(ss.gender);
        setCountry(ss.country, ss.counteCode);
    }
}
