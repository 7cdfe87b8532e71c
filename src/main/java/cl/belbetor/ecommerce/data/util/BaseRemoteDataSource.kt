package cl.belbetor.ecommerce.data.util

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.extensions.toDomain
import com.google.gson.Gson
import retrofit2.HttpException

/** Wraps one backend call: its value, or the backend's error as a [ServerException]. */
open class BaseRemoteDataSource {

    protected suspend fun <T> getResult(call: suspend () -> T): Result<T> = try {
        Result.Success(call())
    } catch (e: Exception) {
        Result.Error(getError(e).toDomain())
    }

    /** Whether what [call] asks for is there: an answer of "not found" is a no, any other failure an error. */
    protected suspend fun found(call: suspend () -> Any?): Result<Boolean> =
        when (val result = getResult(call)) {
            is Result.Success -> Result.Success(true)
            is Result.Error -> if ((result.exception as? ServerException)?.code == NOT_FOUND) Result.Success(false) else result
        }

    /** The error body the backend sent with a failed HTTP status, or the exception's own message. */
    protected fun getError(e: Exception): ErrorResponse {
        val body = (e as? HttpException)?.response()?.errorBody()?.string()
        val parsed = body?.let { runCatching { Gson().fromJson(it, ErrorResponse::class.java) }.getOrNull() }
        return (parsed ?: ErrorResponse(message = e.message)).copy(code = (e as? HttpException)?.code())
    }

    private companion object {
        const val NOT_FOUND = 404
    }
}

data class ErrorResponse(
    val code: Int? = null,
    val message: String? = null,
    val additionalMessage: String? = null
)

class ServerException(
    message: String?,
    val code: Int?,
    val additionalMessage: String?
) : Exception(message)
