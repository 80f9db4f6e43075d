/*
 * Wraps a train search response: a status, a message text and the result payload, mapped by
 * Jackson with unknown keys ignored.
 */
package kz.pelvevo.railway.connection.jsons.json_trains;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Json_train implements Serializable {

    public String status;
    public String text;
    public Result_train result;

    public void setResult(Result_train result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Builds a debug dump of status and result. text is left out, and a missing result prints as
     * "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("***** Train Details *****\n");
        sb.append("status=" + status + "\n");
        sb.append("result:" + result + "\n");
        sb.append("*****************************\n");
        return sb.toString();
    }
}
