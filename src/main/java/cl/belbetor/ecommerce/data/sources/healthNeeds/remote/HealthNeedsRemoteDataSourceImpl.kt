/*
 * Implements the remote source with two paths: page content comes from the Contentful delivery
 * client and is mapped from an AppView entry, while products and savings come from the Retrofit
 * HealthNeedService. The content path catches its own exceptions into Result.Error, and the other
 * two hand the call to getResult inherited from BaseRemoteDataSource.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsResponse
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsSubscriptionDataResponse
import cl.belbetor.ecommerce.data.sources.healthNeeds.entities.HealthNeedsTotalSavingsResponse
import cl.belbetor.ecommerce.data.sources.healthNeeds.mapper.HealthNeedsCDAClientMapper
import cl.belbetor.ecommerce.data.sources.healthNeeds.remote.entities.AppView
import cl.belbetor.ecommerce.data.sources.healthNeeds.service.HealthNeedService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource

import com.contentful.java.cda.CDAClient

import javax.inject.Inject

class HealthNeedsRemoteDataSourceImpl @Inject constructor(
    private val service: HealthNeedService,
    private val client: CDAClient,
    private val healthNeedsCDAClientMapper: HealthNeedsCDAClientMapper,
) : BaseRemoteDataSource(), HealthNeedsRemoteDataSource {

    override suspend fun getHealthNeedsContent(): Result<HealthNeedsResponse> {
        return try {
            // include(10) asks the delivery API to resolve linked entries up to ten levels deep,
            // so nested sections and blocks arrive populated; blockingFirst waits for the single
            // emission and blocks the calling thread even inside this suspend function.
            val appView = client
                .observeAndTransform<AppView>(AppView::class.java)
                .include(10)
                .one("5T2XwdIsfIHDB3MHdDYWj9")
                .blockingFirst()
            // A mapping failure also lands in the catch below, so callers only ever see a Result.
            Result.Success(healthNeedsCDAClientMapper.fromAppViewToHealthNeedsResponse(appView))
        } catch (e: Exception) {
            Result.Error(exception = e)
        }
    }

    override suspend fun getHealthNeedsProducts(): Result<HealthNeedsSubscriptionDataResponse> {
        // The service returns the body directly, so getResult is what turns it into a Result.
        return getResult { service.getHealthNeedsProducts() }
    }

    override suspend fun getHealthNeedsSavings(): Result<HealthNeedsTotalSavingsResponse> {
        return getResult { service.getHealthNeedsSavings() }
    }
}
