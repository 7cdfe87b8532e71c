/*
 * Hosts the whole Compose UI in one activity. onCreate passes the intent's link to
 * MainActivityViewModel to choose the start route, starts the maintenance listener and reports a
 * rooted device, all before content is set. MainContent collects the loading flag, the start route
 * and the maintenance events, and draws the first case that applies: the rooted-device screen, the
 * maintenance screen, a spinner, or the navigation host. The nav controller is created inside
 * composition and is exposed read-only.
 */
package cl.belbetor.ecommerce.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import cl.belbetor.ecommerce.di.RootedDevice
import cl.belbetor.ecommerce.ui.maintenance.MaintenanceEvent
import cl.belbetor.ecommerce.ui.maintenance.MaintenanceScreen
import cl.belbetor.ecommerce.ui.maintenance.MaintenanceViewModel
import cl.belbetor.ecommerce.ui.maintenance.RootDeviceScreen
import cl.belbetor.ecommerce.ui.theme.EcommerceTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The only activity: it picks the first screen from the intent's link and the stored state, and
 * covers the app with the maintenance or rooted-device screen when those apply.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @JvmField
    @Inject
    @RootedDevice
    var isRootedDevice: Boolean = false

    /**
     * Both view models are created lazily on first use and are kept in the activity's
     * ViewModelStore. They outlive a configuration change, while the activity and its composition
     * are rebuilt.
     */
    private val viewModel: MainActivityViewModel by viewModels()
    private val maintenanceViewModel: MaintenanceViewModel by viewModels()

    /**
     * Assigned during the first composition, so reading it before setContent has composed throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setStartDestination(intent?.data?.toString())
        maintenanceViewModel.initListener()
        if (isRootedDevice) maintenanceViewModel.onRootDeviceFound()
        setContent {
            EcommerceTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    navController = rememberNavController()
                    MainContent(navController)
                }
            }
        }
    }

    @Composable
    private fun MainContent(navController: NavHostController) {
        val isLoading by viewModel.isLoading.collectAsState()
        val startDestination by viewModel.startDestination.collectAsState()
        var maintenance by remember { mutableStateOf(false) }
        var rooted by remember { mutableStateOf(false) }

        LaunchedEffect(maintenanceViewModel) {
            maintenanceViewModel.event.collect {
                when (it) {
                    MaintenanceEvent.ShowMaintenanceScreen -> maintenance = true
                    MaintenanceEvent.HideMaintenanceScreen -> maintenance = false
                    MaintenanceEvent.ShowRootScreen -> rooted = true
                }
            }
        }

        val start = startDestination
        // The order of cases sets the priority: rooted beats maintenance, and maintenance beats
        // loading. With both flags true only RootDeviceScreen shows, and no event ever sets rooted
        // back to false.
        when {
            rooted -> RootDeviceScreen()
            maintenance -> MaintenanceScreen()
            isLoading || start == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            else -> AppNavHost(navController, start, viewModel)
        }
    }
}
