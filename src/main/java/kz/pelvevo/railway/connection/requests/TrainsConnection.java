/*
 * Runs the train search request and hands the trains it finds to the PreloadingActivity.
 * newInstance stores a single static instance and starts a POST to the trains endpoint with the
 * caller's parameters. onPostExecute parses the body into Json_train and records a Search
 * analytics event. It then either calls getTrains with the train list and session id or shows an
 * error. Both the result handler and cancelConnection clear the static reference, which is what
 * lets the next search start.
 */
package kz.pelvevo.railway.connection.requests;

import android.app.Activity;

import java.io.IOException;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.PreloadingActivity;
import kz.pelvevo.railway.connection.jsons.json_trains.Json_train;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.helpers.AnalyticsHelper;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.helpers.RequestHelper;

import org.codehaus.jackson.map.ObjectMapper;

public class TrainsConnection extends RequestHelper {

    //objects
    private PreloadingActivity mPreloadingActivity;
    private ArrayListWithNameValues mParams;

    //instantiation
    private static TrainsConnection sSingleton;

    public static TrainsConnection newInstance(PreloadingActivity activity, ArrayListWithNameValues params) {
        // A second call during a running search returns the running instance; its activity and
        // params are not replaced.
        if (sSingleton != null) {
            return sSingleton;
        }
        sSingleton = new TrainsConnection(activity, params);
        sSingleton.execute(activity.getResources().getString(R.string.api_trains), "POST");
        return sSingleton;
    }

    private TrainsConnection(PreloadingActivity activity, ArrayListWithNameValues params) {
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
        // The reference is reset at the top, so no branch below, including the early return,
        // leaves a stale instance that blocks newInstance.
        sSingleton = null;
        if (result == null) {
            Helper.hasError(getActivity(), null);
            destroySingleton();
        } else {
            ObjectMapper objectMapper = new ObjectMapper();
            Json_train json;
            try {
                // Any IOException from Jackson, such as one caused by malformed JSON, is shown as
                // the generic JSON error and ends the handler.
                json = objectMapper.readValue(result.toString(), Json_train.class);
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
                // Statuses other than "success" and "error" fall through to the generic JSON
                // error. For "error", the server's text is both logged as the event label and
                // shown to the user.
                switch (json.status) {
                    case "success":
                        AnalyticsHelper.event(mPreloadingActivity,"Search","Success",mPreloadingActivity.from_st.get("station_fullname") + "-" + mPreloadingActivity.to_st.get("station_fullname"));
                        mPreloadingActivity.getTrains(json.result.trains, json.result.session_id);
                        break;
                    case "error":
                        AnalyticsHelper.event(mPreloadingActivity,"Search","Error",json.text);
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
