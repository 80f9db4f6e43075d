package kz.pelvevo.railway.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import kz.pelvevo.railway.R

private const val THROTTLE_MILLIS = 1000L

/** Kazakh names of the car types the server sends in Russian; the others read the same in both. */
private val KAZAKH_CAR_TYPES = mapOf("Плацкартный" to "Плацкарт", "Сидячий" to "Отыратын", "Общий" to "Жалпы")

fun Context.getCompatColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getCompatDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/** The server's (Russian) car type name in the app's language. */
fun String?.localizeCarType(context: Context): String? =
    if (ConfigurationCompat.getLocales(context.resources.configuration)[0]?.language == "kk") {
        KAZAKH_CAR_TYPES[this] ?: this
    } else {
        this
    }

/** A tag or item id that stays the same for every instance of a class. */
fun Any.getIdentifier(): String = javaClass.name

@get:JvmName("identifierProperty")
val Any.identifier: String
    get() = getIdentifier()

fun Fragment.copyToClipboard(text: String, label: String) {
    (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText(label, text))
}

/** Margins in dp. */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        setMargins(left.dpToPx, top.dpToPx, right.dpToPx, bottom.dpToPx)
    }
}

/** Like setOnClickListener, but a click within [THROTTLE_MILLIS] of the last handled one is ignored. */
fun View.setThrottleOnClickListener(action: (View) -> Unit) {
    var lastClick = -THROTTLE_MILLIS
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= THROTTLE_MILLIS) {
            lastClick = now
            action(view)
        }
    }
}

/** A snackbar in the app's style, shown above [bottomAnchor] when given. */
fun View.showAlertSnack(message: String, bottomAnchor: View? = null) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply {
        anchorView = bottomAnchor
        view.background = context.getCompatDrawable(R.drawable.bg_snackbar)
        setTextColor(context.getCompatColor(R.color.text_day_color))
    }.show()
}

fun EditText.onTextChangeListener(onChange: (String?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) = onChange(s?.toString())
    })
}

fun ViewPager.onPageChange(onSelected: (position: Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = onSelected(position)
    })
}
