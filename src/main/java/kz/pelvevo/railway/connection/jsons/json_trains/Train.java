/*
 * Describes one train from the search results. Stations, codes, dates and times are kept as the
 * strings received, together with the train's wagons. The two date setters also parse their string
 * into a Date, and the two display getters format those Dates, so each getter depends on its
 * setter having parsed first. is_transit, arrStation and depStation have no setters here.
 */
package kz.pelvevo.railway.connection.jsons.json_trains;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Train implements Serializable {

    public String arriv;
    public String arriv_code;
    public String arriv_date;
    public String arriv_time;
    public String dest;
    public String dest_code;
    public String dest_date;
    public String dest_time;
    public String number;
    public String total_time;
    public ArrayList<Wagon> wagons;

    public boolean is_transit;

    /**
     * Filled only by setArriv_date and setDest_date. Each stays null until its setter parses a
     * date.
     */
    public Date dateArriv;
    public Date dateDest;
    public String arrStation;

    public String depStation;

    public void setArriv(String arriv) {
        this.arriv = arriv;
    }

    public void setArriv_code(String arriv_code) {
        this.arriv_code = arriv_code;
    }

    /**
     * Parses day.month.four-digit-year. If ParseException is thrown, only the trace is printed and
     * dateArriv keeps its earlier value.
     */
    public void setArriv_date(String arriv_date) {
        this.arriv_date = arriv_date;

        String format = "dd.MM.yyyy";
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        try {
            dateArriv = df.parse(arriv_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats as unpadded day, short month name and short weekday in the device locale, for
     * example "5 Mar Tue" in English. It needs dateArriv to be already parsed.
     */
    public String getArrivalDate() {
        SimpleDateFormat df = new SimpleDateFormat("d MMM EEE", Locale.getDefault());
        return df.format(dateArriv);
    }

    /**
     * Formats dateDest with the same pattern, so setDest_date must have parsed first.
     */
    public String getDepartureDate() {
        SimpleDateFormat df = new SimpleDateFormat("d MMM EEE", Locale.getDefault());
        return df.format(dateDest);
    }

    public void setArriv_time(String arriv_time) {
        this.arriv_time = arriv_time;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public void setDest_code(String dest_code) {
        this.dest_code = dest_code;
    }

    /**
     * Parses in the same way as setArriv_date. On failure, dateDest is left as it was.
     */
    public void setDest_date(String dest_date) {
        this.dest_date = dest_date;

        String format = "dd.MM.yyyy";
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.getDefault());
        try {
            dateDest = df.parse(dest_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setDest_time(String dest_time) {
        this.dest_time = dest_time;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public void setWagons(ArrayList<Wagon> wagons) {
        this.wagons = wagons;
    }

    /**
     * With no setter shown, the value can arrive only through the public field.
     */
    public boolean isTransit() {
        return is_transit;
    }

    /**
     * The loop needs wagons to be set. Each Wagon adds its own block.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("***** Train Details *****\n");
        sb.append("arriv=" + arriv + "\n");
        sb.append("arriv_code=" + arriv_code + "\n");
        sb.append("arriv_date=" + arriv_date + "\n");
        sb.append("arriv_time=" + arriv_time + "\n");
        sb.append("dest=" + dest + "\n");
        sb.append("dest_code=" + dest_code + "\n");
        sb.append("dest_date=" + dest_date + "\n");
        sb.append("dest_time=" + dest_time + "\n");
        sb.append("number=" + number + "\n");
        sb.append("total_time=" + total_time + "\n");
        sb.append("wagons:\n");
        for (Wagon x : wagons) {
            sb.append(x + "\n");
        }
        sb.append("*****************************\n");
        return sb.toString();
    }
}
