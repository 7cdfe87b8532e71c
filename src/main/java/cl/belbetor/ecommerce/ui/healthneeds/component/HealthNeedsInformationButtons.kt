/*
 * Shows a health-needs item's title above its link buttons. Of those buttons, only a tap on the
 * terms-and-conditions target is passed up to the caller.
 */
package cl.belbetor.ecommerce.ui.healthneeds.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import cl.belbetor.ecommerce.ui.base.component.GreenCrossLinkComponent
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.healthneeds.entities.HealthNeedsItemPresentation
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.poppins
import cl.belbetor.ecommerce.ui.theme.primaryGreenDark
import cl.belbetor.ecommerce.ui.theme.textNormalLarge

@Composable
fun HealthNeedsInformationButtons(
    healthNeedsItem: HealthNeedsItemPresentation,
    navigateTo: ((String?, ((Exception) -> Unit)?) -> Unit)? = null,
    onTermsClicked: () -> Unit
) {
    // A null name renders as an empty title rather than removing the Text.
    Text(
        text = healthNeedsItem.name ?: "",
        modifier = Modifier.padding(start = normal100),
        color = primaryGreenDark,
        fontSize = textNormalLarge,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppins,
    )
    // remember keyed on onTermsClicked keeps the same click lambda across recompositions, so
    // GreenCrossLinkComponent gets a stable onClick until the callback changes.
    GreenCrossLinkComponent(
        healthNeedsItem.blocks,
        onClick = remember(onTermsClicked) {
            { button: MenuItemPresentation ->
                if (button.target == "health_needs_terms_and_conditions") {
                    // Only the exact target "health_needs_terms_and_conditions" reaches here; taps
                    // on buttons with any other target, or a null target, do nothing.
                    onTermsClicked.invoke()
                }
            }
        }
    )
}
