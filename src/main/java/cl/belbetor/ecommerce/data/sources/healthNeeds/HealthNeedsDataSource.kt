/*
 * Defines the suspend calls that load health-needs products, content sections and savings. Each
 * call returns its list wrapped in the app's Result type.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsItem
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsSubscription
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsSubscriptionSavings

interface HealthNeedsDataSource {

    suspend fun getHealthNeedsProducts():
            Result<List<HealthNeedsSubscription>>

    suspend fun getHealthNeedsContent():
            Result<List<HealthNeedsItem>>

    suspend fun getHealthNeedsSavings():
            Result<List<HealthNeedsSubscriptionSavings>>
}
