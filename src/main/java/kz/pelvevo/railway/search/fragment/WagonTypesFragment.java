/*
 * Second step of the search. It shows one train's summary card and a list of its wagon types that
 * fade in one after another. Tapping a wagon type starts PreloadingActivity with what the next
 * step needs. The train and the shared-element transition name arrive in the fragment arguments,
 * and without arguments the screen stays empty. The session id and station maps are passed through
 * from the host activity's intent rather than from the arguments.
 */
package kz.pelvevo.railway.search.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.PreloadingActivity;
import kz.pelvevo.railway.connection.jsons.json_trains.Train;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.customs.CustomNameValuePair;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.search.view.TrainInfoView;
import kz.pelvevo.railway.search.view.WagonTypeView;

public class WagonTypesFragment extends Fragment implements View.OnClickListener {

    private TrainInfoView trainInfoView;
    private LinearLayout wagonTypeCard;
    private WagonTypeView wagonTypeView;
    /**
     * Set only from the arguments. onClick reads it, which works because wagon cards are only
     * created after it is set.
     */
    private Train train;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wagon_types, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Helper.logFirebaseEvent(getContext(), getContext().getString(R.string.choose_carriage_page));
        wagonTypeCard = (LinearLayout) view.findViewById(R.id.wagon_type_card);
        trainInfoView = (TrainInfoView) view.findViewById(R.id.train_info);
        Bundle bundle = getArguments();
        if (bundle != null) {
            train = (Train) bundle.getSerializable("TRAIN");
            trainInfoView.setData(train);
            // Giving the card's layout the same transition name as the tapped results row lets the
            // shared-element transition match the two views.
            if (Build.VERSION.SDK_INT >= 21) {
                String transitionName = bundle.getString("TRANS_TEXT");
                trainInfoView.getTrainDataLayout().setTransitionName(transitionName);
            }
            populateTrainTypes();
        }
    }

    private void populateTrainTypes() {
        // Cleared first so a repeated view creation does not stack duplicate cards.
        wagonTypeCard.removeAllViews();

        for (int i = 0; i < train.wagons.size(); i++) {
            wagonTypeView = new WagonTypeView(getContext());
            wagonTypeView.setData(train.wagons.get(i));
            wagonTypeView.setOnClickListener(this);

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            // The offset grows with the children already present. The first card waits
            // (0+1)*200+200 = 400 ms, the second 600 ms, the third 800 ms.
            animation.setStartOffset((wagonTypeCard.getChildCount() + 1) * 200 + 200);

            wagonTypeCard.addView(wagonTypeView);
            wagonTypeView.startAnimation(animation);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the wagon type cards register this listener, and the check guards the cast.
        if (view instanceof WagonTypeView) {
            WagonTypeView wTypeView = (WagonTypeView) view;
            Intent intent = new Intent(getActivity(), PreloadingActivity.class);
            Helper.logFirebaseEvent(getContext(), getContext().getString(R.string.choose_carriage_button));
            ArrayListWithNameValues params = new ArrayListWithNameValues();
            // train_num and session_id go into the name-value params list. The train, the chosen
            // wagon's type and cost, the "wagons" mode flag and both station maps travel as
            // separate extras.
            params.add(new CustomNameValuePair("train_num", train.number));
            params.add(new CustomNameValuePair("session_id", getActivity().getIntent().getStringExtra("session_id")));
            intent.putExtra("train", train);
            intent.putExtra("params", params);
            intent.putExtra("wagonType", wTypeView.getWagon().type);
            intent.putExtra("wagonCost", wTypeView.getWagon().cost);
            intent.putExtra("type", "wagons");
            intent.putExtra("to_st", getActivity().getIntent().getSerializableExtra("to_st"));
            intent.putExtra("from_st", getActivity().getIntent().getSerializableExtra("from_st"));
            startActivity(intent);
        }
    }
}
