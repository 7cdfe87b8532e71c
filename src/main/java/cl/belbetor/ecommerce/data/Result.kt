package cl.belbetor.ecommerce.data

import cl.belbetor.ecommerce.data.util.ServerException

/**
 * Outcome of a data or use-case call: the value, or the exception that stopped it.
 */
sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}

fun Result<*>.isSuccess(): Boolean = this is Result.Success

fun Result<*>.isError(): Boolean = this is Result.Error

fun <T> Result<T>.getData(): T = (this as Result.Success<T>).data

fun <T> Result<T>.dataOrNull(): T? = (this as? Result.Success<T>)?.data

fun Result<*>.getError(): Exception = (this as Result.Error).exception

fun Result<*>.errorOrNull(): Exception? = (this as? Result.Error)?.exception

inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.Error -> this
}

/** The backend's error of a failed call, with its code and additional message, if it sent one. */
fun Result<*>.errorSourceOrNull(): ServerException? = errorOrNull() as? ServerException
