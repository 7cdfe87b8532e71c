/*
 * Supplies the private SharedPreferences file that holds the settings and exposes
 * PreferencesRepository under both of its interfaces.
 */
package cl.belbetor.ecommerce.data.sources.preferences.di

import android.content.Context
import android.content.SharedPreferences
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.data.sources.preferences.local.PreferencesDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {
    @Provides
    fun providesSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * These providers are unscoped, so each injection builds a new repository. The repositories
     * still share data because Android returns the same SharedPreferences object for a given file
     * name.
     */
    @Provides
    fun providesPreferencesDataSource(repository: PreferencesRepository): PreferencesDataSource = repository

    @Provides
    fun providesPreferencesDao(repository: PreferencesRepository): PreferencesDao = repository

    /**
     * Changing this file name orphans all saved settings.
     */
    private const val PREFERENCES_NAME = "ecommerce_preferences"
}
