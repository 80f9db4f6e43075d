/*
 * A payment option parsed by Gson from the JSON keys named below. Every field is nullable because
 * any key may be missing.
 */
package kz.pelvevo.railway.trip.payment.model

import com.google.gson.annotations.SerializedName

class PaymentMethod {
    @SerializedName("text")
    var title: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("img_link")
    var imageLink: String? = null
    @SerializedName("link_to_pay")
    var paymentLink: String? = null
}
