/*
 * Shows a web page as a screen. newInstance puts the address and title into the arguments,
 * onCreateView builds a WebView with JavaScript enabled that loads that address, and onViewCreated
 * sets the title from the arguments and clears the subtitle.
 */
package kz.pelvevo.railway.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import kz.pelvevo.railway.base.BaseFragment

/** A page of the web in the app's stack, titled with the title given. */
class WebViewFragment : BaseFragment<ViewBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient makes the WebView load followed links itself instead of
            // handing them to another app.
            webViewClient = WebViewClient()
            // A missing "url" argument becomes an empty string here, not null.
            loadUrl(requireArguments().getString(URL).orEmpty())
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(requireArguments().getString(TITLE))
        setSubtitle(null)
    }

    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        fun newInstance(url: String?, title: String) = WebViewFragment().apply {
            arguments = bundleOf(URL to url, TITLE to title)
        }
    }
}
