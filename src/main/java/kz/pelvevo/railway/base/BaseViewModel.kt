/*
 * Subclasses launch coroutines on the view model itself and report progress or failure through
 * _requestStatus; observers read the read-only requestStatus.
 */
package kz.pelvevo.railway.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kz.pelvevo.railway.base.model.RequestStatus

/** A view model whose coroutines run on the main thread and end with it. */
abstract class BaseViewModel : ViewModel(), CoroutineScope {
    /**
     * SupervisorJob keeps one failed child from cancelling the others; onCleared cancels them all.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    protected val _requestStatus = MutableLiveData<RequestStatus>()
    val requestStatus: LiveData<RequestStatus> = _requestStatus

    override fun onCleared() {
        coroutineContext.cancel()
        super.onCleared()
    }
}
