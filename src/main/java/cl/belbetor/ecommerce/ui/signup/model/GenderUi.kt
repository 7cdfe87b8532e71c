package cl.belbetor.ecommerce.ui.signup.model

/** The genders the sign-up form offers, by their label; the index is what the backend gets. */
enum class GenderUi(val value: String) {
    FEMALE("Femenino"),
    MALE("Masculino"),
    OTHER("Otro"),
}
