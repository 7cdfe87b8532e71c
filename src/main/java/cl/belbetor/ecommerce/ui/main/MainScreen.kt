/*
 * Draws the app shell as a Scaffold. The top bar opens the drawer or search, the drawer lists the
 * menu entries from UserViewModel, and the bottom bar switches among a fixed list of tabs. The
 * selected tab's content receives a callback that opens the drawer. Each menu choice is reported
 * to the view model and closes the drawer; log out is then run here, and every other target is
 * handed to the caller. onLoggedOut fires whenever the view model emits on goToLoginScreen.
 */
package cl.belbetor.ecommerce.ui.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenFullScreenLoading
import cl.belbetor.ecommerce.ui.base.entities.BottomBarItem
import cl.belbetor.ecommerce.ui.base.entities.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.viewmodel.UserViewModel
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sets the tab order in the bottom bar. The default content looks up the selected route in this
 * list.
 */
private val bottomBarItems = listOf(
    BottomBarItem.Home,
    BottomBarItem.Discounts,
    BottomBarItem.Prescription,
    BottomBarItem.Locations,
    BottomBarItem.Wishlist,
    BottomBarItem.Club,
    BottomBarItem.Account,
)

/** Side-menu targets that the shell handles itself. */
private const val TARGET_LOGOUT = "logout"

/**
 * The shell: the side menu (its items depend on a guest or signed-in session), the bottom bar with
 * the app's tabs, and the [selected] tab's [content]. A menu item's target is handed to [onMenuTarget],
 * except log out, which the shell runs; a tab is opened by [onTabSelected].
 */
@Composable
fun MainScreen(
    selected: BottomAppBarRoute,
    onTabSelected: (BottomAppBarRoute) -> Unit,
    onMenuTarget: (String) -> Unit,
    onLoggedOut: () -> Unit,
    onSearch: () -> Unit,
    viewModel: UserViewModel = hiltViewModel(),
    showTopBar: Boolean = true,
    showBottomBar: Boolean = true,
    content: @Composable (openDrawer: () -> Unit) -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // first throws NoSuchElementException if selected matches none of the tabs in
            // bottomBarItems.
            Text(stringResource(bottomBarItems.first { it.route == selected }.label))
        }
    },
) {
    // Drawer entries, rendered in the order the view model gives them.
    val menu by viewModel.menuAppUiState.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()

    // Every emission calls onLoggedOut, not just the first one. Collection lasts while this view
    // model is the key.
    LaunchedEffect(viewModel) { viewModel.goToLoginScreen.collect { onLoggedOut() } }

    // The view model hears about every selection, log out included, before the drawer starts
    // closing. For log out, the returned flow is collected with an empty body only to run it, and
    // its values are dropped.
    val onMenuItem: (MenuItemPresentation) -> Unit = { item ->
        viewModel.onMenuItemSelected(item)
        scope.launch { scaffoldState.drawerState.close() }
        if (item.target == TARGET_LOGOUT) {
            // on the main thread: it ends by navigating
            scope.launch(Dispatchers.Main) { viewModel.onLogoutClicked().collect {} }
        } else {
            // Any target other than TARGET_LOGOUT reaches the caller as its raw string.
            onMenuTarget(item.target)
        }
    }

    // When their flags are false the bars are left empty, and the content still gets the
    // scaffold's padding.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            if (showTopBar) TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                navigationIcon = {
                    IconButton(onClick = { scope.launch { scaffoldState.drawerState.open() } }) {
                        Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.side_menu_description))
                    }
                },
                actions = {
                    IconButton(onClick = onSearch) {
                        Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.lbl_search_products))
                    }
                },
            )
        },
        drawerContent = {
            LazyColumn {
                // One row per entry. Padding is applied after clickable, so the padded area
                // responds to taps as well.
                items(menu) { item ->
                    Text(
                        item.name,
                        modifier = Modifier.fillMaxWidth().clickable { onMenuItem(item) }.padding(normal100),
                        style = MaterialTheme.typography.body1,
                        color = otherColors().secondaryText,
                    )
                }
            }
        },
        bottomBar = {
            if (showBottomBar) BottomNavigation(backgroundColor = MaterialTheme.colors.surface) {
                // Clicking the tab that is already selected does nothing, so onTabSelected only
                // ever sees real changes.
                bottomBarItems.forEach { item ->
                    BottomNavigationItem(
                        selected = selected == item.route,
                        onClick = { if (selected != item.route) onTabSelected(item.route) },
                        icon = { Icon(painterResource(item.icon), contentDescription = null) },
                        // the item pads its label by 12dp a side: let it use the item's whole width
                        label = { Text(stringResource(item.label), Modifier.wrapContentWidth(unbounded = true), fontSize = 10.sp, maxLines = 1) },
                        selectedContentColor = MaterialTheme.colors.primary,
                        unselectedContentColor = otherColors().secondaryText,
                    )
                }
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) { content { scope.launch { scaffoldState.drawerState.open() } } }
    }
    // Emitted beside the Scaffold rather than inside it, so where it sits depends on the caller's
    // layout.
    GreenFullScreenLoading(isLoading = isLoading)
}
