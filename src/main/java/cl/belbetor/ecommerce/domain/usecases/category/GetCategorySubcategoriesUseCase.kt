/*
 * Builds the display model for a category's children. It fetches one category by id, then turns
 * each direct child into a CategoryPresentation that carries the child's own children as
 * SubCategoryPresentation items. The layout of each child depends on how many subcategories it
 * has, compared with CATEGORY_ORIENTATION_BREAKPOINT.
 */
package cl.belbetor.ecommerce.domain.usecases.category

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.category.CategoryRepository
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.ui.category.entity.CategoryOrientation
import cl.belbetor.ecommerce.ui.category.entity.CategoryPresentation
import cl.belbetor.ecommerce.ui.category.entity.SubCategoryPresentation
import cl.belbetor.ecommerce.ui.category.util.CategoryConstants.CATEGORY_ORIENTATION_BREAKPOINT
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The categories below a category (by id), each with its own subcategories: a long list of them
 * is shown as rows, a short one as a carousel.
 */
class GetCategorySubcategoriesUseCase @Inject constructor(
    private val repository: CategoryRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, List<CategoryPresentation>>(dispatcher) {
    /**
     * Only two levels are read, children and grandchildren, and anything deeper is ignored.
     * Missing lists become empty, so a category with no children gives an empty list.
     */
    override suspend fun execute(parameters: String): Result<List<CategoryPresentation>> =
        repository.getCategory(parameters).map { category ->
            category.categories.orEmpty().map { child ->
                val subCategories = child.categories.orEmpty().map { SubCategoryPresentation(it.id, it.name, it.image) }
                // The comparison is >=, so a child with exactly the breakpoint's number of
                // subcategories is VERTICAL. With a breakpoint of 5, for example, five
                // subcategories give VERTICAL and four give HORIZONTAL.
                CategoryPresentation(
                    id = child.id,
                    label = child.name,
                    orientation = if (subCategories.size >= CATEGORY_ORIENTATION_BREAKPOINT) CategoryOrientation.VERTICAL
                    else CategoryOrientation.HORIZONTAL,
                    subCategories = subCategories,
                )
            }
        }
}
