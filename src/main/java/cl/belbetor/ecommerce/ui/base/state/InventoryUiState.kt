package cl.belbetor.ecommerce.ui.base.state

/** The inventory (a district's stock) the catalogue is shown for; none before a district is chosen. */
data class InventoryUiState(
    val inventory: InventoryPresentation? = null,
    val isError: Boolean = false,
)

data class InventoryPresentation(val id: String, val name: String)

/** The id of the state's inventory, or null when none is chosen. */
fun getInventory(inventoryUiState: InventoryUiState): String? = inventoryUiState.inventory?.id
