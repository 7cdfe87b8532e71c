/*
 * Uploads prescription images for an order through OrderDataSource. The order number and the
 * images arrive together as one Pair, because SuspendUseCase takes a single parameter.
 */
package cl.belbetor.ecommerce.domain.usecases.order

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource
import cl.belbetor.ecommerce.data.sources.orders.entities.PrescriptionDataX
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Sends prescription images for an order: its number and the images. */
class SavePrescriptionImagesUseCase @Inject constructor(
    private val orderDataSource: OrderDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Pair<String, List<PrescriptionDataX>>, Unit>(dispatcher) {
    /**
     * The pair is unpacked in order, with first as the order number and second as the image list,
     * into savePrescriptionImages' two arguments.
     */
    override suspend fun execute(parameters: Pair<String, List<PrescriptionDataX>>): Result<Unit> =
        orderDataSource.savePrescriptionImages(parameters.first, parameters.second)
}
