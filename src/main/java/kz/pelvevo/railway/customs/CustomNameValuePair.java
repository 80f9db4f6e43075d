package kz.pelvevo.railway.customs;

import java.io.Serializable;

/**
 * One form parameter of a request. Serializable because ArrayListWithNameValues travels as an
 * Intent extra.
 */
public class CustomNameValuePair implements Serializable {

    private final String name;
    private final String value;

    public CustomNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
