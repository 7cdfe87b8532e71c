/*
 * Wraps the search text field in a Box with end padding of normal100, forwarding every argument
 * unchanged.
 */
package cl.belbetor.ecommerce.ui.address.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import cl.belbetor.ecommerce.ui.search.component.SearchTextField
import cl.belbetor.ecommerce.ui.theme.normal100
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@Composable
fun SearchViewField(
    modifier: Modifier = Modifier,
    onGoClicked: () -> Unit,
    onQueryChange: (String) -> Unit,
    actualText: String,
    hintText: String? = "",
    focusRequester: FocusRequester? = FocusRequester()
) {
    Box(modifier = modifier.padding(end = normal100)) {
        SearchTextField(
            actualText,
            focusRequester, onQueryChange, onGoClicked, hintText
        )
    }
}
