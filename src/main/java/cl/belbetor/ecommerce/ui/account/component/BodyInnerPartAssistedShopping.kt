/*
 * Builds the assisted-shopping body by turning each step into a composable chosen by its target
 * string, stacking them top to bottom in list order. The known targets get dedicated sections:
 * other cities, generic header, coverage area and service cost. Any other target becomes an
 * outline button whose click hands that same target string to navigateToWeb.
 */
package cl.belbetor.ecommerce.ui.account.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.base.component.GreenCrossHeader
import cl.belbetor.ecommerce.ui.base.component.GreenOutlineButton
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.theme.normal100

@Composable
fun BodyInnerPartAssistedShopping(
    navigateToWeb: (url: String) -> Unit,
    steps: List<MenuItemPresentation>
) {
    Box(
        modifier = Modifier.padding(horizontal = normal100)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            steps.forEach {
                // The match is exact and case-sensitive. For example, "coverage-area" gives
                // AssistedCoverageArea, while "Coverage-Area" or any other value falls through to
                // the button branch.
                when (it.target) {
                    "other-cities" -> {
                        AssistedOtherCities(
                            title = it.name,
                            modifier = Modifier.padding(top = normal100),
                            menuItemPresentation = it
                        )
                    }
                    "generic-header" -> {
                        GreenCrossHeader(
                            title = it.name,
                            modifier = Modifier.padding(vertical = normal100)
                        )
                    }
                    "coverage-area" -> {
                        AssistedCoverageArea(
                            title = it.name,
                            modifier = Modifier.padding(top = normal100),
                            menuItemPresentation = it
                        )
                    }
                    "service-cost" -> {
                        // The service-cost section receives the whole step, and no title is taken
                        // from the step's name.
                        AssistedCostService(
                            modifier = Modifier.padding(vertical = normal100),
                            it
                        )
                    }
                    else -> {
                        // The button shows the step's name as its label.
                        GreenOutlineButton(
                            text = it.name
                        ){
                            // The step's target is used as the URL itself, so every unmatched
                            // target is treated as a web address.
                            navigateToWeb(it.target)
                        }
                    }
                }
            }
        }
    }

}
