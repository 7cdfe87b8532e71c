/*
 * Renders one tappable home-menu entry as a fixed-size rounded card that shows an image loaded
 * through Coil and the entry's name, plus two optional slots supplied by the caller. A click
 * anywhere on the outer column always reports the entry's target and name to onClick. It also
 * sends a select-content value, but only when the entry asks for it. Inside the card, Box children
 * stack in declaration order: the icon slot is drawn first, the image and name column over it, and
 * the top-end slot last.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import cl.belbetor.ecommerce.extensions.builderIcon
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.theme.functionalityHomeCardHeight
import cl.belbetor.ecommerce.ui.theme.functionalityHomeCardWidth
import cl.belbetor.ecommerce.ui.theme.functionalityIconHomeHeight
import cl.belbetor.ecommerce.ui.theme.functionalityIconHomeWidth
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normalElevation
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.textSmall

import coil.compose.rememberImagePainter

/**
 * Functionality Card.
 *
 * @param modifier The modifier to apply to this layout.
 * @param functionality The functionality to be displayed inside this card.
 * @param onClick Called when user click on any functionality.
 * @param onSelectContent Called with the select content event value when the functionality requests it.
 * @param boxContent Component to place at the top end of the Card.
 * @param iconContent Component with the icon.
 *
 * */
@Composable
fun HomeFunctionality(
    modifier: Modifier = Modifier,
    functionality: MenuItemPresentation,
    onClick: (target: String, name: String) -> Unit,
    onSelectContent: ((value: String) -> Unit)? = null,
    boxContent: @Composable () -> Unit = {},
    iconContent: @Composable () -> Unit = {}
) {
    // The clickable sits on the outer Column, so the whole area responds, not just the card.
    // onClick runs first. The select-content event fires only when sendEventSelectContent is
    // exactly true, so null or false skip it. A null valueSelectContentEvent is sent as an empty
    // string, and a null onSelectContent makes the call a no-op.
    Column(
        modifier = modifier.clickable(
            onClick = {
                onClick(functionality.target, functionality.name)
                if(functionality.sendEventSelectContent == true)
                    onSelectContent?.invoke(functionality.valueSelectContentEvent ?: "")
            },
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Width and height are fixed theme sizes, so a long name cannot grow the card; the text is
        // clipped instead.
        Card(
            modifier = Modifier
                .width(functionalityHomeCardWidth)
                .height(functionalityHomeCardHeight),
            shape = RoundedCornerShape(normal100),
            backgroundColor = MaterialTheme.colors.surface,
            elevation = normalElevation
        ) {
            //Title and icon
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = small50)
            ) {
                // The outer box has only bottom padding of small50, so this centred content sits
                // half of small50 above the card's true centre.
                Box(
                    modifier = Modifier.align(alignment = Alignment.Center)
                ) {
                    // Drawn before the image column, so anything placed here appears underneath
                    // the image and name.
                    iconContent()
                    Column(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The painter is remembered for functionality.image, and the same value is
                        // handed to builderIcon to configure the request. A null
                        // contentDescription leaves the image out of accessibility, and the name
                        // text below carries the label.
                        Image(
                            painter = rememberImagePainter(
                                data = functionality.image,
                                builder = {
                                    builderIcon(functionality.image)
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .height(functionalityIconHomeHeight)
                                .width(functionalityIconHomeWidth)
                        )
                        // The padding applies on every side, so the vertical gap is twice small50.
                        Spacer(modifier = Modifier.padding(small50))
                        // Names longer than two lines end in an ellipsis rather than overflowing
                        // the fixed card height.
                        Text(
                            text = functionality.name,
                            modifier = Modifier.padding(
                                horizontal = small100
                            ),
                            style = MaterialTheme.typography.subtitle2.copy(
                                color = otherColors().primaryText,
                                fontSize = textSmall
                            ),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                }
                // Declared last, so its content draws above the title and icon at the card's
                // top-end corner.
                Box(
                    modifier = Modifier.align(alignment = Alignment.TopEnd)
                ) {
                    boxContent()
                }
            }
        }
    }
}
