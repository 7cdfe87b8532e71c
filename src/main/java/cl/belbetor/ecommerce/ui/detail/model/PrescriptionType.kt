package cl.belbetor.ecommerce.ui.detail.model

/** The prescription a product needs to be sold, from the catalogue's prescription model. */
enum class PrescriptionType {
    SIMPLE, RESTRICTED, CHEQUE;

    companion object {
        fun from(model: String?): PrescriptionType? = values().firstOrNull { it.name.equals(model, ignoreCase = true) }
    }
}
