/*
 * Holds a user name, password and session string as plain values.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences.entities

data class UserData(
  val userName: String,
  val password: String,
  val session: String
)
