/*
 * Request body that carries a customer's RUT for password recovery.
 */
package cl.belbetor.ecommerce.data.sources.recoverpassword.entities

data class RecoverPasswordRequest(
    val customerRut: String
)
