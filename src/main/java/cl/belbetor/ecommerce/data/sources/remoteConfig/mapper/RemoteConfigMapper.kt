/*
 * Renames the Firestore config document and the Remote Config credential strings into the
 * RemoteConfig and CredentialDomain models, copying each value as is with no defaults or checks.
 * The Android maintenance flag becomes isMaintenance, urls becomes values, and the subscription
 * periodicity and week and month intervals become the frequency and quantity fields.
 */
package cl.belbetor.ecommerce.data.sources.remoteConfig.mapper

import cl.belbetor.ecommerce.data.sources.remoteConfig.entities.CredentialDomainResponse
import cl.belbetor.ecommerce.data.sources.remoteConfig.entities.FirestoreConfigResponse
import javax.inject.Inject
import unnamed.CredentialDomain
import unnamed.RemoteConfig

class RemoteConfigMapper @Inject constructor() {
    fun toDomain(response: FirestoreConfigResponse): RemoteConfig = RemoteConfig(
        isMaintenance = response.enableMaintenanceAndroid,
        values = response.urls,
        frequencies = response.subscriptionPeriodicity,
        weeklyQuantities = response.subscriptionIntervalWeek,
        monthlyQuantities = response.subscriptionIntervalMonth,
        bottomSheetPaths = response.recipePathsAllowedNavbar
    )

    fun toDomain(response: CredentialDomainResponse): CredentialDomain = CredentialDomain(
        credential = response.domainProd,
        idGA = response.domainDebug
    )
}
