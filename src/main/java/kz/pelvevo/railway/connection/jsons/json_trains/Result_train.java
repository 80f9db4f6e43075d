/*
 * Holds the payload of a train search: the session id, a hashcode string and the list of found
 * trains, mapped by Jackson with unknown keys ignored.
 */
package kz.pelvevo.railway.connection.jsons.json_trains;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Result_train implements Serializable {

    public String session_id;
    public String hashcode;
    public ArrayList<Train> trains;

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setTrains(ArrayList<Train> trains) {
        this.trains = trains;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    /**
     * The loop needs trains to be set. Each Train adds its own block, wagons included.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("***** Result Details *****\n");
        sb.append("session_id=" + session_id + "\n");
        sb.append("trains:\n");
        for (Train x : trains) {
            sb.append(x + "\n");
        }
        sb.append("*****************************\n");
        return sb.toString();
    }
}
