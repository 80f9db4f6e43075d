package com.galnemex.networkkit.lifecycle

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A ViewModel that is its own coroutine scope on the main thread, cancelled when it is cleared. */
abstract class SuspendableViewModel : ViewModel(), CoroutineScope {
    protected val main: CoroutineDispatcher = Dispatchers.Main
    protected val io: CoroutineDispatcher = Dispatchers.IO

    override val coroutineContext: CoroutineContext = SupervisorJob() + main

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
