package cl.belbetor.ecommerce.data.sources.detail

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.account.AccountDataSource
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.data.sources.detail.mapper.DetailProductMapper
import cl.belbetor.ecommerce.data.sources.detail.service.DetailProductService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.account.mapper.MenuAppMapper
import cl.belbetor.ecommerce.domain.usecases.detail.entities.DetailProduct
import cl.belbetor.ecommerce.domain.usecases.detail.entities.DetailUseCaseParams
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.HealthNeedsItem
import javax.inject.Inject
import javax.inject.Singleton

/** A product's detail, whether the customer keeps it in the wishlist, and the health-needs terms. */
@Singleton
class DetailProductRepository @Inject constructor(
    private val service: DetailProductService,
    private val accountDataSource: AccountDataSource,
    private val mapper: DetailProductMapper,
    private val menuMapper: MenuAppMapper,
    private val preferences: PreferencesDataSource,
) : BaseRemoteDataSource() {

    /** The product's detail; a product shown is kept among the recently viewed. */
    suspend fun getDetailProduct(params: DetailUseCaseParams): Result<DetailProduct> =
        getResult { service.getDetailProduct(params.productId, params.inventory) }.map(mapper::toDomain)
            .also { if (it is Result.Success) preferences.addRecentlyViewed(params.productId) }

    /** Whether the product exists: an answer of "not found" is a no, any other failure an error. */
    suspend fun exists(productId: String): Result<Boolean> = found { service.getDetailProduct(productId, null) }

    suspend fun isFavorite(productId: String): Result<Boolean> =
        getResult { service.getDetailProduct(productId, null) }.map { it.isInWishList == true }

    /** The terms are a content menu whose items are the terms' blocks. */
    suspend fun getHealthNeedsTermsAndConditions(): Result<List<HealthNeedsItem>> =
        accountDataSource.getGenericMenu(HEALTH_NEEDS_TERMS_MENU).map { menu ->
            listOf(HealthNeedsItem(HEALTH_NEEDS_TERMS_MENU, HEALTH_NEEDS_TERMS_MENU, menuMapper.toPresentation(menu)))
        }

    private companion object {
        const val HEALTH_NEEDS_TERMS_MENU = "healthNeedsTermsAndConditions"
    }
}
