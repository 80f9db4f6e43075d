/*
 * Requests wagon and place data and passes the wagon list to the PreloadingActivity. A static
 * reference limits it to one request at a time. newInstance starts a POST to the places endpoint
 * with the given parameters. onPostExecute parses the body into Json_wagon and logs a "Search
 * place" analytics event labelled with the activity's wagonType. It then either calls getWagons
 * with the wagons and session id or shows an error. cancelConnection and the result handler both
 * clear the reference.
 */
package kz.pelvevo.railway.connection.requests;

import android.app.Activity;

import java.io.IOException;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.connection.PreloadingActivity;
import kz.pelvevo.railway.connection.jsons.json_wagons.Json_wagon;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.helpers.AnalyticsHelper;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.helpers.RequestHelper;

import org.codehaus.jackson.map.ObjectMapper;

public class WagonsConnection extends RequestHelper {

    //objects
    private PreloadingActivity mPreloadingActivity;
    private ArrayListWithNameValues mParams;

    //instantiation
    private static WagonsConnection sSingleton;

    public static WagonsConnection newInstance(PreloadingActivity activity, ArrayListWithNameValues params) {
        // Repeated calls while a request runs get the same instance back, and the new parameters
        // are not used.
        if (sSingleton != null) {
            return sSingleton;
        }
        sSingleton = new WagonsConnection(activity, params);
        sSingleton.execute(activity.getResources().getString(R.string.api_places), "POST");
        return sSingleton;
    }

    private WagonsConnection(PreloadingActivity activity, ArrayListWithNameValues params) {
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
        // The reference is cleared before the reply is examined, so any outcome lets a new request
        // start.
        sSingleton = null;
        // A null body gets the error helper's default handling, with no message passed.
        if (result == null) {
            Helper.hasError(getActivity(), null);
            destroySingleton();
        } else {
            ObjectMapper objectMapper = new ObjectMapper();
            Json_wagon json;
            try {
                json = objectMapper.readValue(result.toString(), Json_wagon.class);
            } catch (IOException e) {
                e.printStackTrace();
                Helper.hasError(mPreloadingActivity, mPreloadingActivity.getResources().getString(R.string.error_json));
                destroySingleton();
                return;
            }
            // A body of "null" makes Jackson return null instead of throwing, so this case is
            // checked on its own.
            if (json == null) {
                Helper.hasError(mPreloadingActivity, mPreloadingActivity.getResources().getString(R.string.error_json));
                destroySingleton();
            } else {
                switch (json.status) {
                    case "success":
                        // Here the event label is the wagon type held by the activity, not the
                        // station names.
                        AnalyticsHelper.event(mPreloadingActivity,"Search place","Success",mPreloadingActivity.wagonType);
                        mPreloadingActivity.getWagons(json.result.wagons, json.result.session_id);
                        break;
                    case "error":
                        AnalyticsHelper.event(mPreloadingActivity,"Search place","Error",json.text);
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
            // Passing true lets a running request be interrupted; clearing the reference
            // afterwards lets the next request start fresh.
            sSingleton.cancel(true);
            destroySingleton();
        }
    }
}
