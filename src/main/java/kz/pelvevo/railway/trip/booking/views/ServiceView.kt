/*
 * A view for one additional service. Callers set the choice and link listeners, then configure
 * fills the title and price and rebuilds a yes/no radio group. Each change of the checked button
 * reports the service and whether "yes" is checked, and tapping the subtitle calls the link
 * listener.
 */
package kz.pelvevo.railway.trip.booking.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RelativeLayout
import com.galnemex.extensionkit.priceString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewServiceBinding
import kz.pelvevo.railway.trip.booking.data.model.Service

/** An additional service of the booking: its title and price, "yes" or "no", and a link to its terms. */
class ServiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ViewServiceBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setServiceCheked is called. A choice made before then is not reported.
     */
    private var serviceChecked: ((item: Service, isChecked: Boolean) -> Unit)? = null
    private var linkClicked: (() -> Unit)? = null

    fun setServiceCheked(listener: (item: Service, isChecked: Boolean) -> Unit) {
        serviceChecked = listener
    }

    fun setOnLinkClicked(listener: () -> Unit) {
        linkClicked = listener
    }

    /** Starts at "no"; each choice is handed to the listener. */
    fun configure(service: Service) = with(binding) {
        // A null title falls back to the title of the service's type.
        serviceTitle.text = service.title ?: service.type.title(context)
        // A null price is shown as 0.
        serviceSubtitle.text = context.getString(R.string.service_subtitle, (service.price ?: 0).priceString)
        serviceSubtitle.setOnClickListener { linkClicked?.invoke() }
        // Removes buttons from an earlier configure call so the group holds only this call's two
        // buttons.
        serviceOptionsGroup.removeAllViews()
        val yes = RadioButton(context).apply { id = R.id.service_yes; text = context.getString(R.string.service_yes) }
        val no = RadioButton(context).apply { id = R.id.service_no; text = context.getString(R.string.service_no) }
        serviceOptionsGroup.addView(yes)
        serviceOptionsGroup.addView(no)
        // On the first configure call no listener is attached yet, so this default is not
        // reported.
        serviceOptionsGroup.check(R.id.service_no)
        // Every change of the checked id is reported, including a change to "no". Moving from yes
        // back to no reports false.
        serviceOptionsGroup.setOnCheckedChangeListener { _, checkedId -> serviceChecked?.invoke(service, checkedId == R.id.service_yes) }
    }
}
