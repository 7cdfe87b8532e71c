/*
 * Renders the body of a sheet for choosing a state and district: a header with a close button and
 * title, a description, an optional district map, the sector input, an optional add-address entry
 * and an accept button. The selection arrives only through the two UI state parameters, and every
 * user action leaves through a callback. After onChangeState or onChangeDistrict the caller must
 * pass in updated states for the sheet to show the new selection. Accepting hands the selected
 * district's name to onSaveDistrict.
 */
package cl.belbetor.ecommerce.ui.common.sector.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.common.sector.state.ZonesSelectedUiState
import cl.belbetor.ecommerce.ui.common.sector.state.ZonesUiState
import cl.belbetor.ecommerce.ui.common.sector.state.showImage
import cl.belbetor.ecommerce.ui.detail.component.TabCard
import cl.belbetor.ecommerce.ui.theme.bannerContainerMaxHeight
import cl.belbetor.ecommerce.ui.theme.cultured
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal162
import cl.belbetor.ecommerce.ui.theme.normal50
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.platinum
import cl.belbetor.ecommerce.ui.theme.zeroDp

import coil.compose.rememberImagePainter

/**
 * showDistrictInput does two jobs: it is forwarded to SectorField, and it picks which error flag
 * gates the accept button. A null titleRes lets isRegisteredUser choose the title.
 */
@ExperimentalComposeUiApi
@Composable
fun GreenSectorSheetContent(
    zonesUiState: ZonesUiState,
    zoneSelectedUiState: ZonesSelectedUiState,
    isRegisteredUser: Boolean,
    showAddMyAddress: Boolean,
    showDistrictInput: Boolean = true,
    @StringRes descriptionRes: Int = R.string.desc_add_address_bottom_sheet,
    @StringRes titleRes: Int? = null,
    onClose: () -> Unit,
    onSaveDistrict: (String) -> Unit,
    onNavigateAddress: () -> Unit,
    onChangeState: (String) -> Unit,
    onChangeDistrict: (String) -> Unit,
) {

    val count by remember { mutableStateOf(0) }

    var resetImageTransform by remember { mutableStateOf(false) }

    // Flags the image transform for reset whenever the effect key changes
    LaunchedEffect(count) {
        resetImageTransform = true
    }

    Column(
        modifier = Modifier.padding(normal100),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Header row with the close button on the left, a fixed gap, and then the title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = normal100),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clip comes before background in the chain, so the cultured fill is drawn inside the
            // circle. If background came first, it would be drawn as a square behind the icon.
            IconButton(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(normal162)
                    .background(cultured),
                onClick = {
                    onClose()
                }
            ) {
                // normal50 padding insets the icon inside the normal162 circle.
                Icon(
                    modifier = Modifier
                        .padding(normal50)
                        .fillMaxWidth(),
                    painter = painterResource(id = R.drawable.ic_close_mdl2),
                    tint = otherColors().primary,
                    contentDescription = null,
                )
            }

            Spacer(modifier = Modifier.width(normal100))

            // titleRes wins whenever it is set. For example, titleRes = null with isRegisteredUser
            // = true gives til_add_address_bottom_sheet, and with false gives
            // til_add_your_address_bottom_sheet.
            Text(
                text = stringResource(
                    id = titleRes ?: if (isRegisteredUser) {
                        R.string.til_add_address_bottom_sheet
                    } else {
                        R.string.til_add_your_address_bottom_sheet
                    }
                ),
                color = otherColors().secondaryText,
                style = MaterialTheme.typography.h2,
            )
        }

        Divider(
            thickness = oneDp,
            color = platinum,
        )

        Text(
            modifier = Modifier.padding(vertical = normal100),
            text = stringResource(id = descriptionRes),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
            color = otherColors().tertiaryText,
        )

        // The map only appears when showImage() on the selected state returns true. Coil loads the
        // district's image, with an empty string passed when there is no district. The height is
        // kept between zeroDp and bannerContainerMaxHeight.
        if (zoneSelectedUiState.showImage()) {
            Image(
                painter = rememberImagePainter(zoneSelectedUiState.district?.image ?: ""),
                contentDescription = "map",
                modifier = Modifier.heightIn(
                    min = zeroDp,
                    max = bannerContainerMaxHeight,
                ),
            )
        }

        // The state and district inputs live in SectorField, which gets both states and reports
        // picks back through onChangeState and onChangeDistrict.
        SectorField(
            zoneSelectedUiState = zoneSelectedUiState,
            zonesUiState = zonesUiState,
            showDistrictInput = showDistrictInput,
            onChangeState = onChangeState,
            onChangeDistrict = onChangeDistrict,
        )

        // The divider and the add-my-address entry are shown together or not at all. Tapping the
        // entry calls onNavigateAddress.
        if (showAddMyAddress) {
            Divider(
                color = otherColors().dividers,
                thickness = oneDp,
            )

            TabCard(
                title = stringResource(id = R.string.til_add_my_address),
                icon = painterResource(id = R.drawable.ic_pin_location),
                onClick = onNavigateAddress,
            )
        }

        Divider(
            color = otherColors().dividers,
            thickness = oneDp,
        )

        // Only the error flag for the active mode matters. For example, showDistrictInput = false
        // with stateError = false and districtError = true still enables the button.
        GreenPrimaryButton(
            modifier = Modifier.padding(top = normal100),
            text = stringResource(id = R.string.lbl_accept),
            textColor = MaterialTheme.colors.background,
            enabled = if (showDistrictInput) {
                !zoneSelectedUiState.districtError
            } else {
                !zoneSelectedUiState.stateError
            },
        ) {
            // Sends the selected district's name, falling back to an empty string when no district
            // is set. It does not check the error flags again, so it relies on the enabled state
            // above.
            onSaveDistrict(
                zoneSelectedUiState.district?.name ?: ""
            )
        }

    }
}
