package cl.belbetor.ecommerce.data.sources.category

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.category.entities.CategoryResponse
import cl.belbetor.ecommerce.data.sources.category.service.CategoryService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import javax.inject.Inject

class CategoryRepository @Inject constructor(
    private val service: CategoryService,
) : BaseRemoteDataSource() {
    /** The category with two levels below it: its categories and theirs. */
    suspend fun getCategory(categoryId: String): Result<CategoryResponse> = getResult { service.getCategory(categoryId, LEVELS) }

    /** Whether the category exists: an answer of "not found" is a no, any other failure an error. */
    suspend fun exists(categoryId: String): Result<Boolean> = found { service.getCategory(categoryId, 0) }

    private companion object {
        const val LEVELS = 2
    }
}
