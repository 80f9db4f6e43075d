/*
 * Shows a single alert banner. configure picks background, text and accent colours from the alert
 * for the current night or day mode, falling back to the companion defaults, then fills the text,
 * size and close button. When the alert has an additional-info URL, makeLinkedAlert adds a
 * trailing clickable link to the message. Taps are reported only through the closeClicked and
 * linkClicked callbacks, so the owner must set them before the user taps, or taps do nothing.
 */
package kz.pelvevo.railway.views

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Date
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.ViewAlertBinding
import kz.pelvevo.railway.help.model.Alert

class AlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding =
        ViewAlertBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Night-mode bits are read once at construction, so configure always uses the mode the view
     * was created under.
     */
    private val currentTheme = context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK

    /**
     * Receives the alert's id and updatedAt when the close button is tapped.
     */
    var closeClicked: ((Long, Date) -> Unit)? = null
    var linkClicked: ((String) -> Unit)? = null

    // Appends the "more info" text to the message and makes it a coloured, non-underlined link
    private fun makeLinkedAlert(alert: Alert, elementColor: String): Spanned = SpannableStringBuilder()
        .append(alert.message)
        .append(' ')
        .append(context.getString(R.string.str_get_more_info_from_alert))
        .apply {
            // The span covers only the appended link text. For message "Delay" (5 chars), a space
            // and a 4-char link, the total length is 10 and the span runs from 6 to 10.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // This is only reached through configure when additionalInfoUrl is non-empty,
                    // so the non-null assertion holds there.
                    linkClicked?.invoke(alert.additionalInfoUrl!!)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // parseColor throws IllegalArgumentException for a string it cannot parse,
                    // here and for every colour in configure.
                    ds.color = Color.parseColor(elementColor)
                    ds.isUnderlineText = false
                }
            }, length - context.getString(R.string.str_get_more_info_from_alert).length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

    fun configure(alert: Alert) {
        binding.apply {
            val backgroundColor =
                if (currentTheme == Configuration.UI_MODE_NIGHT_YES) alert.darkThemeBgColor ?: DEFAULT_DARK_THEME_BG_COLOR
                else alert.lightThemeBgColor ?: DEFAULT_LIGHT_THEME_BG_COLOR

            val fontColor =
                if (currentTheme == Configuration.UI_MODE_NIGHT_YES) alert.darkThemeFontColor ?: DEFAULT_DARK_THEME_FONT_COLOR
                else alert.lightThemeFontColor ?: DEFAULT_LIGHT_THEME_FONT_COLOR

            val elementsColor =
                if (currentTheme == Configuration.UI_MODE_NIGHT_YES) alert.darkThemeElementsColor ?: DEFAULT_ELEMENTS_COLOR
                else alert.lightThemeElementsColor ?: DEFAULT_ELEMENTS_COLOR

            if (!alert.additionalInfoUrl.isNullOrEmpty()) {
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                alertText.movementMethod = LinkMovementMethod.getInstance()
                alertText.text = makeLinkedAlert(
                    alert = alert,
                    elementColor = elementsColor
                )
            } else alertText.text = alert.message

            // setTextSize(float) takes the value in sp; an alert without a font size gets 14.
            alertText.textSize = alert.fontSize?.toFloat() ?: DEFAULT_FONT_SIZE
            container.setBackgroundColor(Color.parseColor(backgroundColor))
            alertText.setTextColor(Color.parseColor(fontColor))

            closeButton.visibility = if (alert.allowedToClose) View.VISIBLE else View.GONE
            closeButton.setColorFilter(Color.parseColor(elementsColor))
            closeButton.setOnClickListener {
                closeClicked?.invoke(alert.id, alert.updatedAt)
            }
        }
    }

    companion object {

        private const val DEFAULT_DARK_THEME_BG_COLOR = "#202122"
        private const val DEFAULT_LIGHT_THEME_BG_COLOR = "#B9B9B9"
        private const val DEFAULT_DARK_THEME_FONT_COLOR = "#FFFFFF"
        private const val DEFAULT_LIGHT_THEME_FONT_COLOR = "#FFFFFF"
        private const val DEFAULT_ELEMENTS_COLOR = "#D4A600"
        private const val DEFAULT_FONT_SIZE = 14f
    }
}
