package cl.belbetor.ecommerce.ui.healthneeds.entities

/**
 * Built with no arguments, this gives zero units, zero discount and CHECKED status.
 */
data class SubscriptionNeedsStepPresentation(
    val unit: Int = 0,
    val discount: Float = 0.0f,
    val status: SubscriptionStepStatus = SubscriptionStepStatus.CHECKED,
)

/** A step of the discount stepper: not reached, passed, or the current one. */
enum class SubscriptionStepStatus { DEFAULT, CHECKED, ACTIVE }
