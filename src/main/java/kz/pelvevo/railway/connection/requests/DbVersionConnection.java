/*
 * Fetches the station database version from the server with a GET and no parameters, then compares
 * it with the version stored in the "stations_db" preferences. A static reference allows one
 * request at a time. The result handler clears it, and cancelConnection cancels the request and
 * clears it.
 */
package kz.pelvevo.railway.connection.requests;

import android.app.Activity;
import android.content.SharedPreferences;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.helpers.Helper;
import kz.pelvevo.railway.helpers.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DbVersionConnection extends RequestHelper {

    //objects
    private Activity mActivity;

    //instantiation
    private static DbVersionConnection sSingleton;

    public static DbVersionConnection newInstance(Activity activity) {
        if (sSingleton != null) {
            return sSingleton;
        }
        sSingleton = new DbVersionConnection(activity);
        sSingleton.execute(activity.getResources().getString(R.string.db_version), "GET");
        return sSingleton;
    }

    private DbVersionConnection(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public ArrayListWithNameValues getParams() {
        return new ArrayListWithNameValues();
    }

    @Override
    protected void onPostExecute(StringBuffer result) {
        super.onPostExecute(result);
        // The reference is cleared before any parsing, so a new check can start whatever happens
        // below.
        sSingleton = null;
        if (result == null) {
            Helper.hasError(getActivity(), null);
            destroySingleton();
        } else {
            String resultString = result.toString();
            JSONObject jsonObject = null;
            try {
                // A parse failure is only logged and leaves jsonObject null, which is handled
                // below.
                jsonObject = new JSONObject(resultString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SharedPreferences sp = mActivity.getSharedPreferences("stations_db", Activity.MODE_PRIVATE);
            // When no version is stored, the version bundled as an integer resource is used.
            int currwntVersion = sp.getInt("db_version", mActivity.getResources().getInteger(R.integer.stations_db_version));
            // The value stays 0 when the body is not JSON or has no integer db_version, so that
            // case never counts as newer than a stored version of 0 or more.
            int serverVersion = 0;
            if (jsonObject != null) {
                try {
                    serverVersion = jsonObject.getInt("db_version");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Example: a stored 3 and a server 5 take this branch; an equal or lower server
            // version does nothing more here.
            if (serverVersion > currwntVersion) {
                destroySingleton();
            }
        }
    }

    public static void destroySingleton() {
        sSingleton = null;
    }

    public static void cancelConnection() {
        if (sSingleton != null) {
            sSingleton.cancel(true);
            destroySingleton();
        }
    }
}
