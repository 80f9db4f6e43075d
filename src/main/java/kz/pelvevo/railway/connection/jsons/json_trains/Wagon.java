/*
 * Describes one wagon class offered on a train, mapped by Jackson with unknown keys ignored. It
 * holds an int cost, a type and the seat counts for each berth position, which stay as the strings
 * received.
 */
package kz.pelvevo.railway.connection.jsons.json_trains;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Wagon implements Serializable {

    /**
     * An int, so the JSON cost is taken as a whole number.
     */
    public int cost;
    public String free_seats;
    public String seats_down;
    public String seats_lateral_down;
    public String seats_lateral_up;
    public String seats_up;
    /**
     * Has no setter and is left out of toString. Jackson can still fill it through the public
     * field when the key is present.
     */
    public int trainNum;
    public String type;

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setFree_seats(String free_seats) {
        this.free_seats = free_seats;
    }

    public void setSeats_down(String seats_down) {
        this.seats_down = seats_down;
    }

    public void setSeats_lateral_down(String seats_lateral_down) {
        this.seats_lateral_down = seats_lateral_down;
    }

    public void setSeats_lateral_up(String seats_lateral_up) {
        this.seats_lateral_up = seats_lateral_up;
    }

    public void setSeats_up(String seats_up) {
        this.seats_up = seats_up;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a debug dump of every field except trainNum.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("***** Wagon Details *****\n");
        sb.append("cost="+cost+"\n");
        sb.append("free_seats=" + free_seats + "\n");
        sb.append("seats_down=" + seats_down + "\n");
        sb.append("seats_lateral_down=" + seats_lateral_down + "\n");
        sb.append("seats_lateral_up=" + seats_lateral_up + "\n");
        sb.append("seats_up=" + seats_up + "\n");
        sb.append("type=" + type + "\n");
        sb.append("*****************************\n");
        return sb.toString();
    }
}
