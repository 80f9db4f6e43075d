/*
 * Static utilities used by the screens: a connectivity check, an error dialog that closes its
 * activity, keyboard hiding, display formatting of upper-case station names, and Firebase event
 * logging. ArrayListWithNameValues uses the error dialog to reject a bad search link, so
 * dismissing the dialog ends that screen.
 */
package kz.pelvevo.railway.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import kz.pelvevo.railway.R;

public class Helper
{
    public static boolean isInternetAvailable(Context context)
    {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null active network means there is no connection at all. A network that exists but is
        // not yet connected also counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void hasError(final Activity activity, String error)
    {
        // With a null activity nothing is shown. A null error falls back to the general error
        // text.
        if (activity != null)
        {
            try
            {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                String mess = error;
                if (error == null)
                {
                    mess = activity.getResources().getString(R.string.error_general);
                }
                alertDialog.setTitle(activity.getResources().getString(R.string.error));
                alertDialog.setMessage(mess);
                // Setting OK Button
                alertDialog.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        // OK also finishes the activity, so the dialog closes the screen that
                        // raised it.
                        activity.finish();
                    }
                });
                alertDialog.create().show();
            }
            catch (WindowManager.BadTokenException e)
            {
                // This exception comes when the activity's window is already gone. The trace is
                // printed and the activity stays open.
                e.printStackTrace();
            }
        }
    }

    /**
     * Hide soft keyboard from screen
     *
     * @param activity for detection of focused view
     */
    public static void hideSoftKeyboard (Activity activity)
    {
        View view = activity.getCurrentFocus();
        // The keyboard is hidden only when some view has focus; otherwise the call does nothing.
        if (view != null)
        {
            InputMethodManager inm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Detects names from stations and splits them to display properly
     *
     * @param string from data base, with only capital letter
     * @return String like Almaty
     */
    public static String formatStationName(String string)
    {
        String m;
        // The name is split only at the first hyphen or, failing that, the first space. Each part
        // keeps its first character and lower-cases the rest: "ALMATY" becomes "Almaty" and "NUR
        // SULTAN" becomes "Nur Sultan". In "A B C", text after the second space is fully
        // lower-cased, giving "A B c". An empty string, or a separator in first or last place,
        // throws StringIndexOutOfBoundsException.
        if (string.contains("-"))
        {
            int index = string.indexOf("-");
            m = string.substring(0, 1) + string.
                    substring(1, index).toLowerCase() + "-" + string.substring(index + 1, index + 2) + string.substring(index + 2).toLowerCase();
        }
        else if (string.contains(" "))
        {
            int index = string.indexOf(" ");
            m = string.substring(0, 1) + string.
                    substring(1, index).toLowerCase() + " " + string.substring(index + 1, index + 2) + string.substring(index + 2).toLowerCase();
        }
        else
        {
            m = string.substring(0, 1) + string.
                    substring(1).toLowerCase();
        }
        return m;
    }

    /**
     * Track events in Firebase Analytics
     *
     * @param context 
     * @param eventName - Any string
     */
    public static void logFirebaseEvent (Context context, String eventName)
    {
            FirebaseAnalytics mFirebaseAnalytics;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            // The event is logged with a null Bundle, so it carries no parameters.
            mFirebaseAnalytics.logEvent(eventName, null);
    }
}
