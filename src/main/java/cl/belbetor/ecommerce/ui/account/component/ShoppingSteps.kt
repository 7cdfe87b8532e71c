/*
 * Draws a horizontal progress strip of shopping steps, with one column per entry in the list. Each
 * column shows the step's icon inside a bordered circle, with its name centred below. A divider is
 * laid down first in the enclosing Box so that the row of circles paints over it and the line
 * reads as a connector between steps.
 */
package cl.belbetor.ecommerce.ui.account.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import cl.belbetor.ecommerce.ui.base.component.IconSvg
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.theme.large100
import cl.belbetor.ecommerce.ui.theme.large125
import cl.belbetor.ecommerce.ui.theme.large150
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.oneDp
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.platinum
import cl.belbetor.ecommerce.ui.theme.shoppingStepSize
import cl.belbetor.ecommerce.ui.theme.small100

@Composable
fun ShoppingSteps(steps: List<MenuItemPresentation>) {
    // Box stacks its children in order, so the Divider must stay before the Row or it would be
    // drawn across the circles.
    Box(
        modifier = Modifier
            .padding(bottom = small100)
    ) {
        // Line drawn behind the step circles
        Divider(
            color = platinum,
            modifier = Modifier
                .padding(start = large150, top = large125, end = large150)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        )
        // Every column gets weight 1f, so the steps split the width equally and SpaceBetween has
        // no spare space to distribute; an empty list leaves only the divider showing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(small100),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Steps appear left to right in list order, so callers control the sequence by
            // ordering the list.
            steps.forEach { step ->
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The white background is what hides the divider behind each circle; with a
                    // transparent background the line would show through the icon area.
                    Box(
                        modifier = Modifier
                            .background(color = Color.White)
                            .size(shoppingStepSize)
                            .border(
                                width = oneDp,
                                color = platinum,
                                shape = CircleShape
                            )
                    ) {
                        // A step with a null image passes an empty string to IconSvg rather than
                        // skipping the icon, so the circle is always drawn.
                        IconSvg(
                            step.image.orEmpty(),
                            Modifier
                                .size(large100)
                                .align(Alignment.Center),
                            MaterialTheme.colors.primary
                        )
                    }
                    // Long names are held to at most four centred lines and then end in an
                    // ellipsis, so columns with long labels grow taller only up to that limit.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = normal100, end = normal100, top = small100),
                        text = step.name,
                        color = otherColors().secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center,
                        maxLines = 4,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }
        }
    }
}
