package kz.pelvevo.railway.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kz.pelvevo.railway.databinding.FeedbackImageItemBinding

/** A photo of a review as a card: its preview and how many more photos there are. */
class FeedbackImageItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding = FeedbackImageItemBinding.inflate(LayoutInflater.from(context), this, true)
}
