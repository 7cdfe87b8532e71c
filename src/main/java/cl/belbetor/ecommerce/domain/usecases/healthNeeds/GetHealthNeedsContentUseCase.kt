/*
 * Loads the health-needs page's sections from HealthNeedsRepository and converts each one with
 * HealthNeedsItemsMapper into the presentation model the screen renders. The IO-qualified
 * dispatcher is handed to SuspendUseCase.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.healthNeeds.HealthNeedsRepository
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.mapper.HealthNeedsItemsMapper
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsItemPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The health-needs page's sections (Contentful). */
class GetHealthNeedsContentUseCase @Inject constructor(
    private val healthNeedsRepository: HealthNeedsRepository,
    private val mapper: HealthNeedsItemsMapper,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, List<HealthNeedsItemPresentation>>(dispatcher) {
    /**
     * The Unit parameter is never read. The repository's list goes through Result's map with
     * toPresentation, so the caller gets the mapped list in the same Result wrapper.
     */
    override suspend fun execute(parameters: Unit): Result<List<HealthNeedsItemPresentation>> =
        healthNeedsRepository.getHealthNeedsContent().map(mapper::toPresentation)
}
