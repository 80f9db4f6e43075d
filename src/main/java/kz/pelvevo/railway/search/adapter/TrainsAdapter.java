/*
 * Binds each Train to a TrainView built in code, one row per train in the given list. On API 21
 * and above, each row's train data layout gets a transition name made from its position, and only
 * the last row gets an extra bottom margin.
 */
package kz.pelvevo.railway.search.adapter;

import android.content.Context;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.jsons.json_trains.Train;
import kz.pelvevo.railway.search.view.TrainView;

public class TrainsAdapter extends RecyclerView.Adapter<TrainsAdapter.TrainViewHolder> {

    private Context context;
    private ArrayList<Train> trains;

    public TrainsAdapter(Context context, ArrayList<Train> trains) {
        this.context = context;
        this.trains = trains;
    }

    @Override
    public TrainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrainView trainView = new TrainView(context);
        TrainViewHolder trainViewHolder = new TrainViewHolder(trainView);
        // The tag holds the same TrainView, so code that only has the row view can read it back
        // from the tag.
        trainViewHolder.itemView.setTag(trainView);
        return trainViewHolder;
    }

    @Override
    public void onBindViewHolder(final TrainViewHolder holder, int position) {
        final Train train = trains.get(position);
        holder.trainView.setData(train);

        if (Build.VERSION.SDK_INT >= 21) {
            // Names are unique per position, such as "transition3" for the fourth row, which
            // shared element transitions need to match views.
            holder.trainView.getTrainDataLayout().setTransitionName("transition" + position);
        }

        // New layout params are set only on the last position. Other rows keep whatever params
        // their view already has, with the bottom margin cleared.
        if (position == trains.size() - 1) {
            int p = (int) context.getResources().getDimension(R.dimen.train_bottom_margin);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(0, 0, 0, p);

            holder.trainView.setLayoutParams(layoutParams);
        } else if (holder.trainView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.trainView.getLayoutParams();
            if (params.bottomMargin != 0) {
                params.bottomMargin = 0;
                holder.trainView.setLayoutParams(params);
            }
        }
    }

    @Override
    public int getItemCount() {
        return trains.size();
    }

    public class TrainViewHolder extends RecyclerView.ViewHolder {

        private TrainView trainView;

        public TrainViewHolder(View itemView) {
            super(itemView);
            // itemView is always the TrainView built in onCreateViewHolder, so this cast holds.
            trainView = (TrainView) itemView;
        }
    }
}
