/*
 * Draws a store card for a turn's detail screen from a StoreInfoUI and the user's current LatLng:
 * open status, distance to the store, today's closing time, the address and a take-turn banner,
 * stacked top to bottom. The distance is worked out inside the composable body, so it is computed
 * again whenever the card recomposes with a new location. A private row pairs a timer icon with a
 * label and a formatted waiting figure passed in as a string.
 */
package cl.belbetor.ecommerce.ui.turns.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.extensions.distanceTo
import cl.belbetor.ecommerce.extensions.toKilometers
import cl.belbetor.ecommerce.ui.checkstock.component.CardSizeDefault
import cl.belbetor.ecommerce.ui.checkstock.component.StatusPharmacyCard
import cl.belbetor.ecommerce.ui.theme.cultured
import cl.belbetor.ecommerce.ui.theme.imageSuperMini
import cl.belbetor.ecommerce.ui.theme.neutral
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.openSans
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.turns.model.StoreInfoUI
import com.google.android.gms.maps.model.LatLng

/**
 * Stateless card; callers size and place it through modifier, and all text comes from storeInfoUI,
 * string resources or the distance calculation.
 */
@Composable
fun TurnDetailStoreCard(
    modifier: Modifier = Modifier,
    storeInfoUI: StoreInfoUI,
    currentLocation: LatLng
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(small150),
        elevation = normal100
    ) {
        Column(
            modifier = Modifier.padding(normal100),
            verticalArrangement = Arrangement.Top
        ) {
            // Header row: open status on the left and distance on the right, spread apart by
            // SpaceBetween.
            Row(
                modifier = Modifier.padding(bottom = small100),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Comparing with true turns a null isOpen into false, so a store with unknown
                    // status is shown as closed.
                    StatusPharmacyCard(storeInfoUI.isOpen == true)
                }
                // Measures from currentLocation to the store's coordinates, converts the result
                // with toKilometers and inserts it into the format_kilometers string.
                IconTextGrayCard(
                    modifier = Modifier.padding(start = normal100),
                    text = stringResource(
                        R.string.format_kilometers,
                        currentLocation.distanceTo(storeInfoUI.coordinates).toKilometers()
                    ),
                    iconRes = R.drawable.ic_ubication,
                    sizeIcon = normal100
                )
            }
            // The closing time is inserted into the resource string exactly as given, with no
            // parsing or formatting.
            IconTextGrayCard(
                text = stringResource(
                    R.string.format_close_store,
                    storeInfoUI.todayClosingTime
                ),
                iconRes = R.drawable.ic_timer
            )
            Spacer(modifier = Modifier.height(normal100))
            // The address uses the h1 style with only its font family swapped for openSans, so its
            // size and weight follow the theme.
            Text(
                text = storeInfoUI.address,
                style = MaterialTheme.typography.h1.copy(fontFamily = openSans),
                color = otherColors().secondaryText
            )
            // The banner's title, subtitle and icon are fixed resources and do not depend on
            // storeInfoUI.
            BannerActiveTurnFlag(
                stringResource(R.string.til_take_turn_title),
                stringResource(R.string.til_take_turn_subtitle),
                painterResource(R.drawable.ic_turnomatic)
            )
        }
    }
}

/**
 * Lays out a timer icon beside two stacked texts; number is dropped into the format_await string
 * without any checks.
 */
@Composable
private fun PeopleWaitCard(modifier: Modifier = Modifier, number: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CardSizeDefault(
            Modifier.size(imageSuperMini),
            R.drawable.ic_timer,
            cultured
        )
        // Leaves a small50 gap between the icon and the text column.
        Spacer(Modifier.padding(end = small50))
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.til_wait_aproximatly),
                style = MaterialTheme.typography.body2,
                color = neutral
            )
            Text(
                text = stringResource(R.string.format_await, number),
                style = MaterialTheme.typography.subtitle1,
                color = otherColors().secondaryText
            )
        }
    }
}
