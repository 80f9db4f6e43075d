/*
 * Subscribes to each train in turn through the repository and reports the first Result.Error as
 * Either.Right.
 */
package kz.pelvevo.railway.trip.trains.domain

import com.galnemex.networkkit.data.model.Result
import kz.pelvevo.railway.base.Either
import kz.pelvevo.railway.trip.connection.request.PlatformSubscribeParams
import kz.pelvevo.railway.trip.trains.data.ITrainSubscribeRepository

class TrainSubscribe(private val repository: ITrainSubscribeRepository) :
    TrainSubscribeUseCase {

    override suspend fun run(params: List<PlatformSubscribeParams>): Either<Any, Exception> {
        // Runs in list order; subscriptions made before a failing one are not undone.
        params.forEach { includeParam ->
            repository.subscribeToTrain(includeParam).also { result ->
                if (result is Result.Error) {
                    return Either.Right(result.exception)
                }
            }
        }

        // Also reached for an empty list.
        return Either.Left(Any())
    }
}
