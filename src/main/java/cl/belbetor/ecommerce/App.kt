package cl.belbetor.ecommerce

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/** Without the Hilt Gradle plugin's bytecode rewrite the generated base class is named explicitly. */
@HiltAndroidApp(Application::class)
class App : Hilt_App()
