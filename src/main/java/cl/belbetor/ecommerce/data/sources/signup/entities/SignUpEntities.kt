/*
 * Request and response bodies for the customer-service sign-up calls, serialized by property name.
 * Registration requires every field except gender, while the validation request and both responses
 * accept null in any field.
 */
package cl.belbetor.ecommerce.data.sources.signup.entities

data class HealthInstitutionResponse(
    val id: Int?,
    val name: String?
)

data class ValidateSignUpRequest(
    val email: String?,
    val documentNumber: String?,
    val documentType: String?
)

data class UniqueFieldsSignUpResponse(
    val emailExists: Boolean?,
    val documentExists: Boolean?
)

data class SignUpRequest(
    val documentNumber: String,
    val documentType: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val phoneMobile: String,
    val birthday: String,
    val gender: Int?,
    val pensionHealthInstitution: Int
)
