package kz.pelvevo.railway.manager

/**
 * Remote config values by key. Firebase Remote Config is not served, so each key reads its in-app
 * default below; a key without one reads 0, false or "" as the SDK does for an unset key.
 */
class RemoteConfigManager {

    fun getString(key: String): String = DEFAULTS[key].orEmpty()

    fun getInt(key: String): Int = getString(key).toIntOrNull() ?: 0

    fun getBoolean(key: String): Boolean = getString(key) == "true"

    private companion object {
        val DEFAULTS = mapOf(
            "rw_search_type" to "2",
            "rw_android_rw_new_booking" to "1",
            "rw_android_new_shop" to "1",
            "rw_android_train_card_new_design" to "true",
            "rw_android_direction_fix" to "true",
            "rw_show_woman_wagon" to "1",
            "rw_android_train_name" to "1",
            "rw_android_e_ticket" to "1",
            "rw_android_show_service_fee" to "true",
            "rw_android_alternative_train_is_on" to "1",
            "rw_android_show_flights_search" to "true"
        )
    }
}
