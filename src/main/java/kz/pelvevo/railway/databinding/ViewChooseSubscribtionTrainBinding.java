/*
 * Binds a small layout for choosing trains: a LinearLayout root holding a CheckBox, two TextViews
 * and a Material ChipGroup. inflate builds the tree and passes it to bind. bind looks up the four
 * children and returns a populated holder, or throws NullPointerException naming the first missing
 * id.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import kz.pelvevo.railway.R;

public final class ViewChooseSubscribtionTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox anyType;

  @NonNull
  public final TextView chooseCertainTrains;

  /**
   * A ChipGroup from Material Components. Because the lookup is generic, a different view class at
   * this id would fail at the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final ChipGroup chosenTrainNamesGroup;

  @NonNull
  public final TextView trainBookExplanation;

  private ViewChooseSubscribtionTrainBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox anyType, @NonNull TextView chooseCertainTrains,
      @NonNull ChipGroup chosenTrainNamesGroup, @NonNull TextView trainBookExplanation) {
    this.rootView = rootView;
    this.anyType = anyType;
    this.chooseCertainTrains = chooseCertainTrains;
    this.chosenTrainNamesGroup = chosenTrainNamesGroup;
    this.trainBookExplanation = trainBookExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseSubscribtionTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseSubscribtionTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Calling with attachToParent true and a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_choose_subscribtion_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseSubscribtionTrainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in id order any_type, choose_certain_trains, chosen_train_names_group,
    // train_book_explanation. The first null stops the search and leaves id pointing at that view.
    missingId: {
      id = R.id.any_type;
      CheckBox anyType = ViewBindings.findChildViewById(rootView, id);
      if (anyType == null) {
        break missingId;
      }

      id = R.id.choose_certain_trains;
      TextView chooseCertainTrains = ViewBindings.findChildViewById(rootView, id);
      if (chooseCertainTrains == null) {
        break missingId;
      }

      id = R.id.chosen_train_names_group;
      ChipGroup chosenTrainNamesGroup = ViewBindings.findChildViewById(rootView, id);
      if (chosenTrainNamesGroup == null) {
        break missingId;
      }

      id = R.id.train_book_explanation;
      TextView trainBookExplanation = ViewBindings.findChildViewById(rootView, id);
      if (trainBookExplanation == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout; any other type throws ClassCastException.
      return new ViewChooseSubscribtionTrainBinding((LinearLayout) rootView, anyType,
          chooseCertainTrains, chosenTrainNamesGroup, trainBookExplanation);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
