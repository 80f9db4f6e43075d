/*
 * Loads HTML from the arguments into a WebView inside a full-screen dialog and watches each
 * navigation for the success path. While the dialog is attached, it is MainActivity's back
 * listener. The success callback lives only in a field and is not saved with the arguments. A
 * recreated instance therefore needs setOnSuccessPayment again before the page reaches the success
 * address.
 */
package kz.pelvevo.railway.trip.payment.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import kz.pelvevo.railway.base.FullScreenDialogFragment
import kz.pelvevo.railway.databinding.DialogFragmentPaymentAcquiringBinding
import kz.pelvevo.railway.start.MainActivity
import kz.pelvevo.railway.utils.OnBackPressedListener

/**
 * The acquirer's card payment page (HTML from the shop) in a web view. The acquirer returns to an address with
 * [SUCCESS_PATH] when the card is charged: then the success callback runs. Back goes back in the page, then to the
 * payment screen.
 */
class PaymentAcquiringDialogFragment : FullScreenDialogFragment(), OnBackPressedListener {

    /**
     * While this is null, a success navigation is still blocked, but nothing is told.
     */
    private var onSuccessPayment: (() -> Unit)? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every use is a safe call.
     */
    private var _binding: DialogFragmentPaymentAcquiringBinding? = null

    fun setOnSuccessPayment(action: () -> Unit) {
        onSuccessPayment = action
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? MainActivity)?.addOnBackPressedListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? MainActivity)?.removeOnBackPressedListener(this)
    }

    override fun onBackPressed() {
        // With no view or no page history, the dialog is popped through MainActivity.
        if (_binding?.webView?.canGoBack() == true) _binding?.webView?.goBack() else (activity as? MainActivity)?.popFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogFragmentPaymentAcquiringBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if the view was torn down before this ran.
        val binding = _binding ?: return
        with(binding.webView) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Matches on the path alone, by substring. The path "/pay/success" matches,
                    // and so does "/successful".
                    if (request.url.path.orEmpty().contains(SUCCESS_PATH)) {
                        onSuccessPayment?.invoke()
                        // Returning true stops the WebView from loading the success page.
                        return true
                    }
                    // Every other address loads in the WebView as usual.
                    return false
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    // Safe call, because the page can finish after the view is destroyed.
                    _binding?.progressBar?.isVisible = false
                }
            }
            // With a null base URL the page's address is about:blank. A missing argument loads an
            // empty page.
            loadDataWithBaseURL(null, requireArguments().getString(HTML).orEmpty(), "text/html", "utf-8", null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held.
        _binding = null
    }

    companion object {
        private const val HTML = "html"
        /**
         * Public so that other code can match the same path.
         */
        const val SUCCESS_PATH = "/success"

        fun newInstance(html: String) = PaymentAcquiringDialogFragment().apply { arguments = bundleOf(HTML to html) }
    }
}
