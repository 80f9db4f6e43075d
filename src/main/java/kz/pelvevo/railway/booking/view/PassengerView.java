/*
 * Shows a two-page pager. Page 0 is a passenger form and page 1 is the list of passengers read
 * from the local database. Tapping a list row copies that passenger into the form and returns to
 * page 0. A long tap offers to delete the row from both the database and the list. On the very
 * first use, a timer briefly shows the list page and then returns to the form. A preferences flag
 * records that this has happened. onMeasure makes the pager as tall as its tallest page.
 */
package kz.pelvevo.railway.booking.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.booking.PassengersInfoActivity;
import kz.pelvevo.railway.booking.adapter.PassengerPagerAdapter;
import kz.pelvevo.railway.passengers.adapter.DBPassengersAdapter;
import kz.pelvevo.railway.passengers.adapter.PassengersAdapter;
import kz.pelvevo.railway.passengers.Passenger;
import kz.pelvevo.railway.passengers.view.PassengerBlankView;

public class PassengerView extends ViewPager implements PassengersAdapter.ClickListener, View.OnClickListener {

    /**
     * Indexed by the positions that the click callbacks receive, so it must stay in step with the
     * adapter's rows.
     */
    private ArrayList<Passenger> passengers;
    private PassengersAdapter passengersAdapter;
    private DBPassengersAdapter dbAdapter;
    private TextView openBlank;
    private TextView openTable;
    private TextView ticketNumber;
    private PassengerBlankView passengerBlankView;

    public PassengerView(Context context) {
        super(context);

        createView();
    }

    public PassengerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        createView();
    }

    private void createView()
    {

        LayoutInflater in = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ArrayList<View> viewLists = new ArrayList<>();
        View listPage = in.inflate(R.layout.view_book_passenger_list, null);

        View formPage = in.inflate(R.layout.view_book_passenger_blank, null);

        RecyclerView rView = (RecyclerView) listPage.findViewById(R.id.rView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        rView.setLayoutManager(manager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                manager.getOrientation());

        rView.addItemDecoration(dividerItemDecoration);

        // The connection is opened only around each read or delete and closed right after.
        dbAdapter = DBPassengersAdapter.getInstance(getContext());
        dbAdapter.open();
        passengers = dbAdapter.getPassengers();
        dbAdapter.close();

        ticketNumber = (TextView) formPage.findViewById(R.id.ticket_number);
        openTable = (TextView) formPage.findViewById(R.id.open_table);
        openBlank = (TextView) listPage.findViewById(R.id.open_blank);
        openBlank.setOnClickListener(this);
        openTable.setOnClickListener(this);

        passengerBlankView = (PassengerBlankView) formPage.findViewById(R.id.passenger_blank);
        // Only a PassengersInfoActivity context works; any other context fails this cast with
        // ClassCastException. Some form fields are hidden unless the activity reports a transit
        // train.
        if (!((PassengersInfoActivity)getContext()).isTrainTransit())
        {
            passengerBlankView.hideViewForDefaultTrain();
        }
        passengersAdapter = new PassengersAdapter(getContext(), passengers);
        rView.setAdapter(passengersAdapter);
        passengersAdapter.setClickListener(this);


        TextView message = (TextView) listPage.findViewById(R.id.message);
        // An empty list shows the message view in place of the RecyclerView. This is decided once,
        // when the view is created.
        if(passengers.size() <= 0)
        {
            rView.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
        }
        else
        {
            rView.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        }

        // Adding order sets the page indices, 0 for the form and 1 for the list, which every
        // setCurrentItem call relies on.
        viewLists.add(formPage);
        viewLists.add(listPage);

        PassengerPagerAdapter adapter = new PassengerPagerAdapter(viewLists);

        this.setAdapter(adapter);

        // The "opened" flag is written only in the timer's onFinish, so the hint plays until one
        // full run completes.
        SharedPreferences sp = getContext().getSharedPreferences("firstOpen",Context.MODE_PRIVATE);

        boolean isOpened = sp.getBoolean("opened", false);

        if(!isOpened)
            firstOpen();



    }

    /**
     * Fills the ticket number into the string resource, e.g. num 2 is passed as "2".
     */
    public void setTicketNumber(int num)
    {
        ticketNumber.setText(getContext().getString(R.string.ticket_number, String.valueOf(num)));
    }

    /**
     * The timer runs for 2000 ms with 1000 ms ticks. Each tick shows the list, and the finish
     * slides back to the form.
     */
    public void firstOpen()
    {
        CountDownTimer counter;

        counter = new CountDownTimer(2000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCurrentItem(1, true);
            }

            @Override
            public void onFinish() {
                // apply() writes the flag in the background, so the next createView skips
                // firstOpen.
                setCurrentItem(0, true);
                SharedPreferences sp = getContext().getSharedPreferences("firstOpen",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("opened", true);
                editor.apply();

            }
        };

        counter.start();

    }

    /**
     * Copies the tapped passenger into the form and slides to the form page.
     */
    @Override
    public void OnItemClicked(View v, int pos) {
        passengerBlankView.setData(passengers.get(pos));
        setCurrentItem(0, true);
    }

    /**
     * pos is final so the dialog's listener can use it after this method returns.
     */
    @Override
    public void OnLongItemClicked(View v, final int pos) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());

        dialog.setMessage(getResources().getString(R.string.deletePas));

        dialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();

                // The id is read before the list entry is removed. After that, notifyItemRemoved
                // animates away only that row.
                dbAdapter.open();
                dbAdapter.removeFromDb(String.valueOf(passengers.get(pos).getId()));
                dbAdapter.close();

                passengers.remove(pos);
                passengersAdapter.notifyItemRemoved(pos);
            }
        });

        android.app.AlertDialog al = dialog.create();

        al.show();
    }

    /**
     * openBlank sits on the list page and leads to the form, while openTable sits on the form and
     * leads to the list.
     */
    @Override
    public void onClick(View v) {
        if(v == openBlank)
            setCurrentItem(0, true);
        if(v == openTable)
            setCurrentItem(1, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); // adds the pages on the first pass
        // Each page is measured with unlimited height to get its natural size, and the largest is
        // kept. For pages of 300 and 500 px, the pager becomes exactly 500 px tall.
        int measureHeight = 0;
        for(int i=0 ; i < getChildCount() ; i++)
        {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
            int lHeight = child.getMeasuredHeight();
            if(lHeight > measureHeight)
                measureHeight = lHeight;
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public PassengerBlankView getPassengerBlankView() {
        return passengerBlankView;
    }
}
