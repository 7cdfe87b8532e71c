package cl.belbetor.ecommerce.util

import javax.inject.Inject
import javax.inject.Singleton
import unnamed.RemoteConfig

/** The last live configuration, for view models that read it without listening. */
@Singleton
class RemoteConfigSingleton @Inject constructor() {
    private var remoteConfig: RemoteConfig? = null

    val values: RemoteConfig?
        get() = remoteConfig

    fun setValues(values: RemoteConfig?) {
        remoteConfig = values
    }
}
