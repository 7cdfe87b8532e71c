/*
 * Turns the health-needs remote results into domain lists. Each method makes a single call to
 * HealthNeedsRemoteDataSource and passes the result through Result.map with its matching
 * HealthNeedsContentMapper function. Nothing is cached, so each call reaches the remote source
 * again.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.healthNeeds.mapper.HealthNeedsContentMapper
import cl.belbetor.ecommerce.data.sources.healthNeeds.remote.HealthNeedsRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsItem
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsSubscription
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsSubscriptionSavings
import javax.inject.Inject

/** The health-needs page's content, the customer's subscribed products and savings, as domain entities. */
class HealthNeedsRepository @Inject constructor(
    private val remote: HealthNeedsRemoteDataSource,
    private val mapper: HealthNeedsContentMapper,
) : HealthNeedsDataSource {
    /**
     * Each of the three methods returns a different domain list type. Pairing one with the wrong
     * mapper function therefore fails to compile rather than mapping the wrong data.
     */
    override suspend fun getHealthNeedsProducts(): Result<List<HealthNeedsSubscription>> =
        remote.getHealthNeedsProducts().map(mapper::fromSubscriptionProductsResponseToDomain)

    override suspend fun getHealthNeedsContent(): Result<List<HealthNeedsItem>> =
        remote.getHealthNeedsContent().map(mapper::fromResponseToDomain)

    override suspend fun getHealthNeedsSavings(): Result<List<HealthNeedsSubscriptionSavings>> =
        remote.getHealthNeedsSavings().map(mapper::fromSubscriptionsResponseToDomain)
}
