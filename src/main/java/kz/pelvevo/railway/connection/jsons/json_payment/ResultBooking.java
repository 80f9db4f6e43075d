/*
 * Holds a booking response mapped by Jackson, with unknown JSON keys ignored. It is Serializable
 * so PreloadingActivity can put it in the intent for the payment screen. bankings lists the
 * payment options that go with the order.
 */
package kz.pelvevo.railway.connection.jsons.json_payment;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultBooking implements Serializable {

    public String order_id;
    public String link_to_pay;
    public String train_num;
    /**
     * amount and service_fee are int fields, so the JSON values for them are read as whole
     * numbers.
     */
    public int amount;
    public int service_fee;

    public String session_id;

    public ArrayList<Banking> bankings;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setLink_to_pay(String link_to_pay) {
        this.link_to_pay = link_to_pay;
    }

    public void setTrain_num(String train_num) {
        this.train_num = train_num;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setService_fee(int service_fee) {
        this.service_fee = service_fee;
    }

    public void setBankings(ArrayList<Banking> bankings) {
        this.bankings = bankings;
    }
}
