/*
 * Shows a row of three cards that tell whether a product offers home delivery, pharmacy pickup,
 * and what prescription it needs. SaleDetailGroup passes each flag to the private SaleCard.
 * SaleCard greys out its icon and caption when its flag is false. The third card is always
 * enabled, and its caption and icon come only from the prescription type.
 */
package cl.belbetor.ecommerce.ui.detail.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.detail.model.PrescriptionType
import cl.belbetor.ecommerce.ui.theme.functionalityTextSize
import cl.belbetor.ecommerce.ui.theme.imageSuperMini
import cl.belbetor.ecommerce.ui.theme.neutral
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.silver
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.small50

/**
 * Draws an icon box above a caption. The enabled flag picks every color: theme colors when true,
 * silver background and neutral tint and text when false.
 */
@Composable
private fun SaleCard(
    title: String,
    enabled: Boolean,
    @DrawableRes icon: Int
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .background(if (enabled) otherColors().secondaryButtons else silver)
        ) {
            // The icon has a null content description, so accessibility reads only the caption
            // below it.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .size(imageSuperMini)
                    .padding(small100),
                tint = if (enabled) MaterialTheme.colors.primary else neutral
            )
        }
        Spacer(modifier = Modifier.padding(small50))
        // The caption has a fixed width, so a long title wraps onto up to three lines and is then
        // cut off with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.width(functionalityTextSize),
            style = MaterialTheme.typography.subtitle2.copy(
                color = if (enabled) otherColors().secondaryText else neutral
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

/**
 * Both booleans control only the look of their card; they never hide it, so the row always has
 * three cards.
 */
@Composable
fun SaleDetailGroup(
    homeDelivery: Boolean,
    pharmacyPickup: Boolean,
    prescriptionType: PrescriptionType?
) {
    // SpaceBetween puts the first card at the start, the last at the end and the middle one
    // centered.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = small150),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        SaleCard(
            title = stringResource(R.string.label_product_detail_home_delivery),
            enabled = homeDelivery,
            icon = R.drawable.ic_motorcycle
        )

        SaleCard(
            title = stringResource(R.string.label_product_detail_pharmacy_pickup),
            enabled = pharmacyPickup,
            icon = R.drawable.ic_farm_place
        )

        // For example, SIMPLE shows the simple-prescription text with the prescription icon, while
        // null shows the direct-sale text with the direct-sale icon.
        SaleCard(
            title = when (prescriptionType) {
                // CHEQUE and RESTRICTED both show the same prescription-required caption.
                PrescriptionType.CHEQUE, PrescriptionType.RESTRICTED -> stringResource(R.string.label_product_detail_prescription_required)
                PrescriptionType.SIMPLE -> stringResource(R.string.label_product_detail_prescription_simple)
                else -> stringResource(R.string.label_product_detail_direct_sale)
            },
            enabled = true,
            icon = if (prescriptionType != null) R.drawable.ic_prescription else R.drawable.ic_direct_sale
        )
    }
}
