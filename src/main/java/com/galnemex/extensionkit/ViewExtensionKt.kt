package com.galnemex.extensionkit

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Fades the view in over [duration] ms, making it visible first. */
fun View.show(duration: Long) {
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(duration)
}

/** Fades the view out over [duration] ms, then removes it from the layout (GONE). */
fun View.hide(duration: Long) {
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }
}

fun Fragment.hideKeyboard() {
    val token = (view ?: activity?.currentFocus)?.windowToken ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(token, 0)
}

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.toastLong(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

fun Context.showErrorAlert(title: String, message: String) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
