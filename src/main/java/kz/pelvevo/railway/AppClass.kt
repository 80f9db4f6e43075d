/*
 * Sets up process-wide services at startup: it initialises Firebase before starting Koin with the
 * app's modules, and stops Koin on terminate. Analytics trackers are kept per TrackerName and made
 * lazily.
 */
package kz.pelvevo.railway

import android.app.Application
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import kz.pelvevo.railway.di.modules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class AppClass : Application() {

    enum class TrackerName { APP_TRACKER }

    /**
     * Read and filled only inside the synchronized getTracker, so concurrent callers share one
     * tracker per name.
     */
    private val trackers = HashMap<TrackerName, Tracker>()

    override fun onCreate() {
        super.onCreate()
        // The default FirebaseApp (push topics and tokens), from the options in res/values/google_services.xml.
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@AppClass)
            modules(modules)
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    /** One tracker per name, made on first use. */
    @Synchronized
    fun getTracker(trackerName: TrackerName): Tracker =
        trackers.getOrPut(trackerName) { GoogleAnalytics.getInstance(this).newTracker(trackerName.name) }
}
