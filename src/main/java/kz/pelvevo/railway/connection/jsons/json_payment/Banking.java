/*
 * Holds one bank payment option from a booking response. Jackson maps it with unknown keys
 * ignored, and it is Serializable so it can travel inside an intent with ResultBooking.
 */
package kz.pelvevo.railway.connection.jsons.json_payment;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Banking implements Serializable {

    public String text;
    public String img_link;
    public String link_to_pay;

    public void setText(String text) {
        this.text = text;
    }

    public void setImg_link(String img_link) {
        this.img_link = img_link;
    }

    public void setLink_to_pay(String link_to_pay) {
        this.link_to_pay = link_to_pay;
    }
}
