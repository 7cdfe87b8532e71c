/*
 * Immutable value holding a store's city, inventory ID and name.
 */
package cl.belbetor.ecommerce.domain.usecases.product.entities

data class ProviderStore(val city: String, val inventoryId: String, val name: String)
