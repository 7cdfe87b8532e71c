/*
 * Gets address suggestions for the typed text through PlaceDataSource and converts each one into a
 * PredictionsPresentation, on the injected IO dispatcher.
 */
package cl.belbetor.ecommerce.domain.usecases.googleplace

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.googleplace.PlaceDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.ui.address.model.PredictionsPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The addresses in Chile that start like the text (Places autocomplete). */
class GetPredictionsUseCase @Inject constructor(
    private val repository: PlaceDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, List<PredictionsPresentation>>(dispatcher) {
    /**
     * The text is passed on as is, and an answer with no predictions gives an empty list.
     */
    override suspend fun execute(parameters: String): Result<List<PredictionsPresentation>> =
        repository.getPredictions(parameters).map { response ->
            response.predictions.orEmpty().map {
                // Every field falls back to an empty string. A missing structuredFormatting leaves
                // both mainText and secondaryText empty, while description and placeId may still
                // be set.
                PredictionsPresentation(
                    secondaryText = it.structuredFormatting?.secondaryText.orEmpty(),
                    placeId = it.placeId.orEmpty(),
                    description = it.description.orEmpty(),
                    mainText = it.structuredFormatting?.mainText.orEmpty(),
                )
            }
        }
}
