package cl.belbetor.ecommerce.ui.signup.entities

/**
 * Kind of identification document. The name is what the server receives as the document type.
 */
enum class DocumentType {
    /** Chilean RUT, as "12345678-5". */
    DOCUMENT_NUMBER
}
