package kz.pelvevo.railway.views

import android.app.Activity
import android.app.Dialog
import kz.pelvevo.railway.R

/** A modal "please wait" over [activity] while a request runs. */
class ProgressDialog(private val activity: Activity) {
    private val dialog by lazy {
        Dialog(activity).apply {
            setContentView(R.layout.dialog_progress)
            setCancelable(false)
        }
    }

    fun showDialog() {
        if (!activity.isFinishing) dialog.show()
    }

    fun hideDialog() = dialog.dismiss()
}
