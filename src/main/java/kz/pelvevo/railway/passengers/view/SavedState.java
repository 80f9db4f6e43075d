/*
 * Keeps a form view's gender and country name and code across view-state saves, on top of the
 * parent view's own saved state. The three strings follow the superclass part of the parcel and
 * are read in the order they are written.
 */
package kz.pelvevo.railway.passengers.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * PassengerBlankView's saved state: the chosen gender and the country name and code.
 */
public class SavedState extends View.BaseSavedState {

    String gender;
    String country;
    String counteCode;

    SavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Private, so only CREATOR rebuilds the state from a parcel; super(in) must come first to
     * consume the superclass part.
     */
    private SavedState(Parcel in) {
        super(in);
        gender = in.readString();
        country = in.readString();
        counteCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass part goes first, matching the read order in the parcel constructor.
        super.writeToParcel(out, flags);
        out.writeString(gender);
        out.writeString(country);
        out.writeString(counteCode);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
