/*
 * Wraps a wagons result for Jackson: the wagon list, the session id and the trip metadata, filled
 * through setters with unknown fields ignored.
 */
package kz.pelvevo.railway.connection.jsons.json_wagons;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Result_wagon implements Serializable {

    /**
     * Marked transient, so Java serialization of this object leaves it out; Meta_info does not
     * implement Serializable.
     */
    private transient Meta_info meta_info;
    public ArrayList<Wagon_places> wagons;
    public String session_id;

    public void setMeta_info(Meta_info meta_info) {
        this.meta_info = meta_info;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setWagons(ArrayList<Wagon_places> wagons) {
        this.wagons = wagons;
    }
}
