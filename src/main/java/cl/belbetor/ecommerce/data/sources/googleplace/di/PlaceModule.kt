/*
 * Hilt wiring for place lookups. PlaceDataSource resolves to PlaceRepository. PlaceService is a
 * singleton Retrofit built on the GoogleClient OkHttpClient with a Gson converter, under the
 * backend URL followed by MAPS_PATH.
 */
package cl.belbetor.ecommerce.data.sources.googleplace.di

import cl.belbetor.ecommerce.data.sources.googleplace.PlaceDataSource
import cl.belbetor.ecommerce.data.sources.googleplace.PlaceRepository
import cl.belbetor.ecommerce.data.sources.googleplace.service.PlaceService
import cl.belbetor.ecommerce.di.GoogleClient
import cl.belbetor.ecommerce.di.NetworkModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Google Places / Geocoding, under the backend setting's maps/api/ (the stub backend answers them). */
@Module
@InstallIn(SingletonComponent::class)
abstract class PlaceModule {
    @Binds
    abstract fun bindsPlaceDataSource(impl: PlaceRepository): PlaceDataSource

    companion object {
        /**
         * Retrofit rejects a base URL that does not end in "/", and MAPS_PATH supplies that
         * trailing slash. Relative paths in PlaceService resolve under it.
         */
        @Singleton
        @Provides
        fun providesPlace(@GoogleClient okHttpClient: OkHttpClient): PlaceService = Retrofit.Builder()
            .baseUrl(NetworkModule.backendUrl() + MAPS_PATH)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PlaceService::class.java)

        /**
         * Appended by plain string concatenation, so backendUrl() must end with "/" for the two to
         * join as a path.
         */
        private const val MAPS_PATH = "maps/api/"
    }
}
