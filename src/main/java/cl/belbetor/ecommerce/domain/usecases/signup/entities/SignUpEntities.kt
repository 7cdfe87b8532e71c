package cl.belbetor.ecommerce.domain.usecases.signup.entities

data class ValidateSignUpParam(
    val email: String?,
    val documentNumber: String?,
    val documentType: String?
)

data class UniqueFieldsSignUp(
    val emailExists: Boolean?,
    val documentExists: Boolean?
)

/** What the server puts in additionalMessage when sign-up data is already taken. */
enum class ErrorCodeServerSignUp(val value: String) {
    EMAIL_IN_USE("EMAIL_IN_USE"),
    DOCUMENT_IN_USE("DOCUMENT_IN_USE"),
}
