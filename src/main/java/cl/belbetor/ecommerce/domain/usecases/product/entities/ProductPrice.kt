package cl.belbetor.ecommerce.domain.usecases.product.entities

data class ProductPrice(val normalPrice: Float?, val clubPrice: Float?, val discountPrice: Float?)

/** A customer's health need with the products enrolled in it. */
data class HealthNeeds(val id: Int?, val subscribedProducts: List<SubscribedProductsHealthNeeds>?)
