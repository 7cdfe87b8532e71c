/*
 * Navigation events that the sign-up steps emit: on to the password step with the collected form
 * data, or to a given path.
 */
package cl.belbetor.ecommerce.ui.signup.events

import cl.belbetor.ecommerce.base.BaseEvent
import cl.belbetor.ecommerce.ui.signup.entities.SignUpData

sealed class SignUpEvent : BaseEvent() {
    data class NavigateToPassword(val signUpData: SignUpData) : SignUpEvent()
    data class NavigateToSpecificPath(val path: String?) : SignUpEvent()
}
