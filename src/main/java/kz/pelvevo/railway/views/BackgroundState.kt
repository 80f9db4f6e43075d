package kz.pelvevo.railway.views

import androidx.annotation.ColorRes
import kz.pelvevo.railway.R

/**
 * Look of an [AVTInputView]'s box: the colour of its frame, and for ERROR also of its helper text.
 */
enum class BackgroundState(@ColorRes val frameColor: Int) {
    FOCUSED(R.color.green_4c),
    UNFOCUSED(R.color.grey),
    ERROR(android.R.color.holo_red_dark)
}
