package cl.belbetor.ecommerce.data.sources.category

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.category.entities.CategoryResponse
import cl.belbetor.ecommerce.data.sources.category.service.CategoryService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import cl.belbetor.ecommerce.data.util.ServerException
import javax.inject.Inject

class CategoryRepository @Inject constructor(
    private val service: CategoryService,
) : BaseRemoteDataSource() {
    /** The category with two levels below it: its categories and theirs. */
    suspend fun getCategory(categoryId: String): Result<CategoryResponse> = getResult { service.getCategory(categoryId, LEVELS) }

    /** Whether the category exists: an answer of "not found" is a no, any other failure an error. */
    suspend fun exists(categoryId: String): Result<Boolean> =
        when (val result = getResult { service.getCategory(categoryId, 0) }) {
            is Result.Success -> Result.Success(true)
            is Result.Error -> if ((result.exception as? ServerException)?.code == NOT_FOUND) Result.Success(false) else result
        }

    private companion object {
        const val NOT_FOUND = 404
        const val LEVELS = 2
    }
}
