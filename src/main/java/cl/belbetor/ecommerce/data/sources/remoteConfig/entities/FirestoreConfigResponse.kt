/*
 * Holds app configuration values: a minimum version and update message, maintenance and feature
 * flags, limits for recent searches and views, subscription choices, a URL map and an optional
 * range limit.
 */
package cl.belbetor.ecommerce.data.sources.remoteConfig.entities

/**
 * The subscription lists, the periodicity maps and maxRangeLimit have no defaults, so every caller
 * must pass them, with maxRangeLimit allowed as null.
 */
data class FirestoreConfigResponse(
    val minVersion: Int = 0,
    val messageUpdateApp: String = "",
    val enableMaintenanceAndroid: Boolean = false,
    val maxRecentlySearched: Int = 5,
    val maxRecentlyViewed: Int = 5,
    val enableTurnomatic: Boolean = true,
    val isStrike: Boolean = false,
    val subscriptionIntervalWeek: List<String>,
    val subscriptionIntervalMonth: List<String>,
    val subscriptionPeriodicity: ArrayList<HashMap<String, String>>,
    val urls: HashMap<*, *>? = null,
    val recipePathsAllowedNavbar: List<*>? = null,
    val maxRangeLimit: Long?
)
