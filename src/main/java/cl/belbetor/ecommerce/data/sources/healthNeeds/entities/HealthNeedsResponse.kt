/*
 * Wraps the top-level list of health-needs sections in a response.
 */
package cl.belbetor.ecommerce.data.sources.healthNeeds.entities

data class HealthNeedsResponse(val sections: List<HealthNeedsItemResponse>)
