/*
 * Shows a rounded bottom sheet that plays an animated GIF from a raw resource in its image view.
 * Loading starts in onViewCreated, once the view binding exists, and newInstance is the factory
 * callers use.
 */
package kz.pelvevo.railway.trip.booking.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ViewTarget

import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentGenderExplanationBottomSheetBinding

class GenderExplanationBottomSheet : RoundedBottomSheetDialogFragment<FragmentGenderExplanationBottomSheetBinding>(FragmentGenderExplanationBottomSheetBinding::inflate) {

    private fun startGifLoading(): ViewTarget<ImageView, GifDrawable> {
        return Glide.with(requireContext())
            .asGif()
            .load(R.raw.gender_explanation)
            .into(binding.animationImg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The returned Glide target is not kept; the call is made only to fill animationImg.
        startGifLoading()
    }

    companion object {

        fun newInstance(): GenderExplanationBottomSheet {
            return GenderExplanationBottomSheet()
        }
    }
}
