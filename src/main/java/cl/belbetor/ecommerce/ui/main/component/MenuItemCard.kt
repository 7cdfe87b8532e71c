/*
 * Shows a guest-user call-to-action card in a lazy list. The card wraps a GreenCrossLinkItem that
 * draws the item's SVG icon and description on a gradient. A click navigates toward login or
 * registration.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.base.component.GreenCrossLinkItem
import cl.belbetor.ecommerce.ui.base.component.ImageSvg
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.theme.highElevation
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100

@Composable
internal fun LazyItemScope.GuestUserButtonItem(
    item: MenuItemPresentation,
    navigateToLoginRegister: (String) -> Unit
) {
    // The two padding calls are chained, so the card is inset by normal100 on both sides and
    // small100 above and below, outside its rounded background.
    Card(
        modifier = Modifier
            .padding(horizontal = normal100)
            .padding(vertical = small100),
        shape = RoundedCornerShape(normal100),
        backgroundColor = otherColors().secondaryButtons,
        elevation = highElevation
    ) {
        GreenCrossLinkItem(
            modifier = Modifier.padding(vertical = small100),
            item = item,
            leadingContent = {
                ImageSvg(
                    imageCode = item.image ?: ""
                )
            },
            gradientColor = otherColors().gradientOption7Start,
            descriptionText = item.description,
            onClicked = {
                navigateToLoginRegister(BottomAppBarRoute.Main.path)
            }
        )
    }
}
