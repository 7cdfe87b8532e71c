package cl.belbetor.ecommerce.ui.subscriptions.entities

/** The sheet the subscriptions screen shows. */
enum class SubscriptionSheetEnum { NONE, OPTIONS, SELECT, DELETE, INVOICE, VIEW_DOCUMENT, MESSAGE }
