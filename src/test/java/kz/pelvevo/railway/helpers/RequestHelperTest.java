/*
 * Tests RequestHelper against a local JDK HttpServer on a free port. The server stores one line
 * per request in seen (method, URI, Content-Type and body) and always sends the same JSON, with
 * status 500 for /broken and 200 otherwise. run builds a RequestHelper with the given params and
 * captures what onPostExecute receives. It calls execute with the URL and method, blocks on get,
 * then idles the main looper so the result can be read. The tests cover a UTF-8 form POST and a
 * GET with a query string whose non-2xx answer gives null.
 */
package kz.pelvevo.railway.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.customs.CustomNameValuePair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {

    private HttpServer server;
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; run reads it back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The body is read in full before answering, so the stored line holds exactly what was
            // sent.
            in.transferTo(body);
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body.toString("UTF-8"));
            byte[] answer = "{\"status\":\"success\",\"text\":\"Готово\"}".getBytes(StandardCharsets.UTF_8);
            // The same body goes back with status 500 on /broken, so a null result can only come
            // from the status.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/broken") ? 500 : 200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private StringBuffer run(String path, String method, CustomNameValuePair... pairs) throws Exception {
        ArrayListWithNameValues params = new ArrayListWithNameValues();
        for (CustomNameValuePair pair : pairs) {
            params.add(pair);
        }
        // A one-element array, because the anonymous class can only capture effectively final
        // locals. "not delivered" tells a missing callback apart from a null result.
        StringBuffer[] delivered = {new StringBuffer("not delivered")};
        RequestHelper request = new RequestHelper() {
            @Override
            public Activity getActivity() {
                return null;
            }

            @Override
            public ArrayListWithNameValues getParams() {
                return params;
            }

            @Override
            protected void onPostExecute(StringBuffer result) {
                delivered[0] = result;
            }
        };
        request.execute("http://127.0.0.1:" + server.getAddress().getPort() + path, method);
        // Waits up to 10 s for the background part to finish; a timeout throws and fails the test.
        request.get(10, TimeUnit.SECONDS);
        // onPostExecute arrives as a task on the main looper, which Robolectric runs only when it
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return delivered[0];
    }

    @Test
    public void postSendsTheParamsAsAUtf8FormAndDeliversTheAnswer() throws Exception {
        // The null value checks how a missing parameter is sent.
        StringBuffer result = run("/api/book", "POST", new CustomNameValuePair("car_number", "05"),
                new CustomNameValuePair("firstname", "Иван & Ко"), new CustomNameValuePair("ga_client_id", null));

        // Cyrillic goes as UTF-8 percent escapes, spaces as "+", "&" inside a value as %26, and
        // the null value as an empty "ga_client_id=".
        assertEquals("POST /api/book application/x-www-form-urlencoded; charset=UTF-8 "
                + "car_number=05&firstname=%D0%98%D0%B2%D0%B0%D0%BD+%26+%D0%9A%D0%BE&ga_client_id=", seen.get(0));
        assertEquals("{\"status\":\"success\",\"text\":\"Готово\"}", result.toString());
    }

    @Test
    public void getSendsTheParamsAsTheQueryAndANon2xxAnswerGivesNull() throws Exception {
        StringBuffer result = run("/broken", "GET", new CustomNameValuePair("dep_date", "01.02.2027"));

        // On GET the params go in the query string, with no Content-Type (stored as "null") and an
        // empty body.
        assertEquals("GET /broken?dep_date=01.02.2027 null ", seen.get(0));
        // Even though the 500 answer carries the success JSON, the result is null.
        assertNull(result);
    }
}
