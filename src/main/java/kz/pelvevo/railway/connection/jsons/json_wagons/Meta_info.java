/*
 * Holds trip details that Jackson reads from a wagons response: departure date, both station
 * codes, train number and a map of wagons by type. The fields are filled only through setters, and
 * unknown JSON fields are skipped because of the annotation below.
 */
package kz.pelvevo.railway.connection.jsons.json_wagons;

import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Meta_info {
    String dep_date;
    String from_station_code;
    String to_station_code;
    String train_number;
    /**
     * Keys and values are kept as the raw strings from the JSON.
     */
    HashMap<String, String> wagons_by_type;

    public void setDep_date(String dep_date) {
        this.dep_date = dep_date;
    }

    public void setFrom_station_code(String from_station_code) {
        this.from_station_code = from_station_code;
    }

    public void setTo_station_code(String to_station_code) {
        this.to_station_code = to_station_code;
    }

    public void setTrain_number(String train_number) {
        this.train_number = train_number;
    }

    public void setWagons_by_type(HashMap<String,String> wagons_by_type) {
        this.wagons_by_type = wagons_by_type;
    }
}
