package kz.pelvevo.railway.connection.jsons.json_payment;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Answer to the booking request: a status ("success" or "error"), an error text and the booking.
 * Unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Json_booking {

    public String status;
    public String text;
    public ResultBooking result;
}
