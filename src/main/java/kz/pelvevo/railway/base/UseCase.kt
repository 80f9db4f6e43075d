package kz.pelvevo.railway.base

/** One operation of the domain layer: success on the left, the error on the right. */
interface UseCase<Type, in Params> {
    suspend fun run(params: Params): Either<Type, Exception?>

    suspend operator fun invoke(params: Params, onResult: (Either<Type, Exception?>) -> Unit = {}) =
        onResult(run(params))
}
