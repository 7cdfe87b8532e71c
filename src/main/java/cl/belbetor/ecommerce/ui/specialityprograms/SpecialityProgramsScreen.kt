/*
 * Shows the speciality programs from the view model's menu state as a scrolling list under an app
 * bar with a back action. Tapping a row hands that program's target to onProgram. A full-screen
 * loader is drawn as well, driven by the state's loading flag.
 */
package cl.belbetor.ecommerce.ui.specialityprograms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenCrossExtendScaffold
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.specialityprograms.viewmodel.SpecialityProgramsViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/** The speciality programs of the content service; a program's link opens it. */
@Composable
fun SpecialityProgramsScreen(navigateUp: () -> Unit, onProgram: (String) -> Unit, viewModel: SpecialityProgramsViewModel = hiltViewModel()) {
    // Collected as state, so each new menu or loading flag recomposes the screen.
    val state by viewModel.specialityMenuUiState.collectAsState()
    GreenCrossExtendScaffold(appBarTitle = stringResource(R.string.speciality_programs_title), navigateUp = navigateUp) {
        LazyColumn(Modifier.fillMaxSize()) {
            // One row per menu entry, in list order; an empty menu draws nothing but the app bar
            // and the loader.
            items(state.menu) { program ->
                Column(Modifier.fillMaxWidth().clickable { onProgram(program.target) }.padding(normal100)) {
                    // Only the name and description are shown; the entry's image is not used here.
                    Text(program.name, style = MaterialTheme.typography.subtitle1)
                    Text(program.description, style = MaterialTheme.typography.body2)
                }
            }
        }
        GreenFullScreenLoading(state.isLoading)
    }
}
