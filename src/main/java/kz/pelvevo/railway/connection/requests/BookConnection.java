/*
 * Sends a booking request and routes the parsed reply back to the PreloadingActivity. newInstance
 * keeps at most one request in flight through a static reference, adds analytics commerce
 * parameters and starts a POST. onPostExecute parses the body into Json_booking and logs an
 * analytics event. It then either passes the booking result and its session id to the activity or
 * shows an error. cancelConnection and the result handler both clear the static reference, so a
 * later call can start a new request.
 */
package kz.pelvevo.railway.connection.requests;

import android.app.Activity;

import java.io.IOException;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.PreloadingActivity;
import kz.pelvevo.railway.connection.jsons.json_payment.Json_booking;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.helpers.AnalyticsHelper;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.helpers.RequestHelper;

import org.codehaus.jackson.map.ObjectMapper;

public class BookConnection extends RequestHelper {

    //objects
    private PreloadingActivity mPreloadingActivity;
    private ArrayListWithNameValues mParams;

    //instantiation
    private static BookConnection sSingleton;

    public static BookConnection newInstance(PreloadingActivity activity, ArrayListWithNameValues params) {
        // While a request is running, the same instance is returned and the new activity and
        // params are ignored.
        if (sSingleton != null) {
            return sSingleton;
        }
        // The analytics parameters are appended to the caller's own list before it is stored for
        // getParams.
        params.addAll(AnalyticsHelper.paramsForEcommerce(activity));
        sSingleton = new BookConnection(activity, params);
        sSingleton.execute(activity.getResources().getString(R.string.api_booking), "POST");
        return sSingleton;
    }

    private BookConnection(PreloadingActivity activity, ArrayListWithNameValues params) {
        mParams = params;
        mPreloadingActivity = activity;
    }

    @Override
    public Activity getActivity() {
        return mPreloadingActivity;
    }

    @Override
    public ArrayListWithNameValues getParams() {
        return mParams;
    }

    @Override
    protected void onPostExecute(StringBuffer result) {
        super.onPostExecute(result);
        // The reference is cleared first, so every exit path below leaves newInstance free to
        // start a new request.
        sSingleton = null;
        // A null body is reported with no message of its own.
        if (result == null) {
            Helper.hasError(getActivity(), null);
            destroySingleton();
        } else {
            ObjectMapper objectMapper = new ObjectMapper();
            Json_booking json;
            try {
                json = objectMapper.readValue(result.toString(), Json_booking.class);
            } catch (IOException e) {
                e.printStackTrace();
                Helper.hasError(mPreloadingActivity, mPreloadingActivity.getResources().getString(R.string.error_json));
                destroySingleton();
                return;
            }
            if (json == null) {
                Helper.hasError(mPreloadingActivity, mPreloadingActivity.getResources().getString(R.string.error_json));
                destroySingleton();
            } else {
                // Only "success" and "error" are handled specially; any other status is treated as
                // a malformed reply.
                switch (json.status) {
                    case "success":
                        // The event label joins the two station full names with a hyphen, for
                        // example "A-B".
                        AnalyticsHelper.event(mPreloadingActivity, "Booking", "Success", mPreloadingActivity.from_st.get("station_fullname") + "-" + mPreloadingActivity.to_st.get("station_fullname"));
                        mPreloadingActivity.getBookingInfo(json.result, json.result.session_id);
                        break;
                    case "error":
                        AnalyticsHelper.event(mPreloadingActivity, "Booking", "Error", json.text);
                        Helper.hasError(mPreloadingActivity, json.text);
                        break;
                    default:
                        Helper.hasError(mPreloadingActivity, mPreloadingActivity.getResources().getString(R.string.error_json));
                        break;
                }
                destroySingleton();
            }
        }
    }

    public static void destroySingleton() {
        sSingleton = null;
    }

    public static void cancelConnection() {
        if (sSingleton != null) {
            // Passing true lets a running request be interrupted.
            sSingleton.cancel(true);
            destroySingleton();
        }
    }
}
