/*
 * Wraps OutlinedTextField as a controlled single-line field: the caller owns text and has to feed
 * each onQueryChange value back for typing to show. A focus requester is attached only when one is
 * given, and a null hint shows an empty placeholder.
 */
package cl.belbetor.ecommerce.ui.search.component

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.layout.fillMaxWidth

/** A one-line search box: every change goes to [onQueryChange], the keyboard's search to [onGoClicked]. */
@Composable
fun SearchTextField(
    text: String,
    focusRequester: FocusRequester?,
    onQueryChange: (String) -> Unit,
    onGoClicked: () -> Unit,
    hintText: String?,
) {
    // ImeAction.Search gives the keyboard a search key, and KeyboardActions routes that key to
    // onGoClicked.
    OutlinedTextField(
        value = text,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth().let { if (focusRequester != null) it.focusRequester(focusRequester) else it },
        placeholder = { Text(hintText.orEmpty()) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onGoClicked() }),
    )
}
