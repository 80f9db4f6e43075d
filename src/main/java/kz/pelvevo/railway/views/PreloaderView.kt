package kz.pelvevo.railway.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import kz.pelvevo.railway.databinding.ViewPreloaderBinding

/**
 * Loading screen: a train runs across the view under a message until the view is hidden. Hidden
 * until a screen shows it (PaymentFragment ignores Back while it is visible).
 */
class PreloaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPreloaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var animator: ValueAnimator? = null

    init {
        visibility = GONE
    }

    fun setText(text: String) {
        binding.textLabel.text = text
    }

    fun startAnimating() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = TRAIN_RUN_MS
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                // From just off the left edge to just off the right one.
                val train = binding.imageTrain
                train.translationX = it.animatedFraction * (width + train.width) - train.width - train.left
            }
            start()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TRAIN_RUN_MS = 2000L
    }
}
