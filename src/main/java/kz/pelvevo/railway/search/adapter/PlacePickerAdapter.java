/*
 * Renders the flat list of price headers and wagons built by PlacePickerActivity and lets the user
 * pick seats in one wagon at a time. Strings become header rows and Wagon_places become wagon rows
 * that show seat counts. Tapping a wagon row expands its WagonMapView and collapses the row that
 * was open before, tracked by a single expandedPosition. The confirm button in the expanded map
 * checks the selection through the map's places handler and reports the seats, wagon number and
 * car type through OnFinishedPlaceSelection.
 */
package kz.pelvevo.railway.search.adapter;

import android.content.Context;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.jsons.json_wagons.Wagon_places;
import kz.pelvevo.railway.search.view.WagonMapView;

public class PlacePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Object> items;
    private NestedScrollView scrollView;
    private final int HEADER = 0, WAGON = 1;
    private OnFinishedPlaceSelection onFinishedPlaceSelection;

    /**
     * Adapter position of the wagon whose map is open, or -1 when no map is open.
     */
    private int expandedPosition = -1;

    public PlacePickerAdapter(Context context, ArrayList<Object> items, NestedScrollView scrollView) {
        this.context = context;
        this.items = items;
        this.scrollView = scrollView;
    }

    public void setOnFinishedPlaceSelection(OnFinishedPlaceSelection onFinishedPlaceSelection) {
        this.onFinishedPlaceSelection = onFinishedPlaceSelection;
    }

    @Override
    public int getItemViewType(int position) {
        // An item that is neither a Wagon_places nor a String gets -1, which onCreateViewHolder's
        // default branch builds as a header.
        return items.get(position) instanceof Wagon_places
                ? WAGON
                : items.get(position) instanceof String ? HEADER : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case WAGON:
                View wagonView = LayoutInflater.from(context).inflate(R.layout.cell_wagon, parent, false);
                holder = new WagonViewHolder(wagonView);
                break;

            default:
                View headerView = LayoutInflater.from(context).inflate(R.layout.cell_wagon_header, parent, false);
                holder = new HeaderViewHolder(headerView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == WAGON) {
            Wagon_places wagonPlaces = (Wagon_places) items.get(position);
            WagonViewHolder wagonViewHolder = (WagonViewHolder) holder;
            wagonViewHolder.wagonNumber.setText(context.getString(R.string.wagon_num, wagonPlaces.number));
            wagonViewHolder.freePlaces.setText(context.getString(R.string.picker_free_places, wagonPlaces.free_seats));
            // The upper count adds regular and side upper seats, each parsed by getSeatsCount, so
            // seats_up "12" and seats_lateral_up "4" show 16.
            wagonViewHolder.upperPlaces.setText(context.getString(R.string.picker_uppers, String.valueOf(
                    getSeatsCount(wagonPlaces.seats_up) + getSeatsCount(wagonPlaces.seats_lateral_up)
            )));

            wagonViewHolder.lowerPlaces.setText(context.getString(R.string.picker_lowers, String.valueOf(
                    getSeatsCount(wagonPlaces.seats_down) + getSeatsCount(wagonPlaces.seats_lateral_down)
            )));

            // Only the expanded row fills its map, and it clears the map before setting new data
            // because holders are reused across wagons.
            if (position == expandedPosition) {
                wagonViewHolder.wagonMapView.clearMap();
                wagonViewHolder.wagonMapView.setData(wagonPlaces);
                wagonViewHolder.wagonMapView.setVisibility(View.VISIBLE);
            } else
                wagonViewHolder.wagonMapView.setVisibility(View.GONE);
        } else {
            String price = (String) items.get(position);
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header text is the price string that createListItems stored for this group.
            headerViewHolder.header.setText(context.getString(R.string.wagon_price, String.valueOf(price)));
        }

    }

    /**
     * Returns 0 for any text that Integer.parseInt rejects, including null, so one unreadable
     * field does not stop the row from binding.
     */
    private int getSeatsCount(String seatsCount) {
        int count;

        try {
            count = Integer.parseInt(seatsCount);
        } catch (NumberFormatException e) {
            count = 0;
            e.printStackTrace();
        }

        return count;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class WagonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView wagonNumber, freePlaces, upperPlaces, lowerPlaces;
        private WagonMapView wagonMapView;

        private WagonViewHolder(View itemView) {
            super(itemView);
            wagonNumber = (TextView) itemView.findViewById(R.id.wagon_number);
            wagonMapView = (WagonMapView) itemView.findViewById(R.id.wagon_map_view);
            freePlaces = (TextView) itemView.findViewById(R.id.free_places);
            upperPlaces = (TextView) itemView.findViewById(R.id.upper_places);
            lowerPlaces = (TextView) itemView.findViewById(R.id.lower_places);
            itemView.setOnClickListener(this);
            // One listener serves both the row and the confirm button, and onClick tells them
            // apart by the clicked view.
            wagonMapView.getConfirmPlacesBtn().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == itemView) {
                // Tapping the open row collapses it. Tapping another row first refreshes the old
                // position to hide its map, then stores and refreshes the new one; the old
                // position must be notified before expandedPosition is overwritten.
                if (expandedPosition == getAdapterPosition()) {
                    expandedPosition = -1;
                    notifyItemChanged(getAdapterPosition());
                } else {
                    notifyItemChanged(expandedPosition);
                    expandedPosition = getAdapterPosition();
                    notifyItemChanged(expandedPosition);
                }
            }

            if (view == wagonMapView.getConfirmPlacesBtn()) {
                // An empty selection shows a toast. A non-empty selection that
                // correctPlacesSelected rejects gets no response from this code, and nothing is
                // reported while no listener is set.
                if (wagonMapView.getPlacesHandler().getSelectedPlaces().size() != 0) {
                    if (wagonMapView.getPlacesHandler().correctPlacesSelected()) {
                        if (onFinishedPlaceSelection != null) {
                            // The item at this holder's position is a Wagon_places, since only
                            // wagon rows carry this button.
                            Wagon_places wagonPlaces = (Wagon_places) items.get(getAdapterPosition());
                            ArrayList<Integer> selectedPlaces = wagonMapView.getPlacesHandler().getSelectedPlaces();

                            String wagonNumber = wagonPlaces.number;
                            String carType = wagonPlaces.car_type;

                            onFinishedPlaceSelection.onFinishedPlaceSelection(selectedPlaces, wagonNumber, carType);

                        }
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.notSelected), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView header;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.wagon_price);
        }
    }

    /**
     * PlacePickerActivity implements this to open passenger entry with the confirmed seats.
     */
    public interface OnFinishedPlaceSelection {
        void onFinishedPlaceSelection(ArrayList<Integer> selectedPlaces, String wagonNumber, String carType);
    }
}
