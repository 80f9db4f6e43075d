package kz.pelvevo.railway.helpers;

import android.util.Log;

/**
 * Log of the analytics calls, under the tag "AALog".
 */
public class AALog
{
    private static final String TAG = "AALog";

    public static void i(String message)
    {
        Log.i(TAG, message);
    }
}
