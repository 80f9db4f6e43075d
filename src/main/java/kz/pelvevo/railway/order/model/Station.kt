/*
 * A station on a train's route: a code plus optional short and full names, which Gson reads from
 * snake_case keys.
 */
package kz.pelvevo.railway.order.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Station(
    val code: String,
    @SerializedName("name_short") val nameShort: String? = null,
    @SerializedName("name_full") val nameFull: String? = null
) : Parcelable
