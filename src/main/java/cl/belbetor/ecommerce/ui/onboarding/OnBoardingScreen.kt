/*
 * Steps through a fixed list of onboarding pages and then finishes the onboarding. Finishing,
 * whether by skipping or passing the last page, first checks whether the notification permission
 * is needed. If it is, the explanation sheet opens and its buttons either launch the permission
 * request or finish directly. Every path ends in viewModel.onFinishOnBoarding, and the screen
 * calls onFinished only when the view model emits OnBoardingEvent.Finished.
 */
package cl.belbetor.ecommerce.ui.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.maintenance.IllustratedMessage
import cl.belbetor.ecommerce.ui.onboarding.component.ButtonGroup
import cl.belbetor.ecommerce.ui.onboarding.component.NotificationPermissionBottomSheetContent
import cl.belbetor.ecommerce.ui.onboarding.entities.OnBoardingEvent
import cl.belbetor.ecommerce.ui.onboarding.viewmodel.OnBoardingViewModel
import kotlinx.coroutines.launch

/**
 * Each Triple holds an image, a title and a message, in display order. The list's size sets the
 * page count and lastIndex.
 */
private val pages = listOf(
    Triple(R.drawable.ic_onboarding_first, R.string.onboarding_first_title, R.string.onboarding_first_message),
    Triple(R.drawable.ic_onboarding_second, R.string.onboarding_second_title, R.string.onboarding_second_message),
    Triple(R.drawable.ic_onboarding_third, R.string.onboarding_third_title, R.string.onboarding_third_message),
)

/**
 * The onboarding pages. Skipping or finishing asks for the notification permission (Android 13+,
 * when not yet granted) through its explanation sheet, then stores that onboarding was seen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OnBoardingScreen(
    onFinished: () -> Unit,
    viewModel: OnBoardingViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Only the Next handler increments it, and only while it is below lastIndex, so it stays a
    // valid index into pages.
    var page by remember { mutableIntStateOf(0) }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The result is ignored: granted or denied, onboarding finishes the same way.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.onFinishOnBoarding()
    }

    // Keyed on the view model, so one collector runs for that instance. Events other than Finished
    // are ignored.
    LaunchedEffect(viewModel) {
        viewModel.event.collect { if (it is OnBoardingEvent.Finished) onFinished() }
    }

    // The permission only has to be requested at runtime on Android 13 (TIRAMISU) and later. On
    // older versions, or when it is already granted, onboarding finishes at once without the
    // sheet.
    val finish: () -> Unit = {
        val needsPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        if (needsPermission) scope.launch { sheetState.show() } else viewModel.onFinishOnBoarding()
    }

    // Starts hidden and opens only through finish.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            NotificationPermissionBottomSheetContent(
                onCloseBottomSheet = { scope.launch { sheetState.hide() }; viewModel.onFinishOnBoarding() },
                onPositiveButtonClicked = {
                    scope.launch { sheetState.hide() }
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                },
                onNegativeButtonClicked = { scope.launch { sheetState.hide() }; viewModel.onFinishOnBoarding() },
            )
        },
    ) {
        // Destructures the current page's Triple into the arguments of IllustratedMessage.
        val (image, title, message) = pages[page]
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the message all the height the buttons leave, which keeps
            // ButtonGroup at the bottom.
            IllustratedMessage(image, title, message, Modifier.weight(1f))
            // On the last page, Next calls the same finish as Skip, so both reach the permission
            // check.
            ButtonGroup(
                onSkipClicked = finish,
                onNextClicked = { if (page < pages.lastIndex) page++ else finish() },
                isLastPage = page == pages.lastIndex,
            )
        }
    }
}
