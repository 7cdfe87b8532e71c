/*
 * Shows a Recommendations entry's title as a GreenCrossHeader in a lazy list, padded horizontally
 * by normal100.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.base.component.GreenCrossHeader
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import cl.belbetor.ecommerce.ui.theme.normal100

@Composable
fun LazyItemScope.RecommendationsTitleItem(
    mainMenu: MainMenuPresentation,
) {
    // Any variant other than Recommendations makes this cast throw ClassCastException during
    // composition.
    GreenCrossHeader(
        title = (mainMenu as MainMenuPresentation.Recommendations).recommendationTitle,
        modifier = Modifier.padding(horizontal = normal100)
    )
}
