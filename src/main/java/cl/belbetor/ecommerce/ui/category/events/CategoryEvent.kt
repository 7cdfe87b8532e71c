/*
 * Screen events for the category UI: four singletons that show or hide a health-needs sheet and
 * its terms.
 */
package cl.belbetor.ecommerce.ui.category.events

import cl.belbetor.ecommerce.base.BaseEvent

sealed class CategoryEvent : BaseEvent() {
    object ShowHealthNeedsBottomSheet : CategoryEvent()
    object HideHealthNeedsBottomSheet : CategoryEvent()
    object ShowHealthNeedsTermsAndConditions : CategoryEvent()
    object HideHealthNeedsTermsAndConditions : CategoryEvent()
}
