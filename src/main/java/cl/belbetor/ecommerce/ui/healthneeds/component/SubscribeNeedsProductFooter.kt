/*
 * Draws the footer of a subscribe-needs product screen: a gray divider, a centered terms line with
 * a tappable link, and one action button picked from three by the flags. The component holds no
 * state, so it renders only what the caller passes in. Every tap is handed back through a
 * callback: the terms URL to onTermsClicked, and the button to onContinueClicked or onDismiss.
 */
package cl.belbetor.ecommerce.ui.healthneeds.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenOutlineButton
import cl.belbetor.ecommerce.ui.base.component.GreenPrimaryButton
import cl.belbetor.ecommerce.ui.theme.grayLight
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal125
import cl.belbetor.ecommerce.ui.theme.normal150
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.white

/**
 * Both button callbacks are required, even though only one button is shown at a time;
 * allProductsSubscribed is read only when isCartFLow is true.
 */
@Composable
fun SubscribeNeedsProductFooter(
    wasSubscribeNeedsButtonClicked: Boolean = true,
    isCartFLow: Boolean = false,
    onContinueClicked: () -> Unit,
    onTermsClicked: (String) -> Unit,
    onDismiss: () -> Unit,
    allProductsSubscribed: Boolean = false
) {
    // The divider is emitted before the Column, not inside it, so the caller's layout places it as
    // a separate sibling above the padded content.
    Divider(
        modifier = Modifier.padding(top = normal100),
        thickness = oneDp,
        color = grayLight
    )
    Column(
        modifier = Modifier.padding(
            start = normal100,
            end = normal100,
            top = normal100,
            bottom = normal150,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val stringTermsAndConditions = buildAnnotatedString {
            append(stringResource(id = R.string.subtitle_health_needs_terms_and_conditions))
            // The annotation starts after the subtitle, and nothing pops it, so it runs to the end
            // of the text. Only the space and the colored label carry the URL, and taps on the
            // subtitle find no annotation.
            pushStringAnnotation(
                tag = "terms",
                annotation = stringResource(id = R.string.health_needs_terms_url_terms_and_conditions)
            )

            append(" ")
            withStyle(style = SpanStyle(color = otherColors().primaryBrand)) {
                append(stringResource(id = R.string.lbl_title_terms_and_conditions))
            }
        }

        ClickableText(
            text = stringTermsAndConditions,
            modifier = Modifier,
            style = MaterialTheme.typography.subtitle1.copy(
                color = Color.Gray,
                textAlign = TextAlign.Center
            ),
            onClick = { offset ->
                stringTermsAndConditions.getStringAnnotations("terms", offset, offset)
                    .firstOrNull()?.let {
                        // The item is the URL string resource pushed above; a tap outside the
                        // annotated range yields an empty list, so nothing is called.
                        onTermsClicked(it.item)
                    }
            }
        )
        // In the cart flow both buttons call onDismiss and differ only in style and label: filled
        // "next to basket" when every product is subscribed, outlined "skip" otherwise.
        if (isCartFLow) {
            if (allProductsSubscribed) {
                GreenPrimaryButton(
                    modifier = Modifier.padding(top = normal125),
                    text = stringResource(id = R.string.lbl_next_to_basket),
                    textColor = white,
                ) {
                    onDismiss()
                }
            } else {
                GreenOutlineButton(
                    modifier = Modifier.padding(top = normal125),
                    text = stringResource(id = R.string.lbl_skip),
                ) {
                    onDismiss()
                }
            }
        } else {
            // Outside the cart flow, continuing stays disabled until
            // wasSubscribeNeedsButtonClicked is true, which is the default.
            GreenPrimaryButton(
                Modifier.padding(normal100),
                text = stringResource(id = R.string.continue_button_label),
                textColor = white,
                enabled = wasSubscribeNeedsButtonClicked,
            ) {
                onContinueClicked()
            }

        }

    }
}
