/*
 * Login navigation events: go to the main screen or to a given path.
 */
package cl.belbetor.ecommerce.ui.login.entities

import cl.belbetor.ecommerce.base.BaseEvent

sealed class LoginEvent: BaseEvent() {
    object NavigateToMain : LoginEvent()
    data class NavigateToSpecificPath(val path: String) : LoginEvent()
}
