package kz.pelvevo.railway.helpers;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.customs.CustomNameValuePair;

/**
 * Base of the server requests: execute(url, "GET" or "POST") sends getParams() UTF-8 form-encoded
 * (as the body of a POST, as the query of a GET) and hands the answer to onPostExecute. The result
 * is null when the request fails or the server does not answer 2xx.
 */
public abstract class RequestHelper extends AsyncTask<String, Void, StringBuffer> {

    public abstract Activity getActivity();

    public abstract ArrayListWithNameValues getParams();

    @Override
    protected StringBuffer doInBackground(String... args) {
        String method = args[1];
        HttpURLConnection connection = null;
        try {
            String form = encode(getParams());
            boolean post = "POST".equals(method);
            String url = post || form.isEmpty() ? args[0] : args[0] + "?" + form;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            StringBuffer response = new StringBuffer();
            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                response.append(buffer, 0, n);
            }
            reader.close();
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * name=value pairs joined with "&"; a null value is sent empty.
     */
    private static String encode(ArrayListWithNameValues params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            CustomNameValuePair pair = params.get(i);
            String value = pair.getValue() == null ? "" : pair.getValue();
            if (i > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        return form.toString();
    }
}
