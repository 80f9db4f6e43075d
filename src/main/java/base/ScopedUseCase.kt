package base

import exceptions.model.ErrorDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A use case that runs in its own scope: [invoke] starts [run] off the main thread and hands the
 * result to `onResult` on the main thread.
 */
abstract class ScopedUseCase<Type, in Params> {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    protected abstract suspend fun run(params: Params): Either<ErrorDetails, Type>

    operator fun invoke(params: Params, onResult: (Either<ErrorDetails, Type>) -> Unit = {}) {
        scope.launch { onResult(withContext(Dispatchers.IO) { run(params) }) }
    }
}
