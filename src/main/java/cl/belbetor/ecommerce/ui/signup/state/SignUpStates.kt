/*
 * Immutable UI states for the sign-up form's birth date, gender, health institution and email
 * check fields; the defaults describe an untouched form.
 */
package cl.belbetor.ecommerce.ui.signup.state

import java.util.Date

data class BirthUpUiState(
    val birthDate: String = "",
    val birthDateRaw: Date? = null,
    val birthDateError: Boolean = false
)

data class GenderUiState(
    val selectedGender: String = "",
    val selectedIndex: Int = -1
)

data class HealthInstitutionUiState(
    val options: HashMap<Int, String> = hashMapOf(),
    val selectedInstitution: String = "",
    val isVisible: Boolean = true,
    val isLoading: Boolean = false
)

data class EmailCheckUiState(
    val emailExists: Boolean = false,
    val requireValidate: Boolean = false,
    val validateOnly: Boolean = false
)
