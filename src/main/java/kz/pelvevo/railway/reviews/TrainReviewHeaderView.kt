/*
 * Header view for a train's reviews: configure writes the mean rating with one decimal and the
 * plural line for the count.
 */
package kz.pelvevo.railway.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import kz.pelvevo.railway.R

/** A train's mean rating and how many reviews it rests on. */
class TrainReviewHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_train_review_header, this, true)
    }

    fun configure(rating: Double, count: Int) {
        // Formatted in the default locale, so 4.36 shows as 4.4, or 4,4 where a comma is the
        // decimal mark.
        findViewById<TextView>(R.id.ratingNumber).text = String.format("%.1f", rating)
        findViewById<TextView>(R.id.baseOnText).text = resources.getQuantityString(R.plurals.reviews_count, count, count)
    }
}
