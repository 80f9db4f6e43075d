/*
 * Holds one passenger's form data in immutable fields that are set once through either constructor
 * and read back only through getters. It can be passed between components both as a Serializable
 * and as a Parcelable. The Parcelable path writes all thirteen fields in one fixed order, and
 * CREATOR rebuilds the object by reading them back in that same order.
 */
package kz.pelvevo.railway.passengers;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A passenger as the booking form fills it in and the saved-passengers table keeps it. tarif and
 * docType are the texts of the chosen spinner items, tarifPosition and docTypePostion their
 * positions; gender is "0" (male), "1" (female) or "" (not chosen); nationality is the country
 * code and nationalityName its name. id is the table row id, 0 for a passenger not read from it.
 */
public class Passenger implements Serializable, Parcelable {

    private final int id;
    private final String tarif;
    private final String docType;
    private final String birthDay;
    private final String firstName;
    private final String lastName;
    private final String parentName;
    private final String docNum;
    private final int tarifPosition;
    private final int docTypePostion;
    private final String gender;
    private final String nationality;
    private final String nationalityName;

    /**
     * Builds a passenger that has no table row yet by passing id 0 to the full constructor.
     */
    public Passenger(String tarif, String docType, String birthDay, String firstName, String lastName, String parentName,
                     String docNum, int tarifPosition, int docTypePostion, String gender, String nationality, String nationalityName) {
        this(0, tarif, docType, birthDay, firstName, lastName, parentName, docNum, tarifPosition, docTypePostion, gender,
                nationality, nationalityName);
    }

    /**
     * Takes every field in the same order the parcel holds them, which is the order CREATOR
     * depends on.
     */
    public Passenger(int id, String tarif, String docType, String birthDay, String firstName, String lastName, String parentName,
                     String docNum, int tarifPosition, int docTypePostion, String gender, String nationality, String nationalityName) {
        this.id = id;
        this.tarif = tarif;
        this.docType = docType;
        this.birthDay = birthDay;
        this.firstName = firstName;
        this.lastName = lastName;
        this.parentName = parentName;
        this.docNum = docNum;
        this.tarifPosition = tarifPosition;
        this.docTypePostion = docTypePostion;
        this.gender = gender;
        this.nationality = nationality;
        this.nationalityName = nationalityName;
    }

    public int getId() {
        return id;
    }

    public String getTarif() {
        return tarif;
    }

    public String getDocType() {
        return docType;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getParentName() {
        return parentName;
    }

    public String getDocNum() {
        return docNum;
    }

    public int getTarifPosition() {
        return tarifPosition;
    }

    public int getDocTypePostion() {
        return docTypePostion;
    }

    public String getGender() {
        return gender;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNationalityName() {
        return nationalityName;
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. A parcel has no field names, so any change here
     * needs the same change in createFromParcel, or every later value shifts into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(tarif);
        dest.writeString(docType);
        dest.writeString(birthDay);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(parentName);
        dest.writeString(docNum);
        dest.writeInt(tarifPosition);
        dest.writeInt(docTypePostion);
        dest.writeString(gender);
        dest.writeString(nationality);
        dest.writeString(nationalityName);
    }

    public static final Parcelable.Creator<Passenger> CREATOR = new Parcelable.Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each read takes the next written value:
            // an int, seven strings, two ints, then three strings, matching writeToParcel.
            return new Passenger(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };
}
