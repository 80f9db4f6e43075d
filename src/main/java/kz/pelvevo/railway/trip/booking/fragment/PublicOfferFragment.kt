/*
 * Shows the public offer page in a bottom sheet. The view model's publicOffer is observed for this
 * view's lifecycle first, and only then is the page requested. The answer replaces the progress
 * bar with the HTML rendered as text.
 */
package kz.pelvevo.railway.trip.booking.fragment

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import java.util.Locale
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentPublicOfferBinding
import kz.pelvevo.railway.trip.booking.viewmodel.BookViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The public offer page from the backend, in Kazakh when the app speaks Kazakh, else in Russian. */
class PublicOfferFragment :
    RoundedBottomSheetDialogFragment<FragmentPublicOfferBinding>(FragmentPublicOfferBinding::inflate) {

    private val bookViewModel: BookViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays visible until the first value reaches the observer. Any value hides it, null
        // included.
        binding.progressBar.isVisible = true
        bookViewModel.publicOffer.observe(viewLifecycleOwner) { page ->
            binding.progressBar.isVisible = false
            // A null page, from a failed load, becomes empty text instead of an error.
            binding.content.text = HtmlCompat.fromHtml(page.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        // Any default language other than "kk" asks for Russian. For example, "en" gives "ru".
        bookViewModel.fetchPublicOffer(if (Locale.getDefault().language == "kk") "kk" else "ru")
    }

    companion object {
        fun newInstance() = PublicOfferFragment()
    }
}
