/*
 * A screen that implements this handles the Back press itself.
 */
package kz.pelvevo.railway.utils

interface OnBackPressedListener {
    fun onBackPressed()
}
