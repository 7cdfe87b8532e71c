package cl.belbetor.ecommerce.domain.usecases.account.mapper

import cl.belbetor.ecommerce.data.sources.account.entities.PhoneSaleResponse
import cl.belbetor.ecommerce.domain.usecases.account.entities.PhoneSale
import javax.inject.Inject

/**
 * The communes the phone sale serves now: inactive ones are left out, and a day with no schedule
 * reads "Sin servicio", the value the schedule cards show as is.
 */
class PhoneSaleCommunesMapper @Inject constructor() {
    fun toDomain(responses: List<PhoneSaleResponse>): List<PhoneSale> =
        responses.filter { it.active != false && !it.commune.isNullOrBlank() }.map {
            PhoneSale(
                active = true,
                commune = it.commune,
                holidays = schedule(it.holidays),
                id = it.id,
                saturday = schedule(it.saturday),
                weekdays = schedule(it.weekdays)
            )
        }

    private fun schedule(value: String?): String = value?.trim()?.takeIf { it.isNotEmpty() } ?: NO_SERVICE

    companion object {
        const val NO_SERVICE = "Sin servicio"
    }
}
