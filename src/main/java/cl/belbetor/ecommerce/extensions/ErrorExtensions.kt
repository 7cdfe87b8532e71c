/*
 * Converts a backend error body into an exception.
 */
package cl.belbetor.ecommerce.extensions

import cl.belbetor.ecommerce.data.util.ErrorResponse
import cl.belbetor.ecommerce.data.util.ServerException

/**
 * The message, code and additionalMessage are passed over unchanged.
 */
fun ErrorResponse.toDomain(): Exception = ServerException(message, code, additionalMessage)
