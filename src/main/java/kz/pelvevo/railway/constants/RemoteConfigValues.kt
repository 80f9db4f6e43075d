package kz.pelvevo.railway.constants

import com.google.gson.Gson
import kz.pelvevo.railway.manager.RemoteConfigManager

/** The remote flags the screens read as properties; each read goes to [RemoteConfigManager]. */
object RemoteConfigValues {

    private const val PLATFORM_SEARCH = 1
    private const val MONOLITH_SEARCH = 2

    private val config get() = RemoteConfigManager()

    val greenHeaderABTest: Boolean
        get() = config.getBoolean("rw_android_green_header")

    val trainCardNewDesign: Boolean
        get() = config.getBoolean("rw_android_train_card_new_design")

    val directionFixIsOn: Boolean
        get() = config.getBoolean("rw_android_direction_fix")

    val seatsSellOutPredictionIsOn: Boolean
        get() = config.getBoolean("rw_android_seats_sellout_prediction")

    val rwAndroidPrepaymentBannerAb: Boolean
        get() = config.getBoolean("rw_android_prepayment_banner_ab")

    /** Search and booking go through the monolith API. */
    val isOnMonolith: Boolean
        get() = config.getInt("rw_search_type") == MONOLITH_SEARCH

    /** The subscribe button's text in three languages, a JSON object; null when the key is unset. */
    val newSubscriptionButtonText: ButtonText?
        get() = config.getString("rw_android_new_subscription_button_text")
            .takeIf { it.isNotBlank() }
            ?.let { Gson().fromJson(it, ButtonText::class.java) }

    /** Search and booking go through the platform services. */
    fun isPlatformSearch(): Boolean = config.getInt("rw_search_type") == PLATFORM_SEARCH

    @JvmName("greenHeaderABTestValue")
    fun getGreenHeaderABTest(): Boolean = greenHeaderABTest

    data class ButtonText(val textRu: String, val textKk: String, val textEn: String)
}
