package base

/** A value of one of two types: by convention [Left] holds the error and [Right] the result. */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()

    fun <T> fold(fnL: (L) -> T, fnR: (R) -> T): T = when (this) {
        is Left -> fnL(value)
        is Right -> fnR(value)
    }
}
