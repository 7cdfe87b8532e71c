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

    /** The error body the backend sent with a failed HTTP status, or the exception's own message. */
    protected fun getError(e: Exception): ErrorResponse {
        val body = (e as? HttpException)?.response()?.errorBody()?.string()
        val parsed = body?.let { runCatching { Gson().fromJson(it, ErrorResponse::class.java) }.getOrNull() }
        return (parsed ?: ErrorResponse(message = e.message)).copy(code = (e as? HttpException)?.code())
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
