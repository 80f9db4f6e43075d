/*
 * A FrameLayout that inflates the photo grid layout into itself; binding is public, so the code
 * that uses the view fills the grid's views directly.
 */
package kz.pelvevo.railway.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kz.pelvevo.railway.databinding.ViewImagesGridBinding

/** The photos of reviews as a grid. */
class ImagesGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewImagesGridBinding.inflate(LayoutInflater.from(context), this, true)
}
