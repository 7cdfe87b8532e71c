package cl.belbetor.ecommerce.data.sources.setting.service

import cl.belbetor.ecommerce.data.sources.setting.entities.PromotionResponse
import retrofit2.http.GET

/** The backend's settings and promotions requests; each is added with the job that calls it. */
interface SettingService {
    @GET("/setting-service/promotions")
    suspend fun getPromotions(): List<PromotionResponse>

    @GET("/setting-service/blacklist")
    suspend fun getBlacklist(): Map<String, String>
}
