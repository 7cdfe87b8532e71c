/*
 * Events that switch the app among the maintenance screen, the root-device screen and normal
 * content.
 */
package cl.belbetor.ecommerce.ui.maintenance

import cl.belbetor.ecommerce.base.BaseEvent

sealed class MaintenanceEvent : BaseEvent() {
    object ShowMaintenanceScreen : MaintenanceEvent()
    object HideMaintenanceScreen : MaintenanceEvent()
    object ShowRootScreen : MaintenanceEvent()
}
