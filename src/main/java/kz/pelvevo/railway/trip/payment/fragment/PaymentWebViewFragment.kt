/*
 * Opens the payment link from the arguments in a WebView inside the app's own navigation and hides
 * the progress bar when a page finishes. While attached, it registers as MainActivity's back
 * listener. That order of registration and removal lets back presses go through the page history
 * before the fragment is popped.
 */
package kz.pelvevo.railway.trip.payment.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentPaymentWebViewBinding
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.utils.OnBackPressedListener

/** A payment page (a bank's or Kaspi's link) in the app's web view; back goes back in the page, then closes it. */
class PaymentWebViewFragment : BaseFragment<FragmentPaymentWebViewBinding>(FragmentPaymentWebViewBinding::inflate),
    OnBackPressedListener {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? MainActivity)?.addOnBackPressedListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? MainActivity)?.removeOnBackPressedListener(this)
    }

    override fun onBackPressed() {
        // popFragment runs only once the WebView has no earlier page.
        if (binding.webView.canGoBack()) binding.webView.goBack() else popFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.payment_title))
        with(binding.webView) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    // A page can finish after the fragment is detached, and the check skips the
                    // view update then.
                    if (isAdded) binding.progressBar.isVisible = false
                }
            }
            // With a null link nothing loads, and the progress bar stays visible.
            requireArguments().getString(LINK)?.let { loadUrl(it) }
        }
    }

    companion object {
        private const val LINK = "link"

        /**
         * The link may be null, as PaymentMethod.paymentLink is.
         */
        fun newInstance(link: String?) = PaymentWebViewFragment().apply { arguments = bundleOf(LINK to link) }
    }
}
