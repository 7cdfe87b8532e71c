package cl.belbetor.ecommerce.data.sources.setting

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.setting.entities.PromotionResponse
import cl.belbetor.ecommerce.data.sources.setting.service.SettingService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import javax.inject.Inject

/** The app's settings and the current promotions. */
interface SettingDataSource {
    suspend fun getPromotions(): Result<List<PromotionResponse>>

    /** URL patterns the web views must not load, by the action that replaces them. */
    suspend fun getBlacklist(): Result<Map<String, String>>
}

class SettingRepository @Inject constructor(private val service: SettingService) : BaseRemoteDataSource(), SettingDataSource {
    override suspend fun getPromotions(): Result<List<PromotionResponse>> = getResult { service.getPromotions() }

    override suspend fun getBlacklist(): Result<Map<String, String>> = getResult { service.getBlacklist() }
}
