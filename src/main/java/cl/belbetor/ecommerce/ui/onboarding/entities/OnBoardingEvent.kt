/*
 * Defines the single event sent when onboarding is finished or skipped.
 */
package cl.belbetor.ecommerce.ui.onboarding.entities

import cl.belbetor.ecommerce.base.BaseEvent

sealed class OnBoardingEvent : BaseEvent() {
    object Finished : OnBoardingEvent()
}
