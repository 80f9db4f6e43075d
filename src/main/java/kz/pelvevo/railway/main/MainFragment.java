/*
 * Station picks arrive from a BottomSheetStations sheet through onStationClicked, and a static
 * flag set just before the sheet opens decides which side they fill. Station maps are DBAdapter
 * rows read by "_id", "code", "station_fullname" and "country". Their "_id" values are saved to
 * preferences in onStop and read back in onViewCreated. Search runs only after validationCheck
 * passes, and calendar picks come back through lambdas set on CalendarFragment.
 */
package kz.pelvevo.railway.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kz.pelvevo.railway.R;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.customs.CustomNameValuePair;
import kz.pelvevo.railway.helpers.AnalyticsHelper;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.stations.BottomSheetStations;
import kz.pelvevo.railway.stations.DBAdapter;
import kz.pelvevo.railway.start.MainActivity;
import kz.pelvevo.railway.trip.search.fragment.CalendarFragment;
import kz.pelvevo.railway.trip.search.viewmodel.SearchViewModel;
import kz.pelvevo.railway.trip.trains.data.model.StationPoint;
import kz.pelvevo.railway.trip.trains.ui.fragment.NewTrainsFragment;
import kz.pelvevo.railway.trip.viewmodel.TripViewModel;
import kz.pelvevo.railway.utils.NavigationListener;
import kz.pelvevo.railway.views.calendar.DateSelectionType;

import org.koin.java.KoinJavaComponent;

/**
 * Search form: picks the departure and arrival stations and a date, then starts the search. The
 * chosen station ids are kept in preferences between visits. The search builds the trip in
 * MainActivity's TripViewModel and opens the train list; the date field opens the calendar, which
 * shares this form's SearchViewModel for its prices.
 */
public class MainFragment extends Fragment implements View.OnClickListener,
        CalendarPickerView.OnDateSelectedListener, BottomSheetStations.OnStationClickedListener
{
    /**
     * Taken once when the fragment is created; it is the first selectable day of the dialog
     * calendar.
     */
    private final Date today = new Date();
    /**
     * Being static, the flag is shared by all instances. The value 1 sends the next picked station
     * to the departure side; any other value sends it to the arrival side.
     */
    private static int DESTINATION_TYPE;
    private RelativeLayout fromLayout, toLayout, dateLayout;
    /**
     * The dialog calendar is built in onViewCreated and reports picks through onDateSelected. The
     * date field opens CalendarFragment instead.
     */
    private CalendarPickerView dialogView;
    private AlertDialog theDialog;
    /**
     * Stays null until a day is picked or restored from the trip, and validationCheck refuses to
     * search while it is null.
     */
    private Date selectedDate;
    private TextView cityFrom, cityTo, countryFrom, countryTo, fromDate, fromYear;
    /**
     * Database rows for the two sides. Each is null until chosen or restored, and validationCheck
     * compares them by content.
     */
    private HashMap<String, String> fromStationMap, toStationMap;
    private ImageView swap;
    private Button search;
    private TripViewModel tripViewModel;
    private SearchViewModel searchViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(getString(R.string.drawer_search));

        // firebase event
        Helper.logFirebaseEvent(getActivity(), getString(R.string.main_page));

        // Initialize all the variables
        fromLayout = (RelativeLayout) view.findViewById(R.id.from_layout);
        toLayout = (RelativeLayout) view.findViewById(R.id.to_layout);
        cityFrom = (TextView) view.findViewById(R.id.city_from);
        cityTo = (TextView) view.findViewById(R.id.city_to);
        countryFrom = (TextView) view.findViewById(R.id.country_from);
        countryTo = (TextView) view.findViewById(R.id.country_to);
        dateLayout = (RelativeLayout) view.findViewById(R.id.date_layout);
        fromDate = (TextView) view.findViewById(R.id.date);
        fromYear = (TextView) view.findViewById(R.id.year);
        search = (Button) view.findViewById(R.id.search);
        swap = (ImageView) view.findViewById(R.id.switch_icon);

        // Some default values
        cityFrom.setText("");
        cityTo.setText("");
        countryFrom.setText(getActivity().getResources().getString(R.string.select_to));
        countryTo.setText(getActivity().getResources().getString(R.string.select_from));
        fromDate.setText(getActivity().getResources().getString(R.string.select_date));
        
        fromLayout.setOnClickListener(this);
        toLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        search.setOnClickListener(this);
        swap.setOnClickListener(this);

        // For calendar dialog (date picker)
        Calendar nextYear = Calendar.getInstance();
        nextYear.setTime(today);
        // The dialog calendar's range runs from today to 45 days ahead.
        nextYear.add(Calendar.DATE, 45);

        dialogView = (CalendarPickerView) LayoutInflater.from(getActivity()).inflate(R.layout.calendar, null, true);
        dialogView.setOnDateSelectedListener(this);
        dialogView.init(today, nextYear.getTime());

        theDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        theDialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                // fixDialogDimens is called from the show listener, once the dialog's window
                // exists.
                dialogView.fixDialogDimens();
            }
        });
        // get default values and set them
        getSavedPreferences();

        // The trip state belongs to MainActivity, so it outlives this fragment; that is how the
        // date can be restored on return below.
        tripViewModel = ((MainActivity) requireActivity()).getTripViewModel();
        // Koin's definition makes the instance; the calendar finds it in this fragment's store.
        searchViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory runs only when this fragment's store has no SearchViewModel yet;
                // later get calls with the same owner return the stored instance.
                return (T) KoinJavaComponent.get(SearchViewModel.class);
            }
        }).get(SearchViewModel.class);
        // Back from the train list, the form shows the trip's date again.
        if (tripViewModel.getDepartureDate() != null) {
            setFromDate(tripViewModel.getDepartureDate());
        }
    }
    
    private void getSavedPreferences()
    {
        // This is the same preferences file and keys that onStop writes. The values are station
        // "_id" values, not station codes.
        SharedPreferences prefs = getActivity().getSharedPreferences("savedSState", Context.MODE_PRIVATE);
        String fromStId = prefs.getString("fromStationId", null);
        String toStId = prefs.getString("toStationId", null);

        DBAdapter dbAdapter = DBAdapter.getInstance(getActivity());
        // The database is opened only for these two lookups and is closed right after them.
        dbAdapter.open();

        if (fromStId != null)
        {
            fromStationMap = dbAdapter.getStationById(fromStId);
            setFromStation(fromStationMap);
        }

        if (toStId != null)
        {
            toStationMap = dbAdapter.getStationById(toStId);
            setToStation(toStationMap);
        }

        dbAdapter.close();
    }

    private void setFromStation(HashMap<String, String> station)
    {
        // The setter stores the map as well as showing it, so later validation, swaps, searches
        // and saves all use this row.
        fromStationMap = station;
        cityFrom.setText(Helper.formatStationName(station.get("station_fullname")));
        countryFrom.setText(", " + Helper.formatStationName(station.get("country")));
    }

    private void setToStation(HashMap<String, String> station)
    {
        toStationMap = station;
        cityTo.setText(Helper.formatStationName(station.get("station_fullname")));
        countryTo.setText(", " + Helper.formatStationName(station.get("country")));
    }

    private void setFromDate(Date date)
    {
        selectedDate = date;
        // The formatted text ends with a comma, a space and the four-digit year. Those last six
        // characters go to the year view, and the day and month name before them go to the date
        // view.
        SimpleDateFormat df = new SimpleDateFormat("d MMMM, yyyy", Locale.getDefault());
        String formattedDate = df.format(date);
        fromDate.setText(formattedDate.substring(0, formattedDate.length() - 6));
        // The text turns dark once a real date replaces the prompt.
        fromDate.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.background_dark));
        fromYear.setText(formattedDate.substring(formattedDate.length() - 6));
    }

    @Override
    public void onClick(View v)
    {
        // The checks are separate ifs, but a clicked view can match only one of them.
        if (v == fromLayout && isAdded())
        {
            // The flag is set before the sheet opens, so onStationClicked knows which side the
            // pick fills.
            DESTINATION_TYPE = 1;
            BottomSheetStations bottomSheetDialogFragment = new BottomSheetStations();
            bottomSheetDialogFragment.setOnStationClickedListener(this);
            bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        }
        if (v == toLayout && isAdded())
        {
            DESTINATION_TYPE = 2;
            BottomSheetStations bottomSheetDialogFragment = new BottomSheetStations();
            bottomSheetDialogFragment.setOnStationClickedListener(this);
            bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());

        }
        // validationCheck shows its own dialog when it fails, so nothing more is needed here.
        if (v == search && validationCheck())
        {
            search();
        }
        if (v == dateLayout)
        {
            openCalendar();
        }
        // A swap needs both stations. The maps are exchanged through a temporary, and each setter
        // also updates its labels.
        if (v == swap && toStationMap != null && fromStationMap != null)
        {
            HashMap<String, String> st = toStationMap;
            setToStation(fromStationMap);
            setFromStation(st);
        }
    }

    /**
     * Checks if all data is correct
     *
     * @return boolean
     */
    public boolean validationCheck()
    {
        boolean check = true;
        // One builder serves every case. Checks run in the order departure, arrival, date, then
        // same station, and only the first failure sets the message.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        if (fromStationMap == null)
        {
            check = false;
            mBuilder.setMessage(getResources().getString(R.string.no_from_st));
        }
        else if (toStationMap == null)
        {
            check = false;
            mBuilder.setMessage(getResources().getString(R.string.no_to_st));
        }
        else if (selectedDate == null)
        {
            check = false;
            mBuilder.setMessage(getResources().getString(R.string.no_date));
        }
        else if (fromStationMap.equals(toStationMap))
        {
            check = false;
            mBuilder.setMessage(getResources().getString(R.string.same_st));
        }

        if (!check)
        {
            mBuilder.create().show();
        }

        return check;
    }

    /**
     * Function to get the parameters from station and date
     *
     * @return {@link ArrayListWithNameValues}ArrayList
     */
    private ArrayListWithNameValues getParams()
    {
        ArrayListWithNameValues mParams = new ArrayListWithNameValues();
        // The date is written day.month.year, the same order ArrayListWithNameValues builds from a
        // search link.
        String format = "dd.MM.yyyy";

        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        String depDate = df.format(selectedDate);

        mParams.add(new CustomNameValuePair("to_station_code", toStationMap.get("code")));
        mParams.add(new CustomNameValuePair("from_station_code", fromStationMap.get("code")));
        mParams.add(new CustomNameValuePair("dep_date", depDate));

        return mParams;
    }

    /**
     * Start pre-loading activity to show some loading animation while waiting
     */
    private void search()
    {
        //Appsflyer's search event
        AppsFlyerLib.getInstance().trackEvent(getActivity(), "search", null);
        Helper.logFirebaseEvent(getActivity(), getString(R.string.search_button));
        
        // The trip is reset first and then filled. The null return date makes it one-way, and the
        // train list gets search parameters generated from the filled trip.
        tripViewModel.startNewTrip();
        tripViewModel.setDepartureStation(toStationPoint(fromStationMap));
        tripViewModel.setArrivalStation(toStationPoint(toStationMap));
        tripViewModel.setDepartureDate(selectedDate);
        tripViewModel.setReturnDate(null);
        ((NavigationListener) requireActivity()).pushFragment(
                NewTrainsFragment.Companion.newInstance(tripViewModel.generateTrainSearchParams()));
    }

    private StationPoint toStationPoint(HashMap<String, String> station)
    {
        String name = Helper.formatStationName(station.get("station_fullname"));
        // The formatted name is passed for both name arguments, and the last argument is null.
        return new StationPoint(station.get("code"), name, name, null);
    }

    /**
     * The calendar sheet, with the lowest price of each day once both stations are chosen; the
     * day chosen fills the form.
     */
    private void openCalendar()
    {
        // Without both stations no prices are requested, but the calendar still opens.
        if (fromStationMap != null && toStationMap != null)
        {
            searchViewModel.loadCalendarPrices(fromStationMap.get("code"), toStationMap.get("code"), false);
        }
        // The current selection is passed in, with no second date, in single-selection mode.
        CalendarFragment calendar = CalendarFragment.Companion.newInstance(selectedDate, null,
                DateSelectionType.SINGLE_SELECTION, false);
        calendar.setOnDatesSelected((departure, ret) -> {
            // The isAdded check skips the update if the fragment has been detached, since
            // setFromDate needs getActivity.
            if (isAdded()) setFromDate(departure);
            return Unit.INSTANCE;
        });
        // A day beyond the sales fills the form too: its search offers the start-of-sales subscription.
        calendar.setOnOutOfLimitSelected(day -> {
            if (isAdded()) setFromDate(day);
            return Unit.INSTANCE;
        });
        // The calendar is shown through the child fragment manager, so it belongs to this
        // fragment.
        calendar.show(getChildFragmentManager(), CalendarFragment.class.getSimpleName());
    }

    @Override
    public void onDateSelected(Date date)
    {
        // A pick from the dialog calendar fills the form and closes the dialog.
        if (isAdded()) 
        {
            setFromDate(date);
            theDialog.dismiss();
        }
    }

    @Override
    public void onDateUnselected(Date date)
    {
    }

    @Override
    public void onStart()
    {
        // The screen is reported as "Main" each time the fragment starts, before the superclass
        // call.
        AnalyticsHelper.startActivity(getActivity(), "Main");
        super.onStart();
    }

    @Override
    public void onStop()
    {
        // The stations are saved on every stop. A side that was never chosen keeps whatever id was
        // saved earlier.
        super.onStop();
        SharedPreferences prefs = getActivity().getSharedPreferences("savedSState", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        if (fromStationMap != null)
        {
            edit.putString("fromStationId", fromStationMap.get("_id"));
        }
        if (toStationMap != null)
        {
            edit.putString("toStationId", toStationMap.get("_id"));
        }
        // apply writes in the background, so onStop does not wait for the disk.
        edit.apply();
    }

    @Override
    public void onStationClicked(HashMap<String, String> station)
    {
        // Only 1 fills the departure side; 2, or the initial 0, fills the arrival side.
        if (DESTINATION_TYPE == 1)
        {
            if (isAdded()) 
            {
                setFromStation(station);
            }
        }
        else
        {
            if (isAdded()) 
            {
                setToStation(station);
            }
        }
    }
}
