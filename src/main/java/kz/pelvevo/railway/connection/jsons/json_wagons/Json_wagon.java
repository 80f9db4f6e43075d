package kz.pelvevo.railway.connection.jsons.json_wagons;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Answer to the free-places request: a status ("success" or "error"), an error text and the
 * wagons. Unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Json_wagon {

    public String status;
    public String text;
    public Result_wagon result;
}
