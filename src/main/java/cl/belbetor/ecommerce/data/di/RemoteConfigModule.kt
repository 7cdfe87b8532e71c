/*
 * Hands out the default Firebase Firestore and Remote Config instances for injection.
 */
package cl.belbetor.ecommerce.data.di

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object RemoteConfigModule {
    /**
     * Unscoped, but getInstance returns the default app's shared instance on every call.
     */
    @Provides
    fun providesFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @Provides
    fun providesRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
