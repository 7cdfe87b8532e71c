package cl.belbetor.ecommerce.di

import com.contentful.java.cda.CDAClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend's Retrofit services and the Contentful client. Every address comes from one setting,
 * the system property [BACKEND_URL_PROPERTY].
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Singleton
    @Provides
    fun providesRetrofit(okHttpClient: OkHttpClient): Retrofit = retrofit(okHttpClient)

    @Singleton
    @Provides
    fun providesCDAClient(loggingInterceptor: HttpLoggingInterceptor): CDAClient = CDAClient.builder()
        .setSpace(CONTENTFUL_SPACE)
        .setToken(CONTENTFUL_TOKEN)
        .setEndpoint(backendUrl() + CONTENTFUL_PATH)
        .setCallFactory(OkHttpClient.Builder().addInterceptor(loggingInterceptor).build())
        .build()

    private fun retrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(backendUrl())
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    companion object {
        const val BACKEND_URL_PROPERTY = "ecommerce.backend.url"
        private const val DEFAULT_BACKEND_URL = "http://localhost:8080/"
        private const val CONTENTFUL_PATH = "contentful/"
        private const val CONTENTFUL_SPACE = "ecommerce"
        private const val CONTENTFUL_TOKEN = "cda-token"

        fun backendUrl(): String = System.getProperty(BACKEND_URL_PROPERTY, DEFAULT_BACKEND_URL)
    }
}
