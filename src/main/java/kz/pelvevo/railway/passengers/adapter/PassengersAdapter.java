/*
 * Binds a list of passengers to RecyclerView rows that show a short name and the document number.
 * Taps and long taps on a row go to an optional listener along with the row position. The list is
 * held by reference, so a caller that changes it must notify the adapter itself.
 */
package kz.pelvevo.railway.passengers.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.passengers.Passenger;

public class PassengersAdapter extends RecyclerView.Adapter<PassengersAdapter.PassengerViewHolder> {

    /**
     * The same list object the caller passed in; it is not copied.
     */
    private ArrayList<Passenger> passengers;
    private Context context;
    private ClickListener clickListener;

    /**
     * Both callbacks receive the tapped row view and its position.
     */
    public interface ClickListener {
        void OnItemClicked(View view, int position);
        void OnLongItemClicked(View view, int position);
    }

    public PassengersAdapter(Context context, ArrayList<Passenger> passengers) {
        this.passengers = passengers;
        this.context = context;
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cell_passenger, parent, false);
        return new PassengerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {
        Passenger passenger = passengers.get(position);
        // Shows the last name plus initials. For example, "Doe", "Anna", "Lee" becomes "Doe A.L.".
        // An empty first or parent name gives no initial.
        String name = passenger.getLastName() + " " + (passenger.getFirstName().isEmpty() ? "" : passenger.getFirstName().substring(0, 1) + ".") + (passenger.getParentName().isEmpty() ? "" : passenger.getParentName().substring(0, 1) + ".");
        String docNum = passenger.getDocNum();
        holder.name.setText(name);
        holder.doc_num.setText(docNum);
    }

    @Override
    public long getItemId(int position) {
        // Uses the passenger's database id as the item id.
        return passengers.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    /**
     * Listens for both kinds of click on the whole row and forwards them only when a listener has
     * been set.
     */
    class PassengerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView name;
        private TextView doc_num;

        public PassengerViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            doc_num = (TextView) itemView.findViewById(R.id.doc_num);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Forwards the row's layout position; with no listener set, the tap is ignored.
            if (clickListener != null) {
                clickListener.OnItemClicked(view, getLayoutPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (clickListener != null) {
                clickListener.OnLongItemClicked(view, getAdapterPosition());
            }
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        }
    }

    /**
     * Can be set or replaced at any time, even after rows are bound, because holders read the
     * field only when clicked.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
