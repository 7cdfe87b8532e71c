/*
 * Drives address search. Each keystroke updates the query, cancels the pending search and, once
 * the trimmed text is three or more characters long, starts a new one that waits 300 ms before
 * asking for predictions. Picking a prediction fetches its place details, and a reported position
 * is looked up for its street. Either way, an OpenAddressMap event is emitted with area level 1 as
 * state code and area level 2 as city. A failed lookup emits nothing, so the screen stays as it
 * is.
 */
package cl.belbetor.ecommerce.ui.address.viewmodel

import cl.belbetor.ecommerce.base.BaseEvent
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.googleplace.CurrentLocationUseCase
import cl.belbetor.ecommerce.domain.usecases.googleplace.DetailPlaceUseCase
import cl.belbetor.ecommerce.domain.usecases.googleplace.entities.LatLongParams
import cl.belbetor.ecommerce.domain.usecases.googleplace.GetPredictionsUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.address.model.AddManualMapParams
import cl.belbetor.ecommerce.ui.address.model.PredictionsPresentation
import cl.belbetor.ecommerce.ui.address.model.TypeAddressAction
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The pin map to open for an address: a place found, or a saved address to edit. */
class OpenAddressMap(val params: AddManualMapParams) : BaseEvent()

/** Address search: the predictions for the text typed, and the place picked. */
@HiltViewModel
class PlaceViewModel @Inject constructor(
    private val getPredictionsUseCase: GetPredictionsUseCase,
    private val detailPlaceUseCase: DetailPlaceUseCase,
    private val currentLocationUseCase: CurrentLocationUseCase,
) : BaseViewModel() {
    private val _query = MutableStateFlow("")
    val query get() = _query.asStateFlow()
    private val _predictions = MutableStateFlow<List<PredictionsPresentation>>(emptyList())
    val predictions get() = _predictions.asStateFlow()
    /**
     * Holds only the latest pending search; older ones are cancelled before it is replaced.
     */
    private var search: Job? = null

    /** Asks for predictions once the typing pauses; fewer than three letters ask for none. */
    fun onQueryChange(text: String) {
        _query.value = text
        // Cancelling stops an older, slower request from writing its predictions over a newer
        // query's.
        search?.cancel()
        // The length is counted after trimming: "  ab " trims to "ab", 2 < 3, so the list is
        // cleared and no request is made.
        if (text.trim().length < MIN_LENGTH) {
            _predictions.value = emptyList()
            return
        }
        search = launch {
            // The delay is a cancellation point: a keystroke within 300 ms cancels this job before
            // the network call is made.
            delay(DEBOUNCE_MILLIS)
            // A failed request shows an empty list rather than keeping the old predictions.
            _predictions.value = getPredictionsUseCase(text.trim()).dataOrNull().orEmpty()
        }
    }

    fun onAction(action: TypeAddressAction) {
        when (action) {
            is TypeAddressAction.Add -> launch {
                // Without place details no event is emitted, and the tap has no visible effect.
                val place = detailPlaceUseCase(action.placeId).dataOrNull() ?: return@launch
                emitEvent(
                    OpenAddressMap(
                        AddManualMapParams(
                            stateCode = place.areaLevel1.orEmpty(),
                            city = place.areaLevel2.orEmpty(),
                            latitude = place.latLong.latitude,
                            longitude = place.latLong.longitude,
                            address = action.mainStreet,
                        )
                    )
                )
            }
            is TypeAddressAction.Update, TypeAddressAction.NONE -> Unit
        }
    }

    /** The pin map on the user's position, with the street found there. */
    fun onUserLocation(latitude: Double, longitude: Double) {
        // The map opens on the coordinates passed in, not on those of the place returned.
        launch {
            // No place found means no event, as with predictions.
            val place = currentLocationUseCase(LatLongParams(latitude, longitude)).dataOrNull() ?: return@launch
            emitEvent(
                OpenAddressMap(
                    AddManualMapParams(
                        stateCode = place.areaLevel1.orEmpty(),
                        city = place.areaLevel2.orEmpty(),
                        latitude = latitude,
                        longitude = longitude,
                        address = listOfNotNull(place.streetName, place.streetNumber).joinToString(" "),
                    )
                )
            )
        }
    }

    private companion object {
        /**
         * Minimum trimmed query length that triggers a search.
         */
        const val MIN_LENGTH = 3
        const val DEBOUNCE_MILLIS = 300L
    }
}
