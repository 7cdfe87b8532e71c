/*
 * Fetches health institutions from SignUpRepository and passes the list through
 * HealthInstitutionMapper to get HealthInstitutionPresentation items for the sign-up screen.
 */
package cl.belbetor.ecommerce.domain.usecases.signup

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.signup.SignUpRepository
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.signup.mapper.HealthInstitutionMapper
import cl.belbetor.ecommerce.ui.signup.entities.HealthInstitutionPresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The health institutions (FONASA, ISAPREs) a customer can name when signing up. */
class GetHealthInstitutionUseCase @Inject constructor(
    private val repository: SignUpRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: HealthInstitutionMapper
) : SuspendUseCase<Unit, List<HealthInstitutionPresentation>>(dispatcher) {
    /**
     * The mapper drops any institution that lacks an id or a name. The list returned can therefore
     * be shorter than what getHealthInstitutions gave, and is empty if none qualify.
     */
    override suspend fun execute(parameters: Unit): Result<List<HealthInstitutionPresentation>> =
        repository.getHealthInstitutions().map(mapper::toPresentation)
}
