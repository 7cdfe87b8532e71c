/*
 * Holds the health-needs screen's state: three status flags, four presentation lists and a
 * selected index, with a derived lookup of the selected subscription entry. An extension property
 * flags which item belongs to the buttons section.
 */
package cl.belbetor.ecommerce.ui.healthneeds.state

import cl.belbetor.ecommerce.domain.usecases.healthNeeds.entities.SectionType
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsItemPresentation
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsProductsPresentation
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsSubscriptionSavingsPresentation
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsTotalSavingsPresentation

/**
 * All fields have defaults, so a bare constructor gives an idle, empty state with nothing
 * selected; updates are made by creating a new instance with copy.
 */
data class HealthNeedsUiState(
    val isLoading: Boolean = false,
    val isComplete: Boolean = false,
    val isError: Boolean = false,
    val healthNeedsItems: List<HealthNeedsItemPresentation> = emptyList(),
    val healthNeedsSavings: List<HealthNeedsTotalSavingsPresentation> = emptyList(),
    val healthNeedsSubscriptions: List<HealthNeedsSubscriptionSavingsPresentation> = emptyList(),
    val healthNeedsSubscriptionsProducts: List<HealthNeedsProductsPresentation> = emptyList(),
    // -1 means no health need is selected
    val healthNeedSelected: Int = -1,
) {
    /**
     * The index is looked up in healthNeedsSubscriptions, not healthNeedsItems. getOrNull returns
     * null for -1 or any out-of-range value; for example, index 3 with two subscriptions yields
     * null rather than throwing.
     */
    val selectedHealthNeed: HealthNeedsSubscriptionSavingsPresentation?
        get() = healthNeedsSubscriptions.getOrNull(healthNeedSelected)
}

/** Whether the section is the page's buttons section (the necessities and the terms button). */
val HealthNeedsItemPresentation.isButtons: Boolean
    get() = sectionType == SectionType.BUTTONS
