/*
 * Shows a password requirements checklist where each validator becomes a row with an icon and a
 * message. PasswordRequirements works out each row's text and state, and Requirement turns that
 * state into an icon.
 */
package cl.belbetor.ecommerce.ui.changepassword.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.common.validations.entities.FieldValidator
import cl.belbetor.ecommerce.ui.theme.eightDp
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.sixDp
import cl.belbetor.ecommerce.ui.theme.textSmall

/**
 * Until the first load is over, a requirement that is not met shows the neutral dot, not the red
 * mark, even when isFocusLost is true.
 */
@Composable
fun PasswordRequirements(
    modifier: Modifier = Modifier,
    validations: List<FieldValidator>,
    satisfiedRequirements: List<FieldValidator>,
    isFocusLost: Boolean = false,
    isFirstLoad: Boolean = true
) {
    // Lost focus is not shown as an error on the first load
    val isFocusLostReal = if (isFirstLoad) false else isFocusLost
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        // Rows follow the order of validations, and an empty list gives an empty column. A row
        // counts as satisfied when satisfiedRequirements contains that validator, using
        // FieldValidator equality.
        validations.forEach { validator ->
            val message = validator.defaultMessage ?: validator.errorMessage ?: R.string.emptyString
            // The text comes from defaultMessage if it is set, else errorMessage, else the
            // emptyString resource.
            Requirement(message = stringResource(message), satisfied = satisfiedRequirements.contains(validator), isLostFocus = isFocusLostReal)
        }
    }
}

/**
 * Draws one requirement row, with no content description on the icon.
 */
@Composable
fun Requirement(modifier: Modifier = Modifier, message: String, satisfied: Boolean, isLostFocus: Boolean) {
    // Satisfied takes priority over focus. For example, satisfied=false with isLostFocus=true
    // gives the red icon, and false with false gives the dot.
    val imgId = if (satisfied) {
        R.drawable.ic_success
    } else if (!satisfied && isLostFocus) {
        R.drawable.ic_decrease_red
    } else {
        R.drawable.ic_unselect_dot
    }

    Row(modifier = modifier.padding(sixDp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = imgId),
            contentDescription = null,
            modifier = Modifier.size(normal100),
        )

        Spacer(modifier = Modifier.width(eightDp))
        Text(
            text = message,
            color = gray,
            fontSize = textSmall,
            style = MaterialTheme.typography.body2,
        )
    }
}
