/*
 * Renders a commune's service hours as three stacked cards for weekdays, Saturday and holidays.
 * CommuneServiceSchedule resolves each label from string resources and passes it, together with
 * the caller's raw hours text, to ScheduleCard. ScheduleCard draws an icon beside the label and
 * the hours, and appends a unit suffix to the hours where needed.
 */
package cl.belbetor.ecommerce.ui.account.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normalElevation
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.silver
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small120
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.theme.zeroDp

/**
 * The three hour strings are passed through unchanged, and the caller's modifier applies only to
 * the outer column, not to the individual cards.
 */
@Composable
fun CommuneServiceSchedule(
    modifier: Modifier = Modifier,
    weekdays: String,
    saturday: String,
    holiday: String
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScheduleCard(stringResource(R.string.lbl_weekdays), weekdays)

        // A padded empty Spacer takes up twice small50 along each axis, and that space forms the
        // gap between cards.
        Spacer(modifier = Modifier.padding(small50))

        ScheduleCard(stringResource(R.string.label_saturday), saturday)

        Spacer(modifier = Modifier.padding(small50))

        ScheduleCard(stringResource(R.string.label_holidays), holiday)

        // This larger trailing gap after the last card separates the schedule from whatever the
        // parent places below it.
        Spacer(modifier = Modifier.padding(small100))
    }
}

@Composable
fun ScheduleCard(title: String, value: String) {
    Card(
        shape = RoundedCornerShape(normal100),
        elevation = normalElevation
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(small120)
        ) {
            // The icon is decorative, so it has no content description for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.ic_timer_square),
                contentDescription = null
            )

            Column(
                modifier = Modifier.padding(horizontal = small100, vertical = zeroDp)
            ) {
                Text(
                    text = title,
                    color = silver,
                    style = MaterialTheme.typography.body1
                )

                // Only the exact, case-sensitive text "Sin servicio" is shown as is; any other
                // value gets " hrs." appended, so "09:00 - 18:00" becomes "09:00 - 18:00 hrs.".
                val mValue =
                    if (value == "Sin servicio")
                        value
                    else "$value hrs."

                Text(
                    text = mValue,
                    color = otherColors().secondaryText,
                    style = MaterialTheme.typography.h3
                )
            }
        }
    }
}
