package cl.belbetor.ecommerce.ui.base.delegate

import javax.inject.Inject

/** The shopping basket held for the session. */
interface BasketViewModelDelegate {
    fun cleanBasketLocally()
}

class BasketViewModelDelegateImpl @Inject constructor(
    private val preferences: android.content.SharedPreferences
) : BasketViewModelDelegate {
    override fun cleanBasketLocally() {
        preferences.edit().remove(KEY_BASKET_ID).apply()
    }

    private companion object {
        const val KEY_BASKET_ID = "basket_id"
    }
}
