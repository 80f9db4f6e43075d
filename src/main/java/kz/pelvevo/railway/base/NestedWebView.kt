package kz.pelvevo.railway.base

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A WebView that a bottom sheet treats as its scrolling child, so the page scrolls instead of the sheet. */
class NestedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        isNestedScrollingEnabled = true
    }
}
