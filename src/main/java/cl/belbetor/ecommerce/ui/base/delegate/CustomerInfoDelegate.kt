/*
 * Keeps the customer's profile in a state flow that starts null, is filled by a background load
 * and can be emptied locally, while guest status is read afresh from the stored session on every
 * access. Loads run in the main-dispatcher scope the class implements itself, so customerInfo
 * stays null until onLoadCustomerInfo has been called and its use case has returned.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.account.GetAccountProfileUseCase
import cl.belbetor.ecommerce.ui.account.entity.ProfilePresentation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** The signed-in customer: whether the session is a guest one, and the customer's profile. */
interface CustomerInfoDelegate {
    val isGuestUser: Boolean
    val customerInfo: StateFlow<ProfilePresentation?>

    fun isRegisteredUser(): Boolean = !isGuestUser

    fun onLoadCustomerInfo()

    fun cleanCustomerInfoLocally()
}

class CustomerInfoDelegateImpl @Inject constructor(
    private val preferences: PreferencesDataSource,
    private val getAccountProfileUseCase: GetAccountProfileUseCase,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher
) : CustomerInfoDelegate, CoroutineScope by CoroutineScope(coroutineDispatcher) {

    private val _customerInfo = MutableStateFlow<ProfilePresentation?>(null)
    override val customerInfo: StateFlow<ProfilePresentation?> get() = _customerInfo

    /** A session with no stored user name is a guest one. */
    override val isGuestUser: Boolean
        get() = runBlocking { preferences.getUserSession() }.dataOrNull()?.userName.isNullOrEmpty()

    override fun onLoadCustomerInfo() {
        // When dataOrNull yields null the flow is set to null, so a failed reload also drops a
        // profile that was loaded before.
        launch { _customerInfo.value = getAccountProfileUseCase(Unit).dataOrNull() }
    }

    override fun cleanCustomerInfoLocally() {
        _customerInfo.value = null
    }
}
