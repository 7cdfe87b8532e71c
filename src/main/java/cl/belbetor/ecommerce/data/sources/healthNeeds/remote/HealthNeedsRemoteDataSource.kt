/*
 * Declares the suspending contract for loading health-needs page content, subscribed products and
 * total savings from remote sources, with each call reporting success or failure through Result.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsResponse
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsSubscriptionDataResponse
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsTotalSavingsResponse

interface HealthNeedsRemoteDataSource {
    suspend fun getHealthNeedsContent(): Result<HealthNeedsResponse>
    suspend fun getHealthNeedsProducts(): Result<HealthNeedsSubscriptionDataResponse>
    suspend fun getHealthNeedsSavings(): Result<HealthNeedsTotalSavingsResponse>
}
