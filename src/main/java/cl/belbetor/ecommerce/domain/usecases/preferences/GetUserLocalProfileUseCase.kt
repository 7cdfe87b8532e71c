/*
 * Loads the profile kept locally by PreferencesDataSource and converts it to the domain
 * UserProfile with AccountProfileMapper, so callers never see the data layer's profile type.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.base.SuspendUseCase
import cl.belbetor.ecommerce.domain.usecases.account.mapper.AccountProfileMapper
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserProfile
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The signed-in customer's names as last read from the backend and kept on the phone; null for none. */
class GetUserLocalProfileUseCase @Inject constructor(
    private val repository: PreferencesDataSource,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val mapper: AccountProfileMapper
) : SuspendUseCase<Unit, UserProfile?>(dispatcher) {
    /**
     * profile?.let calls toUserProfile only when a profile is present, so nothing stored gives a
     * successful null instead of a call to the mapper.
     */
    override suspend fun execute(parameters: Unit): Result<UserProfile?> =
        repository.getUserProfile().map { profile -> profile?.let(mapper::toUserProfile) }
}
