/*
 * Builds the content of a bottom sheet that shows a product's delivery options.
 * DirectionBottomSheetContent stacks several parts: a header row with a back button and title, two
 * delivery rows separated by dividers, and an optional prescription alert. Each delivery row is
 * drawn by AvaliableDeliveryCard, which receives only a label, an icon and one Boolean flag read
 * from the DetailProductPresentation. The sheet holds no state of its own, and closing it is left
 * to the onNegativeClicked callback supplied by the caller.
 */
package cl.belbetor.ecommerce.ui.detail.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenAlertCard
import cl.belbetor.ecommerce.ui.detail.model.DetailProductPresentation
import cl.belbetor.ecommerce.ui.theme.cultured
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal162
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.platinum
import cl.belbetor.ecommerce.ui.theme.primaryGreenLight
import cl.belbetor.ecommerce.ui.theme.silver
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.successGreenDark
import cl.belbetor.ecommerce.ui.theme.surfaceRed
import cl.belbetor.ecommerce.util.orEmpty

/**
 * Draws one delivery option row. The left group holds the icon and label, the right group holds
 * the availability indicator, and SpaceBetween pushes the two groups to opposite edges. The single
 * status flag drives three choices together: drawable, text resource and text colour. For example,
 * true gives ic_success, string_available and successGreenDark, while false gives ic_no_available,
 * string_no_available and silver.
 */
@Composable
fun AvaliableDeliveryCard(
    text: String,
    resourceIcon: Int,
    status: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(normal100),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(resourceIcon),
                contentDescription = null,
                tint = primaryGreenLight
            )
            Spacer(modifier = Modifier.width(small100))
            Text(
                text = text,
                color = otherColors().secondaryText,
                style = MaterialTheme.typography.subtitle1
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image and the text below are picked from the same flag, so any new status case
            // must update both branches to keep them consistent.
            val resourceStatus =
                if (status) R.drawable.ic_success else R.drawable.ic_no_available
            Image(
                painter = painterResource(resourceStatus),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(small100))
            val avaliableText =
                if (status) R.string.string_available else R.string.string_no_available
            Text(
                text = stringResource(avaliableText),
                color = if (status) successGreenDark else silver,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}

/**
 * Takes a nullable product so the sheet can be composed before detail data exists; every field is
 * read through a safe call.
 */
@ExperimentalMaterialApi
@Composable
fun DirectionBottomSheetContent(
    informationProduct: DetailProductPresentation?,
    onNegativeClicked: () -> Unit
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(normal100),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clip is applied before size and background so the cultured fill is painted inside
            // the circle. The button only invokes onNegativeClicked and does not dismiss the sheet
            // itself.
            IconButton(
                onClick = { onNegativeClicked() },
                modifier = Modifier
                    .clip(CircleShape)
                    .size(normal162)
                    .background(cultured),
                content = {
                    Icon(
                        Icons.Default.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier,
                        tint = otherColors().secondaryText
                    )
                }
            )
            // Padding on an empty Spacer adds small100 on every side, so the gap between the
            // button and the title is twice small100 wide.
            Spacer(modifier = Modifier.padding(small100))
            Text(
                text = stringResource(R.string.tv_detail_information),
                color = otherColors().secondaryText,
                style = MaterialTheme.typography.h2
            )
        }
        Divider(
            color = platinum,
            thickness = oneDp
        )
        // orEmpty turns the nullable hasExpressDelivery flag into the non-null Boolean the card
        // requires, which also covers a null informationProduct.
        AvaliableDeliveryCard(
            text = stringResource(R.string.string_info_delivery_send),
            resourceIcon = R.drawable.ic_delivery_car,
            status = informationProduct?.hasExpressDelivery.orEmpty()
        )
        Divider(
            color = platinum,
            thickness = oneDp
        )
        // Same conversion as above, applied to storePickup, so a missing product still yields a
        // row with a definite status.
        AvaliableDeliveryCard(
            text = stringResource(R.string.string_info_delivery_home),
            resourceIcon = R.drawable.ic_farm_place,
            status = informationProduct?.storePickup.orEmpty()
        )
        Divider(
            color = platinum,
            thickness = oneDp
        )
        // The alert depends only on whether prescriptionModel is present; none of its contents are
        // read here.
        if (informationProduct?.prescriptionModel != null) {
            GreenAlertCard(
                modifier = Modifier
                    .padding(horizontal = normal100)
                    .padding(top = normal100),
                backgroundColor = surfaceRed,
                resourceIcon = R.drawable.ic_danger,
                text = stringResource(R.string.message_prescription)
            )
        }
        // Adds normal100 of space below the last element so the final divider or alert does not
        // touch the sheet's bottom edge.
        Spacer(modifier = Modifier.padding(bottom = normal100))
    }
}
