/*
 * Converts menus in two steps: a Contentful entry into the response shape, then the response into
 * the domain menu used by the repository.
 */
package cl.belbetor.ecommerce.data.sources.account.mapper

import cl.belbetor.ecommerce.data.sources.account.entities.GenericMenuResponse
import cl.belbetor.ecommerce.data.sources.account.remote.entities.GenericMenuEntry
import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu

interface GenericMenuMapper {
    /**
     * Takes a nullable entry but always returns a non-null response.
     */
    fun fromEntryToResponse(cdaEntry: GenericMenuEntry?): GenericMenuResponse

    fun fromResponseToDomain(info: GenericMenuResponse): GenericMenu
}
