package cl.belbetor.ecommerce.ui.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.ui.base.entities.BottomBarItem
import cl.belbetor.ecommerce.ui.theme.otherColors

private val bottomBarItems = listOf(
    BottomBarItem.Home,
    BottomBarItem.Discounts,
    BottomBarItem.Prescription,
    BottomBarItem.Locations,
    BottomBarItem.Wishlist,
    BottomBarItem.Club,
    BottomBarItem.Account,
)

/** The signed-in shell: the bottom bar with the app's tabs around the selected tab's content. */
@Composable
fun MainScreen() {
    var selected by rememberSaveable { mutableStateOf(BottomBarItem.Home.route.path) }
    Scaffold(
        bottomBar = {
            BottomNavigation(backgroundColor = MaterialTheme.colors.surface) {
                bottomBarItems.forEach { item ->
                    BottomNavigationItem(
                        selected = selected == item.route.path,
                        onClick = { selected = item.route.path },
                        icon = { Icon(painterResource(item.icon), contentDescription = null) },
                        label = { Text(stringResource(item.label), maxLines = 1) },
                        selectedContentColor = MaterialTheme.colors.primary,
                        unselectedContentColor = otherColors().secondaryText,
                    )
                }
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            Text(stringResource(bottomBarItems.first { it.route.path == selected }.label))
        }
    }
}
