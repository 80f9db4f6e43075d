// Stand-in for Google Analytics (play-services-analytics, not served): makes trackers that only record.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import java.util.Locale;
import java.util.UUID;

public final class GoogleAnalytics {

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GoogleAnalytics getInstance(Context context) {
        // Each call makes a new instance in this stub, unlike the Google Analytics SDK, whose
        // getInstance hands back one shared instance.
        return new GoogleAnalytics(context);
    }

    /** A tracker holding the app and device fields the SDK would fill in. */
    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        tracker.set("&tid", trackingId);
        tracker.set("&cid", UUID.randomUUID().toString());
        tracker.set("&an", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        tracker.set("&aid", context.getPackageName());
        try {
            tracker.set("&av", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        tracker.set("&sr", metrics.widthPixels + "x" + metrics.heightPixels);
        tracker.set("&ul", Locale.getDefault().toLanguageTag().toLowerCase(Locale.ROOT));
        return tracker;
    }
}
