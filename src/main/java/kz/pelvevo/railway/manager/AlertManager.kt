package kz.pelvevo.railway.manager

import android.content.Context
import androidx.appcompat.app.AlertDialog
import java.io.IOException
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.model.Monolith200Error
import kz.pelvevo.railway.base.model.PlatformError

/** The app's alert dialogs; each action runs when its dialog closes. */
object AlertManager {

    /** A null [message] shows the general error text. */
    fun showErrorAlert(context: Context, message: String?, okAction: (() -> Unit)? = null) =
        show(context, context.getString(R.string.error), message ?: context.getString(R.string.error_general), okAction)

    /** No connection for IO errors, the server's own text for its errors, the general error text otherwise. */
    fun showErrorAlert(context: Context, exception: Exception?, okAction: (() -> Unit)? = null) {
        val message = when (exception) {
            is IOException -> context.getString(R.string.error_internet)
            is PlatformError, is Monolith200Error -> exception.message
            else -> null
        }
        showErrorAlert(context, message, okAction)
    }

    fun showOKAlert(context: Context, title: String, message: String, okAction: (() -> Unit)? = null) =
        show(context, title, message, okAction)

    private fun show(context: Context, title: String, message: String, okAction: (() -> Unit)?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { okAction?.invoke() }
            .show()
    }
}
