/*
 * Holds the address and name form's text fields, each paired with an error flag; all start empty
 * with no error.
 */
package cl.belbetor.ecommerce.ui.coveragemap.state

/**
 * Each Boolean flags its matching text field; as a data class, copy can change one field while
 * keeping the rest.
 */
data class CoverageMapUiState(
    val mainStreet: String = "",
    val mainStreetError: Boolean = false,
    val numberStreet: String = "",
    val numberStreetError: Boolean = false,
    val intersection: String = "",
    val intersectionError: Boolean = false,
    val reference: String = "",
    val referenceError: Boolean = false,
    val name: String = "",
    val nameError: Boolean = false,
)
