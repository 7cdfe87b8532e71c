package cl.belbetor.ecommerce.ui.paymentMethod.entities

/** The result sheets of the payment and subscription screens. */
enum class TypeBottomSheetPayment { ERROR }
