/*
 * Keeps a booking counter and an answered flag in the private "app_rate" preferences, and shows a
 * custom rating dialog built from DialogAlertAppRateBinding. The rate button records the answer,
 * logs AppRatePositive and opens the store listing. The decline button records the answer and logs
 * AppRateNegative. The close button only dismisses the dialog, so the asking goes on at later
 * bookings. Each time the dialog is shown, AppRateShown is logged.
 */
package kz.pelvevo.railway.manager

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.DialogAlertAppRateBinding

/**
 * Asks for a rating in the store after successful bookings: each [scheduleAppRate] counts one, and every
 * [ASK_EVERY]-th booking (the first included) shows the question until the user rates the app or declines.
 */
class AppRateManager(private val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun scheduleAppRate() {
        // After an answer, the counter is left as it is and nothing more is shown.
        if (preferences.getBoolean(ANSWERED, false)) return
        val bookings = preferences.getInt(BOOKINGS, 0) + 1
        preferences.edit { putInt(BOOKINGS, bookings) }
        // With ASK_EVERY at 3, bookings 1, 4 and 7 give (n-1) % 3 == 0 and show the dialog;
        // bookings 2, 3, 5 and 6 do not.
        if ((bookings - 1) % ASK_EVERY == 0) showDialog()
    }

    private fun showDialog() {
        val binding = DialogAlertAppRateBinding.inflate(LayoutInflater.from(context))
        binding.alertDialogTitle.text = context.getString(R.string.app_rate_title)
        binding.alertDialogDescription.text = context.getString(R.string.app_rate_description)
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.positiveButton.setOnClickListener {
            answer("AppRatePositive")
            openStore()
            dialog.dismiss()
        }
        binding.negativeButton.setOnClickListener {
            answer("AppRateNegative")
            dialog.dismiss()
        }
        binding.closeButton.setOnClickListener { dialog.dismiss() }
        EventManager.logEvent(context, "AppRateShown")
        dialog.show()
    }

    private fun answer(event: String) {
        // The answer is marked before the store opens, so leaving for the store still ends the
        // asking.
        preferences.edit { putBoolean(ANSWERED, true) }
        EventManager.logEvent(context, event)
    }

    private fun openStore() {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            // When no app handles the market: scheme, the same listing opens as a web page.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
            )
        }
    }

    companion object {
        private const val PREFERENCES = "app_rate"
        private const val BOOKINGS = "successful_bookings"
        private const val ANSWERED = "answered"
        const val ASK_EVERY = 3
    }
}
