/*
 * Describes one wagon from a places response: its cost, number, type fields, seat counts held as
 * strings and a list of free place labels, all filled by Jackson through setters. getFreePlaces
 * turns the label list into integers for callers that need seat numbers.
 */
package kz.pelvevo.railway.connection.jsons.json_wagons;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Wagon_places implements Serializable {
    public int cost;
    public String number;
    public String type;
    public ArrayList<String> free_places;
    public String wagon_type;
    public String seats_down;
    public String seats_lateral_up;
    public String seats_up;
    public String car_type;
    public String seats_lateral_down;
    public String free_seats;

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFree_places(ArrayList<String> free_places) {
        this.free_places = free_places;
    }

    public void setWagon_type(String wagon_type) {
        this.wagon_type = wagon_type;
    }

    public void setSeats_down(String seats_down) {
        this.seats_down = seats_down;
    }

    public void setSeats_up(String seats_up) {
        this.seats_up = seats_up;
    }

    public void setSeats_lateral_down(String seats_lateral_down) {
        this.seats_lateral_down = seats_lateral_down;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setSeats_lateral_up(String seats_lateral_up) {
        this.seats_lateral_up = seats_lateral_up;
    }

    public void setFree_seats(String free_seats) {
        this.free_seats = free_seats;
    }

    /**
     * Parses the free place numbers, skipping entries that are not numbers.
     *
     * @return seats with Integer values
     */
    public ArrayList<Integer> getFreePlaces() {
        // A new list is built on each call, so callers can change it without touching free_places.
        // free_places must already be set, because a null list throws on size().
        ArrayList<Integer> freePlaces = new ArrayList<Integer>();
        for (int i = 0; i < free_places.size(); i++) {
            try {
                // Example: the labels "12", "3a", "15" give 12 and 15, because "3a" throws
                // NumberFormatException and is dropped.
                int place = Integer.parseInt(free_places.get(i));
                freePlaces.add(place);
            } catch (NumberFormatException e) {
                // The failure is only logged, so the loop goes on to the next label and the result
                // keeps the input order.
                e.printStackTrace();
            }
        }
        return freePlaces;
    }
}
