/*
 * Reads the remote-config boolean rw_android_trains_footer_shown through a new RemoteConfigManager
 * on every call and returns it.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import kotlin.jvm.functions.Function0
import kz.pelvevo.railway.manager.RemoteConfigManager

internal object FooterVisibleProvider : Function0<Boolean> {
    override fun invoke(): Boolean {
        return RemoteConfigManager()
                .getBoolean("rw_android_trains_footer_shown")
    }
}
