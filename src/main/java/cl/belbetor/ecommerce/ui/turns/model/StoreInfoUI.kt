package cl.belbetor.ecommerce.ui.turns.model

import com.google.android.gms.maps.model.LatLng

/** The store chosen on the turn map. */
data class StoreInfoUI(
    val id: String,
    val coordinates: LatLng,
    val todayClosingTime: String,
    val address: String,
    val isOpen: Boolean?,
    val hasTurnsEnabled: Boolean?,
)

/** A turn's number: "A23" is service letter "A", number "23". */
data class TurnStatusInfoUI(val serviceLetter: String, val turnNumber: String)
