package cl.belbetor.ecommerce.data.sources.category.service

import cl.belbetor.ecommerce.data.sources.category.entities.CategoryResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's categories requests. */
interface CategoryService {
    /** The category and [levels] levels of subcategories below it. */
    @GET("/product-service/categories/{categoryId}")
    suspend fun getCategory(
        @Path("categoryId") categoryId: String,
        @Query("levels") levels: Int,
    ): CategoryResponse
}
