/*
 * Holds the step name read from the response's "_next" object.
 */
package kz.pelvevo.railway.auth.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Next(
    @Expose
    @SerializedName("step")
    val step: String,
)
