/*
 * Loads promotions from SettingDataSource and turns each into a FlashSalePresentation from the
 * ui.account entities. Absent text fields become empty strings, and the end date is parsed from
 * text into a Date.
 */
package cl.belbetor.ecommerce.domain.usecases.setting

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.setting.SettingDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import java.time.OffsetDateTime
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The current promotions, each with the date it ends. */
class GetPromotionsUseCase @Inject constructor(
    private val repository: SettingDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, List<FlashSalePresentation>>(dispatcher) {
    /**
     * The outer map works on the Result and the inner one on the promotion list, so there is one
     * output item per promotion, in the same order.
     */
    override suspend fun execute(parameters: Unit): Result<List<FlashSalePresentation>> =
        repository.getPromotions().map { promotions ->
            promotions.map {
                // name, description, discount and targetId become empty strings when null, while
                // promotionId, promotionName and creativeName pass as they are. endDate must be
                // text that OffsetDateTime.parse accepts, an ISO-8601 date-time with an offset.
                // runCatching turns a parse exception into a null endDate instead of failing the
                // whole list.
                FlashSalePresentation(
                    name = it.name.orEmpty(),
                    description = it.description.orEmpty(),
                    discount = it.discount.orEmpty(),
                    target = it.targetId.orEmpty(),
                    endDate = it.endDate?.let { date -> runCatching { Date.from(OffsetDateTime.parse(date).toInstant()) }.getOrNull() },
                    promotionId = it.promotionId,
                    promotionName = it.promotionName,
                    creativeName = it.creativeName,
                )
            }
        }
}
