/*
 * Renders one payment method as a card with its title, description, an optional promo banner
 * styled from server-supplied strings, a pay button and a logo chosen by the method's subtype. A
 * host calls configure with an OrderPayment.Methods and sets proceedToPayment to receive that
 * method when the button is tapped. The callback is read at tap time, so it can be assigned before
 * or after configure. The binding inflates itself into this layout on first access.
 * configureButton restyles the button only for Kaspi titles, and only while the remote flag is
 * off.
 */
package kz.pelvevo.railway.trip.payment.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewPaymentMethodBinding
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.extensions.getCompatDrawable
import kz.pelvevo.railway.manager.RemoteConfigManager
import payment.domain.model.OrderPayment

class NewPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * When this is null, taps on the pay button do nothing.
     */
    var proceedToPayment: ((OrderPayment.Methods) -> Unit)? = null

    /**
     * Lazy, so the layout is inflated and attached to this view the first time configure touches
     * binding, not at construction.
     */
    private val binding: ViewPaymentMethodBinding by lazy {
        ViewPaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // When the remote flag is on, the Kaspi button keeps its default look
    private val kaspiAbOn = RemoteConfigManager().getInt("rw_android_kaspi_green_btn") == 1

    private fun configureButton(paymentMethod: OrderPayment.Methods) {
        binding.paymentButton.apply {
            // This is a substring match, so a title such as "Pay with Kaspi.kz" qualifies. Any
            // other title leaves the button text and style untouched.
            if (paymentMethod.title.contains(KASPI)) {
                text = context.getString(R.string.payment_pay_by_kaspi)
                if (!kaspiAbOn) {
                    background = context.getCompatDrawable(R.drawable.bg_payment_button_kaspi)
                    setTextColor(context.getCompatColor(R.color.green_main))
                }
            }
        }
    }

    fun configure(paymentMethod: OrderPayment.Methods) {
        binding.paymentTitle.text = paymentMethod.title
        binding.paymentDescription.text = paymentMethod.description
        binding.paymentButton.setOnClickListener {
            proceedToPayment?.invoke(paymentMethod)
        }
        if (paymentMethod.promotions.isNotEmpty()) {
            // Only the first INFORMATIONAL promo is shown. If there is none, promoLayout keeps its
            // current visibility.
            paymentMethod.promotions.firstOrNull {
                it.promoType == OrderPayment.Methods.PromoType.INFORMATIONAL
            }?.let { promo ->
                binding.promoLayout.visibility = View.VISIBLE
                // Font size comes with a two-character unit suffix, e.g. "14px"
                val fontSize = promo.style.fontSize.substring(0, promo.style.fontSize.length - 2).toFloat()
                binding.paymentPromoTv.text = promo.text
                // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB". Both promo views
                // get the same background tint.
                binding.paymentPromoTv.backgroundTintList = ColorStateList.valueOf(Color.parseColor(promo.style.backgroundColor))
                binding.paymentPromoEndTv.backgroundTintList = ColorStateList.valueOf(Color.parseColor(promo.style.backgroundColor))
                binding.paymentPromoTv.setTextColor(Color.parseColor(promo.style.fontColor))
                // The parsed number is applied as sp, so "14px" is cut to "14" and shown as 14sp.
                binding.paymentPromoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                // Each entry reapplies the current typeface with a single style flag, which
                // replaces the earlier flag instead of adding to it. For example, [BOLD, ITALIC]
                // ends as italic.
                promo.style.textStyle.forEach {
                    when (it) {
                        OrderPayment.Methods.TextStyle.BOLD -> {
                            binding.paymentPromoTv.setTypeface(
                                binding.paymentPromoTv.typeface,
                                Typeface.BOLD
                            )
                        }

                        OrderPayment.Methods.TextStyle.NORMAL -> {
                            binding.paymentPromoTv.setTypeface(
                                binding.paymentPromoTv.typeface,
                                Typeface.NORMAL
                            )
                        }

                        OrderPayment.Methods.TextStyle.ITALIC -> {
                            binding.paymentPromoTv.setTypeface(
                                binding.paymentPromoTv.typeface,
                                Typeface.ITALIC
                            )
                        }

                        else -> Unit
                    }
                }
            }
        }

        configureButton(paymentMethod)

        // Picks the logo by method subtype. Any other subtype falls back to the card logo.
        val paymentImageResource = when (paymentMethod) {
            is OrderPayment.Methods.InternetAcquiring -> {
                R.drawable.ic_visa_mastercard_horizontal
            }

            is OrderPayment.Methods.InternetBanking -> {
                R.drawable.ic_kaspi
            }

            is OrderPayment.Methods.CashbackService -> {
                R.drawable.ic_choco_logo_part1
            }

            else -> R.drawable.ic_visa_mastercard_horizontal
        }

        // Loading through the application context ties the request to the app rather than to an
        // activity. The card logo is also shown while loading and if the load fails.
        Glide
            .with(context.applicationContext)
            .load(paymentImageResource)
            .placeholder(R.drawable.ic_visa_mastercard_horizontal)
            .error(R.drawable.ic_visa_mastercard_horizontal)
            .into(binding.paymentImage)

        // This extra image is visible only for CashbackService and hidden for every other method.
        binding.chocoPaymentImage.isVisible = paymentMethod is OrderPayment.Methods.CashbackService
    }

    companion object{
        /**
         * Compared against the method title, not against its type.
         */
        private const val KASPI = "Kaspi.kz"
    }
}
