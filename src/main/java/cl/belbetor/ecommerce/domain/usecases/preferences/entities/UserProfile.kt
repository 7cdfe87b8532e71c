/*
 * Holds a first and last name; avatar is optional and defaults to null.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences.entities

data class UserProfile(
  val firstName: String,
  val lastName: String,
  val avatar: String? = null
)
