/*
 * Holds a production and a debug domain string, either of which may be null.
 */
package cl.belbetor.ecommerce.data.sources.remoteConfig.entities

data class CredentialDomainResponse(
    val domainProd: String?,
    val domainDebug: String?
)
