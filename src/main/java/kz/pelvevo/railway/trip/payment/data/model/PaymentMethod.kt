package kz.pelvevo.railway.trip.payment.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One way to pay an order: its title, and the page or app link that pays it. */
@Parcelize
data class PaymentMethod(
    @SerializedName("text")
    val title: String,
    val description: String? = null,
    @SerializedName("img_link")
    val imageLink: String? = null,
    @SerializedName("link_to_pay")
    val paymentLink: String? = null
) : Parcelable

/** The payment methods of an order (`api/orders/payable/{order_id}`). */
data class PaymentMethodsResponse(
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethod>
)
