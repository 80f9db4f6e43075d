package kz.pelvevo.railway.trip.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/** Whether the app [packageName] is installed, and its info when it is. */
fun getAppInfo(context: Context, packageName: String): Pair<Boolean, ApplicationInfo?> = try {
    true to context.packageManager.getApplicationInfo(packageName, 0)
} catch (e: PackageManager.NameNotFoundException) {
    false to null
}
