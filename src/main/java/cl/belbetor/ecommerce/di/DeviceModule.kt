package cl.belbetor.ecommerce.di

import android.os.Build
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Qualifier

/** Whether the device is rooted: a test-keys build, or an su binary on a usual path. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RootedDevice

@Module
@InstallIn(SingletonComponent::class)
object DeviceModule {
    private val SU_PATHS = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/su/bin/su", "/data/local/xbin/su"
    )

    @RootedDevice
    @Provides
    fun providesIsRootedDevice(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }
}
