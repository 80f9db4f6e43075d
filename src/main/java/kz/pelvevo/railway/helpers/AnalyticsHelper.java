/*
 * Static wrappers that report screen views and events to the application's Google Analytics
 * tracker, read its fields for ecommerce requests, and forward events to Crashlytics Answers. Each
 * tracker method casts the Context to an Activity and its application to AppClass, so it must be
 * given an Activity of this app. The tracker always comes from the application's APP_TRACKER. The
 * screen name is set on the tracker before each view hit is sent, because the hit carries the
 * tracker's current screen name.
 */
package kz.pelvevo.railway.helpers;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import kz.pelvevo.railway.AppClass;
import kz.pelvevo.railway.customs.ArrayListWithNameValues;
import kz.pelvevo.railway.customs.CustomNameValuePair;

public class AnalyticsHelper
{
    
    public static void enableAdvertisingIdCollection(AppClass application)
    {
        application.getTracker(AppClass.TrackerName.APP_TRACKER).enableAdvertisingIdCollection(true);
    }
    
    public static void startActivity(Context context)
    {
        Tracker t = ((AppClass)((Activity)context).getApplication()).getTracker(AppClass.TrackerName.APP_TRACKER);
        
        // Class.toString() gives "class " followed by the qualified name, so the part after the
        // space is the full name, such as kz.pelvevo.railway.start.MainActivity.
        String nameC = context.getClass().toString().split(" ")[1];
    
        String package_name = context.getPackageName();
        int resID    = context.getResources().getIdentifier(nameC, "string", package_name);
    
        // getIdentifier returns 0 when no string resource is named after the class
        String viewName = resID != 0 ? context.getResources().getString(resID) : null;
    
        // If no string resource matched, the class name itself is reported as the screen.
        if (viewName == null){
            viewName = nameC;
        }
        
        // The screen name stays set on the tracker, so later event hits sent through the same
        // tracker carry it until the next screen call.
        t.setScreenName(viewName);
        AALog.i(viewName);
        
        t.send(new HitBuilders.AppViewBuilder().build());
    }
    
    public static void startActivity(Context context, String screenName)
    {
        Tracker t = ((AppClass)((Activity)context).getApplication()).getTracker(AppClass.TrackerName.APP_TRACKER);
        
        t.setScreenName(screenName);
        AALog.i(screenName);
    
        t.send(new HitBuilders.AppViewBuilder().build());
    }
    
    public static void event(Context context, String category, String action, String label)
    {
        Tracker t = ((AppClass)((Activity)context).getApplication()).getTracker(AppClass.TrackerName.APP_TRACKER);
        t.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }
    
    public static ArrayList<CustomNameValuePair> paramsForEcommerce(Context context)
    {
        Tracker t = ((AppClass)((Activity)context).getApplication()).getTracker(AppClass.TrackerName.APP_TRACKER);
        // A WebView is created here only to read the default user agent string, so this method has
        // to run on the main thread.
        String userAgent = new WebView(context).getSettings().getUserAgentString();
        ArrayList<CustomNameValuePair> params = new ArrayList<CustomNameValuePair>();
        // The "&" keys read tracker fields by their Measurement Protocol parameter names: client
        // id, app name, app id, app version, screen resolution and user language.
        params.add(new CustomNameValuePair("ga_client_id", t.get("&cid")));
        params.add(new CustomNameValuePair("ga_user_agent", userAgent));
        params.add(new CustomNameValuePair("ga_app_name", t.get("&an")));
        params.add(new CustomNameValuePair("ga_app_id", t.get("&aid")));
        params.add(new CustomNameValuePair("ga_app_version", t.get("&av")));
        params.add(new CustomNameValuePair("ga_screen_resolution", t.get("&sr")));
        params.add(new CustomNameValuePair("ga_user_language", t.get("&ul")));
        params.add(new CustomNameValuePair("ga_on", "1"));
        
        return params;
    }
    
    public static void sendEventToAnswers(String name, ArrayListWithNameValues params)
    {
        // Only the exact name "Search flights" is logged as a search event, and every parameter
        // becomes an attribute. Any other name becomes a custom event that keeps only the five
        // listed parameter names and drops the rest.
        if(name.equals("Search flights"))
        {
            SearchEvent event = new SearchEvent().putQuery(name);
            for (int i = 0; i < params.size(); i++){
                event.putCustomAttribute(params.get(i).getName(), params.get(i).getValue());
            }
            Answers.getInstance().logSearch(event);
            
        }else{
            CustomEvent customEvent = new CustomEvent(name);
            for (int i = 0; i < params.size(); i++){
                if(params.get(i).getName().equals("seat_range") || params.get(i).getName().equals("docType") ||
                        params.get(i).getName().equals("car_number") || params.get(i).getName().equals("tariff") ||
                            params.get(i).getName().equals("train_num")){
                    customEvent.putCustomAttribute(params.get(i).getName(), params.get(i).getValue());
                }
            }
            Answers.getInstance().logCustom(customEvent);
        }
    }
}
