/*
 * Shows the train search results. The trains and the two station maps are read from the host
 * activity's intent. Each train is then stamped with station names, and each wagon with its
 * train's position. Only after that is the list handed to a TrainsAdapter on the RecyclerView, so
 * the rows it binds already see those fields.
 */
package kz.pelvevo.railway.search.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.jsons.json_trains.Train;
import kz.pelvevo.railway.connection.jsons.json_trains.Wagon;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.search.adapter.TrainsAdapter;

public class TrainsFragment extends Fragment {

    /**
     * The adapter receives this same list instance, so the stations and wagon numbers written here
     * are what the rows display.
     */
    private ArrayList<Train> trains;

    private RecyclerView trainList;
    private TrainsAdapter trainsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trains, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Helper.logFirebaseEvent(getActivity(), getString(R.string.search_results_page));
        // The extra is cast straight to ArrayList. It is re-read on every view creation, because
        // onSaveInstanceState adds nothing to the bundle.
        trains = (ArrayList<Train>) getActivity().getIntent().getSerializableExtra("trains");
        setStations(trains);
        setWagonNumbers(trains);
        trainList = (RecyclerView) view.findViewById(R.id.train_list);
        trainsAdapter = new TrainsAdapter(getActivity(), trains);
        trainList.setAdapter(trainsAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Every train gets the same two names, taken from the "station_fullname" entry of the
     * "from_st" and "to_st" maps, so both extras must be present.
     */
    private void setStations(ArrayList<Train> trains) {
        HashMap<String, String> fromStation =
                (HashMap<String, String>) getActivity().getIntent().getSerializableExtra("from_st");
        HashMap<String, String> toStation =
                (HashMap<String, String>) getActivity().getIntent().getSerializableExtra("to_st");
        for (int i = 0; i < trains.size(); i++) {
            trains.get(i).depStation = fromStation.get("station_fullname");
            trains.get(i).arrStation = toStation.get("station_fullname");
        }
    }

    /**
     * Each wagon's trainNum is set to the index of its train in this list. For example, the wagons
     * of the third train get 2.
     */
    private void setWagonNumbers(ArrayList<Train> trains) {
        for (int i = 0; i < trains.size(); i++) {
            for (Wagon w : trains.get(i).wagons)
                w.trainNum = i;
        }
    }
}
