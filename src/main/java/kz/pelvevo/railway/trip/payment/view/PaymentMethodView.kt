/*
 * Renders one PaymentMethod and forwards its payment link to a callback the host sets. The link
 * may be null and is passed on unchanged.
 */
package kz.pelvevo.railway.trip.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewPaymentMethodBinding
import kz.pelvevo.railway.trip.payment.data.model.PaymentMethod

/** One payment method of the old shop: its title, description and logo; the button hands on its payment link. */
class PaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Until it is set, taps on the button do nothing.
     */
    private var proceedToPayment: ((String?) -> Unit)? = null

    private val binding = ViewPaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)

    fun setProceedToPayment(action: (String?) -> Unit) {
        proceedToPayment = action
    }

    fun configure(method: PaymentMethod) {
        binding.paymentTitle.text = method.title
        binding.paymentDescription.text = method.description
        // Reads the callback at tap time, so it may be set before or after configure.
        binding.paymentButton.setOnClickListener { proceedToPayment?.invoke(method.paymentLink) }
        // Glide is bound to the application context, so the request is not tied to an activity.
        // The same drawable shows while the image loads and when it fails.
        Glide.with(context.applicationContext)
            .load(method.imageLink)
            .placeholder(R.drawable.ic_visa_mastercard_horizontal)
            .error(R.drawable.ic_visa_mastercard_horizontal)
            .into(binding.paymentImage)
    }
}
