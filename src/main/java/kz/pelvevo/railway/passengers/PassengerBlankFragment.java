/*
 * Shows a passenger form for adding a passenger, or for editing one when the fragment arguments
 * carry a serialized passenger under "passenger"; that passenger is loaded into the form and the
 * title changes. On the save button the form is validated, and all failures are joined into one
 * alert. When the form is valid, the form's passenger is written through the shared database
 * adapter and the screen is left with a back press. Storage matches rows by the three names, so
 * editing keeps one row only while those names stay the same.
 */
package kz.pelvevo.railway.passengers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.passengers.adapter.DBPassengersAdapter;
import kz.pelvevo.railway.passengers.Passenger;
import kz.pelvevo.railway.passengers.view.PassengerBlankView;

public class PassengerBlankFragment extends Fragment implements View.OnClickListener {

    private PassengerBlankView passengerBlankView;
    private Button savePassenger;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_passenger_blank, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(getString(R.string.passengers_adding));
        passengerBlankView = (PassengerBlankView) view.findViewById(R.id.passenger_form);
        savePassenger = (Button) view.findViewById(R.id.save_passenger);
        savePassenger.setOnClickListener(this);

        // With no arguments, or no value under the key, the form stays empty and keeps the adding
        // title set above.
        if (getArguments() != null) {
            if (getArguments().getSerializable("passenger") != null) {
                Passenger passenger = (Passenger) getArguments().getSerializable("passenger");
                passengerBlankView.setData(passenger);
                getActivity().setTitle(getString(R.string.passengers_editing));
            }
        }
    }

    /**
     * A null list from the form means valid, and any non-null list, even an empty one, marks the
     * form invalid and shows the dialog. Null and empty entries are dropped from the message.
     */
    private boolean validationCheck() {
        ArrayList<String> messages = new ArrayList<>();
        boolean valid = true;

        ArrayList<String> errors = passengerBlankView.validationCheck(getActivity());
        if (errors != null) {
            valid = false;
            for (int j = 0; j < errors.size(); j++) {
                if (errors.get(j) != null && !errors.get(j).equals("")) {
                    messages.add(errors.get(j));
                }
            }
        }

        if (!valid) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
            mBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            String myMessage = "";
            boolean errorAdded = false;
            // Puts a comma and line break only before entries after the first kept one, so ["A",
            // "", "B"] becomes "A,\nB".
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i) != null && !messages.get(i).equals("")) {
                    if (errorAdded) {
                        myMessage += ",\n";
                    }
                    myMessage += messages.get(i);
                    errorAdded = true;
                }
            }
            mBuilder.setTitle(getResources().getString(R.string.please));
            mBuilder.setMessage(myMessage);
            AlertDialog mDialog = mBuilder.create();
            mDialog.show();
        }
        return valid;
    }

    @Override
    public void onClick(View view) {
        // Only the save button is handled, and nothing is stored unless validation passed.
        if (view == savePassenger && validationCheck()) {
            DBPassengersAdapter dbAdapter = DBPassengersAdapter.getInstance(getActivity());
            // The adapter's database handle is set by open, so open must run before the write, and
            // close releases the helper afterwards.
            dbAdapter.open();
            dbAdapter.writePassengerToDatabase(passengerBlankView.generatePassenger());
            dbAdapter.close();
            getActivity().onBackPressed();
        }
    }
}
