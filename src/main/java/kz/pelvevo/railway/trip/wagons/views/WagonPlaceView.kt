/*
 * Renders one seat cell of a wagon map. configure stores the seat as the view's tag and picks one
 * of three looks: a gender label for a taken seat when gender display is requested and a passenger
 * is known, an enabled dark number for a free seat, or a disabled number otherwise. setSelected
 * switches the number between white and dark text. init swaps the number's background when the
 * remote-config flag is on.
 */
package kz.pelvevo.railway.trip.wagons.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import kz.pelvevo.railway.R
import kz.pelvevo.railway.constants.RemoteConfigValues
import kz.pelvevo.railway.databinding.ViewPlaceBinding
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.wagons.data.model.PassengerInfo
import kz.pelvevo.railway.trip.wagons.data.model.Seat
import kz.pelvevo.railway.trip.wagons.data.model.SeatStatus

class WagonPlaceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view while the property initializer runs, which comes before
     * the init block below, so init can already reach placeNumber.
     */
    val binding = ViewPlaceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Replaces the seat number with a gender label colored by gender, then logs an analytics event
     * that carries the label text just set.
     */
    private fun configureGenderPlace(info: PassengerInfo) {
        binding.placeNumber.visibility = View.GONE
        binding.genderText.visibility = View.VISIBLE
        // Gender value 0 is treated as male, anything else as female
        when (info.gender.value) {
            0 -> {
                binding.genderText.text = binding.genderText.context.getString(R.string.place_gender_male)
                binding.genderText.setTextColor(binding.genderText.context.getCompatColor(R.color.color_male_unselected))
            }
            else -> {
                binding.genderText.setTextColor(binding.genderText.context.getCompatColor(R.color.color_female_unselected))
                binding.genderText.text = binding.genderText.context.getString(R.string.place_gender_female)
            }
        }

        EventManager.logEvent(binding.genderText.context, "CompanionClicked",
                bundleOf(Pair("GENDER", binding.genderText.text)))
    }

    /**
     * Only the TAKEN check leads to the gender label. A taken seat without showGender or without a
     * passenger falls through to the disabled branch, because its status is not FREE.
     */
    fun configure(seat: Seat, showGender: Boolean) = with(binding) {
        tag = seat
        placeNumber.text = seat.place.toString()
        if (seat.status == SeatStatus.TAKEN && showGender && seat.info?.passenger != null) {
            configureGenderPlace(seat.info.passenger)
        } else if (seat.status == SeatStatus.FREE) {
            placeNumber.isEnabled = true
            placeNumber.setTextColor(ContextCompat.getColor(context, android.R.color.background_dark))
        } else {
            placeNumber.isEnabled = false
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            binding.placeNumber.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            binding.placeNumber.setTextColor(ContextCompat.getColor(context, android.R.color.background_dark))
        }
    }

    init {
        if (RemoteConfigValues.greenHeaderABTest)
            binding.placeNumber.setBackgroundResource(R.drawable.bg_place_green_55)
    }
}
