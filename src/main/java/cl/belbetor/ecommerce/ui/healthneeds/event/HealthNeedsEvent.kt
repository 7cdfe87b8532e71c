/*
 * One-off signals from the health-needs view model to open or close the terms dialog.
 */
package cl.belbetor.ecommerce.ui.healthneeds.event

import cl.belbetor.ecommerce.base.BaseEvent

sealed class HealthNeedsEvent : BaseEvent() {
    object ShowHealthNeedsTermsAndConditions : HealthNeedsEvent()
    object HideHealthNeedsTermsAndConditions : HealthNeedsEvent()
}
