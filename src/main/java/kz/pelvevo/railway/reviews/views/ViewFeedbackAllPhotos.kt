package kz.pelvevo.railway.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kz.pelvevo.railway.databinding.FeedbackAllPhotosViewBinding

/** A strip of the photos of a train's reviews, with a button that opens them all. */
class ViewFeedbackAllPhotos @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding = FeedbackAllPhotosViewBinding.inflate(LayoutInflater.from(context), this, true)
}
