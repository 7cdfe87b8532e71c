/*
 * Retrofit interface for the products and savings REST endpoints. Each suspend method returns the
 * parsed body directly, so HTTP errors and parsing failures reach the caller as exceptions.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.service

import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsSubscriptionDataResponse
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsTotalSavingsResponse

import retrofit2.http.GET

interface HealthNeedService {

    @GET(URL_HEALTH_NEEDS_PRODUCTS)
    suspend fun getHealthNeedsProducts(): HealthNeedsSubscriptionDataResponse

    @GET(URL_HEALTH_NEEDS_SAVINGS)
    suspend fun getHealthNeedsSavings(): HealthNeedsTotalSavingsResponse

    companion object {
        /**
         * The leading slash makes Retrofit resolve this path against the host root of the base
         * URL, dropping any path segment in that base.
         */
        const val URL_HEALTH_NEEDS_PRODUCTS: String =
            "/product-service/products/product-health-needs-subscribed"

        /**
         * The trailing path segment is fixed here rather than passed as a parameter.
         */
        const val URL_HEALTH_NEEDS_SAVINGS: String =
            "/customer-service/movements/total-savings/0"

    }
}
