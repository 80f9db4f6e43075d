/*
 * Shows one row per station map, with its station_fullname as the row text. The list is held by
 * reference, so a caller that changes it and notifies, as BottomSheetStations does on delete, sees
 * the change here. Taps and long presses go to the ClickListener with the row's adapter position.
 */
package kz.pelvevo.railway.stations;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import kz.pelvevo.railway.R;

public class StationsAdapter extends RecyclerView.Adapter<StationsAdapter.StationViewHolder> {

    LayoutInflater inflater;
    ArrayList<HashMap<String, String>> stations;
    ClickListener clickListener;

    public StationsAdapter(Context context, ArrayList<HashMap<String, String>> stations) {
        // A null list leaves stations null, and getItemCount then reports zero.
        if (stations != null)
            this.stations = stations;
        inflater = LayoutInflater.from(context);
    }

    public void setStations(ArrayList<HashMap<String, String>> stations) {
        this.stations = stations;
        dataSetChanged();
    }

    /**
     * Posted to the main looper so setStations can be called from any thread; the refresh happens
     * on a later pass of the main thread, not during the call.
     */
    protected void dataSetChanged() {
        final StationsAdapter adapter = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.cell_station, viewGroup, false);
        return new StationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StationViewHolder holder, int i) {
        HashMap<String, String> station = stations.get(i);
        String cityName = new String(station.get("station_fullname"));
        holder.cityView.setText(cityName);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return ((stations == null) ? 0 : stations.size());
    }


    class StationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView cityView;

        public StationViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            cityView = (TextView) itemView.findViewById(R.id.cityName);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.OnItemClicked(view, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (clickListener != null) {
                clickListener.OnLongItemClicked(view, getAdapterPosition());
            }
            return true;
        }
    }

    /**
     * Positions are adapter positions in the list last set.
     */
    public interface ClickListener {

        public void OnItemClicked(View v, int position);

        public void OnLongItemClicked(View view, int pos);
    }

    public void setClickListener(ClickListener Listener) {
        clickListener = Listener;
    }
}
