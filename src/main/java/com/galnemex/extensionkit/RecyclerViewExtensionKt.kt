/*
 * Connects a RecyclerView's layout-animation events to three optional lambdas, each a no-op by
 * default, so callers pass only the events they need.
 */
package com.galnemex.extensionkit

import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.listenAnimation(
    onRepeat: (Animation?) -> Unit = {},
    onStart: (Animation?) -> Unit = {},
    onEnd: (Animation?) -> Unit = {}
) {
    // This assignment replaces any listener set earlier, so only the lambdas from the latest call
    // receive events.
    layoutAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
            onRepeat(animation)
        }

        override fun onAnimationStart(animation: Animation?) {
            onStart(animation)
        }

        override fun onAnimationEnd(animation: Animation?) {
            onEnd(animation)
        }
    }
}
