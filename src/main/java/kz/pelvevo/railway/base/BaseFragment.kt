package kz.pelvevo.railway.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.io.IOException
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.utils.NavigationListener

private const val TAG = "BaseFragment"

/**
 * A screen of the host's stack. With [inflate] its view is that [ViewBinding] ([binding], from onCreateView to
 * onDestroyView); without it the subclass makes its own view.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: ((LayoutInflater, ViewGroup?, Boolean) -> VB)? = null
) : Fragment() {

    protected var _binding: VB? = null
    val binding: VB
        @JvmName("requireBinding") get() = checkNotNull(_binding) { "binding is used outside the view's lifetime" }

    fun getBinding(): VB = binding

    /** The host activity, when it is a [NavigationListener]. */
    val navigationListener: NavigationListener?
        @JvmName("navigationListenerOrNull") get() = activity as? NavigationListener

    fun getNavigationListener(): NavigationListener? = navigationListener

    private val actionBar: ActionBar?
        get() = (activity as? AppCompatActivity)?.supportActionBar

    var title: CharSequence?
        get() = actionBar?.title
        @JvmName("changeTitle") set(value) {
            actionBar?.title = value
        }

    var subtitle: CharSequence?
        get() = actionBar?.subtitle
        @JvmName("changeSubtitle") set(value) {
            actionBar?.subtitle = value
        }

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        this.subtitle = subtitle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflate ?: return super.onCreateView(inflater, container, savedInstanceState)
        return inflate(inflater, container, false).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun popFragment() {
        navigationListener?.popFragment()
    }

    /** Text of [this] for the user and for analytics: no connection, the server's text, or the unknown-error text. */
    fun Exception.getErrorMessage(): String = when (this) {
        is IOException -> getString(R.string.error_internet)
        else -> message ?: getString(R.string.unknown_error_message)
    }

    @JvmName("errorMessageOf")
    fun getErrorMessage(exception: Exception): String = exception.getErrorMessage()

    /**
     * Logs [eventMessage] with [params] (when given) and the failed request [errorDetails], then shows the alert for
     * [exception]; [okAction] runs when the alert closes. Every other handleError form ends here.
     */
    open fun handleError(
        exception: Exception,
        eventMessage: String? = null,
        params: Bundle? = null,
        errorDetails: ErrorDetails? = null,
        okAction: (() -> Unit)? = null
    ) {
        val context = context ?: return
        eventMessage?.let { EventManager.logEvent(context, it, params) }
        errorDetails?.let { Log.w(TAG, "${it.url} ${it.requestBody}", exception) }
        AlertManager.showErrorAlert(context, exception, okAction)
    }

    fun handleError(exception: Exception, errorRequest: ErrorDetails, okAction: (() -> Unit)? = null) =
        handleError(exception, null, null, errorRequest, okAction)

    @JvmName("handleErrorWithDetails")
    fun handleError(exception: Exception, details: ErrorDetails, onClick: () -> Unit) =
        handleError(exception, null, null, details, onClick)

    fun handleError(
        exception: Exception,
        networkErrorDetails: ErrorDetails,
        eventName: String? = null,
        eventData: Bundle? = null,
        okAction: (() -> Unit)? = null
    ) = handleError(exception, eventName, eventData, networkErrorDetails, okAction)

    fun Exception.handleError() = handleError(this)
}
